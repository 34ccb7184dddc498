package unnamed;

/**
 * A timed step of a network call, kept per URL in {@link TaskRegistry} and driven by its events: it measures
 * how long the step runs (paused spans left out) against the duration it was registered with.
 */
public class TimedTask {

    private long duration;
    /**
     * -1 means not running; any value of 0 or more is the start of the open span.
     */
    private long startedAt = -1L;
    private long elapsed;
    private boolean paused;
    private boolean locked;
    private boolean finished;
    private boolean cancelled;
    private int retries;

    private boolean isRunning() {
        return startedAt >= 0L;
    }

    /**
     * Moves the open span into elapsed; when not running it does nothing, so stopping twice counts
     * once.
     */
    private void takeSpan() {
        if (isRunning()) {
            elapsed += System.currentTimeMillis() - startedAt;
            startedAt = -1L;
        }
    }

    public void start() {
        // A locked or already running task ignores start and keeps its open span.
        if (locked || isRunning()) {
            return;
        }
        startedAt = System.currentTimeMillis();
        paused = false;
        finished = false;
        cancelled = false;
    }

    public void stop() {
        takeSpan();
    }

    public void stopAll() {
        takeSpan();
        paused = false;
    }

    public void pause() {
        if (isRunning()) {
            takeSpan();
            paused = true;
        }
    }

    public void suspend() {
        pause();
    }

    public void resume() {
        // Only a paused task restarts; if it is locked, it loses the paused mark and stays
        // stopped.
        if (paused) {
            paused = false;
            start();
        }
    }

    public void cancel() {
        takeSpan();
        cancelled = true;
    }

    public void unregister() {
        cancel();
    }

    public void finish() {
        takeSpan();
        finished = true;
    }

    public void skip() {
        // Drops the open span without counting it.
        startedAt = -1L;
        finished = true;
    }

    /**
     * Counts the retry and restarts the span; earlier elapsed time is kept.
     */
    public void retry() {
        retries++;
        takeSpan();
        start();
    }

    public void reset() {
        // Neither the lock nor the duration is cleared.
        startedAt = -1L;
        elapsed = 0L;
        paused = false;
        finished = false;
        cancelled = false;
        retries = 0;
    }

    public void clear() {
        reset();
    }

    public void refresh() {
        reset();
        start();
    }

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }

    /** Logs the time the step has run, its registered duration and whether it ran over. */
    public void flush() {
        // For example, 300 ms counted plus a 200 ms open span gives 500, which overruns a duration
        // of 400; a duration of 0 never overruns.
        long total = elapsed + (isRunning() ? System.currentTimeMillis() - startedAt : 0L);
        LogHelper.debug(TimedTask.class.getSimpleName(), total + " " + duration + " " + (duration > 0 && total > duration)
                + " " + finished + " " + cancelled + " " + retries);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
