/**
 * Removes the frame from the camera screen and redraws it.
 */
final class CameraUndoTask implements Runnable {

    private final CameraScreen screen;

    CameraUndoTask(CameraScreen screen) {
        this.screen = screen;
    }

    public void run() {
        // The overlay is static, so clearing it removes the frame for every camera screen.
        CameraScreen.overlayImage = null;
        screen.repaint();
    }
}
