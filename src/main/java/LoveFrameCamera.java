import java.util.Timer;

/**
 * Lifecycle class of the application, started by the Codename One Simulator.
 */
public class LoveFrameCamera {

    private SettingsStore settings;

    public void init(Object context) {
        settings = new SettingsStore();
    }

    public void start() {
        // Delay 0 runs the task at once on the Timer's thread; init must run first to set
        // settings.
        new Timer().schedule(new FrameCameraTask(this, settings), 0);
    }
}
