package unnamed;

/**
 * Whether data may be collected in this process (follows the user's consent).
 */
public class PrivacySwitch {
    private static final PrivacySwitch instance = new PrivacySwitch();
    /**
     * Starts false. volatile, so other threads see a change without locking.
     */
    private volatile boolean enabled;

    public static PrivacySwitch getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
