package unnamed;

/**
 * What the app hands the SDK at start: the activity that the launch opens, and what
 * {@link AdSdkConfigFactory} builds the SDK's settings from (none of them set: the SDK's defaults).
 */
public class AdLoadParams {
    public Class<?> targetClass;
    public String slotId;
    public String userId;
    /**
     * adType is a plain int; unset, it stays 0.
     */
    public int adType;
    public LogSwitches logSwitches;
}
