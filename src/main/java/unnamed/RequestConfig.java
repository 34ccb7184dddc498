/*
 * Holds an immutable set of request options, built through a mutable Builder. One process-wide
 * current configuration starts as the builder's defaults and is replaced through apply. Readers
 * fetch it with getCurrent, and because each instance is immutable, a configuration read once
 * stays consistent.
 */
package unnamed;

/**
 * How the app's requests behave: retry flag and count, timeout in seconds, caching, signing key.
 */
public class RequestConfig {
    /**
     * Defaults: no retry, zero retries, a 10 second timeout, an empty-string key and no caching.
     */
    private static RequestConfig current = builder().build();

    public final boolean retry;
    public final int retryCount;
    public final int timeoutSeconds;
    public final String key;
    public final boolean cache;

    private RequestConfig(Builder builder) {
        this.retry = builder.retry;
        this.retryCount = builder.retryCount;
        this.timeoutSeconds = builder.timeoutSeconds;
        this.key = builder.key;
        this.cache = builder.cache;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Makes the given configuration the one requests use (none given: keeps the current one). */
    public static void apply(RequestConfig config) {
        if (config != null) {
            current = config;
        }
    }

    public static RequestConfig getCurrent() {
        return current;
    }

    public static class Builder {
        private boolean retry;
        private int retryCount;
        /**
         * The timeout is in seconds, not milliseconds. Only build copies these fields, so later
         * builder calls do not change a configuration that was already built.
         */
        private int timeoutSeconds = 10;
        private String key = "";
        private boolean cache;

        public Builder withFlag(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder withCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder withTimeout(int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            return this;
        }

        public Builder withKey(String key) {
            this.key = key;
            return this;
        }

        public Builder enableCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        /**
         * Same as withFlag: both set the retry flag, so whichever is called last wins.
         */
        public Builder enableRetry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
