import com.codename1.ui.Command;
import com.codename1.ui.Component;

/**
 * Base event implementation. Generic version
 */
public final class Event {
    private Object value;
    /**
     * Starts false and is never cleared once set.
     */
    private boolean consumed;

    public Event(Object value) {
        this.value = value;
    }
    /**
     * The extra arguments of this and the following constructors are accepted but not stored. Only
     * the value is kept.
     */
    public Event(Object value, int oldscreenposition) {
        this.value = value;
    }
    public Event(Object candidate, int realX, int realY) {
        this.value = candidate;
    }
    public Event(Command command, Component source, int realX, int realY) {
        this.value = command;
    }
    public Object value() {
        return value;
    }
    public void consume() {
        consumed = true;
    }
    /**
     * Indicates whether or not an event has been consumed by the component that received the event.
     * @return {@code true} if the event has been consumed
     */
    public boolean isConsumed() {
        return consumed;
    }
}
