/**
 * Shows the frame menu for the camera screen.
 */
final class CameraIconTask implements Runnable {

    private final CameraScreen screen;

    CameraIconTask(CameraScreen screen) {
        this.screen = screen;
    }

    public void run() {
        // Each run builds a new menu tied to this camera screen.
        new FrameMenu(screen).show();
    }
}
