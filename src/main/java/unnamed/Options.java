/*
 * Holds an enabled flag and a RequestParams callback. Callers collect both values in an
 * OptionsBuilder, and build() creates a fresh Options and copies them in through the static
 * setters. The getters then read the values back. Because the static setters take the target
 * instance explicitly, they can also change an Options after it has been built.
 */
package unnamed;

import static java.lang.System.currentTimeMillis;

public final class Options {
    private boolean enabled;
    private RequestParams callback;

    /**
     * Private, so instances come only from OptionsBuilder.build().
     */
    private Options() {
    }

    /**
     * Each call returns a new builder whose fields start at the Java defaults: enabled false and
     * callback null.
     */
    public static OptionsBuilder newBuilder() {
        long startTime;
        startTime = currentTimeMillis();
        OptionsBuilder builder = new OptionsBuilder();
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957214059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;

    }

    /**
     * Writes the flag onto the given instance and returns the argument, not the previous value. A
     * null options throws NullPointerException.
     */
    public static boolean setEnabled(Options options, boolean enabled) {
        long startTime;
        startTime = currentTimeMillis();
        options.enabled = enabled;
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957214059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;

    }

    /**
     * Uses the same pattern for the callback: it stores the argument and returns it.
     */
    public static RequestParams setCallback(Options options, RequestParams callback) {
        long startTime;
        startTime = currentTimeMillis();
        options.callback = callback;
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957214059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;

    }

    public boolean isEnabled() {
        long startTime;
        startTime = currentTimeMillis();
        boolean result = this.enabled;
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957214059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    public RequestParams getCallback() {
        long startTime;
        startTime = currentTimeMillis();
        RequestParams result = this.callback;
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957214059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Collects pending values, and each setter returns this so calls chain, for example
     * newBuilder().setEnabled(true).setCallback(p).build().
     */
    public static class OptionsBuilder {
        private boolean enabled;
        private RequestParams callback;

        /**
         * Private, so builders are obtained only through Options.newBuilder().
         */
        private OptionsBuilder() {
        }

        public OptionsBuilder setEnabled(boolean enabled) {
            long startTime;
            startTime = currentTimeMillis();
            this.enabled = enabled;
            long elapsed = currentTimeMillis() - startTime;
            if (elapsed > 1713957214059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public OptionsBuilder setCallback(RequestParams callback) {
            long startTime;
            startTime = currentTimeMillis();
            this.callback = callback;
            long elapsed = currentTimeMillis() - startTime;
            if (elapsed > 1713957214059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        /**
         * Each build creates a new Options, so later builder changes do not alter options already
         * built. The callback object itself is shared by reference, not copied.
         */
        public Options build() {
            Options options;
            long startTime;
            startTime = currentTimeMillis();
            options = new Options();
            Options.setCallback(options, this.callback);
            Options.setEnabled(options, this.enabled);
            long elapsed = currentTimeMillis() - startTime;
            if (elapsed > 1713957214059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return options;

        }
    }
}
