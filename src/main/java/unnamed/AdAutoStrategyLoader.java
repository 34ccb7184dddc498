/*
 * Drives one ad waterfall (the AdWaterfall held in config) through its AdCallback events and
 * reports the best bid price per ad source found in its loader list. The empty-waterfall case in
 * isLoaded, the first onShow and the forced load from getRunnable all go through onError. The
 * started flag lets the rest of onError run only on its first call. That rest either completes a
 * DelayedCallback at once, when the ad cache is enabled, or registers it with the AdStrategyLoader
 * singleton. When it fires, loadWithParams is queued through HandlerExecutor.postTask, and it ends
 * by posting onClose to the main thread.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdAutoStrategyLoader implements AdCallback {
    private final AdWaterfall config;
    /**
     * Set by the first onError call. Later calls see true and return before building any callback,
     * so the follow-up load runs at most once per instance.
     */
    private final AtomicBoolean started;
    private final String logTag;
    private final String logMessage;

    public AdAutoStrategyLoader(AdWaterfall config) {
        this.config = config;
        this.started = new AtomicBoolean(false);

        // 获取配置参数
        String sourceType = config.logTag;
        String sourcePosition = config.placementName;

        // Both log fields are read from config once, here. Assigning new values to config.logTag
        // or placementName later does not change them.
        this.logTag = sourceType;
        this.logMessage = sourcePosition;
    }

    /**
     * Receives the ecpm map that onError collected. It sets auto-refresh from a PlaceLookup check
     * and passes the map with the current chain to applyBidResults. It then clears the ad
     * manager's listeners and hands onClose to the main thread.
     */
    private void loadWithParams(Map<String, Double> params) {
        long startTime = System.currentTimeMillis();

        // 检查并更新自动刷新状态
        AdLoaderChain adProviderChain = this.config;
        boolean adLoaded = PlaceLookup.containsPlace(
                adProviderChain.adSource,
                adProviderChain.groupKey,
                adProviderChain.getNetworkId()
        );
        // Auto-refresh is turned on only when PlaceLookup reports the place as present, and turned
        // off otherwise.
        updateAutoRefresh(adLoaded);

        // 执行后续加载逻辑
        AdWaterfall targetInit2 = this.config;
        AdLoaderChain initIndexPair = targetInit2.chain;
        targetInit2.applyBidResults(params, initIndexPair);

        // 清理和结束处理
        AdLoadController2.StatsHelper reportHelper = new AdLoadController2.StatsHelper(this.config.adManager);
        reportHelper.clearListeners();
        // Posted instead of called directly, so onClose runs through the main-thread handler
        // rather than on the thread running this method.
        HandlerExecutor.postToMain(this::onClose);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent);
        }
    }

    /**
     * Does nothing when the waterfall has no ad manager. Otherwise it applies shouldEnable to this
     * waterfall's placementId.
     */
    private void updateAutoRefresh(boolean shouldEnable) {
        long startTime = System.currentTimeMillis();

        // 更新自动刷新状态
        if (this.config.getAdManager() != null) {
            this.config.getAdManager().setAutoRefresh(
                    this.config.placementId,
                    shouldEnable
            );
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent);
        }
    }

    // 回调结果处理
    private void onConfigResult(Map<String, Double> adPosition2, Boolean callback) {
        long startTime = System.currentTimeMillis();

        // 记录日志
        LogHelper.info(
                this.logTag,
                this.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // 后续逻辑
        HandlerExecutor.postTask(() -> loadWithParams(adPosition2));

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent);
        }
    }

    /**
     * Marks the waterfall deferred, then takes the shared onError path. If onError has already run
     * once, only the flag and the log take effect.
     */
    private void forceLoad() {
        long startTime = System.currentTimeMillis();

        // 处理延迟加载逻辑
        this.config.deferred = true;

        // 记录日志
        LogHelper.info(
                this.logTag,
                this.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // 后续逻辑
        onError();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent);
        }
    }

    // 收集广告位真实价格
    private Map<String, Double> collectBestEcpms() {
        long startTime = System.currentTimeMillis();

        // 初始化 Map<String, Double>
        Map<String, Double> adPositionEcpm = new HashMap<>();

        // 链表头节点
        AdLoader nodeApiAdItem = this.config.headLoader;

        // 遍历链表
        while (nodeApiAdItem != null) {
            // 判断条件
            if (nodeApiAdItem.isLoaded() || nodeApiAdItem.isLoading()) {
                double ecpm = -1.0;
                String adPlacer = nodeApiAdItem.getSource().getKey();

                // 判断是否需要更新 ecpm
                if (nodeApiAdItem.isBidding() || nodeApiAdItem.failed) {
                    ecpm = nodeApiAdItem.getBidPrice();
                }

                // 存储最大值
                if (!adPositionEcpm.containsKey(adPlacer)) {
                    adPositionEcpm.put(adPlacer, ecpm);
                } else {
                    Double curMax = adPositionEcpm.get(adPlacer);
                    // A stored null counts as -1, the same floor given to a loader without a
                    // price.
                    double currentMax = curMax != null ? curMax : -1;

                    // Strict comparison, so on equal prices the first stored value stays.
                    if (ecpm > currentMax) {
                        adPositionEcpm.put(adPlacer, ecpm);
                    }
                }
            }

            // 移动到下一个节点
            nodeApiAdItem = nodeApiAdItem.getNext();
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent);
        }
        return adPositionEcpm;
    }

    @Override
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();

        String logMessage;
        AdLoaderChain initIndexPair = this.config.chain;
        if (initIndexPair == null) {
            this.config.biddingEnabled = true;
            this.config.fallbackEnabled = true;
        } else {
            logMessage = this.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.debug(this.logTag, logMessage);
        }

        boolean emptyFlag = this.config.isEmpty();
        if (emptyFlag) {
            String logContent = this.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(this.logTag, logContent);
            onError();

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1713957208693L) {
                String logContent2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(costTime + logContent2);
            }
            return false;
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent);
        }
        return true;
    }

    @Override
    public void onShow() {
        long startTime = System.currentTimeMillis();

        AdWaterfall waterfall = this.config;
        if (!waterfall.failed) {
            waterfall.failed = true;
            String logContent = this.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.debug(this.logTag, logContent);
            onError();
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent);
        }
    }

    @Override
    public Runnable getRunnable() {
        long startTime = System.currentTimeMillis();

        Runnable runnable = () -> forceLoad();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent);
        }
        return runnable;
    }

    @Override
    public void onClick() {
        long startTime = System.currentTimeMillis();

        AdLoader adNetworkLoader = this.config.findBestLoader();
        this.config.shown = adNetworkLoader != null;
        if (!config.shown) {
            config.clearLoaders(true);
        }

        this.config.dispatchAsync();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent);
        }
    }

    @Override
    public void onClose() {
        long startTime = System.currentTimeMillis();

        String logContent;
        AdLoaderChain initIndexPair = this.config.chain;
        if (initIndexPair != null) {
            initIndexPair.onLoadFailed();
        } else {
            logContent = this.logMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(this.logTag, logContent);

            AdWaterfall targetInit2 = this.config;
            targetInit2.shown = false;
            if (targetInit2.cacheEnabled) {
                targetInit2.dispatchAsync();
            } else {
                targetInit2.scheduleLoad();
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent2);
        }
    }

    @Override
    public void onError() {
        long startTime = System.currentTimeMillis();

        Map<String, Double> adPosition2 = collectBestEcpms();

        // 使用原子操作确保回调只被执行一次
        if (!this.started.compareAndSet(false, true)) {
            // 第二次调用直接返回
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1713957208693L) {
                String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(costTime + logContent);
            }
            return;
        }

        // 创建延迟回调
        ResultCallback<Boolean> initCallback = callback -> onConfigResult(adPosition2, callback);
        final OnceResultCallback<Boolean> callback2Once = new OnceResultCallback<>(initCallback);
        final DelayedCallback<Boolean> delayedCallback = new DelayedCallback<>(callback2Once, 60, false);

        // 判断广告缓存状态
        if (AdPositionCache.isAdCacheEnabled()) {
            // With the ad cache enabled, the delayed callback is completed immediately with true
            // and nothing is registered with AdStrategyLoader.
            delayedCallback.onResult(true);
        } else {
            // 设置完成后的清理操作
            delayedCallback.setFinishAction(() -> {
                long startTime2 = System.currentTimeMillis();

                AdStrategyLoader adStrategyLoader = AdStrategyLoader.getInstance();
                adStrategyLoader.removeCallback(delayedCallback);

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime2;
                if (costTime > 1713957208693L) {
                    String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(costTime + logContent);
                }
            });
            AdStrategyLoader loader3 = AdStrategyLoader.getInstance();
            loader3.addReadyCallback(delayedCallback);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1713957208693L) {
            String logContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + logContent);
        }
    }
}
