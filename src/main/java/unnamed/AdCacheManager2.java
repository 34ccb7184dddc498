/*
 * Decides whether an ad position is enabled and answers key lookups through KeyValueStore2. init
 * installs an empty AdPositionConfig right away and posts a task that replaces the volatile config
 * with strategies from AdPresetStrategyLoader; while config is null or its autoRefresh is false,
 * every lookup finds no position. A key becomes a position type first through AdPositionCache,
 * then by scanning each config item's positionIds, with 0 meaning not found. getEntry and
 * getEntryOrDefault turn a matching config item into an enabled AdItem or return a disabled one.
 * getEntry also needs type 5, DailyLimiter.initialized and an unset MMKV flag that setCount sets
 * for position 5.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdCacheManager2 implements KeyValueStore2 {

    public static final boolean ENABLE_CACHE = true;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key of the boolean flag that setCount writes as true for position 5 and isNotDisabled reads;
     * nothing in this class clears it, so once set, getEntry keeps returning disabled items.
     */
    private static final String CACHE_FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static KeyValueStore2 instance;
    private final AdPresetStrategyLoader configLoader = new AdPresetStrategyLoader();
    /**
     * Written by the task posted in init and read by lookups on the callers' threads; volatile
     * makes readers see the newest reference.
     */
    private volatile AdPositionConfig config;

    /**
     * Linear scan of config items that returns true on the first item whose adPositionType equals
     * position, and false when config is null or autoRefresh is false.
     */
    private boolean hasPosition(int position) {
        long cost = System.currentTimeMillis();
        if (config != null && config.autoRefresh) {
            for (AdPositionConfig.AdPositionItem positionConfig : config.positionConfigs) {
                if (position == positionConfig.adPositionType) {
                    // Time since method entry; it is printed only when it is above the fixed
                    // threshold, and the same check closes every method below.
                    long costTime = System.currentTimeMillis() - cost;
                    if (costTime > 1713957208539L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private boolean isNotDisabled(String positionId) {
        long cost = System.currentTimeMillis();
        final String deviceGroup = StringDecoder.decode(new byte[]{}, new byte[]{});
        final MMKV mv = MmkvHelper.openStore(deviceGroup);
        // An absent flag reads as false, so a store that was never written leaves the position
        // enabled.
        boolean cacheFlag = mv.getBoolean(CACHE_FLAG_KEY, false);
        // True only when DailyLimiter has been initialized and the flag has not been set by
        // setCount.
        boolean result = (DailyLimiter.initialized && !cacheFlag);
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first config item of this type, or a new default item when none matches, so
     * callers can call createAdItem without a null check.
     */
    private AdPositionConfig.AdPositionItem getPositionItem(int positionType) {
        long cost = System.currentTimeMillis();
        AdPositionConfig.AdPositionItem positionItem = null;
        if (config != null && config.autoRefresh) {
            for (AdPositionConfig.AdPositionItem positionConfig : config.positionConfigs) {
                if (positionType == positionConfig.adPositionType) {
                    positionItem = positionConfig;
                    break;
                }
            }
        }
        if (positionItem == null) {
            positionItem = new AdPositionConfig.AdPositionItem();
        }
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionItem;
    }

    /**
     * Runs on the task posted by init. The logged figure is measured from start, which init
     * captures before posting, so it includes the time the task waited in the queue.
     */
    private void loadConfig(Context context, long start) {
        long cost = System.currentTimeMillis();
        config = configLoader.loadStrategies(context);
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start));
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isPositionReady(int adPositionType) {
        long cost = System.currentTimeMillis();
        // The null and autoRefresh checks repeat those inside hasPosition, so the result always
        // equals hasPosition(adPositionType).
        boolean result = config != null && config.autoRefresh && hasPosition(adPositionType);
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static KeyValueStore2 getInstance() {
        long cost = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdCacheManager2();
        }
        KeyValueStore2 result = instance;
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves a key to a position type, returning 0 when neither the cache nor the config lists
     * it.
     */
    private int getPositionType(String key) {
        long cost = System.currentTimeMillis();

        // A cached bean wins even when the current config has no item for its type.
        PositionConfigBean positionConfigBean = AdPositionCache.loadPositionConfig(key);
        if (null != positionConfigBean) {
            int res = positionConfigBean.getAdPositionType();
            long costTime = System.currentTimeMillis() - cost;
            if (costTime > 1713957208539L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        int positionType = 0;
        if (config != null && config.autoRefresh) {
            for (AdPositionConfig.AdPositionItem positionConfig : config.positionConfigs) {
                final List<String> positionIds = positionConfig.positionIds;
                // Items without an id list are skipped. The first item in config order that lists
                // the key decides the type, so if "a" appears under type 3 and then type 5, the
                // result is 3.
                if (positionIds != null) {
                    for (String positionId : positionIds) {
                        if (positionId.equals(key)) {
                            positionType = positionConfig.adPositionType;
                            long costTime = System.currentTimeMillis() - cost;
                            if (costTime > 1713957208539L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return positionType;
                        }
                    }
                }
            }
        }
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @NonNull
    @Override
    public AdItem getEntry(final String key, boolean forceOrigin) {
        long cost = System.currentTimeMillis();
        AdItem positionItem = new AdItem();
        positionItem.enabled = false;

        // Without forceOrigin the lookup is skipped and the disabled item is returned at once.
        if (!forceOrigin) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - cost;
            if (costTime > 1713957208539L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionItem;
        }

        final int positionType = getPositionType(key);
        final boolean isSelfDefinedType = positionType == 5;
        // All three checks run before being combined, so the store read and the config scans
        // happen even when the type is not 5.
        final boolean notDisabled = isNotDisabled(key);
        final boolean ready = isPositionReady(positionType);
        // Example: key maps to 5, DailyLimiter is initialized, the flag is unset and config has a
        // type-5 item, so the result is an enabled item; a key mapping to 3 gives a disabled item.
        final boolean contains = isSelfDefinedType && notDisabled && ready;

        if (contains) {
            positionItem = getPositionItem(positionType).createAdItem(true);
        }

        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isSelfDefinedType + StringDecoder.decode(new byte[]{}, new byte[]{}) + notDisabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + ready);
        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), (contains ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionItem;
    }

    @Override
    public void setCount(String key, int position) {
        long cost = System.currentTimeMillis();
        // Only position 5 writes the flag, and the value written is always true.
        if (position == 5) {
            MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(CACHE_FLAG_KEY, true);
        }
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public AdItem getEntryOrDefault(String key, int defaultPositionType) {
        long cost = System.currentTimeMillis();
        // A nonzero default replaces the key lookup. With default 0 the key is resolved, and a
        // result of 0 matches only a config item whose type is 0.
        final int positionType = defaultPositionType != 0 ? defaultPositionType : getPositionType(key);
        // Unlike getEntry, there is no type-5, DailyLimiter or flag check here.
        final boolean ready = hasPosition(positionType);
        if (ready) {
            AdItem entry = getPositionItem(positionType).createAdItem(true);
            long costTime = System.currentTimeMillis() - cost;
            if (costTime > 1713957208539L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entry;
        }
        AdItem positionItem = new AdItem();
        positionItem.enabled = false;
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionItem;
    }

    @Override
    public void init(Context context) {
        long cost = System.currentTimeMillis();
        final long start = System.currentTimeMillis();
        // The empty config is installed before loading so lookups made in the meantime read this
        // object rather than null.
        this.config = new AdPositionConfig();
        HandlerExecutor.postTask(() -> loadConfig(context, start));
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the key resolves to a type present in the loaded config, without getEntry's type-5
     * and flag checks.
     */
    @Override
    public boolean contains(String key) {
        long cost = System.currentTimeMillis();
        final int positionType = getPositionType(key);
        final boolean ready = isPositionReady(positionType);
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957208539L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
}
