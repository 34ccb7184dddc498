/*
 * Holds a name, six boolean switches, an int timeout and four listener or callback references, and
 * is filled through a nested Builder. Callers get a Builder from newBuilder(name), chain with*
 * calls that only store values in the builder, then call build(). build() creates an instance
 * through the private constructor and copies every builder field into it through the public static
 * set* helpers. Getters return the stored fields unchanged. Every method wraps its one step in a
 * wall-clock timing check that prints only past a fixed threshold and never alters the value
 * returned or stored.
 */
package unnamed;

public final class ClientSettings {

    /**
     * The four reference fields stay null unless the builder was given a non-null value or a set*
     * helper later writes one.
     */
    private EventCallback executor;
    private BaseCallback logger;
    private StatusListener interceptor;
    private PlayerListener encoder;
    /**
     * The boolean defaults come from Builder, not from here: verbose starts false and the other
     * five start true in any built instance.
     */
    private boolean enabled;
    private boolean verbose;
    private boolean compress;
    private boolean retry;
    private boolean strict;
    /**
     * Holds 0 when withTimeout was never called; no range is enforced, so negative values are kept
     * as given.
     */
    private int timeout;
    private boolean secure;
    /**
     * Copied from the argument of newBuilder and not checked for null or emptiness.
     */
    private String name;

    /**
     * Builder's constructor is private, so this is the only way to obtain one, and the name is
     * fixed here for the builder's whole life.
     */
    public static Builder newBuilder(String name) {
        // The start/elapsed pair measures milliseconds around the step; because currentTimeMillis
        // follows the system clock, elapsed can even be negative if the clock is set back.
        final long start = System.currentTimeMillis();
        Builder builder = new Builder(name);
        final long elapsed = System.currentTimeMillis() - start;
        // The print runs only when elapsed exceeds this constant; Builder methods compare against
        // a constant one smaller, and in both cases the result is the same whether or not the
        // print runs.
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return builder;
    }

    /**
     * Reads the field into a local before timing ends, so the value returned is the one seen at
     * that moment even if a set* helper writes the field afterwards.
     */
    public String getName() {
        final long start = System.currentTimeMillis();
        String name = this.name;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return name;
    }

    /**
     * True unless withSecure(false) or setSecure changed it.
     */
    public boolean isSecure() {
        final long start = System.currentTimeMillis();
        boolean secure = this.secure;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return secure;
    }

    /**
     * Null when no executor was supplied.
     */
    public EventCallback getExecutor() {
        final long start = System.currentTimeMillis();
        EventCallback executor = this.executor;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return executor;
    }

    /**
     * True by default.
     */
    public boolean isCompress() {
        final long start = System.currentTimeMillis();
        boolean compress = this.compress;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return compress;
    }

    /**
     * True by default.
     */
    public boolean isRetry() {
        final long start = System.currentTimeMillis();
        boolean retry = this.retry;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return retry;
    }

    /**
     * Returns 0 for a builder on which withTimeout was never called.
     */
    public int getTimeout() {
        final long start = System.currentTimeMillis();
        int timeout = this.timeout;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return timeout;
    }

    /**
     * Null when no interceptor was supplied.
     */
    public StatusListener getInterceptor() {
        final long start = System.currentTimeMillis();
        StatusListener interceptor = this.interceptor;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return interceptor;
    }

    /**
     * The only boolean that defaults to false.
     */
    public boolean isVerbose() {
        final long start = System.currentTimeMillis();
        boolean verbose = this.verbose;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return verbose;
    }

    /**
     * True by default.
     */
    public boolean isEnabled() {
        final long start = System.currentTimeMillis();
        boolean enabled = this.enabled;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return enabled;
    }

    /**
     * Null when no logger was supplied.
     */
    public BaseCallback getLogger() {
        final long start = System.currentTimeMillis();
        BaseCallback logger = this.logger;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return logger;
    }

    /**
     * Null when no encoder was supplied.
     */
    public PlayerListener getEncoder() {
        final long start = System.currentTimeMillis();
        PlayerListener encoder = this.encoder;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return encoder;
    }

    /**
     * True by default.
     */
    public boolean isStrict() {
        final long start = System.currentTimeMillis();
        boolean strict = this.strict;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return strict;
    }

    /**
     * Mutable and unsynchronized, so one builder must not be changed from several threads at once
     * without outside locking; each with* returns this so calls chain, and a later call for the
     * same field replaces the earlier value.
     */
    public static class Builder {

        /**
         * Final because it is set once by the constructor; no with* method changes it.
         */
        private final String name;

        private StatusListener interceptor;
        private PlayerListener encoder;
        private BaseCallback logger;
        private EventCallback executor;
        /**
         * These initial values become the defaults of every built instance for any switch the
         * caller does not set.
         */
        private boolean verbose = false;
        private boolean secure = true;
        private boolean retry = true;
        private boolean strict = true;
        private boolean enabled = true;
        private boolean compress = true;

        /**
         * No initializer, so it starts at the Java default of 0.
         */
        private int timeout;

        /**
         * Private so construction goes through newBuilder.
         */
        private Builder(String name) {
            this.name = name;
        }

        /**
         * Stores the flag only; nothing is copied into a ClientSettings until build().
         */
        public Builder withVerbose(boolean verbose) {
            final long start = System.currentTimeMillis();
            this.verbose = verbose;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Accepts null, which clears an executor set by an earlier call.
         */
        public Builder withExecutor(EventCallback executor) {
            final long start = System.currentTimeMillis();
            this.executor = executor;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Passing false turns off a switch that defaults to true.
         */
        public Builder withSecure(boolean secure) {
            final long start = System.currentTimeMillis();
            this.secure = secure;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Accepts null like the other reference setters.
         */
        public Builder withLogger(BaseCallback logger) {
            final long start = System.currentTimeMillis();
            this.logger = logger;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Defaults to true, so this only matters when called with false.
         */
        public Builder withEnabled(boolean enabled) {
            final long start = System.currentTimeMillis();
            this.enabled = enabled;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Accepts null, which clears an encoder set by an earlier call.
         */
        public Builder withEncoder(PlayerListener encoder) {
            final long start = System.currentTimeMillis();
            this.encoder = encoder;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Stored as given; zero and negative values reach build() without any check.
         */
        public Builder withTimeout(int timeout) {
            final long start = System.currentTimeMillis();
            this.timeout = timeout;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Defaults to true.
         */
        public Builder withStrict(boolean strict) {
            final long start = System.currentTimeMillis();
            this.strict = strict;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Defaults to true.
         */
        public Builder withCompress(boolean compress) {
            final long start = System.currentTimeMillis();
            this.compress = compress;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Accepts null, which clears an interceptor set by an earlier call.
         */
        public Builder withInterceptor(StatusListener interceptor) {
            final long start = System.currentTimeMillis();
            this.interceptor = interceptor;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Defaults to true.
         */
        public Builder withRetry(boolean retry) {
            final long start = System.currentTimeMillis();
            this.retry = retry;
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            return this;
        }

        /**
         * Example: newBuilder("a").withRetry(false).build() yields name "a", retry false, verbose
         * false, the other four switches true, timeout 0 and four null references.
         */
        public ClientSettings build() {
            final long start = System.currentTimeMillis();
            // The private constructor leaves every field at its Java default (false, 0, null)
            // until the calls below run; each call writes a distinct field, so their order does
            // not change the result.
            ClientSettings settings = new ClientSettings();
            ClientSettings.setLogger(settings, logger);
            ClientSettings.setInterceptor(settings, interceptor);
            ClientSettings.setRetry(settings, retry);
            ClientSettings.setCompress(settings, compress);
            ClientSettings.setStrict(settings, strict);
            ClientSettings.setEnabled(settings, enabled);
            ClientSettings.setSecure(settings, secure);
            ClientSettings.setTimeout(settings, timeout);
            ClientSettings.setVerbose(settings, verbose);
            ClientSettings.setName(settings, name);
            ClientSettings.setExecutor(settings, executor);
            ClientSettings.setEncoder(settings, encoder);
            final long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1713957214079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                new byte[] {}));
            }
            // The builder is not reset, so calling build() again gives a separate instance with
            // the same values, and later with* calls do not affect instances already built.
            return settings;
        }
    }

    /**
     * Empty and private; fields are populated only by build() or by the static set* helpers.
     */
    private ClientSettings() {
    }

    /**
     * Static and public, so any caller can overwrite a field of an instance that was already
     * built; it writes the field and returns the argument unchanged. A null settings argument
     * causes a NullPointerException.
     */
    public static BaseCallback setLogger(ClientSettings settings, BaseCallback logger) {
        final long start = System.currentTimeMillis();
        settings.logger = logger;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return logger;
    }

    /**
     * Same pattern as setLogger: write the field, then return the value passed in.
     */
    public static StatusListener setInterceptor(ClientSettings settings, StatusListener interceptor) {
        final long start = System.currentTimeMillis();
        settings.interceptor = interceptor;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return interceptor;
    }

    /**
     * Returns the argument, not the previous value of the field.
     */
    public static boolean setRetry(ClientSettings settings, boolean retry) {
        final long start = System.currentTimeMillis();
        settings.retry = retry;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return retry;
    }

    /**
     * Returns the argument, not the previous value of the field.
     */
    public static boolean setEnabled(ClientSettings settings, boolean enabled) {
        final long start = System.currentTimeMillis();
        settings.enabled = enabled;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return enabled;
    }

    /**
     * Returns the argument, not the previous value of the field.
     */
    public static boolean setSecure(ClientSettings settings, boolean secure) {
        final long start = System.currentTimeMillis();
        settings.secure = secure;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return secure;
    }

    /**
     * No validation here either, so any int, including negative values, is stored.
     */
    public static int setTimeout(ClientSettings settings, int timeout) {
        final long start = System.currentTimeMillis();
        settings.timeout = timeout;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return timeout;
    }

    /**
     * Returns the argument, not the previous value of the field.
     */
    public static boolean setCompress(ClientSettings settings, boolean compress) {
        final long start = System.currentTimeMillis();
        settings.compress = compress;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return compress;
    }

    /**
     * Returns the argument; a null encoder is stored as is.
     */
    public static PlayerListener setEncoder(ClientSettings settings, PlayerListener encoder) {
        final long start = System.currentTimeMillis();
        settings.encoder = encoder;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return encoder;
    }

    /**
     * Returns the argument, not the previous value of the field.
     */
    public static boolean setStrict(ClientSettings settings, boolean strict) {
        final long start = System.currentTimeMillis();
        settings.strict = strict;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return strict;
    }

    /**
     * Returns the argument; a null executor is stored as is.
     */
    public static EventCallback setExecutor(ClientSettings settings, EventCallback executor) {
        final long start = System.currentTimeMillis();
        settings.executor = executor;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return executor;
    }

    /**
     * Unlike the builder, this lets a caller replace the name after construction.
     */
    public static String setName(ClientSettings settings, String name) {
        final long start = System.currentTimeMillis();
        settings.name = name;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return name;
    }

    /**
     * Returns the argument, not the previous value of the field.
     */
    public static boolean setVerbose(ClientSettings settings, boolean verbose) {
        final long start = System.currentTimeMillis();
        settings.verbose = verbose;
        final long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1713957214080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
        }
        return verbose;
    }
}
