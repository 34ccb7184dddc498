package unnamed;

/** An EventBus event of the SDK: its type and what it carries. */
public class BusEvent {
    public final int type;
    /**
     * What data holds depends on type; it may be null.
     */
    public final Object data;

    public BusEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
