/*
 * Drives the camera flow through real forms on the EDT. Before each test, the static frame state
 * of CameraScreen is cleared, because it survives between screens and tests. A 60 by 40 blue PNG
 * is also written to the app home, and a fresh main screen is shown. camera() then feeds that path
 * to the main screen as the capture callback does. pixel() paints a form offscreen to read
 * colours, and framed() opens the frame menu and picks a frame.
 */
import static org.junit.Assert.*;

import com.codename1.io.FileSystemStorage;
import com.codename1.ui.*;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.util.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import org.junit.Before;
import org.junit.Test;

/**
 * The camera screen from the main screen: picture, frame, undo, save and back.
 */
public class CameraScreenTest {

    /**
     * Opaque blue in ARGB; pixel() forces the alpha byte to ff so every comparison is made on
     * opaque values.
     */
    static final int BLUE = 0xff0000ff;

    /**
     * The save folder the tests expect: FrameCamera inside the app home directory that App sets
     * under the user's home.
     */
    static final File FOLDER = new File(System.getProperty("user.home"), App.HOME + "/FrameCamera");

    private MainScreen main;

    private String picture;

    @Before
    public void showMainScreen() throws Exception {
        App.start();
        CameraScreen.overlayImage = null;
        CameraScreen.offsetX = CameraScreen.offsetY = CameraScreen.offsetWidth = CameraScreen.offsetHeight = 0;
        picture = FileSystemStorage.getInstance().getAppHomePath() + "picture.png";
        try (OutputStream out = FileSystemStorage.getInstance().openOutputStream(picture)) {
            // The picture is far smaller than the screen, so the corner checks in the first test
            // only pass if the camera screen stretches it.
            ImageIO.getImageIO().save(Image.createImage(60, 40, BLUE), out, ImageIO.FORMAT_PNG, 1);
        }
        main = App.after(() -> new MainScreen().show(), MainScreen.class);
    }

    /** Hands the picture to the main screen as the camera does. */
    private CameraScreen camera() throws Exception {
        // The path string as event source reaches the last branch of MainScreen.actionPerformed,
        // which loads it and shows a camera screen.
        return App.after(() -> main.actionPerformed(new ActionEvent(picture)), CameraScreen.class);
    }

    /** The colour that the screen shows at x, y of the area above the buttons. */
    private static int pixel(Form form, int x, int y) {
        Image shot = Image.createImage(form.getWidth(), form.getHeight());
        // Painting runs on the EDT and the call waits, so the image is complete before its pixels
        // are read.
        Display.getInstance().callSeriallyAndWait(() -> form.paintComponent(shot.getGraphics(), true));
        // getRGB is row-major, so the index is row times width plus x, with the row counted from
        // the content pane's top; e.g. pane at Y 50, width 360, point 0,0 gives 18000.
        return shot.getRGB()[(form.getContentPane().getAbsoluteY() + y) * form.getWidth() + x] | 0xff000000;
    }

    /** Lays the frame over the picture and waits for the save folder. */
    private CameraScreen framed(int frame) throws Exception {
        // Child 0 of the content pane's first container is the icon button that opens the frame
        // menu.
        FrameMenu menu = App.after(App.press(camera(), 0, 0), FrameMenu.class);
        // The menu must offer all 62 frames that the help text mentions.
        assertEquals(62, ((Container) menu.getContentPane().getComponentAt(0)).getComponentCount());
        CameraScreen screen = App.after(App.press(menu, 0, frame), CameraScreen.class);
        // Polls with no time limit, so if the folder never appears the test hangs rather than
        // fails.
        while (!FOLDER.isDirectory()) {
            Thread.sleep(20);
        }
        return screen;
    }

    @Test
    public void pictureFillsTheAreaAboveTheButtonsAndCancelKeepsTheMainScreen() throws Exception {
        // Lets queued EDT work settle so the null event is handled against the main screen that
        // setUp showed.
        App.flush();
        Display.getInstance().callSeriallyAndWait(() -> main.actionPerformed(null));
        App.flush();
        assertSame(main, Display.getInstance().getCurrent());

        CameraScreen screen = camera();
        assertEquals(BLUE, pixel(screen, 0, 0));
        // canvasHeight is the height of the picture area; its last row must still be blue and the
        // row below it not.
        assertEquals(BLUE, pixel(screen, screen.getWidth() - 1, screen.canvasHeight - 1));
        assertNotEquals(BLUE, pixel(screen, 0, screen.canvasHeight + 1));
    }

    @Test
    public void frameShiftsAndShrinksThePictureAndUndoTakesItAway() throws Exception {
        CameraScreen screen = framed(5);
        assertNotNull(CameraScreen.overlayImage);
        // Frame 5's bounds, copied from the menu's frameBounds by FrameSelectedTask.
        assertEquals(80, CameraScreen.offsetX);
        assertEquals(20, CameraScreen.offsetY);
        assertEquals(90, CameraScreen.offsetWidth);
        assertEquals(40, CameraScreen.offsetHeight);
        // With offsetX 80, column 79 is left of the picture and column 80 is its first column.
        assertNotEquals(BLUE, pixel(screen, 79, 30));
        assertEquals(BLUE, pixel(screen, 80, 30));
        assertNotEquals(BLUE, pixel(screen, screen.getWidth() - 10, 30));

        // Button index 1 of the bar is Undo; the flush lets the repaint it queues run before the
        // checks.
        Display.getInstance().callSeriallyAndWait(App.press(screen, 0, 1));
        App.flush();
        assertNull(CameraScreen.overlayImage);
        assertEquals(0, CameraScreen.offsetX + CameraScreen.offsetY + CameraScreen.offsetWidth + CameraScreen.offsetHeight);
        assertEquals(BLUE, pixel(screen, 0, 0));
    }

    @Test
    public void saveWritesTheNextNumberedJpegOfWhatTheScreenShows() throws Exception {
        CameraScreen screen = framed(5);
        // Only the new file's number is checked, so the folder is emptied and then given a known
        // set of names.
        for (File f : FOLDER.listFiles()) {
            f.delete();
        }
        // A name without a number must be ignored, while FrameCamera3 makes 4 the next number.
        new File(FOLDER, "a.jpg").createNewFile();
        new File(FOLDER, "FrameCamera3.jpg").createNewFile();

        Display.getInstance().callSeriallyAndWait(App.press(screen, 0, 2));
        // Success is shown in a dialog, which is closed so the following screen can take over.
        assertEquals("Image saved!!", App.closeDialog());
        assertTrue(Display.getInstance().getCurrent() instanceof MainScreen);
        assertNull(CameraScreen.overlayImage);
        assertEquals(0, CameraScreen.offsetX);
        BufferedImage saved = javax.imageio.ImageIO.read(new File(FOLDER, "FrameCamera4.jpg"));
        // The existing empty file must be left untouched, not overwritten.
        assertEquals(0, new File(FOLDER, "FrameCamera3.jpg").length());
        // The JPEG holds the whole screen, not only the picture area.
        assertEquals(screen.getWidth(), saved.getWidth());
        assertEquals(screen.getHeight(), saved.getHeight());
        // The red channel is high at x 40, left of the picture's offset, and low at x 200 over the
        // blue picture.
        assertTrue((saved.getRGB(40, 200) & 0xff0000) > 0xc00000);
        assertTrue((saved.getRGB(200, 200) & 0xff0000) < 0x400000);
    }

    @Test
    public void failedSaveShowsTheErrorAndKeepsTheFrame() throws Exception {
        CameraScreen screen = framed(7);
        File moved = new File(FOLDER.getPath() + ".moved");
        // A plain file takes the folder's place, so writing into the folder fails.
        assertTrue(FOLDER.renameTo(moved));
        try {
            assertTrue(FOLDER.createNewFile());
            Display.getInstance().callSeriallyAndWait(App.press(screen, 0, 2));
            // The failure is reported in a dialog titled ex.
            assertEquals("ex", App.closeDialog());
            App.flush();
            assertSame(screen, Display.getInstance().getCurrent());
            assertNotNull(CameraScreen.overlayImage);
            // Frame 7's offset must survive the failure along with the overlay.
            assertEquals(14, CameraScreen.offsetX);
        } finally {
            // Restores the real folder even when an assertion fails, because the other tests use
            // it.
            FOLDER.delete();
            moved.renameTo(FOLDER);
        }
    }

    @Test
    public void backShowsTheMainScreen() throws Exception {
        // Button index 3 of the camera screen's bar is Back.
        App.after(App.press(camera(), 0, 3), MainScreen.class);
    }
}
