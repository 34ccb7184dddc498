package unnamed;

/**
 * When the app last went to the background (kept across starts), and how long a session outlives it.
 */
public class ActivityTimer {
    /**
     * 30 × 1000 = 30000 ms, that is 30 seconds.
     */
    private static final long SESSION_TIMEOUT_MS = 30 * 1000L;
    private static final String KEY_LAST_PAUSE = "last_pause_time";

    /**
     * Kept in preferences, so the last pause time survives restarts. AppContext.getApp must be
     * ready when this is built.
     */
    private final SharedPrefsHelper store = new SharedPrefsHelper(AppContext.getApp(), "activity_timer");

    public long getLastPauseTime() {
        return store.getLong(KEY_LAST_PAUSE);
    }

    public void setLastPauseTime(long time) {
        store.saveLong(KEY_LAST_PAUSE, time);
    }

    public long getSessionTimeout() {
        return SESSION_TIMEOUT_MS;
    }
}
