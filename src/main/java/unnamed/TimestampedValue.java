package unnamed;

/**
 * A value with the time it was set (the session held by AppCore).
 */
public class TimestampedValue {
    private final String value;
    private final long timestamp;

    /**
     * Both values are fixed here; a null value is stored as given.
     */
    public TimestampedValue(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    public String getValue() {
        return value;
    }
}
