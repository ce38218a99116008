/**
 * Leaves the camera screen for a new main screen.
 */
final class CameraBackTask implements Runnable {

    CameraBackTask(CameraScreen screen) {
    }

    public void run() {
        MainScreen wn = new MainScreen();
        wn.show();
    }
}
