/*
 * Holds the settings for one content page: a fixed cache key, a URL, a title, a text size, a retry
 * count, a timeout, keep-alive and debug flags, and two listener references. The constructor is
 * private and is called only inside Builder.build(), which is reached through createBuilder or
 * toBuilder. build() starts a host from the cache key and then writes each builder value in
 * through the public static setters. The Builder copy constructor reads values back through the
 * static getters. After build, the loader can still be replaced with the instance setLoader, and
 * any non-final field with the static setters, so a built host is not frozen.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

public final class ContentHost {
    /**
     * Final and assigned only in the constructor, so it is the one value a host has before build
     * fills in the rest. Nothing checks it, so a null key is stored as given.
     */
    private final String cacheKey;
    /**
     * Stays null unless the builder's setCallback or the static setCallback stores a listener.
     */
    private ContentLoadListener callback;
    private boolean keepAlive;
    private String url;
    /**
     * The builder gives retryCount 10 and timeoutMs 10_000 unless the caller sets them. No range
     * check exists anywhere, so zero or negative values pass through unchanged.
     */
    private int retryCount;
    private int timeoutMs;
    /**
     * NORMAL by default through the builder. Passing null to a setter stores null.
     */
    private InfoTextSize textSize;
    private String title;
    /**
     * The only field that also has an instance setter, so it can be swapped on a live host.
     */
    private ContentListener loader;
    /**
     * Written only by build() through the static setDebug.
     */
    private boolean debug;

    /**
     * Leaves every field except cacheKey at its Java default (null, false or 0) until build()
     * assigns them.
     */
    private ContentHost(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * The only path from outside the class to the private Builder(String) constructor. The
     * returned builder carries the given key plus the Builder defaults.
     */
    public static Builder createBuilder(String cacheKey) {
        long start = System.currentTimeMillis();
        Builder builder = new Builder(cacheKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    /**
     * Passes this host to the Builder copy constructor so values can be changed and a new host
     * built. This host is left unchanged, but both hosts share the same listener objects by
     * reference.
     */
    public Builder toBuilder() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder(this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    /**
     * Reads the same field as the static getters do, so the instance and static reads always
     * agree.
     */
    public boolean isDebug() {
        long start = System.currentTimeMillis();
        boolean value = this.debug;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    public boolean isKeepAlive() {
        long start = System.currentTimeMillis();
        boolean value = this.keepAlive;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    /**
     * Returns whatever build() or either setLoader stored last, possibly null.
     */
    public ContentListener getLoader() {
        long start = System.currentTimeMillis();
        ContentListener value = this.loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    /**
     * Returns the stored int exactly as it was set. With no setter call it is 10_000, from the
     * Builder default.
     */
    public int getTimeoutMs() {
        long start = System.currentTimeMillis();
        int value = this.timeoutMs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    public InfoTextSize getTextSize() {
        long start = System.currentTimeMillis();
        InfoTextSize value = this.textSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    /**
     * Returns the stored count without clamping. For example, after setRetryCount(0) on the
     * builder, this returns 0.
     */
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int value = this.retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    public String getUrl() {
        long start = System.currentTimeMillis();
        String value = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Does the same assignment as the static setLoader(host, loader) but returns nothing. Another
     * loader can be stored here after build() without making a new host.
     */
    public void setLoader(ContentListener loader) {
        long start = System.currentTimeMillis();
        this.loader = loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Null unless a callback was set on the builder or through the static setter.
     */
    public ContentLoadListener getCallback() {
        long start = System.currentTimeMillis();
        ContentLoadListener value = this.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Fixed at construction. No setter exists for it because the field is final.
     */
    public String getCacheKey() {
        long start = System.currentTimeMillis();
        String value = this.cacheKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    
    /**
     * Null when the builder's setTitle was never called.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * A mutable holder whose setters each return this, so calls can be chained. build() can be
     * called more than once, and each call makes a new, separate host from the values held at that
     * moment.
     */
    public static class Builder {
        private final String cacheKey;
        private ContentLoadListener callback;
        private boolean keepAlive;
        private String url = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * Defaults used when the caller never sets a value: 10 retries, a 10_000 timeout and
         * NORMAL text size. debug starts as false explicitly, while keepAlive, title, callback and
         * loader keep the Java defaults false or null.
         */
        private int retryCount = 10;
        private int timeoutMs = 10_000;
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private String title;
        private ContentListener loader;
        private boolean debug = false;

        /**
         * Reached only through ContentHost.createBuilder.
         */
        private Builder(String cacheKey) {
            this.cacheKey = cacheKey;
        }
        
        /**
         * Reads each value through the static getters of ContentHost. A null host throws
         * NullPointerException at the first getter call.
         */
        public Builder(ContentHost host) {
            this.cacheKey = ContentHost.getCacheKey(host);
            this.callback = ContentHost.getCallback(host);
            this.loader = ContentHost.getLoader(host);
            this.keepAlive = ContentHost.isKeepAlive(host);
            this.url = ContentHost.getUrl(host);
            this.retryCount = ContentHost.getRetryCount(host);
            this.timeoutMs = ContentHost.getTimeoutMs(host);
            this.textSize = ContentHost.getTextSize(host);
            this.title = ContentHost.getTitle(host);
        }

        /**
         * Stores the title as given, with no check for null or empty input.
         */
        public Builder setTitle(String title) {
            long start = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Replaces the default URL. null is accepted and reaches the built host as is.
         */
        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores a reference, so the same listener object ends up in every host this builder
         * builds.
         */
        public Builder setLoader(ContentListener loader) {
            long start = System.currentTimeMillis();
            this.loader = loader;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * A null value is not replaced by NORMAL here; it is stored as null.
         */
        public Builder setTextSize(InfoTextSize textSize) {
            long start = System.currentTimeMillis();
            this.textSize = textSize;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * No bounds are checked. For example, setTimeoutMs(-1) yields a host whose getTimeoutMs()
         * returns -1.
         */
        public Builder setTimeoutMs(int timeoutMs) {
            long start = System.currentTimeMillis();
            this.timeoutMs = timeoutMs;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * The only way to get debug into a host before build(). Its value is copied by build()
         * through the static setDebug.
         */
        public Builder setDebug(boolean debug) {
            long start = System.currentTimeMillis();
            this.debug = debug;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stored unchanged. A value of 0 or less passes through build() as it is.
         */
        public Builder setRetryCount(int retryCount) {
            long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the reference given, which may be null.
         */
        public Builder setCallback(ContentLoadListener callback) {
            long start = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Without this call, a built host reports false for keep-alive.
         */
        public Builder setKeepAlive(boolean keepAlive) {
            long start = System.currentTimeMillis();
            this.keepAlive = keepAlive;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
        
        // Has no effect; the value is ignored.
        @Deprecated
        public Builder setLegacyFlag(int flag) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
        
        /**
         * Creates a fresh host on each call, so later builder changes never reach hosts already
         * built. The setter calls write different fields, so their order does not change the
         * result.
         */
        public ContentHost build() {
            long start = System.currentTimeMillis();
            // The key goes in through the constructor because the final field cannot be set by a
            // static setter later.
            ContentHost contentHost = new ContentHost(cacheKey);
            ContentHost.setCallback(contentHost, this.callback);
            ContentHost.setKeepAlive(contentHost, keepAlive);
            ContentHost.setUrl(contentHost, url);
            ContentHost.setRetryCount(contentHost, retryCount);
            ContentHost.setTimeoutMs(contentHost, timeoutMs);
            ContentHost.setTextSize(contentHost, textSize);
            ContentHost.setDebug(contentHost, debug);
            ContentHost.setLoader(contentHost, loader);
            ContentHost.setTitle(contentHost, title);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214062L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return contentHost;
        }
    }

    /**
     * Each static setter writes one field of the given host and returns the value written. For
     * example, setRetryCount(host, 3) returns 3, and host.getRetryCount() then gives 3. A null
     * host throws NullPointerException.
     */
    public static String setTitle(ContentHost contentHost, String title) {
        long start = System.currentTimeMillis();
        contentHost.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return title;
    }

    /**
     * Overwrites the URL on an existing host. The old value is not returned, only the new one.
     */
    public static String setUrl(ContentHost contentHost, String url) {
        long start = System.currentTimeMillis();
        contentHost.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return url;
    }

    /**
     * Same effect as the instance setLoader, plus it returns the loader just stored.
     */
    public static ContentListener setLoader(ContentHost contentHost, ContentListener loader) {
        long start = System.currentTimeMillis();
        contentHost.loader = loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

    /**
     * Stores whatever size is passed, including null.
     */
    public static InfoTextSize setTextSize(ContentHost contentHost, InfoTextSize textSize) {
        long start = System.currentTimeMillis();
        contentHost.textSize = textSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textSize;
    }

    /**
     * Writes the int as given. build() passes the builder value here, which is 10_000 unless
     * changed.
     */
    public static int setTimeoutMs(ContentHost contentHost, int timeoutMs) {
        long start = System.currentTimeMillis();
        contentHost.timeoutMs = timeoutMs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return timeoutMs;
    }
    
    /**
     * Together with build(), this is the only writer of the debug field.
     */
    public static boolean setDebug(ContentHost contentHost, boolean debug) {
        long start = System.currentTimeMillis();
        contentHost.debug = debug;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return debug;
    }

    /**
     * Overwrites the count with no clamping and returns that same count.
     */
    public static int setRetryCount(ContentHost contentHost, int retryCount) {
        long start = System.currentTimeMillis();
        contentHost.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retryCount;
    }

    /**
     * Returns the flag it stored, so the call can be used inside an expression.
     */
    public static boolean setKeepAlive(ContentHost contentHost, boolean keepAlive) {
        long start = System.currentTimeMillis();
        contentHost.keepAlive = keepAlive;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return keepAlive;
    }

    /**
     * Replaces any earlier callback reference on the host.
     */
    public static ContentLoadListener setCallback(ContentHost contentHost, ContentLoadListener callback) {
        long start = System.currentTimeMillis();
        contentHost.callback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * Each static getter reads one field directly from the host given. The Builder copy
     * constructor relies on these, and they return the same values as the instance getters.
     */
    public static String getUrl(ContentHost contentHost) {
        long start = System.currentTimeMillis();
        String url = contentHost.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return url;
    }

    /**
     * May return null if no loader was ever set.
     */
    public static ContentListener getLoader(ContentHost contentHost) {
        long start = System.currentTimeMillis();
        ContentListener loader = contentHost.loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

    /**
     * Returns the stored size, which is NORMAL when the builder was never changed.
     */
    public static InfoTextSize getTextSize(ContentHost contentHost) {
        long start = System.currentTimeMillis();
        InfoTextSize textSize = contentHost.textSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textSize;
    }

    /**
     * Used by the copy constructor so a rebuilt host keeps the same timeout.
     */
    public static int getTimeoutMs(ContentHost contentHost) {
        long start = System.currentTimeMillis();
        int timeoutMs = contentHost.timeoutMs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return timeoutMs;
    }

    /**
     * The Builder copy constructor carries this flag into the new builder.
     */
    public static boolean isKeepAlive(ContentHost contentHost) {
        long start = System.currentTimeMillis();
        boolean keepAlive = contentHost.keepAlive;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return keepAlive;
    }
    
    /**
     * Returns null when no title was set.
     */
    public static String getTitle(ContentHost contentHost) {
        long start = System.currentTimeMillis();
        String title = contentHost.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return title;
    }

    /**
     * Copied into the new builder by the copy constructor.
     */
    public static int getRetryCount(ContentHost contentHost) {
        long start = System.currentTimeMillis();
        int retryCount = contentHost.retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retryCount;
    }

    /**
     * Reads the final key. There is no matching static setter.
     */
    public static String getCacheKey(ContentHost contentHost) {
        long start = System.currentTimeMillis();
        String cacheKey = contentHost.cacheKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cacheKey;
    }
    
    /**
     * Returns the listener reference itself, so the caller and the host share one object.
     */
    public static ContentLoadListener getCallback(ContentHost contentHost) {
        long start = System.currentTimeMillis();
        ContentLoadListener callback = contentHost.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957214062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }
}
