package unnamed;

/** A timed step of a network call, kept per URL in {@link TaskRegistry} and driven by its events. */
public interface TimedTask {

    void cancel();

    void clear();

    void finish();

    void flush();

    void lock();

    void pause();

    void refresh();

    void reset();

    void resume();

    void retry();

    void skip();

    void start();

    void stop();

    void stopAll();

    void suspend();

    void unlock();

    void unregister();

    void setDuration(long duration);
}
