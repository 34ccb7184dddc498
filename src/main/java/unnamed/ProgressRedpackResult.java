package unnamed;

/** The play screen's in-play red packet as the backend answers it: a progress red packet or a radar one. */
public class ProgressRedpackResult {
    /**
     * Both fields are null until filled from the backend answer.
     */
    public ActivityInfo2 activityInfo;
    public RadarRedPacketsBean radarRedpack;
}
