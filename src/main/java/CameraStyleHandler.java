import com.codename1.ui.events.StyleListener;
import com.codename1.ui.plaf.Style;

/**
 * Repaints the camera screen when its style changes.
 */
final class CameraStyleHandler implements StyleListener {

    private final CameraScreen screen;

    CameraStyleHandler(CameraScreen screen) {
        this.screen = screen;
    }

    /**
     * Every style change triggers a full repaint; the property name and source are ignored.
     */
    public void styleChanged(String propertyName, Style source) {
        screen.repaint();
    }
}
