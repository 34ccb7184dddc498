/*
 * Holds the state of one ad slot: its loader, tag, source name, id, and flags for cache origin,
 * preloading and completion. Instances come only from the nested builder, whose build method
 * copies each field through the static setters. Each static setter writes one field of the given
 * instance and returns the value written, so an assignment can sit inside a larger expression.
 * Besides plain reads and writes, the id can be extended at its front with appendAdId. Every
 * method wraps its work in the same elapsed-time print check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotState {
    private AdLoader loader;
    private String adTag;
    private String sourceName;
    private String adId;
    /**
     * 是否来自于缓存
     */
    private boolean fromCache;
    /**
     * 是否正在预加载
     */
    private boolean preloaded;
    /**
     * Marks the slot as done; it starts false unless the builder sets it.
     */
    private boolean finished;

    /**
     * Private so that every instance is made through AdSlotStateBuilder.build.
     */
    private AdSlotState() {}

    /**
     * Writes adId on the given instance and returns val unchanged, so a caller can assign and use
     * the id in one expression.
     */
    public static String setAdId(AdSlotState adSlotState, String val) {
        long a = System.currentTimeMillis();
        adSlotState.adId = val;
        long b = System.currentTimeMillis() - a;
        if (b>1713957208706L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Same assign-and-return shape as setAdId, for the finished flag.
     */
    public static boolean setFinished(AdSlotState adSlotState, boolean b) {
        long a = System.currentTimeMillis();
        adSlotState.finished = b;
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208706L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Reads back the flag written by setFinished or by the builder.
     */
    public boolean isFinished() {
        long a = System.currentTimeMillis();
        boolean b = finished;
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208706L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Writes the preloaded flag on the given instance and returns it.
     */
    public static boolean setPreloaded(AdSlotState adSlotState, boolean b) {
        long a = System.currentTimeMillis();
        adSlotState.preloaded = b;
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208706L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Writes the fromCache flag on the given instance and returns it.
     */
    public static boolean setFromCache(AdSlotState adSlotState, boolean b) {
        long a = System.currentTimeMillis();
        adSlotState.fromCache = b;
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208706L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Writes the tag on the given instance and returns it.
     */
    public static String setAdTag(AdSlotState adSlotState, String tag) {
        long a = System.currentTimeMillis();
        adSlotState.adTag = tag;
        long b = System.currentTimeMillis() - a;
        if (b>1713957208706L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the loader reference on the given instance and returns the same reference.
     */
    public static AdLoader setLoader(AdSlotState adSlotState, AdLoader loader) {
        long a = System.currentTimeMillis();
        adSlotState.loader = loader;
        long b = System.currentTimeMillis() - a;
        if (b>1713957208706L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Writes the source name on the given instance and returns it.
     */
    public static String setSourceName(AdSlotState adSlotState, String sourceName) {
        long a = System.currentTimeMillis();
        adSlotState.sourceName = sourceName;
        long b = System.currentTimeMillis() - a;
        if (b>1713957208706L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    public String getSourceName() {
        long a = System.currentTimeMillis();
        String b = sourceName;
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208706L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns whichever loader was last stored by setLoader or by build; it is null if the builder
     * never received one.
     */
    public AdLoader getLoader() {
        long a = System.currentTimeMillis();
        AdLoader b = loader;
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208706L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public boolean isFromCache() {
        long a = System.currentTimeMillis();
        boolean b = fromCache;
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208706L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public boolean isPreloaded() {
        long a = System.currentTimeMillis();
        boolean b = preloaded;
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208706L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public String getAdTag() {
        long a = System.currentTimeMillis();
        String b = adTag;
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208706L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public String getAdId() {
        long a = System.currentTimeMillis();
        String b = adId;
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208706L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Puts aid in front of the current id: with adId "7" and aid "x" the result is "x7". Repeated
     * calls keep prepending, and a null adId becomes the text "null" in the result under Java
     * string concatenation.
     */
    public void appendAdId(String aid) {
        long a = System.currentTimeMillis();
        adId = aid + adId;
        long b = System.currentTimeMillis() - a;
        if (b>1713957208706L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gathers the slot fields before an AdSlotState exists. Any field left unset keeps its Java
     * default (null or false) when build runs.
     */
    public static final class AdSlotStateBuilder {
        private AdLoader loader;
        private String adTag;
        private String sourceName;
        private String adId;
        private boolean fromCache;
        private boolean preloaded;
        private boolean finished;

        /**
         * The only way to obtain a builder, so every builder starts with an id, which may still be
         * replaced through setAdId.
         */
        public static AdSlotStateBuilder create(String adId) {
            long a = System.currentTimeMillis();
            AdSlotStateBuilder b2 = new AdSlotStateBuilder(adId);
            long b1 = System.currentTimeMillis() - a;
            if (b1>1713957208706L){
                System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b2;
        }

        /**
         * Private so that construction goes through create.
         */
        private AdSlotStateBuilder(String adId) {
            this.adId = adId;
        }

        /**
         * Each builder setter stores one value and returns this, so the calls can be chained
         * before build.
         */
        public AdSlotState.AdSlotStateBuilder setFromCache(boolean fromCache) {
            long a = System.currentTimeMillis();
            this.fromCache = fromCache;
            long b = System.currentTimeMillis() - a;
            if (b>1713957208706L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdSlotState.AdSlotStateBuilder setAdId(String adId) {
            long a = System.currentTimeMillis();
            this.adId = adId;
            long b = System.currentTimeMillis() - a;
            if (b>1713957208706L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdSlotState.AdSlotStateBuilder setFinished(boolean finished) {
            long a = System.currentTimeMillis();
            this.finished = finished;
            long b = System.currentTimeMillis() - a;
            if (b>1713957208706L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdSlotState.AdSlotStateBuilder setAdTag(String adTag) {
            long a = System.currentTimeMillis();
            this.adTag = adTag;
            long b = System.currentTimeMillis() - a;
            if (b>1713957208706L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdSlotState.AdSlotStateBuilder setPreloaded(boolean preloaded) {
            long a = System.currentTimeMillis();
            this.preloaded = preloaded;
            long b = System.currentTimeMillis() - a;
            if (b>1713957208706L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdSlotState.AdSlotStateBuilder setLoader(AdLoader loader) {
            long a = System.currentTimeMillis();
            this.loader = loader;
            long b = System.currentTimeMillis() - a;
            if (b>1713957208706L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new slot and copies all seven builder fields through the static setters. Later
         * changes to the builder do not affect a slot that has already been built.
         */
        public AdSlotState build() {
            long a = System.currentTimeMillis();
            AdSlotState b2 = new AdSlotState();
            AdSlotState.setAdId(b2, adId);
            AdSlotState.setAdTag(b2, adTag);
            AdSlotState.setSourceName(b2, sourceName);
            AdSlotState.setLoader(b2, loader);
            AdSlotState.setFromCache(b2, fromCache);
            AdSlotState.setPreloaded(b2, preloaded);
            AdSlotState.setFinished(b2, finished);
            long b1 = System.currentTimeMillis() - a;
            if (b1>1713957208706L){
                System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b2;
        }

        /**
         * Stores the source name; build carries it over into the slot.
         */
        public AdSlotState.AdSlotStateBuilder setSourceName(String sourceName) {
            long a = System.currentTimeMillis();
            this.sourceName = sourceName;
            long b = System.currentTimeMillis() - a;
            if (b>1713957208706L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

    }
}
