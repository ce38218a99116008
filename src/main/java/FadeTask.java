import java.util.Vector;
import com.codename1.ui.*;
import com.codename1.ui.animations.*;

/**
 * Animates the components of a group from the stored motion values until the duration has elapsed.
 */
final class FadeTask implements Animation, Runnable {

    /**
     * Holds a reference to the target group.
     */
    private ComponentGroup group;

    /**
     * Holds the internal phase.
     */
    private int phase;

    /**
     * Stores the motion values for the animation. Rows 0, 1, 2 and 3 drive the x, y, width and height of each
     * component respectively.
     */
    private Motion[][] values;

    /**
     * Determines whether this task started previously.
     */
    private boolean started = false;

    /**
     * Determines whether this task was already run or not.
     */
    private boolean finished = false;

    /**
     * Stores the animation duration in milliseconds.
     */
    private int duration;

    /**
     * Stores task initial start time.
     */
    private long startTime;

    /**
     * The start time is taken here, so the duration counts from construction rather than from the
     * first animation step. Phase 2 selects the tween branch.
     */
    public FadeTask(ComponentGroup group, int duration, Motion[][] values) {
        startTime = System.currentTimeMillis();
        phase = 2;
        this.duration = duration;
        this.group = group;
        this.values = values;
    }

    /**
     * Advances the animation by one step.
     *
     * @return whether the animation needs further steps
     */
    public final boolean animate() {
        switch(phase) {

            case 2:
                int componentCount = group.getComponentCount();
                for(int i = 0; i < componentCount; i++) {
                    Component component;
                    if((component = group.getComponentAt(i)) != null) {
                        // Tweens are indexed by component position, so each row needs at least
                        // componentCount entries. A null component is skipped but still uses its
                        // index.
                        component.setX(values[0][i].getValue());
                        component.setY(values[1][i].getValue());
                        component.setWidth(values[2][i].getValue());
                        component.setHeight(values[3][i].getValue());
                    }
                }
                group.relayout();
                // Once the elapsed time reaches the duration, the task leaves the screen's
                // animations and wakes any thread blocked in run.
                if(System.currentTimeMillis() - startTime >= duration) {
                    ComponentGroup.setAnimationDone(true);
                    Form container = group.getScreen();
                    container.deregisterAnimated(this);
                    container.revalidate();
                    synchronized(this) {
                        finished = true;
                        notify();
                    }
                }
                // This phase always reports no further steps. Ending it depends only on the
                // duration check above.
                return false;

            default:
                if(!started) {
                    ((Transition) null).init(null, null);
					((Transition) null).initTransition();
                    started = true;
                    // The group's running-animation list is created on the first start.
                    if(ComponentGroup.getRunningAnimations(group) == null) {
                        ComponentGroup.setRunningAnimations(group, new Vector());
                    }
                    ComponentGroup.getRunningAnimations(group).addElement(this);
                }
                boolean fading;
                if(!(fading = ((Transition) null).animate())) {
                    ComponentGroup.getRunningAnimations(group).removeElement(this);
                    finish();
                }
                return fading;
        }
    }

    /**
     * Stops the animation and wakes up the waiting thread.
     */
    public final void finish() {
        group.getScreen().deregisterAnimated(this);
        // The tween phase has no transition: stopping it hands the layout back to the group.
        if(phase == 2) {
            ComponentGroup.setAnimationDone(true);
        } else {
            ((Component) null).remove();
            group.replaceComponent(null, null, false);
            ((Transition) null).cleanup();
        }
        // The screen is revalidated only when no other animation of this group is still running.
        if(ComponentGroup.getRunningAnimations(group) == null || ComponentGroup.getRunningAnimations(group).size() == 0) {
            group.getScreen().revalidate();
        }
        synchronized(this) {
            finished = true;
            notify();
        }
    }

    public final void paint(Graphics graphics) {
        // In the tween phase the screen paints the moved components itself.
        if(phase != 2) {
            ((Transition) null).paint(graphics);
        }
    }

    public final void run() {
        // This polls the finished flag every 50 ms. Notify in animate or finish wakes it sooner.
        // An interruption is printed and the loop goes on, so only the flag ends it.
        for(; ; ) {
            if(finished) {
                return;
            }
            try {
                synchronized(this) {
                    wait(50);
                }
            } catch(InterruptedException exception) {
                exception.printStackTrace();
            }
        }
    }
}
