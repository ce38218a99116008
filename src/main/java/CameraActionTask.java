import com.codename1.ui.events.ActionEvent;

/**
 * Hands a button event to the camera screen on the EDT.
 */
final class CameraActionTask implements Runnable {

    private final CameraScreen screen;

    private final ActionEvent event;

    /**
     * Keeps the event so the screen can handle it later, when the task runs.
     */
    CameraActionTask(CameraScreen screen, ActionEvent event) {
        this.screen = screen;
        this.event = event;
    }

    public void run() {
        screen.handleAction(event);
    }
}
