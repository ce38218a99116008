import java.util.TimerTask;

/**
 * {@link TimerTask} class used to display the application screen (privacy policy for the first execution).
 */
final class FrameCameraTask extends TimerTask {
    /**
     * Stores the application settings.
     */
    private final SettingsStore prefs;

    /**
     * Creates the task.
     */
    FrameCameraTask(LoveFrameCamera loveFrameCamera, SettingsStore prefs) {
        this.prefs = prefs;
    }

    /**
     * {@inheritDoc}
     */
    public void run() {
        // A stored "framecamera" entry means the privacy policy has been shown before. Without it,
        // the marker is saved and the policy screen appears instead of the home screen.
        if (prefs.contains("framecamera")) {
            new MainScreen().show();
        } else {
            prefs.save("framecamera", "privacypolicy");
            new PrivacyPolicyScreen().show();
        }
    }
}
