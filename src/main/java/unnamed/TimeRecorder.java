package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

/** Records when named steps happened, as time since the recorder was started (AppCore.recordTime / getRecordedTime). */
public class TimeRecorder {
    private static final TimeRecorder INSTANCE = new TimeRecorder();
    private final ConcurrentHashMap<String, Long> times = new ConcurrentHashMap<>();
    /**
     * Set when the class loads, so record works even before init.
     */
    private long startMillis = SystemClock.elapsedRealtime();

    public static TimeRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Restarts the clock and forgets earlier steps; the context is not read.
     */
    public void init(Context context) {
        startMillis = SystemClock.elapsedRealtime();
        times.clear();
    }

    public void record(String key) {
        // elapsedRealtime ignores wall-clock changes; recording a key again overwrites its earlier
        // time.
        times.put(key, SystemClock.elapsedRealtime() - startMillis);
    }

    /** Milliseconds from the start to the step, or -1 if it was not recorded. */
    public long getTime(String key) {
        Long time = times.get(key);
        return time != null ? time : -1L;
    }
}
