import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Form;
import com.codename1.ui.layouts.Layout;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Container whose layout is held while a {@link FadeTask} moves its components.
 */
public class ComponentGroup extends Container {

    /**
     * The running animations of each group.
     */
    private static final Hashtable runningAnimations = new Hashtable();

    /**
     * While false, layoutContainer leaves the components where FadeTask put them.
     */
    private static boolean animationDone = true;

    public ComponentGroup(Layout layout) {
        super(layout);
    }

    /**
     * Null for a group that has no animations stored.
     */
    static Vector getRunningAnimations(ComponentGroup group) {
        return (Vector) runningAnimations.get(group);
    }

    static void setRunningAnimations(ComponentGroup group, Vector animations) {
        // Hashtable throws NullPointerException for a null group or vector.
        runningAnimations.put(group, animations);
    }

    static void setAnimationDone(boolean done) {
        animationDone = done;
    }

    /**
     * Skipping layout keeps revalidate from snapping moved components back; the flag is static, so
     * one fade holds every group.
     */
    public void layoutContainer() {
        if (animationDone) {
            super.layoutContainer();
        }
    }

    Form getScreen() {
        return getComponentForm();
    }

    /**
     * Only repaints; no layout pass runs.
     */
    void relayout() {
        repaint();
    }

    void replaceComponent(Component current, Component next, boolean flag) {
        replace(current, next, null);
    }
}
