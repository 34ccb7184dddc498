/*
 * Drives one ad placement's server configuration request and feeds the reply back into the
 * placement's loader chain. A request starts from the task returned by getRunnable, from onShow or
 * from onError; the body of onError runs at most once per instance. It gathers the best price per
 * ad source from the loader list, arms a five-second timeout on the placement's message handler
 * and sends a report to the position manager. The reply comes through onConfigLoaded or
 * onConfigError; each cancels the timeout and then goes to onClose, which either notifies the
 * chain or falls back to bidding and dispatches again. A second group of members holds request
 * identity, a flag bitmask and an optional debug log for an instance built from a context and a
 * request object.
 */
package unnamed;

import android.os.SystemClock;
import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import android.text.TextUtils;

/**
 * Serves as both the ad callback and the position-config callback, so sendRequest passes this
 * instance as the report listener and replies land in the same object's timedOut, adReady and
 * loading state.
 */
public class AdLoadController implements AdCallback, PositionConfigCallback {
    private String tag;
    private AdLoadController2 reporter;
    private AdWaterfall config;
    /**
     * Guards onError: it flips from false to true on the first call and is never reset here, so
     * later calls return without sending a second request.
     */
    private AtomicBoolean loading;
    /**
     * onError posts it with a delay, and onConfigLoaded and onConfigError remove it; it is built
     * once in the constructor so removeCallbacks finds the same instance that was posted.
     */
    private Runnable timeoutTask;
    /**
     * Millisecond delay for the timeout task posted in onError.
     */
    public static final int retryDelayMs = 5000; // 启动超时任务间隔时间
    /**
     * Set only after onTimeout has run its own error handling, so that path still proceeds while
     * any reply that arrives later is ignored.
     */
    private volatile boolean timedOut;
    /**
     * Becomes true only when onConfigLoaded applies a valid configuration; onClose reads it to
     * choose between notifying the chain and falling back.
     */
    private volatile boolean adReady; // 处理状态
    /**
     * Uptime taken just before the request is sent; onConfigLoaded subtracts it to get the
     * round-trip time, and onConfigError stores it in its record.
     */
    private long loadStartTime; // 记录加载开始时间
    /**
     * Set from the placement name in isLoaded and null until then.
     */
    private String logPrefix;

    public AdLoadController(AdWaterfall config) {
        this.config = config;
        this.tag = config.logTag;
        this.reporter = config.adManager;
        this.loading = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = () -> onTimeout();
    }

    // 检查广告是否已准备好
    private boolean isAdReady() {
        long d3 = System.currentTimeMillis();
        boolean ready = adReady;
        long d4 = System.currentTimeMillis();
        if (d4 - d3 > 1713957208693L) {
            System.out.println(d4 - d3 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    // 执行加载
    private void doLoad() {
        long d1 = System.currentTimeMillis();
        // Marks the placement as deferred before starting the request; onError then does nothing
        // if a request was already started.
        config.deferred = true;
        LogHelper.info(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        onError();
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 启用竞价
    private void enableBidding() {
        long d1 = System.currentTimeMillis();
        // Turns on both bidding and fallback; called when there is no chain, when the placement is
        // skipped, and from onClose's fallback branch.
        config.biddingEnabled = true;
        config.fallbackEnabled = true;
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 处理超时
    private void onTimeout() {
        long d1 = System.currentTimeMillis();
        // Reports the timeout as error 500 while timedOut is still false, so onConfigError does
        // not return early and still sends its record and calls onClose; only then is timedOut set
        // to block late replies.
        onConfigError(500, StringCipher.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集聚合源竞价信息
     */
    private Map<String, Double> collectBidPrices() {
        long d1 = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        // Walks the loader list from its head through getNext until null; an empty list gives an
        // empty map and a reported best price of 0.0.
        AdLoader loader = config.headLoader;
        // 聚合源最高出价
        String maxPriceSource = StringCipher.decode(new byte[]{}, new byte[]{});
        double maxPrice = 0.0;
        while (loader != null) {
            // 只处理已完成加载的适配器
            if (!loader.isReady() && !loader.isFailed()) {
                loader = loader.getNext();
                continue;
            }

            String source = loader.getSourceKey();
            // 未竞价且不可回退时出价为 -1
            double price = loader.hasBid() || loader.canFallback ? loader.getPrice() : -1.0d;
            // When a source appears more than once, only its highest price is kept; a stored null
            // counts as -1.0.
            if (!priceMap.containsKey(source)) {
                priceMap.put(source, price);
            } else {
                Double oldPrice = priceMap.get(source);
                if (oldPrice == null) {
                    oldPrice = -1.0d;
                }
                if (price > oldPrice) {
                    priceMap.put(source, price);
                }
            }

            // 跟踪聚合源最高出价
            if (price > maxPrice) {
                maxPrice = price;
                maxPriceSource = source;
            }
            loader = loader.getNext();
        }
        // report the best price
        reportBest(maxPrice, maxPriceSource, config.placementId);
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    private String mapToJson(Map<?, ?> map) {
        long d1 = System.currentTimeMillis();
        // Returns an empty string for a null map or when logging is off, so serialization runs
        // only when the output can be logged.
        if (map == null || !LogHelper.getEnabled()) {
            long d2 = System.currentTimeMillis();
            if (d2 - d1 > 1713957208693L) {
                System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String toJSONString = JSON.toJSONString(map);
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return toJSONString;
    }

    private void reportBest(double maxPrice, String maxPriceSource, String placementId) {
        long d1 = System.currentTimeMillis();
        // A new helper wraps the reporter on each call; no helper state is kept between reports.
        AdLoadController2.StatsHelper helper = new AdLoadController2.StatsHelper(reporter);
        helper.reportMetric(maxPrice, maxPriceSource, placementId);
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(Map<String, Double> priceMap, PositionConfigCallback callback) {
        long d1 = System.currentTimeMillis();
        if (AppCore.isDebug()) {
            LogHelper.debug(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + mapToJson(priceMap));
        }
        // The count is fixed at 1, the per-source prices from collectBidPrices go in as scores,
        // and the listener given here receives the reply.
        Report report = Report.newBuilder()
                .withLabel(config.sourceKey)
                .withTitle(config.placementId)
                .withWeight(config.adManager.getEcpm())
                .withLimit(config.adManager.resolveStatus())
                .withCount(1)
                .withScores(priceMap)
                .withListener(callback)
                .build();
        // Taken before load is called so the measured interval covers the whole request.
        loadStartTime = SystemClock.uptimeMillis();
        AdPositionManager manager = AdPositionManager.getInstance(config.context);
        // 发送请求
        manager.load(report);
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Callback 接口方法
    @Override
    public boolean isLoaded() {
        long d1 = System.currentTimeMillis();
        // The other callbacks log with logPrefix, so isLoaded has to run first for their lines to
        // carry the placement name.
        logPrefix = config.placementName;
        // Without a chain there is nothing to hand the config to, so bidding and fallback are
        // switched on at once; the method still returns true unless shouldSkip holds.
        if (config.chain == null) {
            enableBidding();
        }
        LogHelper.debug(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        // A skipped placement goes straight to onClose, which falls back unless a config was
        // already applied, and the false result keeps it out of the request.
        if (config.shouldSkip()) {
            LogHelper.info(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            enableBidding();
            onClose();
            long d2 = System.currentTimeMillis();
            if (d2 - d1 > 1713957208693L) {
                System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true; // 参与请求
    }

    @Override
    public void onShow() {
        long d1 = System.currentTimeMillis();
        // The placement's failed flag makes this a one-shot trigger: only the first call starts
        // the request.
        if (!config.failed) {
            config.failed = true;
            LogHelper.debug(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            onError();
        }
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getRunnable() {
        long d1 = System.currentTimeMillis();
        // The returned task runs nothing by itself; whoever schedules it reaches doLoad and so
        // onError.
        Runnable runnable = () -> doLoad();
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onClick() {
        long d1 = System.currentTimeMillis();
        // hasLoader records whether a best loader was found; with none, the loaders are cleared,
        // and the asynchronous dispatch happens in both cases.
        AdLoader bestLoader = config.findBestLoader();
        config.hasLoader = bestLoader != null;
        if (!config.hasLoader) {
            config.clearLoaders(true);
        }
        config.dispatchAsync();
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // PositionConfigCallback 接口方法
    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long d1 = System.currentTimeMillis();
        LogHelper.debug(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Cancels the pending timeout first, so a reply received in time keeps onTimeout from
        // firing later.
        this.config.messageHandler.removeCallbacks(timeoutTask);
        // A reply after the timeout is dropped because onTimeout has already gone through the
        // error path and onClose.
        if (timedOut) {
            LogHelper.debug(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            long d2 = System.currentTimeMillis();
            if (d2 - d1 > 1713957208693L) {
                System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null bean, or one whose ad config list is null or empty, is passed to onConfigError as
        // code -500.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            LogHelper.debug(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            onConfigError(-500, StringCipher.decode(new byte[]{}, new byte[]{}));// 加载失败
            long d2 = System.currentTimeMillis();
            if (d2 - d1 > 1713957208693L) {
                System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The config can only be applied to a chain of type PositionAdController; a null chain
        // also fails this check and takes the -500 path.
        if (!(this.config.chain instanceof PositionAdController)) {
            LogHelper.debug(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            onConfigError(-500, StringCipher.decode(new byte[]{}, new byte[]{}));// 加载失败
            long d2 = System.currentTimeMillis();
            if (d2 - d1 > 1713957208693L) {
                System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.debug(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Set before onClose so that onClose sees a ready state and notifies the chain.
        adReady = true;
        // 计算请求服务器的耗时
        long timeout = SystemClock.uptimeMillis() - loadStartTime;
        PositionAdController controller = (PositionAdController) this.config.chain;
        controller.setRequestTimeout(timeout);
        controller.setPositionConfig(config);
        onClose();
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClose() {
        long d1 = System.currentTimeMillis();
        // With a chain and an applied config the chain is told through onLoadFailed; in every
        // other case the placement drops its loader flag, enables bidding and fallback, and
        // dispatches again.
        if (this.config.chain != null && isAdReady()) {
            LogHelper.debug(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            this.config.chain.onLoadFailed();
        } else {
            if (!isAdReady()) {
                LogHelper.info(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.info(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            this.config.hasLoader = false;
            enableBidding();
            // asyncMode chooses between an asynchronous dispatch and a scheduled load.
            if (this.config.asyncMode) {
                this.config.dispatchAsync();
            } else {
                this.config.scheduleLoad();
            }
        }
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onConfigError(int code, String message) {
        long d1 = System.currentTimeMillis();
        LogHelper.debug(tag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + code
                + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
        // Cancels the timeout whether the error came from the server, from the checks in
        // onConfigLoaded or from onTimeout itself.
        config.messageHandler.removeCallbacks(timeoutTask);
        // Returns without a record or onClose after a timeout, when there is no reporter, or while
        // the reporter's isLoading2 is true.
        if (timedOut || reporter == null || reporter.isLoading2()) {
            long d2 = System.currentTimeMillis();
            if (d2 - d1 > 1713957208693L) {
                System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The record takes the start time through setSize, the end time through
        // setLoadStartMillis, the code through setTimeoutSeconds and the message through setTitle.
        long loadEndTime = SystemClock.uptimeMillis();
        ItemRecord record = new ItemRecord();
        record.setRank(reporter.hashCode());
        record.setModuleName(config.placementId);
        record.setPlaceId(reporter.getPlaceId());
        record.setSize(loadStartTime);
        record.setLoadStartMillis(loadEndTime);
        record.setGroup(StringCipher.decode(new byte[]{}, new byte[]{}));
        record.setTimeoutSeconds(code);
        record.setTitle(message);
        record.setPath2(StringCipher.decode(new byte[]{}, new byte[]{}));
        record.setStateBinary(reporter.getStateBinary());
        record.setPort(4);
        EventReporter.sendReport(record);
        // After the record is sent the error path goes on to onClose, which falls back because
        // adReady is still false unless a config was applied earlier.
        onClose();
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError() {
        long d1 = System.currentTimeMillis();
        // Only the first caller wins the swap from false to true; repeated or concurrent calls
        // return here.
        if (!loading.compareAndSet(false, true)) {
            long d2 = System.currentTimeMillis();
            if (d2 - d1 > 1713957208693L) {
                System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 收集聚合源竞价信息
        Map<String, Double> priceMap = collectBidPrices();
        // 清理所有监听器
        AdLoadController2.StatsHelper helper = new AdLoadController2.StatsHelper(config.adManager);
        helper.clearListeners();
        // 设置超时任务
        config.messageHandler.postDelayed(timeoutTask, retryDelayMs);
        // 发送请求
        sendRequest(priceMap, this);
        long d2 = System.currentTimeMillis();
        if (d2 - d1 > 1713957208693L) {
            System.out.println(d2 - d1 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Bit values for adFlags; isLoading3 tests FLAG_LOADING and isFailed tests FLAG_32 through
     * hasFlag.
     */
    private static final int FLAG_1 = 1;
    private static final int FLAG_LOADING = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_32 = 32;
    private static final int FLAG_256 = 256;
    private int adPositionType;
    private String cacheKey;
    /**
     * Copy-on-write list: iteration sees a snapshot while listeners are added; the constructor
     * adds at most one.
     */
    private List<AdListener2> adConfigs = new CopyOnWriteArrayList<>();
    private AdRequest adConfig;
    private AdCallback callback;
    private MultiAdListener adCallback;
    /**
     * Bitmask of state flags starting with no bits set, so isLoading3 and isFailed are false until
     * bits are set.
     */
    private int adFlags = 0;
    /**
     * Set only in the four-argument constructor; an instance built from an AdWaterfall leaves this
     * group's fields that lack an initializer null.
     */
    private AtomicBoolean dispatchPending;
    private String placeId;
    private Handler mainHandler;


    private StringBuilder logBuilder;
    private String logTag;
    private AdPositionController statsRecorder;
    private Context context;
    private String activePositionId;
    public volatile boolean isDestroyed;
    public String adSourceKey;
    @Deprecated
    public static final String DEFAULT_LOG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String getCountString() {
        long start0 = System.currentTimeMillis();
        // Returns the numeric position type as text, so 3 becomes "3".
        String __result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public String getSlotId() {
        long start1 = System.currentTimeMillis();
        String __result = adSourceKey;
        long elapsed = System.currentTimeMillis() - start1;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public boolean isLoading3() {
        long start2 = System.currentTimeMillis();
        boolean __result = hasFlag(FLAG_LOADING);
        long elapsed = System.currentTimeMillis() - start2;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public String appendLog(String msg) {
        long start3 = System.currentTimeMillis();
        // With logging off the builder is left untouched and a fixed string is returned.
        if (!LogHelper.getEnabled()) {
            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start3;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;
        }
        // The builder is created lazily and then kept, so each call returns everything appended so
        // far: appending "a" then "b" gives "a\nb\n".
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }

        logBuilder.append(msg);
        logBuilder.append("\n");

        String __result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - start3;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public boolean isFailed() {
        long start4 = System.currentTimeMillis();
        // True whenever bit 32 is set, whatever the other bits are.
        boolean __result = hasFlag(FLAG_32);
        long elapsed = System.currentTimeMillis() - start4;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public AdLoadController(Context context, @NonNull AdRequest config, AdCallback adCallback) {
        // Passes a null listener, so nothing is added to the listener list.
        this(context, config, adCallback, null);
    }

    public AdLoadController(Context context, @NonNull AdRequest config, AdCallback callback, AdListener2 adListener) {
        this.context = context;
        // Bound to the main looper, so work posted through it runs on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // A known product id is mapped to its position id; otherwise the value is used as the position id.
        if (AdConfigManager.getInstance().containsProduct(config.getName())) {
            cacheKey = config.getName();
            placeId = AdConfigManager.getInstance().getPositionId(cacheKey);
        } else {
            cacheKey = null;
            placeId = config.getName();
        }
        this.callback = callback;
        initAdRequest(adListener);
        this.adConfig = config;
        // The tag ends with the resolved position id, so it depends on the product lookup above.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId;
        dispatchPending = new AtomicBoolean(false);
        statsRecorder = new AdPositionController(placeId);
        isDestroyed = false;
    }



    public static long DEFAULT_TIMEOUT_MILLIS = 5000;
    private String positionKey;

    private String adPositionTypeName;
    private boolean preferCached;
    private static final int FLAG_16 = 16;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    private long lastLoadTime;
    private long lastLoadTime2;
    private AdRecord adShowHelper;
    private AdLoaderChain adChain;
    private AdLoader currentLoader;


    private final AtomicBoolean isCancelled = new AtomicBoolean();

    private boolean hasFlag(int flags) {
        // Every bit of the mask must be set: with adFlags 34 (bits 2 and 32), hasFlag(2) is true
        // but hasFlag(3) is false because bit 1 is clear; a mask of 0 always gives true.
        return (adFlags & flags) == flags;
    }

    private void initAdRequest(AdListener2 listener) {
        // A null listener is ignored, so this adds only non-null entries.
        if (listener != null) {
            adConfigs.add(listener);
        }
    }
}
