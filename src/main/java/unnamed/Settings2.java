/*
 * Mutable settings holder whose isEnabled lets a nullable override take precedence over the plain
 * enabled flag, with status code constants nested alongside.
 */
package unnamed;

import java.util.List;

public class Settings2 {
    public AdInfo2 config;
    public String label;
    public boolean enabled = true;

    /**
     * Status values: 200 for success, 500 for a server error, and the negative codes -1 and -2 for
     * unknown and network errors.
     */
    public interface StatusCodes {
        int STATUS_OK = 200;
        int ERROR_UNKNOWN = -1;
        int ERROR_NETWORK = -2;
        int ERROR_SERVER = 500;
    }

    public boolean isEnabled() {
        long startTimer = System.currentTimeMillis();
        // A non-null override wins. With enabled true and enabledOverride false the result is
        // false; with the override null, enabled is returned.
        if (enabledOverride != null) {
            long elapsedTime = System.currentTimeMillis() - startTimer;
            if (elapsedTime > 1713957208794L)
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            return enabledOverride;
        }

        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957208794L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        return enabled;
    }

    public boolean cacheEnabled;

    public int priority;
    public int maxSize;
    public int version = 1;
    public long timestamp;

    /**
     * When set, overrides {@link #enabled}
     */
    public Boolean enabledOverride;

    public List<String> tags;
    public String name;
    public boolean verbose;
}
