package unnamed;

import android.os.Message;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.Handler;
import android.os.Looper;
import android.annotation.SuppressLint;
import java.util.Observable;

/**
 * 广告加载链中的节点，实现 Observer 以观察加载器状态变化。
 */
public abstract class HeadAdNode extends AdLoaderChain implements Observer {

    private static final int MAX_ATTEMPTS = 25;

    public AdLoaderChain chain;
    public boolean fallbackEnabled;
    public AbstractLoaderChain currentResponse;
    public boolean deferred;
    public boolean isFinished;
    // 是否已经选定最终的 loader 并清理了其余 loader
    private boolean destroyed = false;
    // 用于保存加载器的状态信息
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    //当前活跃的加载器
    private AdLoader currentLoader;


    // 广告加载成功的回调
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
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
                        + adManager.getSummary());
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderTag());
            }
        }

        if (adListener != null) {
            AdLoader otherAdLoader = getPrimaryLoader();
            String otherAdLoaderTag = "";
            if (otherAdLoader != null) {
                otherAdLoaderTag = otherAdLoader.getLoaderTag();
            }

            LogHelper.infoAndFile(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + otherAdLoaderTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    dirty
            );
            adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 以状态中的权重更新 ecpm
    private void handleDelay(AdSlotState2 state) {
        long startTime = System.currentTimeMillis();
        onEcpmUpdated(state.weight);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        isFinished = true;
        LogHelper.infoAndFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                , dirty);
        onLoadFinished(currentLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoadingWith(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        isFinished = true;
        LogHelper.infoAndFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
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
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isReady = this.deferred || isChainReady();
        boolean refreshNeeded = this.chain == null |
                (this.fallbackEnabled && this.currentResponse == null) |
                (this.currentResponse != null && (this.currentResponse.hasCycle() || this.currentResponse.reportEnabled));
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshNeeded);
        if (isReady && refreshNeeded) {
            this.getAdManager().requestRefresh(placementId);
            LogHelper.debug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 提供内部状态访问接口（供其他类获取当前状态信息）
    public static Map getLoaderStates(HeadAdNode node) {
        long startTime = System.currentTimeMillis();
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
        LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
            if (current != best && current.isBidding()) {
                if (current.hasBidResult()) {
                    current.notifyBidLoss(best);
                } else if (current.loadFinished && current.loadSucceeded) {
                    current.notifyBidLoss(best);
                }
            }
            current = current.getNextLoader();
        }
        clearLoaders(false);
        prependLoader(best);
        LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findBestLoader2() {
        long startTime = System.currentTimeMillis();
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
        loader.setReady(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private boolean loadPending;
    public boolean adReady;
    private boolean canShowNow;
    private AdDisplayController adConfig3;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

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
        while (adLoader != null) {
            String string2 = adLoader.isCached() ? StringCipher.decode(new byte[]{}, new byte[]{}) : (adLoader.isLoading() ? StringCipher.decode(new byte[]{}, new byte[]{}) : (adLoader.isFailed() ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})));
            Logger2.infoAndFile(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getRequestInfo().toDisplayString() + StringCipher.decode(new byte[]{}, new byte[]{}) + string2 + StringCipher.decode(new byte[]{}, new byte[]{}), this.dirty);
            adLoader.detach();
            this.getAdManager().onLoadRequested(this.placementId);
            adLoader = adLoader.getNext();
        }
        this.mainHandler.postDelayed(this.adConfig3.getRunnable(), this.expireTime);
        LoadStats.StatsHelper statsHelper = new LoadStats.StatsHelper(this.adManager);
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
        if (this.loadPending) {
            if (this.adReady && this.getPrimaryLoader() != null) {
                Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
                this.getAdManager().onPlacementReady(this.placementId);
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
        this.getAdManager().onPlacementReady(this.placementId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208663L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchAsync() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> this.requestAd(), false);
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

    public void setAdConfig(AdDisplayController adDisplayController) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adConfig3 = adDisplayController;
        this.paused = adDisplayController instanceof AdAutoStrategyLoader || adDisplayController instanceof AdLoadController;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void processLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.deferred) {
            adLoader.setBidPrice(0.0);
        }
        adLoader.prepare();
        this.markLoaderReady(adLoader);
        if (this.cacheEnabled) {
            this.dispatchLoad(adLoader);
        } else {
            this.onLoaderUpdate(adLoader);
        }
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
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), placementName, loader.getOrder(), loader.positionId, loader.getSourceId(), loader.getAdInfo().getType()), sourceKey);
        // 存储日志信息
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getStatus())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 判断是否开启缓存
        if (cacheEnabled) {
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
        TaskRunner.runOnMain(this::dispatchAd, false);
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
        if (!(arg instanceof AdSlotState2)) {
            long res2 = System.currentTimeMillis() - res1;
            if (res2 > 1713957208663L) {
                System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdSlotState2 message = (AdSlotState2) arg;
        String slotId = message.slotId;
        // 按消息类型分发
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId)) {
            Logger2.debug(logTag, placementName +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                dispatchAsync();
            } else {
                scheduleLoad();
            }
            onNoLoaders();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId)) {
            appendLog(message.loader);
            applyResponse(message.loader);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId)) {
            Logger2.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + message.weight);
            // 在主线程处理
            TaskRunner.postToMain(() -> handleDelay(message));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId)) {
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

    public abstract void linkLoaders(AdLoader first, AdLoader second);
}
