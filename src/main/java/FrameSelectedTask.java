import com.codename1.ui.Image;
import java.io.IOException;

/**
 * Lays the frame chosen in the menu over the picture and shows it on a new camera screen.
 */
final class FrameSelectedTask implements Runnable {

    private final FrameMenu menu;

    FrameSelectedTask(FrameMenu menu) {
        this.menu = menu;
    }

    public void run() {
        int n = menu.selected;
        try {
            // If loading fails, only the stack trace prints and the previous overlay stays.
            CameraScreen.overlayImage = Image.createImage("/frm" + n + ".png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each row holds x, y, width, height; frame 5 gives 80, 20, 90, 40, and an out-of-range n
        // throws.
        CameraScreen.offsetX = menu.frameBounds[n][0];
        CameraScreen.offsetY = menu.frameBounds[n][1];
        CameraScreen.offsetWidth = menu.frameBounds[n][2];
        CameraScreen.offsetHeight = menu.frameBounds[n][3];
        new CameraScreen().show();
    }
}
