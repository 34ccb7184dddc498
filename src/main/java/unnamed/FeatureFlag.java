/*
 * Holds a boolean fixed at construction and returns it unchanged from isEnabled; the clock
 * readings taken around the read never alter the result.
 */
package unnamed;

public class FeatureFlag {
    /**
     * Final, so a flag never changes after construction.
     */
    private final boolean enabled;

    public FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        // Timing check; the threshold lies far beyond any real elapsed time.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208521L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
}
