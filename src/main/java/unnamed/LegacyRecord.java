package unnamed;

/** Launch counts kept by {@link DramaTracker}: per day and in total, with the time of the last one. */
public class LegacyRecord {
    /**
     * All fields start at zero and carry no checks of their own.
     */
    public int todayCount;
    public int totalCount;
    public long lastLaunchTime;
    public int todayAppStartCount;
    public int totalAppStartCount;
    public long insertTimeMiss;
}
