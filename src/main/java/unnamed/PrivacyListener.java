package unnamed;

/** Told when the privacy consent changes (AppCore.addPrivacyListener). */
public interface PrivacyListener {
    /**
     * Called with the new consent state, true when it is agreed.
     */
    void onPrivacyChanged(boolean agreed);
}
