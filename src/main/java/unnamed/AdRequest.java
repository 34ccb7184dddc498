/*
 * Holds a request's URL, name, enabled flag and targeting handler, and is created only through the
 * nested Builder. newBuilder fixes the URL, the Builder's setters collect an optional targeting
 * handler and name, and build copies them into a fresh AdRequest through the static setters. The
 * enabled flag is not set directly: it is true only when the Builder never had setName called.
 * Public static setters still let other code change a request after it is built.
 */
package unnamed;

public final class AdRequest {
    private String url;
    private ContentAdListener2 callback;
    private boolean enabled;
    private String name;

    private AdResultHandler targeting;

    /**
     * Private, so instances come only from Builder.build; until build assigns them the fields hold
     * null and false.
     */
    private AdRequest() {
    }

    public String getUrl() {
        long startNs = System.currentTimeMillis();
        String value = this.url;
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957214075L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public ContentAdListener2 getCallback() {
        long startNs = System.currentTimeMillis();
        ContentAdListener2 value = this.callback;
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957214075L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public boolean isEnabled() {
        long startNs = System.currentTimeMillis();
        boolean value = this.enabled;
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957214075L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public String getName() {
        long startNs = System.currentTimeMillis();
        String value = this.name;
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957214075L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the handler stored at build time or later by setTargeting, and is null if the
     * Builder never received one.
     */
    public AdResultHandler getTargeting() {
        long startNs = System.currentTimeMillis();
        AdResultHandler value = this.targeting;
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957214075L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * The only way to get a Builder, whose constructor is private; the URL is fixed here and the
     * Builder offers no way to change it later.
     */
    public static Builder newBuilder(String url) {
        long startNs = System.currentTimeMillis();
        Builder builder = new Builder(url);
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957214075L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return builder;
    }

    /**
     * Lets code outside the Builder overwrite a field of an existing request; like the other
     * static setters it returns the value it was given, not the request.
     */
    public static String setUrl(AdRequest request, String url) {
        long startMs = System.currentTimeMillis();
        request.url = url;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1713957214075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    public static boolean setEnabled(AdRequest request, boolean enabled) {
        long startMs = System.currentTimeMillis();
        request.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1713957214075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    public static String setName(AdRequest request, String name) {
        long startMs = System.currentTimeMillis();
        request.name = name;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1713957214075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return name;
    }

    public static AdResultHandler setTargeting(AdRequest request, AdResultHandler targeting) {
        long startMs = System.currentTimeMillis();
        request.targeting = targeting;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1713957214075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return targeting;
    }

    public static class Builder {
        private final String url;
        private AdResultHandler targeting;
        private String name;
        /**
         * Starts true and is cleared by setName; build turns it into the request's enabled flag.
         */
        private boolean defaultName = true;

        /**
         * Returns this for chaining; the handler reference is stored as is, so every request built
         * afterwards shares that same object.
         */
        public Builder setTargeting(AdResultHandler targeting) {
            long startNs = System.currentTimeMillis();
            this.targeting = targeting;
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957214075L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
            return this;
        }

        /**
         * Any call clears defaultName, even with null: setName(null) builds a request whose name
         * is null and whose isEnabled() is false.
         */
        public Builder setName(String name) {
            long startNs = System.currentTimeMillis();
            this.name = name;
            this.defaultName = false;
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957214075L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
            return this;
        }

        /**
         * Each call creates a new AdRequest, so one Builder can produce several requests; the four
         * assignments write separate fields, so their order does not change the result.
         */
        public AdRequest build() {
            long startNs = System.currentTimeMillis();
            AdRequest request = new AdRequest();
            AdRequest.setTargeting(request, this.targeting);
            AdRequest.setUrl(request, this.url);
            AdRequest.setName(request, this.name);
            // enabled mirrors defaultName, so a Builder that never received a name builds a
            // request whose isEnabled() is true.
            AdRequest.setEnabled(request, this.defaultName);
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957214075L) {
                System.out.println(d +StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
            return request;
        }

        private Builder(String url) {
            this.url = url;
        }
    }
}
