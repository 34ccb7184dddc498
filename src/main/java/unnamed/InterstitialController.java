package unnamed;

/**
 * The interstitial of the hot start. Its caller (AppForegroundTracker) only sets it up when the
 * launcher opens; no ad position for it is named anywhere, so setting up loads nothing.
 */
public class InterstitialController {
    /**
     * One instance per process; getInstance always returns it.
     */
    private static final InterstitialController instance = new InterstitialController();
    private boolean initialized;

    public static InterstitialController getInstance() {
        return instance;
    }

    /**
     * Only marks the controller as set up; calling it again changes nothing.
     */
    public void initialize() {
        initialized = true;
    }
}
