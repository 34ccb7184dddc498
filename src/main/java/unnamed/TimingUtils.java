package unnamed;

/**
 * Readies a value for a protobuf field, which takes no null: a missing value is sent empty.
 */
public final class TimingUtils {

    private TimingUtils() {
    }

    public static String logTiming(String value) {
        // Null becomes empty; any other value, including empty, passes through.
        return value == null ? "" : value;
    }
}
