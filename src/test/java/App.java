import com.codename1.impl.javase.CNPanelUtil;
import com.codename1.impl.javase.JavaSEPort;
import com.codename1.io.Preferences;
import com.codename1.ui.*;
import java.io.File;
import javax.swing.JFrame;

/**
 * Starts the Codename One port once, as the Simulator does, and drives the app's forms for tests.
 */
final class App {

    static final String HOME = ".framecamera-test";

    private static boolean started;

    static synchronized void start() throws Exception {
        // Initializes the port only once per JVM; later calls return at once.
        if (!started) {
            started = true;
            JFrame frame = new JFrame();
            // Set before the port starts, so tests keep their own preferences store.
            Preferences.setPreferencesLocation("FrameCameraTest");
            CNPanelUtil.initializeCN1(frame.getContentPane(), new LoveFrameCamera(), new File(HOME));
            // Tests read pixels at fixed points and assume this 360 by 640 frame.
            frame.setSize(360, 640);
            frame.setVisible(true);
            JavaSEPort.setAppHomeDir(HOME);
            JavaSEPort.setExposeFilesystem(false);
            // Waits for whatever form the app shows first.
            next(null, Form.class);
        }
    }

    /** Queues the step on the EDT and waits for a form of the type other than the one shown before. */
    static <T> T after(Runnable step, Class<T> type) throws Exception {
        // Read before queueing, so the form the step shows counts as new.
        Form before = Display.getInstance().getCurrent();
        Display.getInstance().callSerially(step);
        return next(before, type);
    }

    static <T> T next(Form before, Class<T> type) throws Exception {
        // 200 tries at 25 ms each gives up after about 5 seconds.
        for (int i = 0; i < 200; i++) {
            Form current = Display.getInstance().getCurrent();
            // Compared by identity, so a new form of the same class also counts.
            if (current != before && type.isInstance(current)) {
                return type.cast(current);
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no new " + type.getName() + ": " + Display.getInstance().getCurrent());
    }

    /** Waits for a modal dialog, closes it and returns its title. */
    static String closeDialog() throws Exception {
        Dialog dialog = next(null, Dialog.class);
        // Disposed on the EDT, then waits for the form beneath to become current again.
        Display.getInstance().callSerially(dialog::dispose);
        next(dialog, Form.class);
        return dialog.getTitle();
    }

    /** Lets the tasks that the EDT has queued run. */
    static void flush() {
        // Three empty waits also let tasks that earlier tasks queued run.
        for (int i = 0; i < 3; i++) {
            Display.getInstance().callSeriallyAndWait(() -> { });
        }
    }

    /** Presses and releases the button at the given indexes below the form's content pane. */
    static Runnable press(Form form, int... path) {
        return () -> {
            Component c = form.getContentPane();
            for (int i : path) {
                // Each index goes one level deeper; a component that is not a container on the way
                // throws ClassCastException.
                c = ((Container) c).getComponentAt(i);
            }
            ((Button) c).pressed();
            ((Button) c).released();
        };
    }
}
