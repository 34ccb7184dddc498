package unnamed;

/**
 * Follows the time the app is in use: started, resumed, paused, stopped.
 */
public interface UsageListener {
    /**
     * Called when use of the app begins; stop ends it.
     */
    void start();

    void onResume();

    void onPause();

    void stop();
}
