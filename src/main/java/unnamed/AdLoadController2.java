/*
 * Drives one ad position from request to display. A mode entry method (setCurrentLoader,
 * configure, setAdQueue, refreshState, refreshAll, resetAndRefresh and the applyFlagSet methods)
 * zeroes adFlags, sets the bits of one load mode and calls loadAd(). loadAd() either reuses a
 * loader already at hand or asks AdPositionManager for the position config through a
 * BidLoadCallback, which resolves a loader or builds an AdLoaderChain with scheduleAdTask, arms a
 * timeout on mainHandler and reports the attempt. The show overloads of loadAd then pick the best
 * loader among the chain, the pools and the adapter. ViewState entries in entryMap carry counts,
 * labels and report records between these steps, and once cancelLoad sets isCancelled, loadAd and
 * the config callbacks return early.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;

public class AdLoadController2 {
    /**
     * Bit values for adFlags. hasFlag requires every bit of its mask, so each value here is a
     * single bit. Several methods pass the literal numbers rather than these names.
     */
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
    /**
     * Separate from isLoading(), which tests bit 1. onConfigLoaded clears this field through
     * setPreferCached when it starts a chain, and resetState sets it again when that chain's
     * timeout fires. The show overload reuses the current loader only while it is true, and
     * releaseIfIdle cancels waiters only while it is false.
     */
    private boolean isLoading;
    /**
     * Key under which this position's loaders are pooled and looked up. obtainLoader sets it to
     * the key of the pool the winner came from; loadAd and onConfigLoaded set it to the position
     * id or type. findBestLoader, getAdapter, dispatchEvent and the late caching in onAdLoaded
     * read it.
     */
    public String adSourceKey;
    /**
     * Lets getCurrentLoader fall back to findBestLoader when the chain has no usable primary
     * loader. loadAd() clears it once its guards pass, and the show paths set it after they have
     * picked a loader.
     */
    private boolean fallbackEnabled;
    private AdConfig2 adRequest;
    private AdConfig2 adRecord;
    private PositionConfigCallback configCallback;
    private StringBuilder logBuilder;
    private long lastAdTimeMillis;
    /**
     * Built lazily by getAdapter from adSourceKey and the mode bits set at that moment. It is kept
     * afterwards, so a later mode change does not replace it.
     */
    private AdRecord adShowHelper;
    /**
     * Preloaded result stored by setAdQueue. handlePreloadedResult turns its item into a config
     * callback in place of a network answer.
     */
    private AdDataHolder adQueue;
    private String adSourceId;
    /**
     * Set by the listener's onAdClosed and reset when scheduleAdTask releases the old chain. Debug
     * builds warn in scheduleAdTask while it is false and the loader is unconsumed.
     */
    private boolean isCompleted;
    /**
     * Loader handed in through setCurrentLoader. The bit-8 branches of loadAd and onConfigLoaded
     * build a chain around it; getCurrentLoader() resolves through the chain instead of this
     * field.
     */
    private AdLoader currentLoader;
    /**
     * Set by configure. Its presence turns on isEcpmCompareEnabled and supplies getBidLimitEcpm.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private MultiAdListener adCallback;
    private String adPositionTypeName;
    /**
     * Chain for the current load. getCurrentLoader, showInActivity, canShowAd, isAllReady and
     * queueSize go through it; scheduleAdTask and onConfigLoaded release the previous chain before
     * a new one takes its place.
     */
    private AdLoaderChain adChain;
    /**
     * Virtual position id from the config. getPositionId prefers it over placeId when it is
     * non-empty.
     */
    private String activePositionId;
    private long lastLoadTime;
    private int adPositionType;
    /**
     * Extra listeners handed to MultiAdListener along with the constructor's listener. addAdConfig
     * appends to it and destroy clears it.
     */
    private List<AdListener> adConfigs = new CopyOnWriteArrayList<>();
    /**
     * Set only by cancelLoad and read through isLoading2. Nothing in this class clears it, so a
     * cancelled controller stays inert, and recreate is the way to get a working one back.
     */
    private final AtomicBoolean isCancelled = new AtomicBoolean();
    /**
     * Bitmask of the current load mode. Every mode entry method except refreshDelayed zeroes it
     * with resetFlags before adding its bits, and the listener clears bit 1 when a load succeeds
     * or fails. Zero means no mode, which makes loadAd(Activity,int) and the show overload do
     * nothing.
     */
    private int adFlags = 0;
    /**
     * One ViewState per key, where a key is a request id from EventReporter or a placement id.
     * getOrCreateEntry creates entries on first use; findViewState only looks them up.
     */
    private final Map<String, ViewState> entryMap = new ConcurrentHashMap<>();
    /**
     * Set by prepareLoad, both on this controller and on a loader's embedded controller. isReady
     * returns it.
     */
    private boolean isFinished = false;
    /**
     * Loader last chosen for showing. displayAd attaches the chain to it, and loadAd(String)
     * prefers it over the current loader when it belongs to the same ad unit with higher priority.
     */
    private AdLoader cachedLoader = null;
    private Context context;
    /**
     * Bound to the main looper. It holds the chain timeout posted by onConfigLoaded; resetState
     * and destroy drop everything queued on it.
     */
    private final Handler mainHandler;
    /**
     * Product id when the holder's value is a known product, otherwise null. Reports and log lines
     * carry it.
     */
    private final String positionKey;
    /**
     * Position id used for config lookup, reporting and the log tag.
     */
    private final String placeId;
    private CardState callback;
    private ContentHolder adConfig;
    private String logTag;
    /**
     * Guards the cached (bit 64) path of loadAd. Its compareAndSet from false to true lets one
     * dispatch through until resetState clears it. Early returns on that path leave it set.
     * handleLoadTimeout reports an error only while it is set.
     */
    private final AtomicBoolean dispatchPending;
    /**
     * Per-position stats and report state, created from placeId. loadAd resets it at every start,
     * and almost every step of loading and showing feeds it.
     */
    private final AdPositionController statsRecorder;
    /**
     * Written by destroy, by loadAd and by the listener's onAdFailed. The show overload does
     * nothing while it is true.
     */
    public volatile boolean isDestroyed;

    /**
     * No state callback and no listener. The adCallback wrapper is still built, around a null
     * listener.
     */
    public AdLoadController2(Context context, @NonNull ContentHolder contentHolder) {
        this(context, contentHolder, null, null);
    }

    /**
     * Same as the full constructor, with a state callback and no listener.
     */
    public AdLoadController2(Context context, @NonNull ContentHolder contentHolder, CardState callback) {
        this(context, contentHolder, callback, null);
    }

    /**
     * Builds the main-looper handler, maps the holder's value to positionKey and placeId, and
     * wraps listener into adCallback through initAdRequest before logTag exists. The wrapper reads
     * logTag later through getTraceKey, so the order is harmless.
     */
    public AdLoadController2(Context context, @NonNull ContentHolder contentHolder, CardState callback, AdListener listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A known product id is mapped to its position id; otherwise the value is the position id.
        if (AdConfigManager.getInstance().containsProduct(contentHolder.getValue())) {
            positionKey = contentHolder.getValue();
            placeId = AdConfigManager.getInstance().getPositionId(positionKey);
        } else {
            positionKey = null;
            placeId = contentHolder.getValue();
        }
        this.callback = callback;
        this.adConfig = contentHolder;
        initAdRequest(listener);
        // The log tag ends with placeId, so log lines from different positions can be told apart.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId;
        reportName = contentHolder.getContent();
        sceneName = contentHolder.getValue();
        active = new AtomicBoolean(false);
        dispatchPending = new AtomicBoolean(false);
        // statsRecorder is keyed by the resolved placeId, not by the product id.
        statsRecorder = new AdPositionController(placeId);
        isDestroyed = false;
    }

    /**
     * Adds one line per message, but only while LogHelper is enabled, and returns the whole
     * accumulated text. With logging off nothing is stored. logBuilder is created on first use, as
     * in getLogText.
     */
    public String appendLog(String msg) {
        if (!LogHelper.getEnabled()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder();
        }
        logBuilder.append(msg).append('\n');
        return logBuilder.toString();
    }

    /**
     * Tests bit 2 (FLAG_LOADING). refreshSecondary and most applyFlagSet methods set this bit, and
     * it makes scheduleAdTask ask for an async chain.
     */
    public boolean isLoading3() {
        return hasFlag(FLAG_LOADING);
    }

    /**
     * Bit 32, set by refreshAll, refreshState and applyFlagSet32. It also pushes scheduleAdTask
     * toward an async chain.
     */
    public boolean isFailed() {
        return hasFlag(FLAG_32);
    }

    /** A load that ended in an error (a timeout among them): the listener hears it. */
    private void onLoadError(ItemInfo3 errorInfo) {
        // Errors reach listeners through onAdShown. Its override in initAdRequest first hands them
        // to statsRecorder.onLoadResult.
        MultiAdListener adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onAdShown(errorInfo);
        }
    }

    /** No loader is left to show for this position: the log says which one. */
    private void handleMissingLoader(PositionConfigBean bean, int adType) {
        appendLog(bean.getAdPosName() + adType);
    }

    /**
     * The state callback is swapped before loading, so the chain and the show read the new one.
     */
    private void loadAdWithCallback(Activity activity, int positionType, CardState stateCallback) {
        this.callback = stateCallback;
        loadAd(activity, positionType);
    }

    private void dispatchLoadResult() {
        MultiAdListener adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
    }

    /**
     * Lookup only. Unlike getOrCreateEntry it returns null for an unknown key, so the show path
     * can tell an unseen placement from one that has not run.
     */
    private ViewState findViewState(String key) {
        return entryMap.get(key);
    }

    public String getSlotId() {
        return adSourceKey;
    }

    /** A position's state entry that is not running takes no more shows. */
    public void setStatus(String placeId, boolean running) {
        getOrCreateEntry(placeId).setRunning(running);
    }

    public boolean isShowLimitReached(String placeId) {
        // Negation of the entry's enabled bit. getOrCreateEntry seeds that bit from
        // AdConfigManager.shouldShowAd for this controller's placeId.
        return !getOrCreateEntry(placeId).isEnabled();
    }

    /** A loader that must be copied for this controller is not shown as it is. */
    public boolean shouldShowDirectly(PositionConfigBean config, AdLoader loader) {
        return loader != null && !loader.needsCopy();
    }

    /** The high-ecpm pool's bid limit applies when this controller was configured from that pool. */
    public boolean isEcpmCompareEnabled() {
        return highEcpmConfig != null;
    }

    public boolean isSplashAd() {
        return isSourceType(AdSourceType.SPLASH);
    }

    public boolean isInterstitialAd() {
        return isSourceType(AdSourceType.INTERACTION);
    }

    public boolean isFullVideoAd() {
        return isSourceType(AdSourceType.FULL_VIDEO);
    }

    public boolean isRewardVideoAd() {
        return isSourceType(AdSourceType.REWARD_VIDEO);
    }

    public boolean isFeedAd() {
        return isSourceType(AdSourceType.FEED);
    }

    public boolean isBannerAd() {
        return isSourceType(AdSourceType.BANNER);
    }

    /**
     * Resolves the loader through getCurrentLoader, so it may trigger the findBestLoader fallback.
     * Without a loader every type test is false.
     */
    private boolean isSourceType(AdSourceType type) {
        AdLoader loader = getCurrentLoader();
        return loader != null && loader.getSourceType() == type;
    }

    /**
     * Replays the preloaded config in adQueue through a fresh BidLoadCallback, as if
     * AdPositionManager had answered. It first stamps the new request id's entry with the start
     * uptime, which onConfigError measures from. Without an item the listener hears onAdFailed
     * instead.
     */
    private void handlePreloadedResult() {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdDataHolder adQueue = this.adQueue;
        if (adQueue != null && adQueue.getItem() != null) {
            // A new request id per replay keeps its entry and reports apart from earlier loads.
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

    /**
     * Writes adSourceId, which getSceneName returns. onConfigLoaded sets it to the request id its
     * chain was built for.
     */
    public static void setAdSourceTag(AdLoadController2 controller, String str) {
        long startTime = System.currentTimeMillis();
        controller.adSourceId = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gathers up to three candidate loaders: one from the high-ecpm pool (skipped when the state
     * callback is enabled or HighEcpmPositionLoader disallows the position), the tracked loader,
     * and a peeked cache loader when the config enables caching. The highest priority wins. On a
     * tie the cache loader wins, then the high-ecpm loader. The winner's pool decides adSourceKey,
     * and unless peekOnly is set the winner is marked consumed.
     */
    private AdLoader obtainLoader(PositionConfigBean adSource, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        // countKey and priorityKey both come from adPositionType as text. positionId is
        // activePositionId, or placeId when that is empty.
        String positionId = getPositionId();
        String countKey = getVersionCode();
        String priorityKey = getPriorityText();
        // An enabled state callback takes the high-ecpm pool out of the race.
        boolean callbackEnabled = getCallback() != null && getCallback().isEnabled();
        AdLoader adLoader;
        if (!callbackEnabled && HighEcpmPositionLoader.getInstance().isPositionAllowed(placeId, adSource)) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoader = AdCacheManager.getConfig().obtainLoader(countKey, false);
            if (adLoader != null) {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
            } else {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Nothing is pooled for this type, so the high-ecpm loader is asked to fill the
                // pool for a later call; this call goes on without it.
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
        // The tracked pool may return or create a loader. It counts on its own only when
        // isSameLoader confirms it for positionId and priorityKey.
        AdLoader trackedLoader = AdCacheManager.getTracker().getLoaderOrCreate(priorityKey, getPlaceId(), getAdSource(), false);
        boolean isTracked = AdCacheManager.getTracker().isSameLoader(positionId, priorityKey);
        if (trackedLoader != null) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackedLoader.getSourceId());
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackedLoader.getEcpm());
        } else {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cacheLoader;
        if (adSource.isEnableCache()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoader = AdCacheManager.getDefaultStore().peekLoader(positionId);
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
        // A tracked loader that was not confirmed by isSameLoader is discarded when nothing else
        // was found.
        if (adLoader == null && cacheLoader == null && !isTracked) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestLoader = null;
        }
        if (bestLoader != null) {
            // When the high-ecpm loader lost, its statistics record its own ecpm next to the
            // winner's.
            if (adLoader != null && bestLoader != adLoader) {
                adLoader.getStatistics().setOriginalEcpm(adLoader.getEcpm());
                adLoader.getStatistics().setWinningEcpm(bestLoader.getEcpm());
            }
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId());
            // Peek mode, used by the bit-128 branches, leaves the loader unconsumed.
            if (!peekOnly) {
                bestLoader.markConsumed();
            }
            // adSourceKey follows the pool the winner came from, so the late caching in onAdLoaded
            // and the adapter lookups use that pool's key.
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

    /**
     * Reached on the main thread through postInitTask. It sets isCancelled first, so loads and
     * config answers arriving meanwhile bail out. It then detaches the primary listener and, when
     * AdLoadManager2.canLoad accepts this controller, stops and destroys an already loaded current
     * loader. Clearing context and callback drops the references to the Activity and state
     * callback; later readers such as recreate must cope with null.
     */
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

    /**
     * Writes adPositionTypeName and returns the value. onConfigLoaded passes the bean's type name.
     */
    public static String setRequestId(AdLoadController2 controller, String s) {
        long startTime = System.currentTimeMillis();
        controller.adPositionTypeName = s;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * May return null when the holder value was not a known product.
     */
    public static String getPositionKey(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        String key = controller.positionKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Writes adPositionType. getVersionCode and getPriorityText build their pool keys from it.
     */
    public static int setLoadStatus(AdLoadController2 controller, int i) {
        long startTime = System.currentTimeMillis();
        controller.adPositionType = i;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * statsRecorder records the load for this controller. If a cached-path dispatch is still
     * pending, an error with level 500 is posted to the listener through onLoadError.
     */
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

    /**
     * Backs the listener's onAdClosed.
     */
    public static boolean setCompleted(AdLoadController2 controller, boolean completed) {
        long startTime = System.currentTimeMillis();
        controller.isCompleted = completed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return completed;
    }

    /**
     * Returns activePositionId, the virtual position id.
     */
    public static String getPositionName(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        String name = controller.activePositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * onConfigLoaded arms and clears the chain timeout through this handler.
     */
    public static Handler getMainHandler(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        Handler handler = controller.mainHandler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
    @Deprecated
    public static final String DEFAULT_LOG_MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Pending-config callback created by loadAd(Activity,int) when no config is cached. It is
     * exposed through getPositionConfigCallback.
     */
    private PositionConfigCallback adConfig2;

    /**
     * Links cachedLoader to the current chain and copies the slot id from the loader's ad info
     * into its source id. With either the loader or the chain missing it only logs. The config
     * argument is not read.
     */
    private void displayAd(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (this.cachedLoader == null || this.adChain == null) {
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.adChain);
        } else {
            this.cachedLoader.attachChain(this.adChain);
            if (this.cachedLoader.getAdInfo() != null) {
                this.cachedLoader.setSourceId(this.cachedLoader.getAdInfo().getSlotId());
            } else {
                LogHelper.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-safe priority pick. A null side yields the other side, and equal priorities keep
     * loader, the first argument. Example: 4 against 4 gives loader; 2 against 6 gives candidate.
     */
    private AdLoader pickHigherPriority(AdLoader loader, AdLoader candidate) {
        long startTime = System.currentTimeMillis();
        if (candidate == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return candidate;
        }
        if (loader.getPriority() >= candidate.getPriority()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loader;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return candidate;
        }
    }

    /**
     * Static bridge so BidLoadCallback can reach the private scheduleAdTask.
     */
    public static void dispatchLoad(final AdLoadController2 controller, final String position, final PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        controller.scheduleAdTask(position, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when the chain timeout fires. It drops pending main-thread work, releases the
     * cached-path guard so a new dispatch can pass, and sets the isLoading field so the next show
     * reuses the current loader directly.
     */
    private void resetState() {
        long startTime = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        this.dispatchPending.compareAndSet(true, false);
        this.isLoading = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows through the chain only while the controller is not cancelled. The request is recorded
     * and reported against the chain's placement id before the show.
     */
    private void showInActivity(Activity activity, int orientation) {
        long startTime = System.currentTimeMillis();
        if (!isLoading2() && this.adChain != null) {
            this.statsRecorder.recordRequest(this, this.placeId, this.adChain.getPlacementId());
            EventReporter.reportStringPair(this.placeId, this.adChain.getPlacementId());
            this.adChain.showAd(activity, orientation);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the currentLoader field directly, not the chain-resolved loader the instance
     * getCurrentLoader() returns.
     */
    public static AdLoader getCurrentLoader(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = controller.currentLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    // Picks the highest-priority loader among the cached one and those created for the slot.
    private AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader cached = null;
        // LoaderSelector's first result is the baseline the adapter slots must beat.
        AdLoader[] loaders = LoaderSelector.selectBestLoaders(this.placeId, this, null, true, false);
        if (loaders != null && loaders.length > 0) {
            cached = loaders[0];
        }
        if (cached != null) {
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getSourceName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getPositionType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getSessionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getPriority()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getLoadMode()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getCacheTime()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId);
        }
        AdLoader candidate1 = null, candidate2 = null;
        // Both adapter slots, index 0 and 1, are tried only when adSourceKey is known.
        final String slotId = adSourceKey;
        if (slotId != null) {
            candidate1 = createLoader(slotId, this.adSourceId, 0);
            if (candidate1 != null) {
                LogHelper.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate1.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getPositionType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getSessionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getPriority()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getLoadMode()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId);
            }
            candidate2 = createLoader(slotId, this.adSourceId, 1);
            if (candidate2 != null) {
                LogHelper.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getPositionType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getSessionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getPriority()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getLoadMode()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId);
            }
        }
        // Between the two slots the later one wins ties: candidate1 replaces candidate2 only when
        // candidate2 is null or candidate1's priority is strictly higher.
        if (candidate2 == null || candidate1 != null && candidate1.getPriority() > candidate2.getPriority()) {
            candidate2 = candidate1;
        }
        // Against the baseline the slot also wins ties; the baseline stays only with a strictly
        // higher priority. Example: baseline 5, slots 4 and 6. Slot 1 (6) survives the first step
        // and then beats 5.
        if (candidate2 != null && (cached == null || !(cached.getPriority() > candidate2.getPriority()))) {
            cached = candidate2;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * Posts onLoadError through HandlerExecutor.postToMain, so the listener hears the error there
     * and not on the calling thread.
     */
    private void runOnBackground(final ItemInfo3 info) {
        long startTime = System.currentTimeMillis();
        HandlerExecutor.postToMain(() -> onLoadError(info));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Deprecated
    public final static String LEGACY_CONSTANT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String reportName;
    public static long DEFAULT_TIMEOUT_MILLIS = 5000L;
    /**
     * Uptime stamped by loadAd before the config lookup. scheduleAdTask passes the time since then
     * as requestTimeMillis.
     */
    private long lastLoadTime2;

    /**
     * Starts loading this position, reusing a cached, preloaded or auto-strategy loader when one fits,
     * and otherwise dispatches a new bid request.
     */
    /** A virtual position's controller (made for the virtual id) loads as any other. */
    public void loadVirtualAd() {
        loadAd();
    }

    /**
     * Mode dispatch after the guards. Bit 1 hands off to loadOnWorker. Bit 1024 replays adQueue.
     * Bit 64 tries the load manager, the current loader and obtainLoader behind the
     * dispatchPending guard. Bit 8 wraps currentLoader in a chain, and bit 128 reports a peeked
     * loader as loaded. Any case that does not return asks AdPositionManager for the config with a
     * BidLoadCallback.
     */
    public void loadAd(){
        long adStartLoadTime = System.currentTimeMillis();
        // Before AppCore is ready the listener gets onAdFailed and nothing else happens.
        if (!AppCore.isReady()) {
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long time = System.currentTimeMillis() - adStartLoadTime;
            if(time>1713957208747L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A cancelled controller only logs the attempt.
        if (isLoading2()) {
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - adStartLoadTime;
            if(time>1713957208747L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new load revives a destroyed controller. Clearing fallbackEnabled stops
        // getCurrentLoader from falling back until a show path picks a loader again.
        isDestroyed = false;
        fallbackEnabled = false;
        AdConfig3 startUpConfig = AdPositionCache.loadAdConfig();
        // A position on the start-up config's close list fails at once, before statsRecorder is
        // reset.
        List<String> closePositionList = startUpConfig!=null?startUpConfig.closePositionList:null;
        if(closePositionList!=null && closePositionList.size()>0&& closePositionList.contains(placeId)){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long time = System.currentTimeMillis() - adStartLoadTime;
            if(time>1713957208747L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        statsRecorder.reset();
        // Plain load (bit 1). The config request is handed to TaskExecutor, which runs
        // loadOnWorker, and this call returns.
        if (isLoading()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
            TaskExecutor.getInstance().runTask(this::loadOnWorker);
            long time = System.currentTimeMillis() - adStartLoadTime;
            if(time>1713957208747L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Preloaded result (bit 1024). adQueue is replayed instead of sending a request.
        if (isFlag1024Set()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
            TaskExecutor.getInstance().runTask(this::handlePreloadedResult);
            long time = System.currentTimeMillis() - adStartLoadTime;
            if(time>1713957208747L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        lastLoadTime2 = SystemClock.uptimeMillis();
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(placeId);

        // Bid strategy type, or 0 without a config. It goes into the reports, and it decides
        // whether a hit on the cached path still reports a load.
        int status = positionConfig!=null?positionConfig.getBidStrategyType():0;
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Report.describeLevel(status));
        // Fresh request id for this attempt. Entries, reports and the BidLoadCallback below are
        // keyed by it.
        adSourceId = EventReporter.queryIdentifier();
        // Cached mode (bit 64), as set by configure.
        if (isCached()) {
            ItemRecord reportInfo = new ItemRecord();
            reportInfo.setPlaceId(placeId);
            reportInfo.setModuleName(adSourceId);
            EventReporter.reportStatus(reportInfo);
            if (null!=positionConfig) {
                activePositionId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                statsRecorder.applyPositionConfig(positionConfig,adSourceId);
                // getPositionId reads the activePositionId just copied from the config, so the
                // pool key is the virtual id when the config has one.
                adSourceKey = getPositionId();
                if (!TextUtils.isEmpty(activePositionId)) {
                    // When AdLoadManager2 takes this controller for the virtual position, the
                    // manager drives the load and this call ends.
                    if (AdLoadManager2.getInstance().requestLoad(activePositionId,this)) {
                        LogHelper.debug(logTag, placeId + " " + activePositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time = System.currentTimeMillis() - adStartLoadTime;
                        if(time>1713957208747L){
                            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.debug(logTag, placeId + " " + activePositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Only one dispatch may be pending on this path. A second call before resetState
            // clears the guard logs and returns.
            if (!dispatchPending.compareAndSet(false, true)) {
                LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - adStartLoadTime;
                if(time>1713957208747L){
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // While the chain is not fully ready, a current loader that is valid, above the bid
            // limit and unexpired is announced as loaded without a new request.
            if(!isAllReady()){
                AdLoader currentLoader = getCurrentLoader();
                if(currentLoader!=null && !currentLoader.isInvalid() && !isBidBelowLimit(positionConfig,currentLoader) && !TimedLoader.isLoaderExpired(currentLoader)){
                    LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adCallback!=null){
                        adCallback.onAdLoaded();
                    }
                    long time = System.currentTimeMillis() - adStartLoadTime;
                    if(time>1713957208747L){
                        System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // The state callback's title, or null, becomes the request id statsRecorder reports
            // against.
            String requestId = getCallback() != null? getCallback().getTitle() : null;
            statsRecorder.onRequestIdReceived(requestId);
            if (null != positionConfig) {
                activePositionId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                // Consumes the best pooled loader. A loader under the bid limit falls through to
                // the later branches and the config request.
                AdLoader loader = obtainLoader(positionConfig, false);
                if (loader != null && !isBidBelowLimit(positionConfig, loader)) {
                    prepareLoad(positionConfig, loader, adSourceId);
                    // For strategy types other than level one the position is still reported to
                    // AdPositionManager. This request carries no BidLoadCallback.
                    if (!Report.isLevelOne(status)) {
                        Report params = Report.newBuilder()
                                .withName(reportName)
                                .withTitle(placeId)
                                .withLabel(adSourceId)
                                .withWeight(getEcpm())
                                .withLimit(resolveStatus())
                                .withCount(status).build();
                        AdPositionManager.getInstance(context).load(params);
                    }
                    long time = System.currentTimeMillis() - adStartLoadTime;
                    if(time>1713957208747L){
                        System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // Bit 8, from setCurrentLoader. With a config this branch returns whether or not
        // currentLoader is set; without a config the flow continues to the config request.
        if (isFlag8Set()) {
            if(null != positionConfig){
                activePositionId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                adSourceKey = getPositionId();
                if(null!=currentLoader){
                    startBidLoad(positionConfig, currentLoader);
                    LogHelper.debug(logTag, placeId + " " + activePositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long time = System.currentTimeMillis() - adStartLoadTime;
                if(time>1713957208747L){
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Bit 128. A peeked loader above the bid limit is reported as loaded without being
        // consumed; otherwise the flow continues to the config request.
        if(hasFlag128()){
            if(null != positionConfig) {
                activePositionId = positionConfig.getVAdPosId();
                AdLoader loader = obtainLoader(positionConfig,true);
                if(loader != null){
                    if(!isBidBelowLimit(positionConfig, loader)){
                        LogHelper.info(logTag, placeId + " " + activePositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        statsRecorder.applyAutoStrategy(positionConfig);

                        if (adCallback != null) {
                            adCallback.onAdLoaded();
                        }
                        long time = System.currentTimeMillis() - adStartLoadTime;
                        if(time>1713957208747L){
                            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stamps this request's entry with the start uptime. onConfigError measures elapsed time
        // from it, and onConfigLoaded reports it as the size.
        getOrCreateEntry(adSourceId).setTotal(SystemClock.uptimeMillis());
        Report.ReportBuilder report = Report.newBuilder()
                .withName(reportName)
                .withTitle(placeId)
                .withLabel(adSourceId)
                .withWeight(getEcpm())
                .withLimit(resolveStatus())
                .withCount(status)
                .withListener(new BidLoadCallback(this, adSourceId));
        // A pinned state callback sets the request's enabled flag.
        Report params = report.withEnabled(callback != null && callback.isPinned()).build();
        AdPositionManager.getInstance(context).load(params);
        long time = System.currentTimeMillis() - adStartLoadTime;
        if(time>1713957208747L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private final AtomicBoolean loadStarted = new AtomicBoolean();

    private String nowDate;

    private final AtomicBoolean active;

    /**
     * Wraps a pooled loader in a chain. A ViewState2 carries this controller, the listener, the
     * context, the callback and the config ids; its index is 0 for load mode 0 and 1 otherwise.
     * The new chain replaces adChain and this controller is marked finished. After the loader's
     * source, mode, priority and ecpm are logged, the auto strategy is applied and the chain's
     * onLoadFailed is called.
     */
    private void prepareLoad(PositionConfigBean bidInfo, AdLoader nextLoader, String requestId) {
        long star = System.currentTimeMillis();
        ViewState2 parent = new ViewState2();
        parent.setDelegate(this);
        parent.setTitle(placeId);
        parent.setOptions(adCallback);
        parent.setContext(context);
        parent.setHolder(callback);
        parent.setDescription(bidInfo.getStgId());
        parent.setLevel(bidInfo.getAdPositionType());
        parent.setLabel(requestId);
        parent.setIndex(nextLoader.getLoadMode() == 0 ? 0 : 1);

        // A loader may carry its own controller. That controller is marked finished; if it is in
        // neither mode 4 nor cached mode, its report group is chosen by whether the config came
        // from cache, and if it is cached it takes this config's module and position fields.
        AdLoadController2 embedded = nextLoader.getAdLoadController();
        if (embedded != null) {
            embedded.isFinished = true;

            if (!embedded.hasFlag4() && !embedded.isCached()) {
                if (bidInfo.isConfigFromCache()) {
                    nextLoader.getReportRecord().setGroup(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    nextLoader.getReportRecord().setGroup(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else if (embedded.isCached()) {
                nextLoader.getReportRecord().setSource2(bidInfo.getModuleId());
                nextLoader.getReportRecord().setNote(bidInfo.getModuleName());
                nextLoader.getReportRecord().setAdPosName(bidInfo.getAdPosName());
                nextLoader.getReportRecord().setAdPositionType(bidInfo.getAdPositionType());
                nextLoader.getReportRecord().setAdPositionTypeName(bidInfo.getAdPositionTypeName());
            }
        }

        this.adChain = ChainedAdLoader.create(parent, nextLoader);

        isFinished = true;

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + nextLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getEcpm());

        // 启动加载策略监听
        statsRecorder.applyAutoStrategy(bidInfo);

        adChain.onLoadFailed();

        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postFailure() {
        long star = System.currentTimeMillis();

        HandlerExecutor.postToMain(() -> {
            notifyFailure();
        });

        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same chain wrapping as prepareLoad for a loader handed in through setCurrentLoader. The
     * label is the loader's own request id, no embedded controller is touched, isFinished is left
     * as it is, and the strategy config is applied in place of the auto strategy.
     */
    private void startBidLoad(PositionConfigBean nexInfo, AdLoader nextLoader) {
        long stat = System.currentTimeMillis();
        ViewState2 parent = new ViewState2();
        parent.setDelegate(this);
        parent.setTitle(placeId);
        parent.setOptions(adCallback);
        parent.setContext(context);
        parent.setHolder(callback);
        parent.setDescription(nexInfo.getStgId());
        parent.setLevel(nexInfo.getAdPositionType());
        parent.setIndex(nextLoader.getLoadMode() == 0 ? 0 : 1);
        parent.setLabel(nextLoader.getRequestId());

        this.adChain = ChainedAdLoader.create(parent, nextLoader);

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + nextLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getEcpm());

        statsRecorder.applyStrategyConfig(nexInfo);

        adChain.onLoadFailed();

        long elapsed = System.currentTimeMillis() - stat;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postLoadResult() {
        long wart = System.currentTimeMillis();
        HandlerExecutor.postToMain(() -> {
            dispatchLoadResult();
        });

        long elapsed = System.currentTimeMillis() - wart;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setActivePositionId(AdLoadController2 controller, String activePositionId) {
        long star = System.currentTimeMillis();
        controller.activePositionId = activePositionId;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activePositionId;
    }

    public static PositionConfigCallback getPositionConfigCallback(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        PositionConfigCallback adConfig2 = controller.adConfig2;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig2;
    }

    public static AdPositionController getStatsRecorder(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        AdPositionController statsRecorder = controller.statsRecorder;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsRecorder;
    }

    /**
     * 更改链条的名字
     */
    private void updateChainLabel(String adLabel) {
        long start = System.currentTimeMillis();
        boolean multiNode = false;
        boolean moreOfThree = false;
        AdLoaderChain parent = this.adChain;
        boolean isWaterfall = parent instanceof AdWaterfall;
        while (parent != null) {
            if (parent.countLoaders() < 2) {
                if (!moreOfThree) {
                    moreOfThree = true;
                }
            } else if (!multiNode) {
                multiNode = true;
            }

            if (moreOfThree && multiNode) {
                break;
            }

            parent = parent.getParent();
        }

        String loadLabel;
        if (multiNode) {
            if (isWaterfall) {
                loadLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                loadLabel = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            if (isWaterfall) {
                loadLabel = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                loadLabel = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }

        ViewState viewState2 = getOrCreateEntry(adLabel);
        viewState2.setLabel(loadLabel);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** A plain load (flag 1), on the worker: asks for its position's config as loadAd's last lines do. */
    private void loadOnWorker() {
        // Same entry stamping as the end of loadAd: a fresh request id keys the BidLoadCallback,
        // but no bid strategy count goes with the request.
        String requestId = EventReporter.queryIdentifier();
        getOrCreateEntry(requestId).setTotal(SystemClock.uptimeMillis());
        Report params = Report.newBuilder()
                .withName(reportName)
                .withTitle(placeId)
                .withLabel(requestId)
                .withWeight(getEcpm())
                .withLimit(resolveStatus())
                .withListener(new BidLoadCallback(this, requestId))
                .withEnabled(callback != null && callback.isPinned()).build();
        AdPositionManager.getInstance(context).load(params);
    }

    private void notifyFailure() {
        long stat = System.currentTimeMillis();
        if (highEcpmConfig != null) {
            String requestId31 = EventReporter.queryIdentifier();
            getOrCreateEntry(requestId31).setTotal(lastAdTimeMillis);
            if (highEcpmConfig.isSuccess()) {
                BidLoadCallback bidLoadCallback = new BidLoadCallback(this, requestId31);
                bidLoadCallback.onConfigLoaded(highEcpmConfig);
            } else {
                BidLoadCallback bidLoadCallback = new BidLoadCallback(this, requestId31);
                bidLoadCallback.onConfigError(-1, highEcpmConfig.errorMsg);
            }
        } else {
            MultiAdListener adCallback = this.adCallback;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long elapsed = System.currentTimeMillis() - stat;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the isLoading field, not bit 1.
     */
    public static boolean isLoading(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        boolean loading = controller.isLoading;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    /**
     * Static reader used by code that holds only the controller.
     */
    public static String getPlaceId(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        String placeId = controller.placeId;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeId;
    }

    /**
     * Static bridge so BidLoadCallback can reach the private startBidLoad.
     */
    public static void invokeStartBidLoad(AdLoadController2 controller, PositionConfigBean bean, AdLoader loader) {
        long star = System.currentTimeMillis();
        controller.startBidLoad(bean, loader);
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to releaseIfIdle.
     */
    public static void invokeCompleteLoad(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        controller.releaseIfIdle();
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears active. While the isLoading field is false, it also asks AdLoadManager2 to cancel the
     * waiters registered for this controller.
     */
    private void releaseIfIdle() {
        long star = System.currentTimeMillis();
        active.compareAndSet(true, false);
        if (!isLoading) {
            AdLoadManager2.getInstance().cancelWaiters(this);
        }
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge so BidLoadCallback can reach the private prepareLoad.
     */
    public static void invokePrepareLoad(AdLoadController2 controller, PositionConfigBean bean, AdLoader loader, String requestId) {
        long star = System.currentTimeMillis();
        controller.prepareLoad(bean, loader, requestId);
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendRequestReport(PositionConfigBean nexInfo, int state) {
        long star = System.currentTimeMillis();
        ItemRecord report = new ItemRecord();
        CardState holder = callback;
        if (holder != null) {
            report.setTitle(holder.getTitle());
            report.setPlaceId(placeId);
            report.setServerHost(callback.getTitle());
            report.setResponseJson(callback.getJsonData());
        }

        PositionConfigBean info = nexInfo;
        if (info == null) {
            info = AdPositionCache.getPositionConfig(placeId);
        }

        if (info != null) {
            report.setCpAdPosId(info.getCpAdPosId());
            report.setVAdPosId(info.getVAdPosId());
            report.setVAdPosName(info.getVadPosName());

            report.setAdPosName(info.getAdPosName());
            report.setAdPositionType(info.getAdPositionType());
            report.setAdPositionTypeName(info.getAdPositionTypeName());

            report.setAccessToken(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            report.setCategory2(String.valueOf(state));
            report.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));

            report.setStgId(info.getStgId());
            report.setPath(info.getStgName());
            report.setBucket(info.getCrowdId());

            report.setSource2(info.getModuleId());
            report.setNote(info.getModuleName());
            report.setPriority2(info.getEcpmLimit());

            report.setAdSourceId(adSourceId);
        }

        EventReporter.reportEvent(report, getRequestInfo(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the result, with the loader getCurrentLoader resolves, to statsRecorder.
     */
    private void notifyLoadResult(ItemInfo3 errorInfo) {
        long star = System.currentTimeMillis();
        statsRecorder.onLoadResult(this, getCurrentLoader(), errorInfo);
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * add the flag
     */
    /** Ends this position's controller (its owner is gone): no more loads, its chain is released. */
    public void destroy() {
        isDestroyed = true;
        // Drops queued main-thread work such as the chain timeout before the chain is released. A
        // later loadAd() resets isDestroyed, so the controller can be used again.
        mainHandler.removeCallbacksAndMessages(null);
        if (adChain != null) {
            adChain.release();
        }
        adConfigs.clear();
    }

    /** Notes in the position's log which slot of the waterfall starts loading (AdLoadManager marks it). */
    public void markSlot(int index) {
        appendLog(String.valueOf(index));
    }

    /**
     * Only ORs bits in and never clears any, so the mode methods call resetFlags first.
     */
    private void addFlag(int flag) {
        long star = System.currentTimeMillis();
        this.adFlags = flag | this.adFlags;

        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the hint and a page index for the report, by mode: bit 4 gives 3, cached gives 4, and
     * neither bit 2 nor bit 32 gives 0. Otherwise 256 gives 1, 512 or 2048 gives 2, and anything
     * else 0. Example: applyFlagSet512 sets 512 and 2, so bit 2 leads to the last group and 512
     * gives 2.
     */
    private void applyStatusCategory(ItemRecord report, HttpCallResult result) {
        long star = System.currentTimeMillis();
        report.setHint(result.getHint());
        if (hasFlag4()) {
            report.setPageIndex(3);
        } else if (isCached()) {
            report.setPageIndex(4);
        } else if (!isLoading3() && !isFailed()) {
            report.setPageIndex(0);
        } else {
            if (isVisible()) {
                report.setPageIndex(1);
            } else if (hasFlag512()) {
                report.setPageIndex(2);
            } else if (hasFlag2048()) {
                report.setPageIndex(2);
            } else {
                report.setPageIndex(0);
            }
        }

        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokeLoadError(AdLoadController2 controller, ItemInfo3 errorInfo) {
        long star = System.currentTimeMillis();
        controller.onLoadError(errorInfo);
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static reader so BidLoadCallback can release, start and time the chain.
     */
    public static AdLoaderChain getAdChain(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        AdLoaderChain adChain = controller.adChain;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adChain;
    }

    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Bit 2, tested by isLoading3. The plain-load bit 1 is tested by isLoading().
     */
    private static final int FLAG_LOADING = 2;
    private final String sceneName;

    /**
     * Static bridge used by the pending-config callback to reach the private show overload with
     * the delivered config.
     */
    public static void timedLoad(
        AdLoadController2 controller,
        Activity activity,
        int loadType,
        PositionConfigBean bean
    ) {
        long l = System.currentTimeMillis();
        controller.loadAd(activity, loadType, bean);
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the state callback; the static getCallback returns the MultiAdListener instead.
     */
    public static CardState getConfigProvider(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        CardState provider = controller.callback;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    /**
     * Writes the isLoading field and returns the value. onConfigLoaded passes false once a chain
     * exists.
     */
    public static boolean setPreferCached(AdLoadController2 controller, boolean preferCached) {
        long l = System.currentTimeMillis();
        controller.isLoading = preferCached;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preferCached;
    }

    /**
     * preloadMode is obtainLoader's peekOnly: true leaves the loader unconsumed.
     */
    public static AdLoader resolveLoader(
        AdLoadController2 controller,
        PositionConfigBean bean,
        boolean preloadMode
    ) {
        long l = System.currentTimeMillis();
        AdLoader loader = controller.obtainLoader(bean, preloadMode);
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Builds the AdLoaderChain for a delivered config. A config with neither an ad config nor a
     * bid strategy gets nothing, and adChain is left untouched. Otherwise the previous chain is
     * released and replaced by AdChainBuilder's result; the async choice follows the mode bits,
     * and the request time is measured from loadAd's lastLoadTime2.
     */
    private void scheduleAdTask(String source, PositionConfigBean bean) {
        long l = System.currentTimeMillis();

        // Nothing to schedule without an ad config unless bidding is used
        if (bean.getAdConfig() == null) {
            if (!bean.isBidStrategy()) {
                l = System.currentTimeMillis() - l;

                long m = 1713957208747L;
                int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
                if (i > 0) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (adChain != null) {
            // Debug builds log twice and show a toast when a chain is replaced while its loader is
            // unconsumed and no close was seen.
            if (AppCore.isDebug()) {
                AdLoader activeLoader = getCurrentLoader();
                if (activeLoader != null) {
                    if (!activeLoader.isConsumed()) {
                        if (!isCompleted) {
                            LogHelper.error(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.error(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ToastUtils.showShort(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            // isCompleted starts over for the next chain.
            isCompleted = false;
            adChain.release();
        }

        // Example: loadAd stamped 20,000 ms and the config arrives at 20,350 ms, so the chain gets
        // requestTimeMillis 350.
        long elapsedRealtime = SystemClock.uptimeMillis() - lastLoadTime2;
        boolean preferAsync = false;
        // Any of bits 2, 4, 32, 64 or 1024 asks for an async chain. Bits 1, 8, 128, 256, 512 and
        // 2048 on their own do not.
        if (isLoading3()) preferAsync = true;
        else if (hasFlag4()) preferAsync = true;
        else if (isFailed()) preferAsync = true;
        else if (isCached()) preferAsync = true;
        else if (isFlag1024Set()) preferAsync = true;

        AdChainBuilder.AdRequest request = new AdChainBuilder.AdRequest();
        request.slotId = source;
        request.sceneId = sceneName;
        request.useAsyncChain = preferAsync;
        request.context = context;
        request.session = this;
        request.positionConfig = bean;
        // adConfig is the ContentHolder from the constructor, passed on as the chain's listener.
        request.listener = adConfig;
        request.requestTimeMillis = elapsedRealtime;

        adChain = AdChainBuilder.buildChain(request);
        l = System.currentTimeMillis() - l;
        long n = 1713957208747L;
        int j = (l > n) ? 1 : ((l == n) ? 0 : -1);
        if (j > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLoadStartTime(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        long loadStartTime = controller.loadStartTime;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadStartTime;
    }

    /**
     * Builds a replacement from the same holder and callback after resetting the callback. When
     * cancelLoad has already cleared the context, the application context is used instead. The new
     * controller has no AdListener, because the three-argument constructor passes null, and none
     * of the old flags, entries or chain.
     */
    public static AdLoadController2 recreate(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        Context targetContext = controller.context != null
            ? controller.context
            : AppCore.getApp();

        CardState cb = controller.callback;
        if (cb != null) {
            cb.reset();
        }

        controller = new AdLoadController2(targetContext, controller.adConfig, controller.callback);
        l = System.currentTimeMillis() - l;

        long m = 1713957208746L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    public static String getTraceKey(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        String traceKey = controller.logTag;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return traceKey;
    }

    /**
     * Show path for a loaded position. Nothing happens when the controller is destroyed, has no
     * mode bit, or gets no config. While the isLoading field is true, the current loader is shown
     * directly. Otherwise findBestLoader picks a loader, which is shown if it is unconsumed and
     * above the bid limit, after being copied for this controller when needsCopy asks for it.
     * Every other outcome goes to handleMissingLoader and an error with level 701 through
     * onAdShown.
     */
    private void loadAd(
        Activity activity,
        int adType,
        PositionConfigBean bean
    ) {
        long l2 = System.currentTimeMillis();
        LogHelper.info(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(placeId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adChain != null)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isLoading)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this)
                .toString()
        );

        if (!isDestroyed && adFlags != 0 && bean != null) {
            // Reuse the current loader instead of starting a new one
            AdLoader activeLoader = getCurrentLoader();
            if (isLoading && activeLoader != null) {
                // Turning fallback on lets getCurrentLoader, inside showInActivity, reach
                // findBestLoader if the chain has no usable loader.
                fallbackEnabled = true;
                cachedLoader = activeLoader;
                showInActivity(activity, adType);
                l2 = System.currentTimeMillis() - l2;
                long l3 = 1713957208748L;
                if (l2 > l3) {
                    System.out.println(
                        l2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return;
            }

            // The config's position fields are copied before findBestLoader, so getPositionId and
            // the adapter keys reflect this config.
            activePositionId = bean.getVAdPosId();
            adPositionType = bean.getAdPositionType();
            adPositionTypeName = bean.getAdPositionTypeName();

            AdLoader newLoader = findBestLoader();
            LogHelper.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader
            );

            if (newLoader != null && !newLoader.isConsumed()) {
                if (!isBidBelowLimit(bean, newLoader)) {
                    LogHelper.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.isReady() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.needsCopy() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.isBidding() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId
                    );

                    // Some loaders must be copied for this controller before they can be shown
                    if (newLoader.needsCopy()) {
                        // copyFor binds the copy to this activity, controller, callback, request
                        // id and listener. A null copy falls through to the error path.
                        newLoader = newLoader.copyFor(
                            activity,
                            this,
                            callback,
                            adSourceId,
                            adCallback
                        );
                        if (newLoader != null && adChain != null) {
                            newLoader.setChain(adChain);
                        }
                    }

                    if (newLoader != null) {
                        statsRecorder.recordRequest(this, placeId, adSourceId);
                        fallbackEnabled = true;
                        cachedLoader = newLoader;

                        // The placement key is the chain's, or adSourceId when there is no chain.
                        // The same key is reported and then looked up in entryMap.
                        String key2 = adChain != null
                            ? adChain.getPlacementId()
                            : getSceneName();
                        EventReporter.reportStringPair(placeId, key2);
                        newLoader.show(activity, adType, true);

                        // displayAd ties the chain to the shown loader only when that placement's
                        // entry has already been marked running by loadAd(String). An unknown key
                        // yields null and skips it.
                        ViewState adEntry = findViewState(key2);
                        if (adEntry != null && adEntry.isRunning()) {
                            displayAd(bean);
                        }

                        l2 = System.currentTimeMillis() - l2;
                        long l4 = 1713957208748L;
                        if (l2 > l4) {
                            System.out.println(
                                l2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                        }
                        return;
                    }
                }
            }

            handleMissingLoader(bean, adType);
            if (adCallback != null) {
                ItemInfo3 errorInfo = new ItemInfo3();
                errorInfo.setLevel(701);
                errorInfo.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback.onAdShown(errorInfo);
            }

            l2 = System.currentTimeMillis() - l2;
            long l5 = 1713957208748L;
            if (l2 > l5) {
                System.out.println(
                    l2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }
        l2 = System.currentTimeMillis() - l2;

        long m3 = 1713957208748L;
        int ii2 = (l2 > m3) ? 1 : ((l2 == m3) ? 0 : -1);
        if (ii2 > 0) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // True when every bit of the given mask is set
    private boolean hasFlag(int flags) {
        long l = System.currentTimeMillis();
        // Example: with adFlags 514 (512 plus 2), hasFlag(512) is true, since 514 AND 512 is 512,
        // and hasFlag(4) is false, since 514 AND 4 is 0.
        boolean hasFlags = (adFlags & flags) == flags;
        l = System.currentTimeMillis() - l;

        long m = 1713957208747L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlags;
    }

    /**
     * Stops and then destroys the loader; a null loader is ignored.
     */
    private void releaseLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (loader == null) {
            l = System.currentTimeMillis() - l;
            long m = 1713957208748L;
            int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
            if (i > 0) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loader.stopLoad();
        loader.destroy();
        l = System.currentTimeMillis() - l;
        long m2 = 1713957208748L;
        int i2 = (l > m2) ? 1 : ((l == m2) ? 0 : -1);
        if (i2 > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetFlags() {
        long l = System.currentTimeMillis();
        adFlags = 0;
        l = System.currentTimeMillis() - l;

        long m = 1713957208747L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May be null after cancelLoad has dropped the context.
     */
    public static Context getContext(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        Context ctx = controller.context;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctx;
    }

    /**
     * Returns the MultiAdListener wrapper, unlike the instance getCallback(), which returns the
     * state callback.
     */
    public static MultiAdListener getCallback(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        MultiAdListener callback = controller.adCallback;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }
    private boolean failOnMissingConfig;
    /**
     * Bit 1, the plain-load mode from resetAndRefresh. The listener clears it when it hears a load
     * or a failure.
     */
    public boolean isLoading() {
        long j = System.currentTimeMillis();
        boolean r = hasFlag(1);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * Returns activePositionId, which the tracked pools receive as their ad-source argument.
     */
    public String getAdSource() {
        long j = System.currentTimeMillis();
        String r = activePositionId;
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    public String getPlaceId() {
        long j = System.currentTimeMillis();
        String r = placeId;
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * adPositionType as text. It keys the high-ecpm pool in obtainLoader and two of
     * selectBestLoader's lookups.
     */
    public String getVersionCode() {
        long j = System.currentTimeMillis();
        String r = String.valueOf(adPositionType);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    private void clearFlag(int flag) {
        long j = System.currentTimeMillis();
        adFlags = adFlags & ~flag;
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void cleanupState(AdLoadController2 controller) {
        long j = System.currentTimeMillis();
        controller.resetState();
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * External-loader mode. Only bit 8 stays set, the loader is stored for the bit-8 branch of
     * loadAd, and a load starts at once.
     */
    public void setCurrentLoader(AdLoader loader) {
        long j = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_8);
        currentLoader = loader;
        loadAd();
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Without a chain no loader counts as primary.
     */
    public boolean offerLoader(AdLoader loader) {
        long j = System.currentTimeMillis();
        if (adChain != null) {
            boolean r = adChain.isPrimaryLoader(loader);
            long spent = System.currentTimeMillis() - j;
            if (spent > 1713957208748L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return r;
        }
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * A missing chain counts as ready, which makes loadAd's cached path skip its current-loader
     * shortcut. With a chain, every link up through getParent must report ready.
     */
    public boolean isAllReady() {
        long j = System.currentTimeMillis();
        if (adChain == null) {
            long spent = System.currentTimeMillis() - j;
            if (spent > 1713957208748L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }

        // Every link up the chain must be ready.
        AdLoaderChain current = adChain;
        while (current != null) {
            if (!current.isAllReady()) {
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208748L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            current = current.getParent();
        }
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Resolved through getCurrentLoader, so it may use the fallback; null without a loader.
     */
    public AdBaseController getAdInfo() {
        long j = System.currentTimeMillis();
        AdBaseController adBaseController = null;
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            adBaseController = loader.getAdController();
        }
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adBaseController;
    }

    public boolean isVisible() {
        long j = System.currentTimeMillis();
        boolean r = hasFlag(256);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    public boolean isCached() {
        long j = System.currentTimeMillis();
        boolean r = hasFlag(FLAG_64);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * Stores the request in adRecord and sets bit 4, then calls refreshState, which zeroes the
     * flags again and loads with bits 256 and 32.
     */
    public void setListener(AdConfig2 adRequest) {
        long j = System.currentTimeMillis();
        resetFlags();
        addFlag(4);
        this.adRecord = adRequest;
        refreshState();
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * Show entry point. Ignored when the controller is cancelled or has no mode bit. With the
     * position config cached it goes straight to the show overload. Otherwise it parks a callback
     * in adConfig2 that continues with the delivered config, or passes the error code and message
     * to the listener's onAdShown.
     */
    public void loadAd(Activity activity, int positionType) {
        long j = System.currentTimeMillis();
        if (isLoading2() || adFlags == 0) {
            long spent = System.currentTimeMillis() - j;
            if (spent > 1713957208748L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(placeId);
        if (positionConfig == null) {
            // No cached config yet: continue once it arrives.
            adConfig2 = new PositionConfigCallback() {
                @Override
                public void onConfigLoaded(PositionConfigBean positionConfigBean) {

                    long j = System.currentTimeMillis();
                    AdLoadController2.timedLoad(AdLoadController2.this, activity, positionType, positionConfigBean);
                    long spent = System.currentTimeMillis() - j;
                    if (spent > 1713957208744L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
                @Override
                public void onConfigError(int errorCode, String errorMsg) {

                    long j = System.currentTimeMillis();
                    if (AdLoadController2.getCallback(AdLoadController2.this) != null) {
                        ItemInfo3 adInfo = new ItemInfo3();
                        adInfo.setLevel(errorCode);
                        adInfo.setLabel(errorMsg);
                        AdLoadController2.getCallback(AdLoadController2.this).onAdShown(adInfo);
                    }
                    long spent = System.currentTimeMillis() - j;
                    if (spent > 1713957208744L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            };
            if (failOnMissingConfig) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + placeId);
                adConfig2.onConfigError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208748L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
            loadAd(activity, positionType, positionConfig);
        }
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Shows with load type -1 after the given state callback replaces the current one.
     */
    public void startLoad(Activity activity, CardState stateCallback) {
        long j = System.currentTimeMillis();
        loadAdWithCallback(activity, -1, stateCallback);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns adSourceId, the current request id. The show path falls back to it as the placement
     * key when there is no chain.
     */
    public String getSceneName() {
        long j = System.currentTimeMillis();
        String r = adSourceId;
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * Wraps the listener and adConfigs in a MultiAdListener whose overrides add logging, stats and
     * state changes before delegating to super. Each call replaces the previous wrapper.
     */
    public void initAdRequest(AdListener adConfig) {
        long j = System.currentTimeMillis();
        adCallback = new MultiAdListener(adConfig, adConfigs) {

            @Override
            public void onAdShown(ItemInfo3 adInfo) {

                long j = System.currentTimeMillis();
                // Errors and show results both arrive here; statsRecorder sees them before the
                // listeners do.
                AdEventLogger.logSourceInfo(AdLoadController2.getTraceKey(AdLoadController2.this), adInfo);
                AdLoadController2.this.notifyLoadResult(adInfo);
                super.onAdShown(adInfo);
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208744L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdStarted() {

                long j = System.currentTimeMillis();
                AdEventLogger.logMessage(AdLoadController2.getTraceKey(AdLoadController2.this));
                // The timeout check is posted, so it runs after this call returns, once super has
                // delivered the start.
                HandlerExecutor.postToMain(() -> checkLoadTimeout());
                super.onAdStarted();
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208744L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            private void checkLoadTimeout() {
                long j = System.currentTimeMillis();
                AdLoadController2.getStatsRecorder(AdLoadController2.this).onLoadTimeout(AdLoadController2.this, AdLoadController2.this.getCurrentLoader());
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208744L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {

                long j = System.currentTimeMillis();
                // Marks the chain completed, which keeps scheduleAdTask's debug warning quiet when
                // the chain is replaced.
                AdLoadController2.setCompleted(AdLoadController2.this, true);
                super.onAdClosed();
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208744L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorCode) {

                long j = System.currentTimeMillis();
                LogHelper.debug(AdLoadController2.getTraceKey(AdLoadController2.this), AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only plain loads (bit 1) log the failure, but the bit is cleared either way.
                if (AdLoadController2.this.isLoading()) {
                    AdEventLogger.logPositionConfig(AdLoadController2.getTraceKey(AdLoadController2.this), errorCode);
                }
                AdLoadController2.this.clearFlag(FLAG_1);
                // One specific error code also marks the controller destroyed, which stops the
                // show overload.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                    AdLoadController2.this.isDestroyed = true;
                }
                super.onAdFailed(errorCode);
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208744L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {

                long j = System.currentTimeMillis();
                AdLoader adLoader = AdLoadController2.this.getCurrentLoader();
                LogHelper.debug(AdLoadController2.getTraceKey(AdLoadController2.this),
                        AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader == null ? -1 : adLoader.getLoadIndex()));
                // A bidding loader below the bid limit turns the success into a failure, so
                // listeners hear onAdFailed instead.
                if (AdLoadController2.this.isBidBelowLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long spent = System.currentTimeMillis() - j;
                    if (spent > 1713957208744L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (AdLoadController2.this.isLoading()) {
                    AdEventLogger.logLoaderInfo(AdLoadController2.getTraceKey(AdLoadController2.this), AdLoadController2.this.getCurrentLoader());
                }
                AdLoadController2.this.clearFlag(FLAG_1);
                super.onAdLoaded();
                // A loader that finishes after cancelLoad and is unused, unexpired and has a
                // nonzero cache count is pooled under adSourceKey: in the high-ecpm config pool in
                // cached mode, otherwise in the default store.
                if (AdLoadController2.this.isLoading2() && adLoader != null && !adLoader.isUsed() && !adLoader.isExpired() && adLoader.getCacheCount() != 0) {
                    if (AdLoadController2.this.isCached()) {
                        AdCacheManager.getConfig().addLoader(AdLoadController2.this.adSourceKey, adLoader);
                    } else {
                        AdCacheManager.getDefaultStore().storeLoader(AdLoadController2.this.adSourceKey, adLoader);
                    }
                }
                long spent2 = System.currentTimeMillis() - j;
                if (spent2 > 1713957208744L) {
                    System.out.println(spent2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    public String getLogTag() {
        long j = System.currentTimeMillis();
        String str = logTag;
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208746L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return str;
    }

    /**
     * The listener list is shared with the MultiAdListener built in initAdRequest.
     */
    public void addAdConfig(AdListener config) {
        long j = System.currentTimeMillis();
        adConfigs.add(config);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取广告链的层数（沿 getParent 逐级计数）
     */
    public int queueSize() {
        final long startMs = System.currentTimeMillis();

        // An AdWaterfall is counted from its inner chain. Example: a chain with two parents gives
        // 3, and no chain gives 0. onConfigLoaded multiplies the chain's expire time by this
        // count.
        AdLoaderChain loaderChain = this.adChain;
        if (loaderChain instanceof AdWaterfall) {
            loaderChain = ((AdWaterfall) loaderChain).chain;
        }
        int count = 0;
        while (loaderChain != null) {
            loaderChain = loaderChain.getParent();
            count++;
        }

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 检查是否设置了 128 标志位。
     * @return 如果设置了该标志位，返回 true；否则返回 false。
     */
    public boolean hasFlag128() {
        final long startMs = System.currentTimeMillis();

        boolean hasBlock = hasFlag(128);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return hasBlock;
    }

    /**
     * 重置标志位，设置 512 与 32 后重新加载广告
     */
    public void refreshAll() {
        final long startMs = System.currentTimeMillis();

        // Bit 32 also makes scheduleAdTask choose an async chain for this load.
        resetFlags();
        addFlag(512);
        addFlag(32);
        loadAd();

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告是否准备好
     * @return 如果广告已准备好，返回 true；否则返回 false
     */
    public boolean isAdReady() {
        final long startMs = System.currentTimeMillis();

        // Resolved through getCurrentLoader, so the findBestLoader fallback may answer.
        boolean ready = getCurrentLoader() != null && getCurrentLoader().isReady();

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 调试模式下显示 Toast，并把回调的标题交给 statsRecorder
     */
    @Deprecated
    public void showDebugToast() {
        final long startMs = System.currentTimeMillis();

        if (AppCore.isDebug()) {
            // 显示调试信息的 Toast
            Toast.makeText(context, StringCipher.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        // 回调为空时传入 null
        statsRecorder.onErrorReceived(callback != null ? callback.getTitle() : null);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定广告位条目的等级值
     * @param placeId 广告位的唯一标识符
     * @return 该广告位条目的等级值
     */
    public int getPoolSize(String placeId) {
        final long startMs = System.currentTimeMillis();

        // Level is what incrementLoadCount raises; loadAd(String) reports it as index2.
        int level = getOrCreateEntry(placeId).getLevel();

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    /**
     * 在主线程中展示广告
     * @param activity 当前活动的 Activity
     * @param callType 传给 showInActivity 的参数
     * @param callback 不为 null 时替换当前回调
     */
    public void showOnMainThread(final Activity activity, final int callType, CardState callback) {
        final long startMs = System.currentTimeMillis();

        // The callback is replaced on the calling thread; the show itself is posted through
        // HandlerExecutor.postToMain.
        if (callback != null) this.callback = callback;
        HandlerExecutor.postToMain(() -> showInActivity(activity, callType));

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否包含 512 标志位。
     * @return 如果包含该标志位，返回true；否则返回false。
     */
    public boolean hasFlag512() {
        final long startMs = System.currentTimeMillis();

        boolean hasFlag = hasFlag(512);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /**
     * 判断当前是否可以展示广告。
     * @return 广告链存在且允许展示，并且 isBidBelowLimit 不成立时返回 true；否则返回 false。
     */
    public boolean canShowAd() {
        final long startMs = System.currentTimeMillis();

        boolean canShow = false;
        if (this.adChain != null && this.adChain.canShow()) {
            // The bid limit is checked only when the chain says it can show.
            canShow = !isBidBelowLimit(null, getCurrentLoader());
        }

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return canShow;
    }

    /**
     * 获取请求信息
     * @return statsRecorder 中的 HttpCallResult
     */
    public HttpCallResult getRequestInfo() {
        final long startMs = System.currentTimeMillis();

        // The same result is passed to applyStatusCategory when loadAd(String) fills its report.
        HttpCallResult status = statsRecorder.getPositionState();

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    /**
     * 重置广告并刷新加载
     */
    public void resetAndRefresh() {
        final long startMs = System.currentTimeMillis();

        // Plain-load mode, bit 1, which loadAd hands to loadOnWorker.
        LogHelper.debug(logTag, this + StringCipher.decode(new byte[]{}, new byte[]{}));
        resetFlags();
        addFlag(1);
        loadAd();

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以 -1 和空回调调用 showOnMainThread
     * @param activity 当前活动的 Activity
     */
    public void showLoaded(Activity activity) {
        final long startMs = System.currentTimeMillis();

        showOnMainThread(activity, -1, null);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告位的优先级
     * @param placeId 广告位ID
     * @param priority 新的优先级
     */
    public void setPriority(String placeId, int priority) {
        final long startMs = System.currentTimeMillis();

        // Index is reported as priority by loadAd(String).
        getOrCreateEntry(placeId).setIndex(priority);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将当前加载器交给 handleLoadTimeout 处理。
     */
    public void dispatchLoader() {
        final long startMs = System.currentTimeMillis();

        // Goes through handleLoadTimeout, which reports an error only while a cached-path dispatch
        // is pending.
        AdLoader loader = getCurrentLoader();
        handleLoadTimeout(loader);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否包含 16 标志位。
     * @return 如果包含该标志位，返回true；否则返回false。
     */
    public boolean hasFlag16() {
        final long startMs = System.currentTimeMillis();

        boolean hasFlag = hasFlag(16);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /**
     * 获取ecpm值
     * @return 返回ecpm值，如果没有则返回null
     */
    public Double getEcpm() {
        final long startMs = System.currentTimeMillis();

        // Null when no request object is set. The value goes into each load report's weight and
        // into the reported ecpm.
        if (this.adRequest == null) {
            final long endMs = System.currentTimeMillis();
            final long spendTime = endMs - startMs;
            if (spendTime > 1713957208746L) {
                System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double score = this.adRequest.getScore();

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    /**
     * 重置标志位，设置 2 后重新加载广告。
     */
    public void refreshSecondary() {
        final long startMs = System.currentTimeMillis();

        resetFlags();
        // Bit 2 alone leads loadAd to the config request and scheduleAdTask to an async chain.
        addFlag(2);
        loadAd();

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告加载器缓存到指定广告位
     * @param placeId 广告位ID
     * @param loader 广告加载器实例
     */
    public void cacheLoader(String placeId, AdLoader loader) {
        final long startMs = System.currentTimeMillis();

        // Stores into the adapter picked by getAdapter for the mode that was set when it was first
        // created.
        getAdapter().storeLoader(placeId, loader);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否设置了 2048 标志位。
     * @return 如果该标志位被设置，则返回true；否则返回false。
     */
    public boolean hasFlag2048() {
        final long startMs = System.currentTimeMillis();

        boolean hasFlag = hasFlag(2048);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /**
     * 设置 16 标志位。
     */
    public void refreshDelayed() {
        final long startMs = System.currentTimeMillis();

        // Adds bit 16 without resetting the other bits or starting a load.
        addFlag(16);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取适配器
     * <p>
     * 如果已经存在，则直接返回它；否则根据 isCached 与 isFlag1024Set 的结果
     * 用 adSourceKey 创建对应的实例并保存。
     *
     * @return 广告展示助手
     */
    public AdRecord getAdapter() {
        final long startMs = System.currentTimeMillis();

        AdRecord helper = this.adShowHelper;
        if (helper != null) {
            final long endMs = System.currentTimeMillis();
            final long spendTime = endMs - startMs;
            if (spendTime > 1713957208748L) {
                System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return helper;
        }
        // Example: after configure (bit 64) the first call creates a prefixed config from
        // adSourceKey, and later calls return that same object even if the mode changes.
        if (isCached()) {
            this.adShowHelper = AdCacheManager.createPrefixedConfig(adSourceKey);
        } else if (isFlag1024Set()) {
            this.adShowHelper = AdCacheManager.createPrefixedReporter(adSourceKey);
        } else {
            this.adShowHelper = AdCacheManager.createStore(adSourceKey);
        }
        AdRecord created = this.adShowHelper;

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    /**
     * 获取广告信息的实现方法
     * @return 广告信息，如果当前加载器为 null，则返回 null
     */
    public AdSourceConfig getAdInfo2() {
        final long startMs = System.currentTimeMillis();

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdSourceConfig config = loader.getAdInfo();
            final long endMs = System.currentTimeMillis();
            final long spendTime = endMs - startMs;
            if (spendTime > 1713957208748L) {
                System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 返回指定广告位条目的 isEnabled 状态
     * @param placeId 广告位的唯一标识符
     */
    public boolean hasPendingAd(String placeId) {
        final long startMs = System.currentTimeMillis();

        boolean hasPendingAd = getOrCreateEntry(placeId).isEnabled();

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return hasPendingAd;
    }

    /**
     * 获取当前正在使用的广告加载器
     *
     * @return 当前广告加载器
     */
    public AdLoader getCurrentLoader() {
        final long startMs = System.currentTimeMillis();

        AdLoader loader = null;
        // Loader the chain currently treats as primary; without a chain there is none before the
        // fallback.
        loader = adChain != null ? adChain.getPrimaryLoader() : null;
        if (loader != null) {
            LogHelper.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() +
                            StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                            StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                            StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                            StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getWeight() +
                            StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSessionId() +
                            StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoadState() +
                            StringCipher.decode(new byte[]{}, new byte[]{}) + adChain.getPlacementId());
        }
        // 如果允许 fallback, 并且 loader 为 null 或者 loader 已失效
        if (fallbackEnabled && (loader == null || loader.isInvalid())) {
            loader = findBestLoader(); // 寻找最优广告加载器
        }

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 检查是否包含 4 标志位。
     * @return 如果包含该标志位，则返回true；否则返回false。
     */
    public boolean hasFlag4() {
        final long startMs = System.currentTimeMillis();

        boolean hasFlag = hasFlag(4);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /**
     * 获取日志文本的实现方法
     *
     * @return 日志文本字符串，如果 logBuilder 为 null，则返回空字符串
     */
    public String getLogText() {
        final long startMs = System.currentTimeMillis();

        // Creates the builder on first use, as appendLog does, so an empty log reads as empty
        // text.
        if (logBuilder == null) logBuilder = new StringBuilder("");
        String text = logBuilder.toString();

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * 获取优先级文本
     */
    public String getPriorityText() {
        final long startMs = System.currentTimeMillis();

        String str = String.valueOf(adPositionType);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 设置指定广告位的自动刷新状态
     *
     * @param placeId 广告位的唯一标识符
     * @param enabled 是否开启自动刷新，true为开启，false为关闭
     */
    public void setAutoRefresh(String placeId, boolean enabled) {
        final long startMs = System.currentTimeMillis();

        // Dereferences the entry's source record, so the entry must already carry one, as
        // onConfigLoaded gives it.
        getOrCreateEntry(placeId).getSource().setAutoRefresh(enabled);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否准备好
     *
     * @return 是否准备好，如果为true表示已经准备好
     */
    public boolean isReady() {
        final long startMs = System.currentTimeMillis();

        // True once prepareLoad has run for this controller or for a chain that took one of its
        // loaders.
        boolean ready = isFinished;

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208746L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 选择最优的广告加载器
     *
     * @param force  为 true 时加入按 key 查找的候选
     * @param silent 传给各候选的查找
     * @return 排序后的第一个广告加载器
     */
    public AdLoader selectBestLoader(boolean force, boolean silent) {
        final long startMs = System.currentTimeMillis();

        // Here placeId is the position id from getPositionId, while this.placeId drives the config
        // lookup below. Up to four candidates, any of which may be null, are sorted by
        // AdLoaderComparator and the first is returned; at least two are always present, so get(0)
        // has an element.
        String placeId = getPositionId();
        String cacheKey = getVersionCode();
        String pos = getPriorityText();
        String adSource = getVersionCode();
        List<AdLoader> candidates = new ArrayList<>();
        if (force) {
            // force adds the high-ecpm pool's loader for this position type.
            candidates.add(AdCacheManager.getConfig().obtainLoader(cacheKey, silent));
        }
        candidates.add(AdCacheManager.getTracker().getLoaderOrCreate(pos, getPlaceId(), getAdSource(), silent));
        candidates.add(AdCacheManager.getDefaultStore().getLoader(placeId, silent));
        PositionConfigBean config = AdPositionCache.getPositionConfig(this.placeId);
        // The reporter pool joins only when AdPoolCache allows this position.
        if (AdPoolCache.getInstance().isAdAllowed(this.placeId, config)) {
            candidates.add(AdCacheManager.getReporter().getLoader(adSource));
        }

        // 排序并选择最优加载器
        Collections.sort(candidates, new AdLoaderComparator());
        AdLoader best = candidates.get(0);

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208748L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private StringBuilder stringBuilder;
    public BidEventListener getAdListener() {
        long startTime = System.currentTimeMillis();
        // The MultiAdListener wrapper, exposed as a BidEventListener.
        BidEventListener result = adCallback;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasValidEntry(String placeId) {
        long startTime = System.currentTimeMillis();
        boolean running = getOrCreateEntry(placeId).isRunning();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    public String getPositionId() {
        long startTime = System.currentTimeMillis();
        // An empty or null activePositionId falls back to placeId.
        if (TextUtils.isEmpty(activePositionId)) {
            String result = placeId;
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208747L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = activePositionId;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        // Listeners hear the close first, which marks completion. Then a loader that asks to be
        // released on close is stopped and destroyed.
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.shouldReleaseOnClose()) {
            releaseLoader(loader);
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void incrementShowCount(String placeId) {
        long startTime = System.currentTimeMillis();
        ViewState entry = getOrCreateEntry(placeId);
        // Capacity is reported as page count by loadAd(String).
        entry.setCapacity(entry.getCapacity() + 1);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag8Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getStateBinary() {
        long startTime = System.currentTimeMillis();
        // Example: flags 2 and 256 give "100000010". The reports store this text in their strategy
        // name field.
        String result = Integer.toBinaryString(adFlags);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getEntryValue(String placeId) {
        long startTime = System.currentTimeMillis();
        String label = getOrCreateEntry(placeId).getLabel();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        // Replaces logTag, which the listener's log lines read through getTraceKey.
        this.logTag = requestId;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208746L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCacheTime(String placeId) {
        long startTime = System.currentTimeMillis();
        // Start time as statsRecorder keeps it for the given key.
        long time = statsRecorder.getStartTime(placeId);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public boolean isFlag4Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        loadAd(activity, index, null);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A new entry is enabled or disabled by AdConfigManager.shouldShowAd for this controller's
     * placeId, whatever key it is stored under.
     */
    public ViewState getOrCreateEntry(String placeId) {
        long startTime = System.currentTimeMillis();
        ViewState state;
        if (entryMap.containsKey(placeId)) {
            state = entryMap.get(placeId);
        } else {
            state = new ViewState();
            state.setEnabled(AdConfigManager.getInstance().shouldShowAd(this.placeId));

            entryMap.put(placeId, state);
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public void incrementLoadCount(String placeId) {
        long startTime = System.currentTimeMillis();
        ViewState entry = getOrCreateEntry(placeId);
        // Level is read by getPoolSize and reported as index2.
        entry.setLevel(entry.getLevel() + 1);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlagSet2048() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        // Bits 2048 and 2: the report status becomes 7 and the page index 2.
        addFlag(2048);
        addFlag(2);
        loadAd();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getConfigData() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = adChain;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public CardState getCallback() {
        long startTime = System.currentTimeMillis();
        CardState result = callback;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postInitTask() {
        long startTime = System.currentTimeMillis();
        // cancelLoad is run through HandlerExecutor.runOnMain, so the cancel happens on the main
        // thread even when called from elsewhere.
        HandlerExecutor.runOnMain(this::cancelLoad, false);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlagSet32() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(32);
        loadAd();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only bidding loaders are checked; others, and null, pass. The limit comes from the given
     * config or the cached one, and is -1 when there is neither. Example: ecpm 1.5 against limit
     * 2.0 is below. With no config, any ecpm of -1 or more passes.
     */
    public boolean isBidBelowLimit(PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result;
        if (loader != null && loader.isBidding()) {
            if (config == null) {
                config = AdPositionCache.getPositionConfig(this.placeId);
            }
            double bidEcpmLimit = -1d;
            if (config != null) {
                bidEcpmLimit = config.getBidEcpmLimit();
            }
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidEcpmLimit));
            result = loader.getEcpm() < bidEcpmLimit;
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isLoading2() {
        long startTime = System.currentTimeMillis();
        // True after cancelLoad; the config callbacks, loadAd and showInActivity check it.
        boolean result = isCancelled.get();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies the loader's record fields into the entry's record when the entry has one. The loader
     * must not be null, since its record is read first.
     */
    public void recordLoaderInfo(String placeId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ViewState entry = getOrCreateEntry(placeId);
        ItemRecord seq = loader.getItemRecord();
        ItemRecord record = entry.getSource();
        if (record != null) {
            record.setOldKey(seq.getLegacyTag());
            record.setStgId(seq.getStgId());
            record.setPrefix(seq.getPrefix());
            record.setRegion(seq.getRegion());
            record.setWeight(seq.getWeight());
            record.setAmount(seq.getWeightOrDefault());
            record.setReady(seq.isReady());
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        // Position type as set from the config.
        int result = adPositionType;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader createLoader(String positionId, String sourceId, int index) {
        long startTime = System.currentTimeMillis();
        // index selects the adapter slot; findBestLoader asks for slots 0 and 1.
        AdLoader result = getAdapter().obtainLoader(positionId, sourceId, index);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void applyFlagSet512() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(512);
        // Bits 512 and 2: the report status becomes 5 and the page index 2.
        addFlag(2);
        loadAd();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = cachedLoader;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps the mode to a report status by first match: 4 gives 2, 256 gives 4, 512 gives 5, 1024
     * gives 6, 2048 gives 7, and none of these gives -1. Example: applyFlagSet256 sets 256 and 2,
     * which gives 4.
     */
    public int resolveStatus() {
        long startTime = System.currentTimeMillis();
        if (isFlag4Set()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (hasFlag4()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isVisible()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }

        if (hasFlag512()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isFlag1024Set()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }

        if (hasFlag2048()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }

        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void applyFlagSet128() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        // Bits 2 and 128: loadAd tries a peeked loader before requesting the config.
        addFlag(2);
        addFlag(128);
        loadAd();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlagSet256() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(256);
        addFlag(2);
        loadAd();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyResponse(String placeId, PlaceLookup.PlaceInfo place) {
        long startTime = System.currentTimeMillis();
        // A null place is ignored, as is an entry without a record.
        if (place == null) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208747L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ViewState entry = getOrCreateEntry(placeId);
        ItemRecord seq = entry.getSource();
        if (seq != null) {
            seq.setSource(place.address);
            seq.setLanguage(place.fullName);
            seq.setWeight3(place.padding);
            seq.setRatio(place.latitude);
            seq.setSessionId(place.name);
            seq.setPort(2);
            // The port is the record's selected index when it is positive, otherwise 2. Example:
            // index 3 gives port 3; index 0 gives port 2.
            if (seq.getSelectedIndex() > 0) {
                seq.setPort(seq.getSelectedIndex());
            } else {
                seq.setPort(2);
            }
            if (place.region != null) {
                seq.setLevel(place.region.getLimit());
                seq.setPageToken(place.region.getCapacity(), place.region.getPriority());
            }
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void refreshState() {
        long delegateStartMs = System.currentTimeMillis();
        resetFlags();
        // Bits 256 and 32: the report status becomes 4 and the page index 1.
        addFlag(256);
        addFlag(32);
        loadAd();
        long consumeMs = System.currentTimeMillis() - delegateStartMs;
        if (consumeMs > 1713957208747L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 按当前模式将广告项写入对应的缓存。
     *
     * @param adSourceKey 当前广告项标识
     */
    public void dispatchEvent(String adSourceKey) {
        long dispatchStartMs = System.currentTimeMillis();
        // The adapter was created for the mode set at its first use; it is merged into the pool
        // that matches the mode now.
        AdRecord statsHelper = getAdapter();
        if (isCached()) {
            AdCacheManager.getConfig().merge(adSourceKey, statsHelper);
        } else if (isFlag1024Set()) {
            AdCacheManager.getReporter().merge(adSourceKey, statsHelper);
        } else {
            AdCacheManager.getDefaultStore().merge(adSourceKey, statsHelper);
        }
        long consumeMs = System.currentTimeMillis() - dispatchStartMs;
        if (consumeMs > 1713957208748L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long getterStartMs = System.currentTimeMillis();
        // Null until configure has stored a high-ecpm config.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config = highEcpmConfig;
        if (config == null) {
            long consumeMs = System.currentTimeMillis() - getterStartMs;
            if (consumeMs > 1713957208747L) {
                System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = config.bidLimitEcpm;
        long consumeMs = System.currentTimeMillis() - getterStartMs;
        if (consumeMs > 1713957208747L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bidLimitEcpm;
    }

    public void setAdQueue(AdDataHolder adQueue) {
        long delegateStartMs = System.currentTimeMillis();
        // Preloaded mode: only bit 1024 stays set and loadAd replays the queue instead of
        // requesting.
        resetFlags();
        this.adQueue = adQueue;
        addFlag(1024);
        loadAd();
        long consumeMs = System.currentTimeMillis() - delegateStartMs;
        if (consumeMs > 1713957208747L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void configure(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig,
                          long lastAdTimeMillis, long loadStartTime) {
        // Cached mode. Bit 64, the high-ecpm config and its two timestamps are stored before
        // loadAd reads them; loadStartTime becomes the load start in cached-mode reports.
        long configMethodStartMs = System.currentTimeMillis();
        resetFlags();
        addFlag(64);
        this.highEcpmConfig = highEcpmConfig;
        this.lastAdTimeMillis = lastAdTimeMillis;
        this.loadStartTime = loadStartTime;
        loadAd();
        long consumeMs = System.currentTimeMillis() - configMethodStartMs;
        if (consumeMs > 1713957208747L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告位的加载结果：选出可用的加载器，补全并上报打点数据，然后写入缓存并按需展示。
     *
     * @param sourceKey 广告源Key
     */
    public synchronized void loadAd(String sourceKey) {
        long loadAdStartMs = System.currentTimeMillis();

        // Entry values are captured before this call changes anything, and are copied into
        // whichever record gets reported.
        ViewState viewState2 = getOrCreateEntry(sourceKey);
        boolean panelReady = viewState2.isRunning();
        int pageCount = viewState2.getCapacity();
        int pageIndex = viewState2.getIndex();
        int localeIndex = viewState2.getLevel();
        String locale = viewState2.getLabel();
        ItemRecord wrapSource = viewState2.getSource();
        // wrapSource is dereferenced directly, so the entry must carry a record, as
        // onConfigLoaded's setSource gives it.
        int flagCount = wrapSource.getPageIndex();
        boolean visible = wrapSource.getVisible();
        String description2 = wrapSource.getDescription3();

        boolean gainedReady = false;
        // 记录请求ID
        wrapSource.setRequestId(statsRecorder.getRequestId());

        if(panelReady){
            // 该广告位已处理过，不再查询
            Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            AdLoader adLoader = getCurrentLoader();
            ItemRecord adConfigItem = wrapSource;
            // Window start taken from the record; the report made without a loader measures from
            // it.
            long adCacheTimeMillis = adConfigItem.getWindowMillis();

            long intervalTime = SystemClock.uptimeMillis();

            // 缓存加载器属于该广告源且优先级更高时，改用缓存加载器
            if (cachedLoader != null && cachedLoader.getAdUnitId().equals(sourceKey) && (adLoader == null || adLoader.getPriority() < cachedLoader.getPriority())) {
                adLoader = cachedLoader;
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceKey());
            }

            ViewState viewState3 = viewState2;
            if (adLoader != null) {
                // 有可用的加载器
                long uptimeMillis = intervalTime;
                ItemRecord adConfigItem2;
                // An outdated loader from another ad unit is not described. The entry's own record
                // is reported instead, with its own region and prefix in mode 4.
                if (adLoader.isOutdated() && !adLoader.getAdUnitId().equals(sourceKey)) {

                    StringDecoder.decode(new byte[]{

                    },new byte[]{
                    });
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (hasFlag4()) {
                        adConfigItem.setShownRegion(adConfigItem.getRegion());
                        adConfigItem.setEndpoint(adConfigItem.getPrefix());
                        adConfigItem.setLimit(adConfigItem.getPriorityLevel());
                        adConfigItem.setLabel(adConfigItem.getStgName());
                        adConfigItem.setExpiry(SystemClock.elapsedRealtime() - adRequest.getRevision());
                    }
                    adConfigItem2 = adConfigItem;
                } else {
                    // Otherwise the loader's own record is filled in and reported, with its source
                    // key.
                    adConfigItem2 = adLoader.getRecord();
                    adConfigItem2.setSourceKey(adLoader.getSourceKey());
                    if (hasFlag4()) {
                        adConfigItem2.setShownRegion(adLoader.getSourceKey());
                        adConfigItem2.setEndpoint(adLoader.getSourceName());
                        adConfigItem2.setLimit(adLoader.getPriority());
                        adConfigItem2.setLabel(adLoader.getRecord().getStgName());
                        adConfigItem2.setExpiry(adLoader.getLoadEndMillis() - adRequest.getRevision());
                    }
                }

                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem2.getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem2.getCodeName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem2.getPriorityLevel());

                // The page index follows the mode rules in applyStatusCategory before the group
                // label is chosen.
                applyStatusCategory(adConfigItem2, getRequestInfo());
                if (hasFlag4()) {
                    adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adConfigItem2.setPrefix2(adRequest.getLabel());
                    adConfigItem2.setHost(adRequest.getTitle());
                    adConfigItem2.setProgress(adRequest.getScore());
                    adConfigItem2.setAuthor(adRequest.getAuthor());
                } else {
                    if (isCached()) {
                        adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (isFlag1024Set()) {
                        adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (isVisible()) {
                        adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (hasFlag512()) {
                        adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (hasFlag2048()) {
                        adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // The loader tag's hash serves as rank; without a tag the rank stays as it was.
                if (adLoader.getLoaderTag() != null) {
                    adConfigItem2.setRank(adLoader.getLoaderTag().hashCode());
                }

                adConfigItem2.setEnabled(wrapSource.getEnabled());
                adConfigItem2.setPageCount(pageCount);
                adConfigItem2.setPriority(pageIndex);
                adConfigItem2.setIndex2(localeIndex);
                adConfigItem2.setLocale(locale);
                adConfigItem2.setFlagCount(flagCount);
                adConfigItem2.setVisible(visible);
                adConfigItem2.setDescription2(description2);
                // Duration runs from the entry offset set by onConfigLoaded to the uptime taken
                // above. Example: offset 1,000 and uptime 1,500 give 500 ms.
                long loadStartTime = viewState2.getOffset();
                long duration = uptimeMillis - loadStartTime;
                if (duration <= 0) {
                    // 耗时不为正时改用当前 uptime 重新计算
                    duration = SystemClock.uptimeMillis() - loadStartTime;
                }
                statsRecorder.setCacheDuration(duration);
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem2.getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter.reportTiming(adConfigItem2, loadStartTime, uptimeMillis, duration);
                // Marking the entry running makes a second call for this key take the early
                // branch. A visible entry is hidden and statsRecorder is told about the chain.
                viewState3.setRunning(true);
                if (viewState3.isVisible()){
                    viewState3.setVisible(false);
                    statsRecorder.onFailure(adChain);
                }

                ItemRecord adConfigItem3 = adLoader.getRecord();
                // The outcome is saved as a bid record stamped with the current wall-clock time.
                BidRecordCache.getInstance().saveBid(true, adConfigItem3.getModuleName(), adLoader.getSlotId(), adConfigItem3.getCodeName(), adLoader.getSourceKey(), adLoader.getRank(), adConfigItem3.getWeightOrDefault(), adConfigItem3.getPrefix(), false, System.currentTimeMillis());
            } else {
                // 当前广告位没有可用的加载器
                applyStatusCategory(wrapSource, getRequestInfo());
                if (hasFlag4()) {
                    wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (isCached()) {
                        wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (isFlag1024Set()) {
                        wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (isVisible()) {
                        wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (hasFlag512()) {
                        wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (hasFlag2048()) {
                        wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                long uptimeMillis = intervalTime;
                // Without a loader the controller's hash is the rank, and the remaining time from
                // the record is reported as the duration.
                wrapSource.setRank(hashCode());
                wrapSource.setPageCount(pageCount);
                wrapSource.setPriority(pageIndex);
                wrapSource.setIndex2(localeIndex);
                wrapSource.setLocale(locale);
                wrapSource.setLoadStartMillis(SystemClock.uptimeMillis());
                EventReporter.reportTiming(wrapSource, adCacheTimeMillis, uptimeMillis, wrapSource.getRemainingTime());
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + wrapSource.getRemainingTime());
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                statsRecorder.setCacheDuration(wrapSource.getRemainingTime());
                viewState3.setRunning(true);
                if (viewState3.isVisible()){
                    viewState3.setVisible(false);
                    statsRecorder.onFailure(adChain);
                }
            }
            gainedReady = true;
        }

        // The adapter is merged into its pool after both branches and on the early path too.
        dispatchEvent(adSourceKey);

        // displayAd runs only when this call changed the entry.
        if (gainedReady) displayAd(null);
        long consumeMs = System.currentTimeMillis() - loadAdStartMs;
        if (consumeMs > 1713957208747L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Handles a failed load: forwards the error, logs it and reports the failure.
     */
    public static class BidLoadCallback implements PositionConfigCallback {
        /**
         * Config callback for one request. owner is the controller; adPosName is the request id
         * the callback was created with, used as the key for entries and reports.
         */
        private final AdLoadController2 owner;
        private final String adPosName;
        private BidLoadCallback(AdLoadController2 owner, String adPosName) {
            this.owner = owner;
            this.adPosName = adPosName;
        }

        /**
         * Empty-config outcome: logs the position name and fails the listener with it.
         */
        private void failWithBean(PositionConfigBean bean) {
            long start10 = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());
            if (getCallback(owner) != null) {
                getCallback(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start10;
            if (elapsed > 1713957208745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failWithMessage(String msg) {
            long start11 = System.currentTimeMillis();
            owner.appendLog(msg);
            if (getCallback(owner) != null) {
                getCallback(owner).onAdFailed(msg);
            }
            long elapsed = System.currentTimeMillis() - start11;
            if (elapsed > 1713957208745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Chain building produced nothing. In mode 4 the entry for this request is still reported
         * through owner.loadAd(String), and then the listener hears a failure naming the position
         * and adSourceKey.
         */
        private void fail() {
            long start12 = System.currentTimeMillis();
            if (owner.hasFlag4()) {
                LogHelper.info(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(adPosName);
            }
            if (getCallback(owner) != null) {
                getCallback(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.adSourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start12;
            if (elapsed > 1713957208745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            long l = System.currentTimeMillis();
            // A missing or cancelled owner drops the answer.
            if (owner == null || owner.isLoading2()) {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713957208745L){
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The previous chain is released before the new config is applied.
            if (getAdChain(owner) != null) {
                getAdChain(owner).release();
            }
            setActivePositionId(owner, bean.getVAdPosId());
            setLoadStatus(owner, bean.getAdPositionType());
            setRequestId(owner, bean.getAdPositionTypeName());
            getStatsRecorder(owner).applyPositionConfig(bean, adPosName);
            // Cached and preloaded modes key their pools by position type; the other modes by
            // position id.
            if (owner.isCached() || owner.isFlag1024Set()) {
               owner.adSourceKey = String.valueOf(bean.getAdPositionType());
            } else {
                owner.adSourceKey = owner.getPositionId();
            }
            // An auto or bid strategy config makes AdConfigManager mark forcing.
            boolean autoBid = bean.isAutoStrategy() || bean.isBidStrategy();
            if (autoBid) {
                Logger2.info(EventReporter.logTag, owner.getPlaceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().markForced();
            }
            // Plain loads (bit 1) try the load manager first for a virtual position, then a
            // consumed pooled loader through prepareLoad.
            if (owner.isLoading()) {
                if (!TextUtils.isEmpty(getPositionName(owner))) {
                    boolean result = AdLoadManager2.getInstance().requestLoad(getPositionName(owner), owner);
                    if (result) {
                        Logger2.verbose(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l1 = System.currentTimeMillis() - l;
                        if (l1 > 1713957208745L){
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger2.verbose(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                AdLoader adLoaderOne = resolveLoader(owner, bean, false);
                if (adLoaderOne != null) {
                    invokePrepareLoad(owner, bean, adLoaderOne, adPosName);
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1713957208745L){
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Bit 8: the handed-in loader is wrapped in a chain.
            if (owner.isFlag8Set() && getCurrentLoader(owner) != null) {
                invokeStartBidLoad(owner, bean, getCurrentLoader(owner));
                Logger2.verbose(getTraceKey(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713957208745L){
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Bit 128: a peeked loader counts as loaded without being consumed.
            if (owner.hasFlag128()) {
                AdLoader adLoaderThree = resolveLoader(owner, bean, true);
                if (adLoaderThree != null){
                    Logger2.debug(getTraceKey(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getStatsRecorder(owner).applyAutoStrategy(bean);
                    if (getCallback(owner) != null){
                        getCallback(owner).onAdLoaded();
                    }
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1713957208745L){
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            getStatsRecorder(owner).applyStrategyConfig(bean);
            int adPositionType2 = bean.getAdPositionType();
            // The expire time of the position type's source config goes into every report below as
            // the config value.
            int i1 = AdConfigManager.getInstance().getSourceConfig(adPositionType2).expireTime;
            ViewState loadStateNew = owner.getOrCreateEntry(adPosName);
            long total = loadStateNew.getTotal();
            // 判断是否有广告源
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                // The empty-config report still carries the state bits and the group for the mode.
                // The listener's failure is posted to the main thread afterwards.
                ItemRecord reportData = ItemRecord.fromBean(bean);
                reportData.setRank(owner.hashCode());
                EventReporter.applyLimitConfig(reportData, bean);
                reportData.setModuleName(adPosName);
                reportData.setPositionKey(getPositionKey(owner));
                reportData.setSize(SystemClock.uptimeMillis());
                if (owner.hasFlag4()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isCached()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024Set()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isVisible()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag512()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag2048()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    reportData.setGroup(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                reportData.setVisible(bean.isConfigFromCache());
                // Cached mode reports the start time given to configure; the other modes report
                // the current uptime.
                if (owner.isCached()) {
                    reportData.setLoadStartMillis(getLoadStartTime(owner));
                } else {
                    reportData.setLoadStartMillis(SystemClock.uptimeMillis());
                }
                reportData.setTimeoutSeconds(0);
                reportData.setConfigValue(i1);
                String stateBinary = owner.getStateBinary();
                reportData.setStgName(stateBinary);
                if (getConfigProvider(owner) != null) {
                    reportData.setResponseJson(getConfigProvider(owner).getProductInfo());
                }
                EventReporter.reportDetailed(reportData);
                Logger2.verbose(getTraceKey(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //没广告也要处理回调
                HandlerExecutor.postToMain(() -> failWithBean(bean));
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713957208745L){
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long sizeOffset = SystemClock.uptimeMillis();
            // The offset set here is where loadAd(String) measures load duration from.
            loadStateNew.setOffset(sizeOffset);
            ItemRecord reportDataLiquid = ItemRecord.fromBean(bean);
            reportDataLiquid.setModuleName(adPosName);
            reportDataLiquid.setPositionKey(getPositionKey(owner));
            reportDataLiquid.setFillTargetNum(bean.getFillAdTargetNum());
            reportDataLiquid.setSize(sizeOffset);
            if (owner.hasFlag4()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCached()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isVisible()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                reportDataLiquid.setGroup(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportDataLiquid.setConfigValue(i1);
            reportDataLiquid.setVisible(bean.isConfigFromCache());
            reportDataLiquid.setLocked2(bean.isUsePresetCache());
            reportDataLiquid.setDescription2(bean.getUseLocalStgReason());
            String stateBinary = owner.getStateBinary();
            reportDataLiquid.setStgName(stateBinary);
            if (getConfigProvider(owner) != null) {
                reportDataLiquid.setResponseJson(getConfigProvider(owner).getProductInfo());
            }
            reportDataLiquid.setEcpm(owner.getEcpm());
            EventReporter.applyLimitConfig(reportDataLiquid, bean);
            // This record becomes the entry's source, which loadAd(String), reportMetric and
            // applyResponse later fill in.
            loadStateNew.setSource(reportDataLiquid);
            ItemRecord reportData = ItemRecord.fromBean(bean);
            EventReporter.applyLimitConfig(reportData, bean);
            reportData.setModuleName(adPosName);
            reportData.setRank(owner.hashCode());
            reportData.setPositionKey(getPositionKey(owner));
            // The report's size is the total stamped when the request was sent.
            reportData.setSize(total);
            if (owner.hasFlag4()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCached()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isVisible()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                reportData.setGroup(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportData.setVisible(bean.isConfigFromCache());
            reportData.setDescription2(bean.getUseLocalStgReason());
            if (owner.isCached()) {
                reportData.setLoadStartMillis(getLoadStartTime(owner));
            } else {
                reportData.setLoadStartMillis(SystemClock.uptimeMillis());
            }
            reportData.setTimeoutSeconds(0);
            reportData.setConfigValue(i1);
            String stateBinary1 = owner.getStateBinary();
            reportData.setStgName(stateBinary1);
            if (getConfigProvider(owner) != null) {
                reportData.setResponseJson(getConfigProvider(owner).getProductInfo());
            }
            EventReporter.reportDetailed(reportData);
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + owner.getPositionId());
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getPositionKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bean.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bean.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bean.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bean.getStgId());

            Logger2.debug(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.debug(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            // scheduleAdTask builds the chain; a config with nothing to schedule leaves adChain as
            // it was.
            dispatchLoad(owner, adPosName, bean);

            if (getAdChain(owner) == null) {
                Logger2.error(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                HandlerExecutor.postToMain(() -> fail());
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713957208745L){
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // adSourceId and the isLoading field are set only once a chain exists.
            setAdSourceTag(owner, adPosName);
            Logger2.debug(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner));
            setPreferCached(owner, false);

            // The chain is started before its timeout is armed.
            getAdChain(owner).onLoadFailed();
            int i2 = owner.queueSize();
            // Any earlier timeout is dropped, so only this chain's timeout can fire.
            getMainHandler(owner).removeCallbacksAndMessages(null);

            // 启动超时计时
            getMainHandler(owner).postDelayed(() -> {
                long l11 = System.currentTimeMillis();
                cleanupState(owner);
                long l12 = System.currentTimeMillis() - l11;
                if (l12 > 1713957208745L){
                    System.out.println(l12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, getAdChain(owner).getExpireTime() * i2);
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713957208745L){
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        @Override
        public void onConfigError(int exitcode, String reason) {
            // Forwards the code and reason to the listener and logs them, in more detail for code
            // -2. It then measures the time since the entry total, reports a detailed record and
            // an ad request with state 3, and posts showDebugToast.
            final long nowTime = System.currentTimeMillis();
            if (owner == null || owner.isLoading2()) {
                long thetime = System.currentTimeMillis() - nowTime;
                if (thetime > 1713957208745L) {
                    System.out.println(thetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getCallback(owner) != null) {
                getCallback(owner).onConfigError(exitcode, reason);
            }
            final long cardState = owner.getOrCreateEntry(adPosName).getTotal();
            if (exitcode == -2) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + exitcode + " " + reason + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.error(null, getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + exitcode + " " + reason);
            }
            // Example: total stamped at 5,000 ms and the error arriving at 5,800 ms give 800 ms.
            final long time = SystemClock.uptimeMillis() - cardState;
            LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
            ItemRecord record = new ItemRecord();
            record.setRank(owner.hashCode());
            record.setPositionName(adPosName);
            record.setPositionKey(getPositionKey(owner));
            record.setSize(cardState);

            if (owner.isCached()) {
                record.setLoadStartMillis(getLoadStartTime(owner));
            } else {
                record.setLoadStartMillis(SystemClock.uptimeMillis());
            }
            if (owner.hasFlag4()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCached()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isVisible()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The exit code is stored in the timeout field and the reason as the title.
            record.setTimeoutSeconds(exitcode);
            record.setTitle(reason);
            record.setStateBinary(owner.getStateBinary());
            if (getConfigProvider(owner) != null) {
                record.setResponseJson(getConfigProvider(owner).getResponseJson());
            }
            EventReporter.reportDetailed(record);
            EventReporter4.getInstance(getContext(owner)).reportAdRequest(3, getPositionKey(owner), "", "", reason);

            HandlerExecutor.postToMain(owner::showDebugToast);

            long thetime = System.currentTimeMillis() - nowTime;
            if (thetime > 1713957208745L) {
                System.out.println(thetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


    }

    /**
     * Thin bridge from outside code to this controller's entry records and statsRecorder.
     */
    public static final class StatsHelper {
        private final AdLoadController2 owner;


        public StatsHelper(AdLoadController2 owner1) {
            owner = owner1;
        }

        /**
         * Writes val into the ratio and weight3 of the position's record and code into its
         * language and source; a position without a record is left unchanged.
         */
        public void reportMetric(double val, String code, String position) {
            long start5 = System.currentTimeMillis();
            ItemRecord rec = owner.getOrCreateEntry(position).getSource();
            if (rec != null) {
                rec.setRatio(val);
                rec.setWeight3(val);
                rec.setLanguage(code);
                rec.setSource(code);
            }
            long elapsed = System.currentTimeMillis() - start5;
            if (elapsed > 1713957208744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Passes the place to statsRecorder.applyPlace.
         */
        public void addListener(PlaceLookup.PlaceInfo item) {
            long start6 = System.currentTimeMillis();
            getStatsRecorder(owner).applyPlace(item);
            long elapsed = System.currentTimeMillis() - start6;
            if (elapsed > 1713957208744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Calls statsRecorder.markAsNoFill.
         */
        public void clearListeners() {
            long start7 = System.currentTimeMillis();
            getStatsRecorder(owner).markAsNoFill();
            long elapsed = System.currentTimeMillis() - start7;
            if (elapsed > 1713957208744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Calls statsRecorder.markAsFilled.
         */
        public void startLoad() {
            long start8 = System.currentTimeMillis();
            getStatsRecorder(owner).markAsFilled();
            long elapsed = System.currentTimeMillis() - start8;
            if (elapsed > 1713957208744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isCached() {
            long start9 = System.currentTimeMillis();
            // Reports whether the owner is in cached mode (bit 64).
            boolean __result = owner.isCached();
            long elapsed = System.currentTimeMillis() - start9;
            if (elapsed > 1713957208744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;
        }
    }
}
