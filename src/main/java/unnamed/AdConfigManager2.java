package unnamed;

/**
 * The limits of FallbackAdLoader's wait and show: the longest wait for its ads, and how long a shown ad stays before
 * FallbackAdLoader.onAdExpired acts on it. Nothing in the app configures them: the wait is the ad core's default ad timeout
 * ({@link AdLoadController2#DEFAULT_TIMEOUT_MILLIS}), and a shown ad does not expire (-1, the value the loader reads
 * as "no expiry").
 */
public class AdConfigManager2 {

    /**
     * Eager single instance; both values are fixed, so every caller sees the same limits.
     */
    private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

    public static AdConfigManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Narrowed to int, so a default above Integer.MAX_VALUE millis would wrap.
     */
    public int getMaxTimeoutMillis() {
        return (int) AdLoadController2.DEFAULT_TIMEOUT_MILLIS;
    }

    /**
     * Keep -1: the loader reads it as no expiry.
     */
    public int getExpireSeconds() {
        return -1;
    }
}
