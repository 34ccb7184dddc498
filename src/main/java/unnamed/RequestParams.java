/*
 * Holds eight string values that a nested Builder fills in and that are later looked up on the
 * instance returned by PlatformKeyStore.getInstance(). Callers get a Builder from builder(), chain
 * its setters and call build(), which copies each builder field into a new instance through the
 * static setters. Each resolve method passes one stored field, after two decoded strings, to one
 * store lookup: getAppSecureKey for key, category and region, getAppPartner for token, getAppKey
 * for locale, source and version, and getAppId for label. Fields the builder never set stay null
 * and are passed on as null.
 */
package unnamed;

/**
 * Request parameters; each value is resolved through {@link PlatformKeyStore}.
 */
public final class RequestParams
{
    /**
     * Raw values as given to the builder. There are no instance setters, so these change only
     * through the static setters, which build() calls once per field.
     */
    private String token;
    private String key;
    private String label;
    private String region;
    private String locale;
    private String version;
    private String source;
    private String category;

    /**
     * Returns a new, empty Builder; both constructors are private, so this is the only way to
     * create a RequestParams. The clock reads time the construction, and the print happens only if
     * the difference exceeds the long threshold, which does not change what is returned.
     */
    public static Builder builder() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Writes token into the given instance and returns the same string rather than the instance,
     * so calls cannot be chained. A null rp makes the assignment throw NullPointerException. The
     * static setters below have the same shape, each for its own field.
     */
    public static String setToken(RequestParams rp, String token) {
        long start = System.currentTimeMillis();
        rp.token = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Like setToken, this returns the stored string and not rp.
     */
    public static String setKey(RequestParams rp, String key) {
        long start = System.currentTimeMillis();
        rp.key = key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static String setLabel(RequestParams rp, String label) {
        long start = System.currentTimeMillis();
        rp.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public static String setRegion(RequestParams rp, String region) {
        long start = System.currentTimeMillis();
        rp.region = region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    public static String setLocale(RequestParams rp, String locale) {
        long start = System.currentTimeMillis();
        rp.locale = locale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return locale;
    }

    public static String setVersion(RequestParams rp, String version) {
        long start = System.currentTimeMillis();
        rp.version = version;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    public static String setSource(RequestParams rp, String source) {
        long start = System.currentTimeMillis();
        rp.source = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    public static String setCategory(RequestParams rp, String category) {
        long start = System.currentTimeMillis();
        rp.category = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    /**
     * Passes key, after two decoded strings, to getAppSecureKey and returns the store's answer
     * unchanged; if the builder never set key, null is what gets passed.
     */
    public String resolveKey() {
        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance()
                .getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Token is the only field sent to getAppPartner; the result comes straight back from the
     * store.
     */
    public String resolveToken() {
        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance()
                .getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        token);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Category goes through the same getAppSecureKey lookup as key and region, so a change to that
     * store method affects all three.
     */
    public String resolveCategory() {
        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance()
                .getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        category);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Locale is resolved with getAppKey, the lookup it shares with source and version.
     */
    public String resolveLocale() {
        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance()
                .getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        locale);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses getAppKey like resolveLocale and differs only in passing source as the third argument.
     */
    public String resolveSource() {
        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance()
                .getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same getAppKey lookup again, this time on version; a null version is passed through as is.
     */
    public String resolveVersion() {
        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance()
                .getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        version);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Label is the only field resolved with getAppId.
     */
    public String resolveLabel() {
        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance()
                .getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        label);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Region uses getAppSecureKey, matching resolveKey and resolveCategory.
     */
    public String resolveRegion() {
        long start = System.currentTimeMillis();
        String result = PlatformKeyStore.getInstance()
                .getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        region);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so instances come only from Builder.build(), and every field stays null until build
     * copies values in.
     */
    private RequestParams() {}

    /**
     * Collects the same eight values before an instance exists. Each setter stores its argument
     * and returns this, so calls chain. Calling a setter twice keeps only the last value, and
     * fields left unset stay null.
     */
    public static class Builder
    {
        private String token;
        private String key;
        private String label;
        private String region;
        private String locale;
        private String version;
        private String source;
        private String category;

        /**
         * Stores version for the next build(); the timing check around it does not alter the
         * returned builder.
         */
        public Builder setVersion(String version) {
            long start = System.currentTimeMillis();
            this.version = version;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Label set here is what resolveLabel later hands to getAppId.
         */
        public Builder setLabel(String label) {
            long start = System.currentTimeMillis();
            this.label = label;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSource(String source) {
            long start = System.currentTimeMillis();
            this.source = source;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCategory(String category) {
            long start = System.currentTimeMillis();
            this.category = category;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Key set here is what resolveKey later hands to getAppSecureKey.
         */
        public Builder setKey(String key) {
            long start = System.currentTimeMillis();
            this.key = key;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Token set here ends up in the getAppPartner lookup made by resolveToken.
         */
        public Builder setToken(String token) {
            long start = System.currentTimeMillis();
            this.token = token;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRegion(String region) {
            long start = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Locale set here feeds the getAppKey lookup in resolveLocale.
         */
        public Builder setLocale(String locale) {
            long start = System.currentTimeMillis();
            this.locale = locale;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new instance and copies each of the eight fields across; the order of the
         * setter calls does not matter because each writes a distinct field. A built instance
         * holds the values current at that moment, so later setter calls on this builder do not
         * reach it, and calling build twice yields two separate objects. For example,
         * builder().setKey("k").setLocale("l").build() gives key "k", locale "l" and the other six
         * null.
         */
        public RequestParams build() {
            long start = System.currentTimeMillis();
            RequestParams rp = new RequestParams();
            RequestParams.setSource(rp, source);
            RequestParams.setKey(rp, key);
            RequestParams.setLocale(rp, locale);
            RequestParams.setRegion(rp, region);
            RequestParams.setToken(rp, token);
            RequestParams.setLabel(rp, label);
            RequestParams.setCategory(rp, category);
            RequestParams.setVersion(rp, version);
            // Times the whole copy; the print occurs only past the long threshold, and rp is
            // returned either way.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rp;
        }

        /**
         * Private, so builder() is the only entry point.
         */
        private Builder() {}
    }
}
