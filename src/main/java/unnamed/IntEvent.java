package unnamed;

/** An EventBus event that carries one result code (EventBusHelper.postEvent). */
public class IntEvent {
    /**
     * The result code; its meaning is set by whoever posts it.
     */
    public final int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
