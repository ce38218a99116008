/**
 * Leaves the camera screen for a new main screen.
 */
final class CameraBackTask implements Runnable {

    CameraBackTask(CameraScreen screen) {
    }

    public void run() {
        // Builds a fresh main screen on each run rather than returning to an earlier one.
        new MainScreen().show();
    }
}
