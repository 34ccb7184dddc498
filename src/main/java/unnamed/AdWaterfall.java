package unnamed;

import java.util.Observable;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;

/**
 * Subclasses provide linkLoaders, which this class calls to join a chosen loader with
 * currentLoader2 before reporting it (runLoadCycle, dispatchAd, onLoaderUpdate). As an Observer it
 * is registered on loaders and receives AdSlotState2 messages in update().
 */
public abstract class AdWaterfall extends AdLoaderChain implements Observer {

    public static final int STATE_NONE = -1;
    /**
     * Message code for the per-loader bid window: sendLoadMessage posts it as the literal 1,
     * messageHandler handles it and dispatchLoad cancels it with removeMessages(1, loader), so all
     * three must agree on the value.
     */
    public static final int MSG_AD_LOADED = 1;
    /**
     * Hop cap for checkLoaderChain so a chain whose links loop back cannot spin forever;
     * findBestLoader and isChainReady apply the same limit of 25 through their own literals.
     */
    private static final int MAX_ATTEMPTS = 25;

    /**
     * Set only at the end of finishWithBestLoader, which returns at once while it is true; nothing
     * in this class resets it, so the chain is trimmed to a single winner at most once per
     * instance.
     */
    private boolean destroyed = false;
    /**
     * Latest response installed by applyResponse; onNoLoaders and refreshStatus read its
     * reportEnabled and hasCycle() to decide whether to ask the ad manager for more loads.
     */
    public AbstractLoaderChain currentResponse;
    /**
     * True when the response is null or has no primary loader. When no bidder is available,
     * dispatchAd and requestAd then start a plain load with startAdLoad instead of falling back to
     * currentLoader2; when false and a bidder exists, that bidder must beat currentLoader2 on
     * price.
     */
    public boolean biddingEnabled;
    /**
     * Set to true by applyResponse. While false, dispatchAd only lets a bidder through after the
     * level comparison against chain's reporter, requestAd only after the eCPM floor, and
     * onNoLoaders declines to request more loads unless deferred is set and no response is
     * installed.
     */
    public boolean fallbackEnabled;
    public AdLoaderChain parentChain;
    /**
     * Waterfall loader taken from the response: the fallback the best bidder is measured against,
     * and the loader moved to the head when the waterfall wins. A null response leaves it
     * unchanged; a response without a primary loader sets it to null.
     */
    public AdLoader currentLoader2;
    /**
     * Marks that a result for this round was already reported. dispatchAd and requestAd take an
     * early path when it is set, onEcpmUpdated ignores floor changes, and dispatchLoad only
     * notifies adManager of a released loader while it is set; onLoadFinished clears it to reopen
     * the round.
     */
    public boolean adReady;
    /**
     * When set, dispatchAd, requestAd and onNoLoaders proceed even without hasCycle(), late bid
     * results in dispatchLoad and onLoaderUpdate are reported as failures instead of competing,
     * and processLoader zeroes the bid price and sets priority 2.
     */
    public boolean deferred;
    private WaterfallConfig config;
    private AdLoader backupLoader;
    /**
     * Carries the delayed timeout runnables (startLoading, startLoadingWith and adConfig3's
     * runnable), each posted with expireTime. Many result paths call
     * removeCallbacksAndMessages(null) on it, which cancels every pending timeout at once, not
     * only the one for the arriving loader.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Per-loader bid window timer on the main looper: sendLoadMessage schedules MSG_AD_LOADED with
     * the loader as obj, and when it fires the loader's loaderStates entry becomes TRUE.
     * dispatchLoad then treats a succeeded real-time bid with TRUE as releasable, and isChainReady
     * counts the loader as settled.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();
            if (msg.what == MSG_AD_LOADED) {
                AdLoader loader = (AdLoader) msg.obj;
                // The static accessor returns this instance's own loaderStates map, so the put
                // changes the shared state directly.
                AdWaterfall.getLoaderStates(AdWaterfall.this).put(loader, Boolean.TRUE);

                LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getAdSource().getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
            }
            // Most methods time themselves this way: elapsed wall-clock time is compared with a
            // fixed constant and printed only when larger; the check has no effect on results or
            // control flow.
            long end = System.currentTimeMillis();
            long dur = end - start;
            if (dur > 1713957208661L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * Waiting-window state of each real-time bid loader: FALSE after dispatchLoad registers it and
     * sends the window message, TRUE once messageHandler sees that message fire, and no entry
     * before registration or after dispatchLoad settles the loader.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Set by startLoading and startLoadingWith when the delayed wait for a bid loader runs out.
     * Afterwards onLoaderUpdate only collects a late currentLoader into loaderList, and dispatchAd
     * treats the round as ready to decide.
     */
    private boolean isFinished;
    /**
     * Loader parked by dispatchAd while its startLoadingWith timeout runs; onLoaderUpdate caches
     * it under sourceKey, cancels the timeout and clears this field if it arrives with l11l1Iil
     * set.
     */
    private AdLoader pendingLoader;
    /**
     * Set when the chosen bidder is one whose result is still awaited (lIlIIlIl with ilili, or
     * isCacheable with isCacheValid); requestAd and dispatchAd then look up the ready loader and
     * may postpone reporting, and onNoLoaders holds off new loads unless adReady with a head
     * loader or canShowNow.
     */
    private boolean loadPending;
    /**
     * Set by onLoadFinished after a waited bid ends; it makes the next dispatchAd skip picking a
     * bidder so it goes straight to the waterfall or startAdLoad branch, and lets onNoLoaders
     * continue while loadPending is set.
     */
    public boolean canShowNow;
    /**
     * eCPM floor written by onEcpmUpdated; -1 means none, and requestAd only compares against it
     * when it is at least 0. Example: floor 2.0 and best bidder 2.5 passes; floor -1 never passes,
     * so with fallback off requestAd loads nothing.
     */
    private double ecpm = -1.0D;
    public boolean retryPending = false;

    public AdWaterfall(ViewState2 viewState) {
        super(viewState);
    }
/**
 * 应用加载链的响应数据
 *
 * @param response 来自加载器链的响应，可为空
 */
private void applyResponse(AbstractLoaderChain response) {
    long start = System.currentTimeMillis();
    // 存储当前加载链的响应数据
    this.currentResponse = response;

    // Installing any response, including null, turns the fallback path on.
    this.fallbackEnabled = true;

    // A null response leaves currentLoader2 as it was and enables bidding; a non-null one replaces
    // currentLoader2 with its primary loader, and bidding is enabled only when that loader is
    // null. Example: a response whose primary loader is X gives currentLoader2 = X and
    // biddingEnabled = false.
    if (response == null) {
        // 没有响应数据时置为 true
        this.biddingEnabled = true;
    } else {
        // 响应中没有首个加载器时置为 true，否则为 false
        this.biddingEnabled = (this.currentLoader2 = response.getPrimaryLoader()) == null;
    }

    // 当存在有效的加载链或延迟标志时，执行广告请求
    if (this.hasCycle() || this.deferred) {
        // Both paths end in dispatchAd: with cacheEnabled it runs on a worker task through
        // dispatchAsync, otherwise scheduleLoad runs it on the main thread.
        if (this.cacheEnabled) {
            this.dispatchAsync();
        } else {
            this.scheduleLoad();
        }
    } else {
        // 记录加载跳过的日志信息
        LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{},
                new byte[]{}), this.dirty);
    }
    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1713957208663L) {
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * 检查加载器链：所有节点都已加载完成且均未成功时返回 true
 *
 * @return boolean 链中节点均已完成且无成功者
 */
private boolean checkLoaderChain() {
    // 记录开始时间戳(用于性能分析)
    long start = System.currentTimeMillis();
    // 获取链表的首个加载器
    AdLoader current = headLoader;
    // 初始化迭代计数器，防止链表成环
    int iteration = MAX_ATTEMPTS;

    // 遍历加载器链进行检查
    while (current != null && iteration > 0) {
        // The walk returns false at the first loader that is still loading or that succeeded, so
        // true means every visited loader completed and failed; an empty chain returns true.
        // dispatchLoad uses this as its all-failed test. Example: A completed and failed, then B
        // not completed, returns false at B.
        if (current.loadCompleted) {
            // 已有加载成功的节点
            if (current.loadSucceeded) {
                long end = System.currentTimeMillis();
                long dur = end - start;
                if (dur > 1713957208662L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // 移动到下一个加载器继续检查
            iteration--;
            current = current.getNextLoader();
        } else {
            // 仍有未完成加载的节点
            long end = System.currentTimeMillis();
            long dur = end - start;
            if (dur > 1713957208662L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    // 验证是否因达到最大迭代次数而终止
    if (iteration == 0 && LogHelper.getEnabled()) {
        // When the cap stops the walk, 25 completed failures were seen and the result is still
        // true; the stack is logged through a new Throwable to show the caller.
        LogHelper.debugWithThrowable(this.logTag,
                this.placementName + StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new Throwable());
    }

    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1713957208662L) {
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
}

/**
 * 执行广告加载循环处理
 */
private void runLoadCycle() {
    long start = System.currentTimeMillis();
    // 获取主链中的首个加载项
    AdLoader loader = getPrimaryLoader();
    // Used by requestAd and onEcpmUpdated once a loader is at the head. If that loader
    // hasPrevious() or hasPendingAd(), the subclass links it with currentLoader2 first;
    // markWaiting follows either way.
    if (loader != null) {
        if (loader.hasPrevious() || loader.hasPendingAd()) {
            linkLoaders(loader, currentLoader2);
        }

        loader.markWaiting();
    }

    String model = "";
    if (loader != null) {
        model = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getModelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{},
            new byte[]{}) + model, this.dirty);
    LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{},
            new byte[]{}), this.dirty);

    // onNoLoaders may ask adManager for more loads before tryFillLoader runs on the head captured
    // above; the head is read again afterwards because tryFillLoader can change it.
    onNoLoaders();
    tryFillLoader(loader);
    loader = getPrimaryLoader();
    if (loader != null) {
        model = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getModelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    } else {
        model = "";
    }
    LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{},
            new byte[]{}) + model, this.dirty);
    // 在主线程执行加载成功的回调
    HandlerExecutor.postToMain(this::onLoadSuccess2);

    // 标记广告已准备就绪
    this.adReady = true;

    // The listener callback was posted to the main thread and adReady set, so later dispatchAd and
    // requestAd calls take their already-reported path; the ad manager is asked to load sourceKey
    // only when one is attached.
    if (this.adManager != null) {
        this.adManager.loadAd(this.sourceKey);
    }
    loader = getPrimaryLoader();
    if (loader != null) {
        model = loader.getSourceId();
    } else {
        model = "";
    }

    // 输出广告就绪日志
    LogHelper.infoAndFile(this.logTag,
            this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + model
            + StringDecoder.decode(new byte[]{}, new byte[]{}),
            this.dirty);
    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1713957208662L) {
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
/**
 * 处理广告加载成功后的通知逻辑
 *
 * @param loader 负责广告加载的加载器实例
 */
private void notifyAdLoaded(AdLoader loader) {
    long start = System.currentTimeMillis();
    // Posted by startAdLoad when it finds a head loader; the loader is used only for this log
    // line, and the listener call is skipped when no listener is set.
    LogHelper.infoAndFile(logTag,
            placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}),
            dirty);

    // 通知监听器广告加载完成
    if (listener != null) {
        listener.onAdLoaded();
    }
    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1713957208663L) {
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
    /**
     * Second chain whose getReporter() supplies the primary and backup loaders that dispatchAd
     * compares a bidder against when fallback is off. refreshStatus counts a null chain as needing
     * a refresh, and release() releases it as well.
     */
    public AdLoaderChain chain;
    /**
     * Bid loader that dispatchAd or requestAd decided to wait for. onLoaderUpdate matches incoming
     * loaders against it by reference, and startLoading passes it to onLoadFinished when the wait
     * times out.
     */
    private AdLoader currentLoader;
    
    private void dispatchAd() {
        long t91 = System.currentTimeMillis();
        // Core decision, run by dispatchAsync and scheduleLoad. With adReady set a result was
        // already reported, so the only work left is to hand currentLoader2 back to the chain it
        // came from when another loader holds the head.
        if (adReady) {
            /*
             *  广告已就绪时：若主loader不是currentLoader2，则把currentLoader2交给其所属链缓存
             */
            if (currentLoader2 != null) {
                AdLoader bid = getPrimaryLoader();
                //主loader就是currentLoader2时直接返回
                if (bid != null && bid == currentLoader2) {
                    // The waterfall loader itself is at the head, so it stays in this chain.
                    long t911 = System.currentTimeMillis() - t91;
                    if (t911 > 1713957208663L) {
                        System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    if (currentLoader2.getChain() != null) {
                        // currentLoader2 is cached into its own chain under sourceKey and that
                        // loader's controller is told, so the unused waterfall result stays
                        // available there.
                        currentLoader2.getChain().cacheLoader(sourceKey, currentLoader2);
                        if (currentLoader2.getAdLoadController() != null) {
                            currentLoader2.getAdLoadController().dispatchEvent(sourceKey);
                        }
                    }
                }
            }
            long t911 = System.currentTimeMillis() - t91;
            if (t911 > 1713957208663L) {
                System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Deciding needs deferred, a finished wait or hasCycle(); otherwise only the final log
        // line runs. shouldSkip() exposes this same test.
        if (deferred || isFinished || hasCycle()) {
            LogHelper.info(logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader loader;
            // After a finished wait canShowNow forces loader to null so bidders are not chosen
            // again in this pass.
            if (canShowNow) {
                loader = null;
            } else {
                loader = findBestLoader2();
            }
            if (loader == null) {
                LogHelper.info(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.info(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.liilli1iI() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.illiii1IIl());
            }
            boolean canShow = false;
            AdLoader cacheLoAder = null;
            // Without fallback the best bidder must beat chain's reporter by getLevel(); if loader
            // or chain is null, canShow stays false and the method returns below. Example: bidder
            // 3.0 against primary 2.5 passes and the primary becomes cacheLoAder; against a
            // primary of 4.0 flagged l11l1Iil it fails; against an unflagged 4.0 with no backup it
            // passes with no cacheLoAder; with a backup of 3.5 it fails.
            if (!fallbackEnabled) {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                if (loader != null && chain != null) {
                    AdLoaderPair reporter = chain.getReporter();
                    final AdLoader primaryLoader = reporter.primaryLoader;
                    cacheLoAder = reporter.backupLoader;
                    double prAe = loader.getLevel();
                    if (primaryLoader != null) {
                        double pe = primaryLoader.getLevel();
                        LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pe);
                        canShow = prAe >= pe;
                        if (canShow) {
                            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cacheLoAder = primaryLoader;
                        } else if (primaryLoader.l11l1Iil) {
                            cacheLoAder = null;
                        } else {
                            if (cacheLoAder == null) {
                                LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                canShow = true;
                                cacheLoAder = null;
                            } else {
                                double cPe = cacheLoAder.getLevel();
                                LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoAder.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cPe);
                                canShow = prAe >= cPe;
                                if (canShow) {
                                    LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } else {
                                    cacheLoAder = null;
                                }
                            }
                        }
                    } else {
                        // No primary: only the backup is compared, and with neither the bidder is
                        // not shown.
                        if (cacheLoAder != null) {
                            double cPe = cacheLoAder.getLevel();
                            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoAder.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cPe);
                            canShow = prAe >= cPe;
                            if (canShow) {
                                LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                cacheLoAder = null;
                            }
                        } else {
                            cacheLoAder = null;
                        }
                    }
                }
                // 比价未通过时直接返回
                if (!canShow) {
                    long t911 = System.currentTimeMillis() - t91;
                    if (t911 > 1713957208663L) {
                        System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (loader != null) {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                // Both start from isCached(): with no cached ad the bidder path is open at once;
                // with one it opens only if the bidder clears the bid limit or no limit is set.
                boolean canUseCache = !adManager.isCached();
                boolean showNow = adManager.isCached();
                Double bidEcpm = adManager.getBidLimitEcpm();
                if (showNow) {
                    // A cached ad exists and the bidder's illiii1IIl() is below the limit.
                    // Example: limit 5.0 and bidder 4.0 land here; bidder 6.0 goes to the else
                    // branch. Here each loader from the bidder along Iil1l that meets the flags
                    // gets liiliiI(bidder), the chain is cleared, and currentLoader2 is detached
                    // from its own chain and put at the head.
                    if (bidEcpm != null && loader.illiii1IIl() < bidEcpm) {
                        LogHelper.infoAndFile(logTag,
                                placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iIIIIii + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                        AdLoader l1 = loader;
                        while (l1 != null) {
                            if (l1.lIlIIlIl()) {
                                if (l1.ilili()) {
                                    l1.liiliiI(loader);
                                } else if (l1.iIIIi1I) {
                                    if (l1.l11l1Iil) {
                                        l1.liiliiI(loader);
                                    }
                                }
                            }
                            l1 = l1.Iil1l();
                        }
                        clearLoaders(false);
                        shown = true;
                        loadPending = false;
                        if (currentLoader2 != null) {
                            AdLoaderChain chain1 = currentLoader2.getChain();
                            if (chain1 != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain1.unlinkLoader(currentLoader2, false);
                            }
                            prependLoader(currentLoader2);
                        }
                    } else {
                        LogHelper.infoAndFile(logTag,
                                placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getBidLimitEcpm(), dirty);
                        canUseCache = true;
                    }
                }
                
                if (canUseCache) {
                    // The bidder wins outright when it passed the level comparison or when both
                    // fallback and bidding are enabled.
                    if (canShow || (fallbackEnabled && biddingEnabled)) {
                        if (canShow) {
                            LogHelper.infoAndFile(logTag,
                                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                        }
                        if (fallbackEnabled && biddingEnabled) {
                            LogHelper.infoAndFile(logTag,
                                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                        }
                        // A runner-up is kept next to the winner: findNextLoader's choice,
                        // replaced by cacheLoAder when that one has both flags and either a higher
                        // illiii1IIl() or no runner-up exists. Example: runner-up 2.0 and
                        // cacheLoAder 2.5 gives cacheLoAder.
                        AdLoader nextLoader = findNextLoader(loader);
                        if (cacheLoAder != null) {
                            if (cacheLoAder.iIIIi1I && cacheLoAder.l11l1Iil) {
                                if (nextLoader != null) {
                                    if (cacheLoAder.illiii1IIl() > nextLoader.illiii1IIl()) {
                                        nextLoader = cacheLoAder;
                                    }
                                } else {
                                    nextLoader = cacheLoAder;
                                }
                            }
                        }
                        loader.iIIIIii(nextLoader);
                        // A winner whose result is still outstanding sets loadPending so the wait
                        // logic after finishWithBestLoader runs.
                        if (loader.lIlIIlIl() && loader.ilili()) {
                            loadPending = true;
                        }
                        prependLoader(loader);
                    } else {
                        // Otherwise the bidder is priced against currentLoader2, which this branch
                        // dereferences and so needs to be non-null.
                        LogHelper.infoAndFile(logTag,
                                placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.illiii1IIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.illiii1IIl(), dirty);
                        // Example: bidder 3.0, currentLoader2 2.0 and runner-up 1.5: the bidder
                        // wins and currentLoader2 becomes its runner-up, because findNextLoader's
                        // choice is kept only when strictly above currentLoader2.
                        if (loader.illiii1IIl() >= currentLoader2.illiii1IIl()) {
                            LogHelper.infoAndFile(logTag,
                                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                            AdLoader nextLoader = findNextLoader(loader);
                            if (nextLoader == null || !(nextLoader.illiii1IIl() > currentLoader2.illiii1IIl())) {
                                nextLoader = currentLoader2;
                            }
                            loader.iIIIIii(nextLoader);
                            if (loader.lIlIIlIl() && loader.ilili()) {
                                loadPending = true;
                            }
                            prependLoader(loader);
                        } else {
                            // Waterfall wins. If a cached ad with a limit exists and the bidder's
                            // level reaches it, the bidder leaves the chain: one still awaited
                            // (ilili without l11l1Iil) becomes pendingLoader with a
                            // startLoadingWith timeout, one with l11l1Iil but not ilili is cached
                            // and evicted; then currentLoader2 moves to the head.
                            LogHelper.infoAndFile(logTag,
                                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                            shown = true;
                            if (adManager.isCached() && adManager.getBidLimitEcpm() != null && loader.getLevel() >= adManager.getBidLimitEcpm()) {
                                LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getBidLimitEcpm(), dirty);
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                unlinkLoader(loader, false);
                                loader.iIIIIii(null);
                                if (loader.ilili()) {
                                    if (!loader.l11l1Iil) {
                                        adReady = true;
                                        pendingLoader = loader;
                                        // This timeout is cancelled if onLoaderUpdate sees
                                        // pendingLoader arrive with l11l1Iil first, because that
                                        // path clears all mainHandler callbacks.
                                        mainHandler.postDelayed(() -> {
                                            startLoadingWith(loader);
                                        }, expireTime);
                                        ((AbstractBidLoader) loader).logCompletion();
                                    }
                                } else if (loader.l11l1Iil) {
                                    LogHelper.infoAndFile(logTag,
                                            placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                                    cacheLoader(sourceKey, loader);
                                    evictFromCache(loader);
                                }
                                
                            }
                            AdLoader _currLoader = currentLoader2;
                            if (_currLoader != null) {
                                AdLoaderChain l = _currLoader.getChain();
                                if (l != null) {
                                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    l.unlinkLoader(_currLoader, false);
                                }
                            }
                            prependLoader(currentLoader2);
                        }
                    }
                }
                
            } else {
                // No bidder: with bidding enabled a plain load through startAdLoad replaces the
                // rest of the decision; otherwise the waterfall loader is used.
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                if (biddingEnabled) {
                    startAdLoad();
                    long t911 = System.currentTimeMillis() - t91;
                    if (t911 > 1713957208663L) {
                        System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, dirty);
                shown = true;
                AdLoader _currLoader = currentLoader2;
                if (_currLoader != null) {
                    AdLoaderChain l = _currLoader.getChain();
                    if (l != null) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        l.unlinkLoader(_currLoader, false);
                    }
                }
                prependLoader(currentLoader2);
            }
            // Trims the chain to the ready loader, at most once per instance, telling losing
            // bidders who won.
            finishWithBestLoader();
            // When the winner's result is still outstanding, reporting is postponed: the ready bid
            // loader becomes currentLoader, adReady blocks re-entry, and startLoading is posted
            // after expireTime; onLoaderUpdate ends the wait earlier if that loader arrives.
            if (loadPending) {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                AdLoader firstLoader = getCachedLoader();
                if (firstLoader == null) {
                    if (!shown) {
                        LogHelper.warn(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    firstLoader.lilli1i1i();
                }
                if (firstLoader instanceof AbstractBidLoader) {
                    if (firstLoader.lIlIIlIl() && firstLoader.ilili()) {
                        if (!firstLoader.l11l1Iil) {
                            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                            AdLoader currentLoader21 = firstLoader;
                            currentLoader = currentLoader21;
                            adReady = true;
                            mainHandler.postDelayed(() -> {
                                startLoading();
                            }, expireTime);
                            ((AbstractBidLoader) currentLoader).logCompletion();
                            currentLoader.bidStatistics.setBidStartTime(SystemClock.uptimeMillis());
                            long t911 = System.currentTimeMillis() - t91;
                            if (t911 > 1713957208663L) {
                                System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }
            }
            // Reporting path, the same shape as runLoadCycle but linking when lIlIIlIl or lIil1i
            // holds and reporting through reportAdLoaded.
            AdLoader lastExecuteLoader = getPrimaryLoader();
            if (lastExecuteLoader != null) {
                if (lastExecuteLoader.lIlIIlIl() || lastExecuteLoader.lIil1i()) {
                    linkLoaders(lastExecuteLoader, currentLoader2);
                }
                lastExecuteLoader.lilli1i1i();
            }
            onNoLoaders();
            String status1 = lastExecuteLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + lastExecuteLoader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastExecuteLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastExecuteLoader.illiii1IIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogHelper.infoAndFile(logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + status1, dirty);
            LogHelper.infoAndFile(logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            tryFillLoader(lastExecuteLoader);
            AdLoader loader2 = getPrimaryLoader();
            String status2 = loader2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.illiii1IIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogHelper.infoAndFile(logTag,
                    (this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + status2), dirty);
            
            HandlerExecutor.postToMain(() -> this.reportAdLoaded());
            
            // Set after the post so later passes take the adReady branch at the top.
            adReady = true;

            if (adManager != null) {
                adManager.dispatchEvent(sourceKey);
            }
            long t911 = System.currentTimeMillis() - t91;
            if (t911 > 1713957208663L) {
                System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached only when none of deferred, isFinished and hasCycle() held; nothing changes.
        LogHelper.infoAndFile(logTag,
                this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        long t911 = System.currentTimeMillis() - t91;
        if (t911 > 1713957208663L) {
            System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }


    /**
     * Ends a wait, either by timeout or by a result without l11l1Iil: the loader is fed back
     * through processLoader, then the round is reopened with adReady and shown cleared and
     * canShowNow set, and dispatchAd runs again. With a null loader only the reset and dispatch
     * happen.
     */
    private void onLoadFinished(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader!= null) {
            logBuffer.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            processLoader(adLoader);
        }
        adReady = false;
        shown = false;
        canShowNow = true;

        if (cacheEnabled) {
            dispatchAsync();
        } else {
            scheduleLoad();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208662L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdLoaded() {
        long startTime = System.currentTimeMillis();
        // Posted by dispatchAd's reporting path; loader details go to adManager's log only when
        // both adManager and a head loader exist, and the listener is read into a local once
        // before its null check.
        AdLoader activeLoader = getPrimaryLoader();
        if (adManager != null && activeLoader != null) {
            adManager.appendLog(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + activeLoader.getAdSource().getName());
            adManager.appendLog(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + activeLoader.getPositionId());
            adManager.appendLog(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + activeLoader.getGroupId());
            adManager.appendLog(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adManager.getLogText());
            adManager.appendLog(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + activeLoader.getDescription());
        }

        String entityName = activeLoader!=null?activeLoader.getDescription():"";
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + entityName
                + StringDecoder.decrypt(new byte[]{}, new byte[]{}), dirty);

        BidEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208663L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    } // 设置的ECPM，默认是-1

    // 在当前加载器与最优加载器之间选出要使用的一个，放到链首后启动加载
        private void requestAd() {
        
        long startTime = System.currentTimeMillis();
        
        // Already reported: the only action is asking the ad manager to load sourceKey again.
        if (adReady) {
            LogHelper.info(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) );
            if (getAdManager() != null) {
                getAdManager().loadAd(sourceKey);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
            }
            
            return;
        }

        
        // Same gate as dispatchAd: nothing to decide without deferred or hasCycle().
        if (!deferred && !hasCycle()) {
            LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) , dirty);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
            }
            
            return;
        }

        LogHelper.info(logTag, placementName + StringCipher.decode(
                
new byte[]  {},

new byte[]   {}) );
        // findBestLoader2 takes the kept loader with the highest eCPM; findBestLoader also
        // requires ready and loaded and stops after 25 hops.
        AdLoader bestLoader = findBestLoader2();

        AdLoader bestBiddingLoader = findBestLoader();
        if( bestBiddingLoader == null) {
            LogHelper.info(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) );
        } else {
            LogHelper.info(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) + bestBiddingLoader.getSourceId() + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) + bestBiddingLoader.getEcpm());
        }

        boolean reachedFloor;
        boolean useWaterfall;
        // Without fallback only the floor decides. Example: floor 2.0 with best bidder 2.5 sets
        // reachedFloor; floor -1 or no bidder returns with nothing loaded.
        if (!fallbackEnabled) {
            LogHelper.debug(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) );

            double bestEcpm;
            if (ecpm >= 0 && bestBiddingLoader != null && (bestEcpm = bestBiddingLoader.getEcpm()) >= ecpm) {
                LogHelper.info(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) + bestEcpm + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) + ecpm + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
                // 最优加载器的ECPM达到设置的ECPM
                reachedFloor = true;
                
            } else {
                reachedFloor = false;
            }
            
            if (!reachedFloor) {
                LogHelper.debug(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208663L) {
                    System.out.println(elapsed + StringCipher.decode(
                            
new byte[]  {},

new byte[]   {}) );
                }
                
                return;
            }
            useWaterfall = false;
        } else {
            boolean hasElement = bestLoader != null;
            // With fallback the waterfall wins up front only when bidding is off and
            // currentLoader2's bid price is above the best kept loader's eCPM. Example: bid price
            // 3.0 against 2.0 chooses the waterfall; 2.0 against 2.0 does not.
            boolean usingRequest = hasElement && !biddingEnabled && (this.currentLoader2.getBidPrice() > bestLoader.getEcpm());
            if (usingRequest) {
                // 当前加载器出价高于最优加载器的ECPM，直接使用当前加载器
                useWaterfall = true;
                LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) + this.currentLoader2.getBidPrice() + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) + bestLoader.getEcpm() + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) , dirty);
            } else if (!hasElement) {
                LogHelper.debug(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
                useWaterfall = false;
            } else {
                useWaterfall = false;
            }
            reachedFloor = false;
        }

        // bestLoader is non-null here because useWaterfall required it;
        // currentLoader2.startLoading() returns the chain to detach it from before it goes to the
        // head.
        if (useWaterfall) {
            LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) + this.currentLoader2.getBidPrice() + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) + bestLoader.getEcpm() + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}), dirty);
            shown = true;
            AdLoaderChain chain = this.currentLoader2.startLoading();
            if (null != chain) {
                logBuffer.append(StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
                chain.unlinkLoader(this.currentLoader2, false);
            }
            this.prependLoader(this.currentLoader2);
        } else if (reachedFloor) {
            // Floor reached: the best bidder goes to the head, and loadPending records that its
            // cached result is still valid.
            if (bestBiddingLoader.isCacheable() && bestBiddingLoader.isCacheValid()) {
                loadPending = true;
            }
            this.prependLoader(bestBiddingLoader);

        } else if (!(isChainReady() || deferred) ) {
            // 链未就绪且不延迟请求，不发起加载
            LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) , dirty);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
            }
            
            return;
        } else {
            if (bestBiddingLoader != null) {
                LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) , dirty);

                // Both fallback and bidding on: the bidder wins without a price comparison.
                if (fallbackEnabled && biddingEnabled) {
                    LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                            
new byte[]  {},

new byte[]   {}) , dirty);
                    if (bestBiddingLoader.isCacheable() && bestBiddingLoader.isCacheValid()) {
                        loadPending = true;
                    }
                    this.prependLoader(bestBiddingLoader);
                } else {
                    // 关闭竞价或关闭兜底策略
                    LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                            
new byte[]  {},

new byte[]   {}) + bestBiddingLoader.getEcpm() + StringCipher.decode(
                            
new byte[]  {},

new byte[]   {}) + this.currentLoader2.getEcpm() , dirty);
                    // Ties go to the bidder. Example: bidder 2.0 against currentLoader2 2.0
                    // prepends the bidder; 1.9 prepends currentLoader2.
                    if (bestBiddingLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                                
new byte[]  {},

new byte[]   {}) , dirty);
                        if (bestBiddingLoader.isCacheable() && bestBiddingLoader.isCacheValid()) {
                            loadPending = true;
                        }
                        this.prependLoader(bestBiddingLoader);
                    } else {
                        LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                                
new byte[]  {},

new byte[]   {}) , dirty);
                        shown = true;
                        if (this.currentLoader2 != null) {

                            AdLoaderChain chain = this.currentLoader2.startLoading();
                            if (null != chain) {
                                logBuffer.append(StringCipher.decode(
                                        
new byte[]  {},

new byte[]   {}) );
                                chain.unlinkLoader(this.currentLoader2, false);
                            }
                        }
                        this.prependLoader(this.currentLoader2);
                    }
                }
                
            } else {
                LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) , dirty);
                // No bidder and bidding on: startAdLoad replaces the rest of the decision,
                // including runLoadCycle.
                if (biddingEnabled) {
                    // 发起竞价请求
                    startAdLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208663L) {
                        System.out.println(elapsed + StringCipher.decode(
                                
new byte[]  {},

new byte[]   {}) );
                    }
                    
                    return;
                }
                LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) + unitId, dirty);
                shown = true;
                if (null != this.currentLoader2) {
                    AdLoaderChain chain = this.currentLoader2.startLoading();
                    if (null != chain) {
                        logBuffer.append(StringCipher.decode(
                                
new byte[]  {},

new byte[]   {}) );
                        chain.unlinkLoader(this.currentLoader2, false);
                    }
                }
                this.prependLoader(this.currentLoader2);
            }
            
        }
        // shown is set only when findBestLoader finds a candidate, and getCachedLoader needs
        // shown; a ready cached bid loader becomes currentLoader so onLoaderUpdate can match its
        // later result.
        if (loadPending) {

            shown = findBestLoader() != null;

            AdLoader bidLoader = getCachedLoader();
            if (bidLoader instanceof AbstractBidLoader && bidLoader.isCacheable() && bidLoader.isCacheValid()) {
                currentLoader = bidLoader;
            }
        }
        // Links, fills and reports whichever loader now holds the head.
        runLoadCycle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) );
        }
        
    }

    private void onLoadSuccess2() {
        long startTime = System.currentTimeMillis();
        // Posted by runLoadCycle; head loader details go to adManager's log when both exist, then
        // the listener is told.
        AdLoader loader = getPrimaryLoader();
        if (this.adManager != null && loader != null) {
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId());
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adManager.getStateBinary());
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        }
        String positionId = loader != null ? loader.getPositionId() : "";
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadFailure() {
        long startTime = System.currentTimeMillis();
        // Posted by startAdLoad when no loader is left at the head; the failure reaches the
        // listener only when one is set.
        if (this.adManager != null) {
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void appendLog(AbstractLoaderChain loaderChain) {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = null;
        // A null chain or a chain without a log buffer adds nothing; otherwise the child's buffer
        // is appended between two markers.
        if (loaderChain != null) {
            buffer = loaderChain.getLogBuffer();
        }
        if (buffer != null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.logBuffer.append(buffer);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onEcpmUpdated(final double d) {
        long startTime = System.currentTimeMillis();
        // The floor is stored before any check, so even an ignored update affects the next
        // requestAd. A reload happens only when nothing was reported yet, deferred is off and the
        // chain is ready.
        this.ecpm = d;
        if (this.adReady) {
            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.deferred) {
            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!isChainReady()) {
            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdLoader findBestLoader = findBestLoader();
        // Example: new floor 1.5 with best bidder 2.0 moves that bidder to the head and runs
        // runLoadCycle; a floor of 2.5, or -1, only logs.
        if (findBestLoader != null) {
            // Reload only when the best loader reaches the new, non-negative ECPM
            if (findBestLoader.getEcpm() >= d && d >= 0.0d) {
                LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                prependLoader(findBestLoader);
                runLoadCycle();
            } else {
                LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getCachedLoader() {
        long startTime = System.currentTimeMillis();
        // Returns the head's getReadyLoader() only after a winner was chosen (shown) and the chain
        // is non-empty, otherwise null; dispatchAd, requestAd and finishWithBestLoader rely on
        // this.
        if (this.shown && this.headLoader != null) {
            AdLoader readyLoader = this.headLoader.getReadyLoader();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return readyLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        return null;
    }

    @Override
    public void loadInternal(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.dirty);
        StringBuffer append = this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId());
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adLoader.getPriority());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        append.append(sb.toString());
        // Routing matches processLoader and onLoaderAdded: cache mode goes through dispatchLoad,
        // otherwise onLoaderUpdate.
        if (this.cacheEnabled) {
            dispatchLoad(adLoader);
        } else {
            onLoaderUpdate(adLoader);
        }
        // onNoLoaders is skipped only when deferred is set and fallback is off.
        if (!this.deferred || this.fallbackEnabled) {
            onNoLoaders();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Callback from setAdConfig, used without a null check by onLoadSuccess, dispatchLoad and
     * onLoadFailed, so setAdConfig has to run before loader results arrive.
     */
    private AdCallback adConfig3;


    @Override
    public AdLoader findLoader(boolean poll) {
        long startTime = System.currentTimeMillis();
        // Works only after a winner was chosen: returns the head's IllIilil(); with an empty chain
        // and poll set, a polled loader is put at the head and returned. Every other case returns
        // null.
        if (this.shown) {
            AdLoader loader = this.headLoader;
            if (loader != null) {
                AdLoader found = loader.IllIilil();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return found;
            }
            if (poll) {
                AdLoader polled = pollLoader(false);
                if (polled != null) {
                    LogHelper.infoAndFile(logTag,
                            placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + polled.liilli1iI(),
                            dirty);
                    prependLoader(polled);
                    AdLoader found = getPrimaryLoader();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208662L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return found;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public void onLoadSuccess() {
        long startTime = System.currentTimeMillis();
        // Called by onLoaderUpdate when every loader finished without success; it only forwards to
        // adConfig3.onClose().
        adConfig3.onClose();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void onLoaderUpdate(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Non-cache handler for one loader result; an empty chain ignores it.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        AdLoader current = currentLoader;
        // The loader dispatchAd is waiting for. If its wait already timed out, it is kept in
        // loaderList when its flags hold and nothing else happens.
        if (current != null && loader == current) {
            if (this.isFinished) {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
                if (loader.lIlIIlIl() && loader.ilili() && loader.l11l1Iil) {
                    loaderList.add(loader);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // Result ready: all mainHandler timeouts are cancelled; with l11l1Iil the loader is
            // reported at once after linking and filling, otherwise the wait ends through
            // onLoadFinished.
            if (loader.lIlIIlIl() && loader.ilili()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (loader.l11l1Iil) {
                    evictFromCache(loader);
                    linkLoaders(loader, currentLoader2);
                    AdLoader primary = getPrimaryLoader();
                    String primaryInfo = primary != null ? StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}) + primary.Iii1ll()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + primary.liilli1iI()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + primary.illiii1IIl() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) : "";
                    LogHelper.infoAndFile(logTag,
                            placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + primaryInfo,
                            dirty);
                    LogHelper.infoAndFile(logTag,
                            placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            dirty);
                    tryFillLoader(primary);
                    AdLoader filled = getPrimaryLoader();
                    String filledInfo = filled != null ? StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + filled.Iii1ll()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + filled.liilli1iI()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + filled.illiii1IIl() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) : "";
                    LogHelper.infoAndFile(logTag,
                            placementName + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + filledInfo,
                            dirty);
                    HandlerExecutor.postToMain(() -> {
                        notifyAdLoaded();
                    });
                    this.adReady = true;
                    AdLoadController2 adManager = this.adManager;
                    if (adManager != null) {
                        adManager.dispatchEvent(sourceKey);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208662L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                LogHelper.info(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentLoader.liilli1iI());
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentLoader.liilli1iI(),
                        dirty);
                onLoadFinished(currentLoader);
            }
        }
        // The loader parked by dispatchAd: cached and its timeout cancelled if it came back with
        // l11l1Iil; either way nothing further is done with it here.
        AdLoader pending = pendingLoader;
        if (pending != null && loader == pending) {
            if (loader.l11l1Iil) {
                this.mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(sourceKey, loader);
                this.pendingLoader = null;
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
            } else {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Deferred: late bid results no longer compete. A loader meeting ilili and lIIii1llII
        // without iIIIi1I has its finish times stamped and a failure with code 500 reported;
        // loadIfEmpty runs only when fallback is on.
        if (deferred) {
            if (loader.ilili() && loader.lIIii1llII() && !loader.iIIIi1I) {
                long now = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(now);
                if (loader.ilili()) {
                    loader.getStatistics().setBidFinishTime(now);
                }
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
                EventReporter.reportFailure(loader.getStatistics(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
            }
            if (fallbackEnabled) {
                loadIfEmpty();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A kept result: the best kept loader moves to the head, and with hasCycle() the timeouts
        // are cancelled, shown is set if a loader was found, and dispatchAd is scheduled on the
        // main thread.
        if (shouldKeepLoader(loader)) {
            if (loader.l11l1Iil) {
                evictFromCache(loader);
            }
            AdLoader fallback = findBestLoader2();
            if (fallback != null) {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
                this.logBuffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                unlinkLoader(fallback, false);
                prependLoader(fallback);
            }
            if (hasCycle()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (fallback != null) {
                    this.shown = true;
                    LogHelper.infoAndFile(logTag,
                            placementName + fallback.liilli1iI() + StringDecoder.decode(
                                    new byte[]{}, new byte[]{})
                                    + fallback.getSourceName(),
                            dirty);
                }
                scheduleLoad();
            } else {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // This result is not kept, but another kept loader exists and the cycle is set: decide
        // now.
        if (hasCycle() && hasNextLoader()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.shown = true;
            scheduleLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Nothing pending and nothing succeeded: the chain is cleared and onLoadSuccess forwards
        // to adConfig3.onClose().
        if (allLoadersExhausted()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            LogHelper.infoAndFile(logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    dirty);
            clearLoaders(true);
            onLoadSuccess();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void dispatchLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Cache-mode handler for one loader result; an empty chain ignores it.
        if (this.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        // Read before any change so the release test sees whether this loader's bid window already
        // elapsed.
        Boolean previousState = this.loaderStates.get(loader);
        if (loader.loadSucceeded) {
            boolean release;
            // Example: a real-time bid whose window message already fired (TRUE) is released and
            // its entry dropped. Otherwise a result that is neither bidding nor preferred, or any
            // result while not deferred, stays; a bidding or preferred result while deferred is
            // released.
            if (loader.isRealtimeBid() && Boolean.TRUE.equals(previousState)) {
                this.loaderStates.remove(loader);
                release = true;
            } else if (!loader.isBidding() && !loader.isPreferred() || !this.deferred) {
                release = false;
            } else {
                release = true;
            }
            if (release) {
                LogHelper.info(
                        this.logTag,
                        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                );
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A released loader leaves the chain and is cached under sourceKey; adManager is
                // told only when a result was already reported.
                this.removeLoader(loader);
                this.cacheLoader(this.sourceKey, loader);

                if (this.adReady) {
                    AdLoadController2 adManager = this.adManager;
                    if (adManager != null) {
                        adManager.dispatchEvent(this.sourceKey);
                    }
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713957208662L) {

                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return;
            }
        }
        // Deferred: a real-time bid that has a response but was never registered in loaderStates
        // is stamped and reported as failed with code 500; loadIfEmpty then runs in every deferred
        // case.
        if (this.deferred) {
            if (loader.isRealtimeBid() && loader.hasBidResponse() && !this.loaderStates.containsKey(loader)) {
                long currentUptimeMillis = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(currentUptimeMillis);
                if (loader.isRealtimeBid()) {
                    loader.getStatistics().setBidFinishTime(currentUptimeMillis);
                }

                LogHelper.infoAndFile(
                        logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty
                );
                EventReporter.reportFailure(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {

                LogHelper.infoAndFile(
                        logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty
                );

            }

            loadIfEmpty();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        // A cached ad sets a limit for bidders. Example: limit 3.0 and bidder eCPM 2.0 mark the
        // loader finished, not succeeded and bidFailed, so shouldKeepLoader rejects it below.
        if (this.adManager.isCached() && loader.isBidding()) {
            Double bidLimit = this.adManager.getBidLimitEcpm();
            if (bidLimit != null && loader.getEcpm() < bidLimit) {
                loader.loadFinished = true;
                loader.loadSucceeded = false;
                loader.bidFailed = true;
            }
        }
        // With hasCycle() all timeouts are cancelled and adConfig3.onShow() is called before the
        // result is judged.
        if (this.hasCycle()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.adConfig3.onShow();
        }
        // First sighting of a real-time bid with no outcome yet: registered as FALSE and its
        // window started; the method returns and the loader is judged again on a later call.
        if (!this.loaderStates.containsKey(loader) && loader instanceof AbstractBidLoader && loader.isBidding() && loader.isRealtimeBid()
                && !loader.loadSucceeded && !loader.bidFailed) {
            this.loaderStates.put(loader, Boolean.FALSE);

            this.sendLoadMessage(loader);

            LogHelper.debug(
                    this.logTag,
                    this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );


            ((AbstractBidLoader) loader).logCompletion();
            loader.bidStatistics.setBidStartTime(SystemClock.uptimeMillis());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        LogHelper.debug(
                this.logTag,
                this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Any pending window message and state entry for this loader are dropped, so
        // messageHandler cannot mark it TRUE afterwards.
        this.messageHandler.removeMessages(1, loader);
        this.loaderStates.remove(loader);

        if (this.shouldKeepLoader(loader)) {
            AdLoader bestLoader;
            // A successful result is evicted, unlinked, cached under sourceKey and appended at the
            // tail of the chain.
            if (loader.loadSucceeded) {
                this.evictFromCache(loader);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.unlinkLoader(loader, false);
                this.cacheLoader(this.sourceKey, loader);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.appendLoader(loader);
            }
            bestLoader = this.findBestLoader();
            if (bestLoader != null) {
                // This waterfall is registered as Observer on the best loader, and unless a result
                // was already reported that loader moves to the head.
                bestLoader.registerObserver(this);

                LogHelper.infoAndFile(
                        this.logTag,
                        this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bestLoader.getEcpm(),
                        this.dirty
                );

                if (!this.adReady) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.unlinkLoader(bestLoader, false);
                    this.prependLoader(bestLoader);
                }
            }
            // Decide only when every loader is skipped or both succeeded and past its window;
            // otherwise wait for more results.
            if (this.isChainReady()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    this.shown = true;

                    LogHelper.infoAndFile(
                            this.logTag,
                            this.placementName + bestLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestLoader.getAdInfo().getSourceType()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestLoader.getLoadInfo(),
                            this.dirty
                    );
                }
                this.dispatchAsync();
            } else {

                LogHelper.infoAndFile(
                        this.logTag,
                        this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        this.dirty
                );


            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        // Not a kept result, yet the chain is ready and has a best loader: decide now.
        if (this.isChainReady() && this.findBestLoader() != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.shown = true;
            this.dispatchAsync();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        // Every loader completed and failed: timeouts are cancelled and adConfig3.onClick() is
        // called.
        if (this.checkLoaderChain()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            LogHelper.infoAndFile(
                    this.logTag,
                    this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.dirty
            );
            this.adConfig3.onClick();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208662L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void startAdLoad() {
        long startTime = System.currentTimeMillis();
        // Plain load used when there is no bidder and bidding is enabled. After onNoLoaders and
        // tryFillLoader(null), the head decides between success and failure; either way adReady is
        // set and adManager notified, so the round counts as reported.
        this.onNoLoaders();
        this.tryFillLoader(null);
        AdLoader bestLoader = this.getPrimaryLoader();
        if (bestLoader != null) {
            this.requesting = true;

            LogHelper.infoAndFile(
                    this.logTag,
                    this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.dirty
            );
            HandlerExecutor.postToMain(() -> this.notifyAdLoaded(bestLoader));
        } else {

            LogHelper.infoAndFile(
                    this.logTag,
                    this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.unitId,
                    this.dirty
            );
            LogHelper.infoAndFile(
                    this.logTag,
                    this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.dirty
            );
            HandlerExecutor.postToMain(this::onLoadFailure);
        }
        this.adReady = true;
        if (this.adManager != null) {
            this.adManager.dispatchEvent(this.sourceKey);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208662L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public boolean hasNextLoader() {
        long startTime = System.currentTimeMillis();
        // True when at least one kept loader has a non-null eCPM, since findBestLoader2 never
        // picks a loader whose eCPM is null.
        boolean result = findBestLoader2() != null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208662L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public boolean shouldKeepLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A real-time bid with a response that has not been marked bidFailed counts as kept even
        // before it finishes; any other loader needs loadFinished and loadSucceeded. Example: a
        // bidder cut by the limit check in dispatchLoad has bidFailed set and loadSucceeded false,
        // so it is not kept.
        if (loader.isBidding() && loader.isRealtimeBid()
                && loader.hasBidResponse() && !loader.bidFailed) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return true;
        }
        boolean shouldKeep = loader.loadFinished && loader.loadSucceeded;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208662L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return shouldKeep;
    }



    // 广告加载成功的回调
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        // Posted by onLoaderUpdate after a waited bid with l11l1Iil arrived; head loader details
        // go to adManager's log, then the listener is told.
        if (adManager != null) {
            AdLoader loader = getPrimaryLoader();
            if (loader != null) {
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getAdSource().getSourceType());
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId());
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getAdType());
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adManager.getLogText());
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderTag());
            }
        }

        if (listener != null) {
            AdLoader otherAdLoader = getPrimaryLoader();
            String otherAdLoaderTag = "";
            if (otherAdLoader != null) {
                otherAdLoaderTag = otherAdLoader.getLoaderTag();
            }

            LogHelper.infoAndFile(
                    logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + otherAdLoaderTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    dirty
            );
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 以状态中的权重更新 ecpm
    private void handleDelay(AdSlotState2 state) {
        long startTime = System.currentTimeMillis();
        // Runs on the main thread from update(); the slot state's weight becomes the new eCPM
        // floor.
        onEcpmUpdated(state.weight);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        // Timeout posted by dispatchAd for currentLoader. isFinished is set first so that a late
        // result for that loader in onLoaderUpdate is only collected.
        isFinished = true;
        LogHelper.infoAndFile(logTag,
                placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                , dirty);
        onLoadFinished(currentLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoadingWith(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Timeout for pendingLoader; the loader was captured when the timeout was posted, so later
        // changes to pendingLoader do not change which one is finished.
        isFinished = true;
        LogHelper.infoAndFile(logTag,
                placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                , dirty);
        onLoadFinished(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查当前加载器状态，并在必要时触发刷新
    private void refreshStatus() {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cache-mode path of onNoLoaders: the ad manager is notified only when the chain is ready
        // or deferred and a refresh is needed.
        boolean isReady = this.deferred || isChainReady();
        // The non-short-circuit | evaluates all three terms. Example: chain set, fallback on and a
        // response whose hasCycle() is true gives refreshNeeded true; chain set, no response and
        // fallback off gives false.
        boolean refreshNeeded = this.chain == null |
                (this.fallbackEnabled && this.currentResponse == null) |
                (this.currentResponse != null && (this.currentResponse.hasCycle() || this.currentResponse.reportEnabled));
        LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshNeeded);
        if (isReady && refreshNeeded) {
            // This path notifies under placementId, while most other paths use sourceKey.
            this.getAdManager().dispatchEvent(placementId);
            LogHelper.debug(logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 提供内部状态访问接口（供其他类获取当前状态信息）
    public static Map getLoaderStates(AdWaterfall node) {
        long startTime = System.currentTimeMillis();
        // Returns the live map, so callers such as messageHandler change this instance's state
        // directly.
        Map<AdLoader, Boolean> states = node.loaderStates;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return states;
    }

    // 延迟发送携带该 loader 的消息
    private void sendLoadMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // what is 1 and obj is the loader, so removeMessages(1, loader) in dispatchLoad cancels
        // exactly this loader's window; the delay is expireTime.
        Message message = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(message, expireTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 跳过传入的 loader，按竞价状态与 ecpm 在链中选出候选 loader
    private AdLoader findNextLoader(AdLoader excluded) {
        long startTime = System.currentTimeMillis();
        // Picks a companion for excluded. A bidding loader with a bid result ends the walk and is
        // returned once its eCPM is non-null and either nothing was found yet or it beats the best
        // so far; otherwise the highest-eCPM finished and succeeded loader is returned. Example: A
        // excluded, B succeeded at 1.0, bidding C at 2.0 returns C; with C at 0.5 and not a
        // finished success, it returns B.
        AdLoader current = this.headLoader;
        AdLoader best = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (current == null) {
                current = best;
                break;
            }
            if (current != excluded) {
                if (current.isBidding() && current.hasBidResult()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double ecpm = current.ecpm;
                    if (ecpm != null && ecpm > best.ecpm) {
                        break;
                    }
                }
                // Null eCPMs never become best, and ties keep the earlier loader.
                if (current.loadFinished && current.loadSucceeded) {
                    if (best != null || current.ecpm == null) {
                        Double ecpm = current.ecpm;
                        if (ecpm != null && ecpm > best.ecpm) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    // 检查链中的 loader 是否都已加载结束且均未成功
    private boolean allLoadersExhausted() {
        long startTime = System.currentTimeMillis();
        // Returns false at the first available bidder with a result, any successful loader, or any
        // unfinished loader; true only when all finished unsuccessfully, and an empty chain
        // returns true. Unlike checkLoaderChain it has no hop cap.
        AdLoader current = this.headLoader;
        while (current != null) {
            if (current.isBidding() && current.hasBidResult() && current.isAvailable()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208662L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                current = current.getNextLoader();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /*
     * 不再继续请求其它广告，选择当前最优广告并终结。
     */
    private void finishWithBestLoader() {
        long startTime = System.currentTimeMillis();
        if (destroyed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty chain or no ready loader returns without setting destroyed, so a later call can
        // still trim.
        if (this.headLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader best = getCachedLoader();
        if (best == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader current = this.headLoader;
        while (current != null) {
            // Losing bidders learn the winner if they had a bid result or a successful load;
            // loaders that are not bidding are not notified.
            if (current != best && current.isBidding()) {
                if (current.hasBidResult()) {
                    current.notifyBidLoss(best);
                } else if (current.loadFinished && current.loadSucceeded) {
                    current.notifyBidLoss(best);
                }
            }
            current = current.getNextLoader();
        }
        // Only the winner remains after clearing and prepending.
        clearLoaders(false);
        prependLoader(best);
        LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findBestLoader2() {
        long startTime = System.currentTimeMillis();
        // Highest eCPM among kept loaders, with no hop cap; loaders with a null eCPM are skipped
        // and ties keep the earlier one. Example: kept loaders at 1.0, null, 2.0 and 2.0 return
        // the first 2.0.
        AdLoader current = this.headLoader;
        AdLoader best = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            while (current != null) {
                if (!this.shouldKeepLoader(current)) {
                    current = current.getNextLoader();
                } else {
                    if (best != null || current.ecpm == null) {
                        if (current.ecpm == null || !(current.ecpm > best.ecpm)) {
                            current = current.getNextLoader();
                            continue;
                        }
                    }

                    best = current;
                    current = current.getNextLoader();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
    }

    // 将 loader 标记为就绪状态
    private void markLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // processLoader calls this before routing the loader, onLoaderAdded only after routing.
        loader.setReady(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getChain() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain chain = this.chain;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208663L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    public AdLoader findBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // Like findBestLoader2 but a loader also needs ready and loaded to count.
        AdLoader adLoader = this.headLoader;
        if (adLoader == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208662L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader2 = null;
        int i;
        // At most 25 hops, so a cyclic chain cannot loop forever
        for (i = 25; adLoader != null && i > 0; i--, adLoader = adLoader.getNext()) {
            if (this.shouldKeepLoader(adLoader) && adLoader.ready && adLoader.loaded) {
                if (adLoader2 == null && adLoader.ecpm != null || adLoader.ecpm != null && adLoader.ecpm > adLoader2.ecpm) {
                    adLoader2 = adLoader;
                }
            }
        }
        // i reaches 0 only after 25 hops, so the stack log marks a chain at least that long.
        if (i == 0 && Logger2.getEnabled()) {
            Logger2.debugWithThrowable(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    @Override
    public void onLoadFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        // loaderList is cleared in every case; the rest runs only when adConfig3 reports loaded.
        this.loaderList.clear();
        if (!this.adConfig3.isLoaded()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208662L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = this.headLoader;
        Logger2.info(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}) + (this.cacheEnabled ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})));
        // Each loader's state is logged, it is detached, and the ad manager's load count for
        // placementId rises once per loader.
        while (adLoader != null) {
            String string2 = adLoader.isCached() ? StringCipher.decode(new byte[]{}, new byte[]{}) : (adLoader.isLoading() ? StringCipher.decode(new byte[]{}, new byte[]{}) : (adLoader.isFailed() ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})));
            Logger2.infoAndFile(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadInfo() + StringCipher.decode(new byte[]{}, new byte[]{}) + string2 + StringCipher.decode(new byte[]{}, new byte[]{}), this.dirty);
            adLoader.detach();
            this.getAdManager().incrementLoadCount(this.placementId);
            adLoader = adLoader.getNext();
        }
        // Then adConfig3's runnable is posted after expireTime and a stats load is started.
        this.mainHandler.postDelayed(this.adConfig3.getRunnable(), this.expireTime);
        AdLoadController2.StatsHelper statsHelper = new AdLoadController2.StatsHelper(this.adManager);
        statsHelper.startLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        // Gate for asking the ad manager for another load of placementId; in cache mode
        // refreshStatus decides instead.
        if (this.cacheEnabled) {
            this.refreshStatus();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208663L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoaderChain currentResponse = this.currentResponse;
        // With a response, fallback must be on and the response must report or have a cycle; with
        // none, fallback or deferred is needed.
        if (currentResponse != null) {
            if (!this.fallbackEnabled) {
                Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208663L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!currentResponse.reportEnabled && !currentResponse.hasCycle()) {
                Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208663L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.fallbackEnabled && !this.deferred) {
            Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208663L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: loadPending with adReady and a head loader loads at once; without adReady and
        // with canShowNow false it waits.
        if (this.loadPending) {
            if (this.adReady && this.getPrimaryLoader() != null) {
                Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
                this.getAdManager().loadAd(this.placementId);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208663L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.canShowNow) {
                Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208663L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Past the pending checks, a load still needs deferred or hasCycle().
        if (!this.deferred && !this.hasCycle()) {
            Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208663L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
        this.getAdManager().loadAd(this.placementId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208663L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchAsync() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs dispatchAd off the caller's thread through TaskExecutor; scheduleLoad is the
        // main-thread counterpart.
        TaskExecutor.execute(this::dispatchAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setChain(AdLoaderChain adChain) {
        long currentTimeMillis = System.currentTimeMillis();
        this.chain = adChain;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208663L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdConfig(AdCallback adDisplayController) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adConfig3 = adDisplayController;
        // paused follows the callback type: set for AdAutoStrategyLoader and AdLoadController,
        // cleared for any other, including null.
        this.paused = adDisplayController instanceof AdAutoStrategyLoader || adDisplayController instanceof AdLoadController;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void processLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A deferred loader gets bid price 0 before routing, so it is judged at that price.
        if (this.deferred) {
            adLoader.setBidPrice(0.0);
        }
        // prepare and ready marking happen before routing, unlike onLoaderAdded.
        adLoader.prepare();
        this.markLoaderReady(adLoader);
        if (this.cacheEnabled) {
            this.dispatchLoad(adLoader);
        } else {
            this.onLoaderUpdate(adLoader);
        }
        // Priority 2 is assigned after routing, so the routing call still sees the old priority.
        if (this.deferred) {
            adLoader.setPriority(2);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long res1 = System.currentTimeMillis();
        // 桥洞加入
        Logger2.infoAndFile(logTag,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), placementName, loader.getOrder(), loader.positionId, loader.getSourceId(), loader.getAdInfo().getSourceType(), sourceKey), dirty);
        // 存储日志信息
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getStatus())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 判断是否开启缓存
        if (cacheEnabled) {
            // Same routing and onNoLoaders rule as loadInternal; the loader is marked ready only
            // afterwards.
            dispatchLoad(loader);
        } else {
            onLoaderUpdate(loader);
        }

        if (!deferred || fallbackEnabled) {
            onNoLoaders();
        }

        // 标记已完成的桥洞
        markLoaderReady(loader);

        long res2 = System.currentTimeMillis();
        long res3 = res2 - res1;
        // 检查是否超过阈值
        if (res3 > 1713957208662L) {
            System.out.println(res3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoad() {
        long res1 = System.currentTimeMillis();
        long res2 = res1;
        // Runs dispatchAd on the main thread through HandlerExecutor.
        HandlerExecutor.runOnMain(this::dispatchAd, false);
        long res3 = System.currentTimeMillis() - res2;
        if (res3 > 1713957208662L) {
            System.out.println(res3 +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long res1 = System.currentTimeMillis();
        // 释放父类
        super.release();
        if (chain != null) {
            // 释放子链
            chain.release();
        }

        // 释放未处理事件
        mainHandler.removeCallbacksAndMessages(null);
        // Both handlers use the main looper; clearing both stops every pending timeout and bid
        // window message of this instance, so loaderStates is not changed after release.
        messageHandler.removeCallbacksAndMessages(null);
        long res2 = System.currentTimeMillis() - res1;
        if (res2 > 1713957208663L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 沿链校验各桥洞是否已准备完成，最多检查 25 个
     *
     * @return true-校验准备完成 false-校验未准备完全
     */
    public boolean isChainReady() {
        long res1 = System.currentTimeMillis();
        AdLoader loader = headLoader;
        int count = 25;
        // A loader passes when skipped, or when isSuccess() holds and its window has elapsed
        // (TRUE); the first other loader returns false. An empty chain returns true, and after 25
        // passes the walk stops with true. Example: A skipped, B succeeded with TRUE, C succeeded
        // but FALSE returns false at C.
        while (loader != null && count > 0) {
            boolean isReady = false;
            Boolean isCompleted = loaderStates.get(loader);
            if (!loader.isSuccess() || !Boolean.TRUE.equals(isCompleted)) {
                isReady = false;
            } else {
                isReady = true;
            }

            if (loader.skipped || isReady) {
                count--;
                loader = loader.getNext();
            } else {
                long res3 = System.currentTimeMillis() - res1;
                if (res3 > 1713957208662L) {
                    System.out.println(res3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        // 达到遍历上限时记录调用栈
        if (count == 0 && Logger2.getEnabled()) {
            Logger2.debugWithThrowable(logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }

        long res4 = System.currentTimeMillis() - res1;
        if (res4 > 1713957208662L) {
            System.out.println(res4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable o, Object arg) {
        // 消息更新订阅
        long res1 = System.currentTimeMillis();
        // Only AdSlotState2 arguments are handled; anything else is ignored.
        if (!(arg instanceof AdSlotState2)) {
            long res2 = System.currentTimeMillis() - res1;
            if (res2 > 1713957208663L) {
                System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdSlotState2 message = (AdSlotState2) arg;
        // slotId selects one of four actions; a slotId matching none of them does nothing.
        String slotId = message.slotId;
        // 按消息类型分发
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId)) {
            Logger2.debug(logTag, placementName +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // First kind: dispatch again, then let onNoLoaders request more loads.
            if (cacheEnabled) {
                dispatchAsync();
            } else {
                scheduleLoad();
            }
            onNoLoaders();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId)) {
            // Second kind carries a child chain: its log is copied first, then it becomes the
            // response through applyResponse.
            appendLog(message.loader);
            applyResponse(message.loader);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId)) {
            // Third kind carries a weight that becomes the eCPM floor, applied on the main thread.
            Logger2.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + message.weight);
            // 在主线程处理
            HandlerExecutor.postToMain(() -> handleDelay(message));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId)) {
            // Fourth kind: dispatch only, without onNoLoaders.
            Logger2.debug(logTag, placementName +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                dispatchAsync();
            } else {
                scheduleLoad();
            }
        }

        long res2 = System.currentTimeMillis() - res1;
        if (res2 > 1713957208663L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook joining a chosen loader with currentLoader2, which may be null when bidding is
     * enabled.
     */
    public abstract void linkLoaders(AdLoader first, AdLoader second);

    // The state its load nodes (AdLoadRunner, AdLoadController, AdAutoStrategyLoader) keep on it and ask of it.
    public boolean failed;
    public boolean hasLoader;
    public boolean asyncMode;

    public boolean isFinished() {
        return isFinished;
    }

    public boolean hasPendingLoad() {
        return loadPending;
    }

    /**
     * Same test dispatchAd uses before deciding; true means the round may be decided now.
     */
    public boolean shouldSkip() {
        return deferred || isFinished || hasCycle();
    }
}
