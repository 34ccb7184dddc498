package unnamed;

/**
 * Retry count of the app's plain requests (the privacy policy fetch).
 */
public class OkRequest {
    /**
     * Starts at 0, which means one try and no retries until the setter is called.
     */
    private static int retryPolicyCount;

    public static void setRetryPolicyCount(int count) {
        retryPolicyCount = count;
    }

    public static int getRetryPolicyCount() {
        return retryPolicyCount;
    }
}
