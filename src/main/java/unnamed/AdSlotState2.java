/*
 * Holds the mutable state of one ad slot: a fixed slotId given to the only constructor, plus a
 * loader chain and a weight that callers assign directly. loader starts as null and weight starts
 * at 0.0 until something sets them.
 */
package unnamed;

/**
 * 广告位状态：标识、加载器链与权重。
 */
public class AdSlotState2 {

    public static final String PREF_KEY_SLOT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_WEIGHT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PREF_KEY_LOADER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PREF_KEY_STATE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /** 广告位标识，构造时传入。 */
    public final String slotId;
    /** 当前广告位持有的加载器链。 */
    public AbstractLoaderChain loader;
    /** 广告位权重。 */
    public double weight;

    public AdSlotState2(String slotId) {
        this.slotId = slotId;
    }
}
