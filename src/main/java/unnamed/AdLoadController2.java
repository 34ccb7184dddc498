package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_8 = 8;
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_128 = 128;
    private static final int FLAG_2 = 2;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    @Deprecated
    public static final String DEPRECATED_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long timeoutMillis = 5000L;
    private long loadStartTime;
    private long loadEndTime;
    private boolean isLoading;
    public String adSourceKey;
    private boolean fallbackEnabled;
    private AdConfig2 adRequest;
    private PositionConfigCallback configCallback;
    private StringBuilder logBuilder;
    private long lastAdTimeMillis;
    private AdStatsStore adShowHelper;
    private BottomAdConfigWrapper adQueue;
    private String adSourceId;
    private boolean isCompleted;
    private AdLoader currentLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private MultiAdListener adCallback;
    private String adPositionTypeName;
    private AdLoaderChain adChain;
    private String activePositionId;
    private long lastLoadTime;
    private int adPositionType;
    private List<AdListener> adConfigs = new CopyOnWriteArrayList<>();
    private final AtomicBoolean isCancelled = new AtomicBoolean();
    private int adFlags = 0;
    private final Map<String, ViewState> entryMap = new ConcurrentHashMap<>();
    private boolean isFinished = false;
    private AdLoader cachedLoader = null;
    private Context context;
    private final Handler mainHandler;
    private final String positionKey;
    private final String placeId;
    private CardState callback;
    private ContentHolder adConfig;
    private String logTag;
    private final AtomicBoolean dispatchPending;
    private final AdPositionController statsRecorder;
    public volatile boolean isDestroyed;

    public AdLoadController2(Context context, @NonNull ContentHolder contentHolder) {
        this(context, contentHolder, null, null);
    }

    private void handlePreloadedResult() {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdConfigWrapper adQueue = this.adQueue;
        if (adQueue != null && adQueue.getItem() != null) {
            String requestId = EventReporter.queryIdentifier();
            getOrCreateEntry(requestId).setTotal(SystemClock.uptimeMillis());
            if (this.adQueue.getItem().isSuccess()) {
                new BidLoadCallback(this, requestId).onConfigLoaded(this.adQueue.getItem());
            } else {
                new BidLoadCallback(this, requestId).onConfigError(-1, this.adQueue.getItem().errorMsg);
            }
        } else {
            MultiAdListener adCallback = this.adCallback;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setAdSourceTag(AdLoadController2 controller, String str) {
        long startTime = System.currentTimeMillis();
        controller.handleAdSourceTag(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader obtainLoader(PositionConfigBean adSource, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        String positionId = getPositionId();
        String countKey = getCountString();
        String priorityKey = getPriorityText();
        boolean callbackEnabled = getCallback() != null && getCallback().isEnabled();
        AdLoader adLoader;
        if (!callbackEnabled && HighEcpmPositionLoader.getInstance().isPositionAllowed(placeId, adSource)) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoader = AdCacheManager.getConfig().readConfigCache(countKey, false);
            if (adLoader != null) {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
            } else {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                HighEcpmPositionLoader.getInstance().loadIfEnabled(countKey);
            }
        } else {
            if (callbackEnabled) {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adLoader = null;
        }
        AdLoader trackedLoader = AdCacheManager.getTracker().readLoadTrack(priorityKey, getPlaceId(), getAdSource(), false);
        boolean isTracked = AdCacheManager.getTracker().isLoadTracked(positionId, priorityKey);
        if (trackedLoader != null) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackedLoader.getSourceId());
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackedLoader.getEcpm());
        } else {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cacheLoader;
        if (adSource.isEnableCache()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoader = AdCacheManager.getDefaultStore().readCacheRecord(positionId);
            if (cacheLoader != null) {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getSourceId());
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getEcpm());
            } else {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoader = null;
        }
        // Choose the best of the cache, high-ecpm and tracked loaders
        AdLoader bestLoader = pickHigherPriority(cacheLoader, pickHigherPriority(adLoader, trackedLoader));
        if (adLoader == null && cacheLoader == null && !isTracked) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestLoader = null;
        }
        if (bestLoader != null) {
            if (adLoader != null && bestLoader != adLoader) {
                adLoader.getStatistics().setOriginalEcpm(adLoader.getEcpm());
                adLoader.getStatistics().setWinningEcpm(bestLoader.getEcpm());
            }
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId());
            if (!peekOnly) {
                bestLoader.markConsumed();
            }
            if (bestLoader.isFromHighEcpmPool()) {
                adSourceKey = countKey;
            } else if (bestLoader.isFromTrackedPool()) {
                adSourceKey = priorityKey;
            } else {
                adSourceKey = positionId;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    private void cancelLoad() {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        isCancelled.set(true);
        MultiAdListener adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.setPrimaryListener(null);
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (AdLoadManager2.getInstance().canLoad(this)) {
                if (loader.isLoaded()) {
                    LogHelper.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                    releaseLoader(loader);
                }
            } else {
                LogHelper.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        context = null;
        callback = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setRequestId(AdLoadController2 controller, String s) {
        long startTime = System.currentTimeMillis();
        controller.adPositionTypeName = s;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getPositionKey(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        String key = controller.positionKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static int setLoadStatus(AdLoadController2 controller, int i) {
        long startTime = System.currentTimeMillis();
        controller.adPositionType = i;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    private void handleLoadTimeout(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        statsRecorder.performLoad(this);
        if (dispatchPending.get()) {
            runOnBackground(new ItemInfo3(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setCompleted(AdLoadController2 controller, boolean completed) {
        long startTime = System.currentTimeMillis();
        controller.isCompleted = completed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return completed;
    }

    public static String getPositionName(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        String name = controller.activePositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static Handler getMainHandler(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        Handler handler = controller.mainHandler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}
