/*
 * Manages the ad loaders of one placement on top of an inherited loader chain, handing validity,
 * comparison, result, exposure and list handling to an AdLoadManager built in the constructor. A
 * load cycle runs through resetAndLoad: it clears the chain list, finishes at once through
 * onLoadSuccess when nothing is loadable, and otherwise starts the manager. onLoadFailed resets
 * state, then either reports success when work is pending or asks requester for a new list, whose
 * callback stores it and calls resetAndLoad again. Every method with a body except the constructor
 * times itself in milliseconds around its work.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 负责加载并管理同一个广告位内的广告列表
 */
public abstract class AdPositionLoader extends AbstractLoaderChain {

    /**
     * Built once when the class loads; getLogTag returns it, and resetState passes it to both
     * reportEvent and recordPosition.
     */
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Final and created in the constructor with this placement loader as its owner; release
     * destroys it but keeps the reference.
     */
    public final AdLoaderController loadManager;
    /**
     * Not assigned anywhere in this class, yet onLoadFailed and resetState call it directly, so it
     * must be set before either runs.
     */
    public AdListProcessor requester;
    // 缓存加载的广告列表
    public List<AdLoadState> loaders;
    // 场景名称
    public String sceneName;

    /**
     * 构造器
     *
     * @param ctx    上下文
     * @param config 加载器配置
     */
    public AdPositionLoader(ViewState2 ctx, PositionConfigBean config) {
        super(ctx);
        // The loader starts paused; nothing in this class clears the inherited flag.
        this.paused = true; // 默认初始暂停
        // Built after super(ctx) so that the manager receives an object whose inherited state
        // already exists.
        this.loadManager = new AdLoadManager(this);
    }

    /**
     * 检查指定广告加载器是否有效
     *
     * @param loader 广告加载器
     * @return 是否有效
     */
    @Override
    public boolean isChainValidUpTo(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The result comes entirely from the manager; the timer around it only affects printing.
        boolean result = loadManager.isAdValid(loader);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // The elapsed time is printed with a decoded suffix only when it exceeds this fixed
        // threshold, the same check that closes every method here.
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 比较两个广告加载器
     *
     * @param loader  广告加载器
     * @param loader2 广告加载器
     * @return 比较结果
     */
    @Override
    public boolean isHigherPrice(AdLoader loader, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // Going by the code, the answer is the manager's isSameAd result for the two loaders, not
        // a price comparison made here.
        boolean result = loadManager.isSameAd(loader, loader2);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载广告加载器
     *
     * @param loader 广告加载器
     */
    @Override
    public void loadInternal(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The manager records the result with false before the inherited load runs and sets
        // exposure to false after it; onLoaderAdded repeats this bracket with true.
        loadManager.onAdResult(loader, false);
        super.loadInternal(loader);
        loadManager.setAdExposed(loader, false);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加加载器
     *
     * @param loader 广告加载器
     */
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Same order as loadInternal but with true, so the manager sees the result before the
        // chain adds the loader and the exposure flag after.
        loadManager.onAdResult(loader, true);
        super.onLoaderAdded(loader);
        loadManager.setAdExposed(loader, true);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新状态，默认空实现
     */
    public void refreshState() {
        // Empty hook, public and overridable; onLoadFailed calls it just before reporting success
        // for pending work.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208670L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否开启日志
     */
    public boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        // Reads the global LogHelper switch; onNoLoaders uses it to decide whether to dump the
        // chain.
        boolean result = LogHelper.getEnabled();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 是否加载中且允许多个广告
     *
     * @return 是否可追加
     */
    @Override
    public boolean isCountChanged() {
        long startTime = System.currentTimeMillis();
        // True only while the manager is loading and more than one slot is allowed; with
        // maxLoaders 1 it is false even mid-load.
        boolean result = loadManager.isLoading() && maxLoaders > 1;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208670L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重置并开始加载
     */
    public void resetAndLoad() {
        long startTime = System.currentTimeMillis();
        // A released loader ignores the request and returns before anything is cleared.
        if (released) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713957208670L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The inherited list is emptied before isEmpty runs. If applyLoadedList delivered an empty
        // list, isEmpty is true and the cycle ends as a success without starting the manager.
        loaderList.clear();
        if (isEmpty()) {
            LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadSuccess();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713957208670L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The scene name is appended to the inherited logBuffer only on the path that actually
        // starts loading.
        logBuffer.append(sceneName).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadManager.start();
        // After the manager starts, the queue's primary loader is pointed at the current chain
        // head.
        loaderQueue.primaryLoader = headLoader;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208670L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void onLoadFailed() {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sceneName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reset and reporting happen before any branch, so each outcome below follows a manager
        // release.
        resetState();
        // isSkipped returns false in this class, so this early return is taken only when a
        // subclass overrides it.
        if (isSkipped()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713957208669L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With pending work the failure becomes a success after refreshState, and no new list is
        // requested.
        if (hasPendingLoad()) {
            LogHelper.warn(logTag, sceneName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshState();
            onLoadSuccess();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713957208669L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Otherwise a fresh list is requested; the method reference hands it to applyLoadedList,
        // which restarts the cycle.
        requester.loadAds(this::applyLoadedList);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208670L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 父类判断或加载器自身已处理
     *
     * @param loader 广告加载器
     * @return 是否已处理
     */
    @Override
    public boolean checkLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Short-circuit: loader.isHandled is consulted only when the inherited check returns
        // false.
        boolean result = super.checkLoader(loader) || loader.isHandled();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 接收加载到的广告列表并重新加载
     */
    private void applyLoadedList(List<AdLoadState> list) {
        long currentTimeMs = System.currentTimeMillis();
        // The list is stored locally, which isEmpty reads, and in the manager before resetAndLoad
        // runs; calling resetAndLoad first would judge emptiness on the previous list.
        loaders = list;
        loadManager.setAdList(list);
        resetAndLoad();
        long endTimeMs = System.currentTimeMillis();
        long duration = endTimeMs - currentTimeMs;
        if (duration > 1713957208670L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载状态重置
     */
    public void resetState() {
        long startTime = System.currentTimeMillis();
        // The manager is released first, then the event is reported with both tags and the
        // placement is recorded with the requester under getLogTag.
        loadManager.release();
        loadManager.reportEvent(logTag, placementName, getLogTag());
        requester.recordPosition(getLogTag(), placementName);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否跳过本次请求
     *
     * @return 是否跳过
     */
    public boolean isSkipped() {
        long startTime = System.currentTimeMillis();
        // Defaults to false so failures are never skipped unless a subclass decides otherwise.
        boolean result = false;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 日志标签
     *
     * @return 日志标签
     */
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        // Returns the shared constant, so every instance logs under the same tag.
        String result = logTag2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 默认空实现
     */
    @Override
    public void scheduleLoad() {
        // Empty override; scheduling is left to subclasses.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开启日志时打印仓库中的广告加载器
     */
    @Override
    public void onNoLoaders() {
        long startTime = System.currentTimeMillis();
            // The dump runs only with logging on, while super.onNoLoaders below runs either way.
            if (isLogEnabled()) {
                LogHelper.debug(getLogTag(), placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 获取并打印 loaders 仓库中所有广告
                AdLoader current = headLoader;
                while (current != null) {
                    String adNameString = loadManager.getAdSourceName(current);
                    LogHelper.debug(getLogTag(), placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adNameString);
                    current = current.getNext();
                }
                // 当前正在使用中的广告打印
                if (currentLoader != null) {
                    LogHelper.info(getLogTag(), placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogHelper.debug(getLogTag(), placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        super.onNoLoaders();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否允许加载
     *
     * @return 是否允许加载
     */
    public abstract boolean isLoadAllowed();

    /**
     * 是否有待处理的加载
     *
     * @return 是否有待处理的加载
     */
    public abstract boolean hasPendingLoad();

    /**
     * 清理状态
     */
    @Override
    public void clearState() {
        long startTime = System.currentTimeMillis();
        // Going by the code, clearing state here only asks the manager to load an ad; nothing else
        // is reset.
        loadManager.loadAd();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 评估加载器是否可追加
     *
     * @param loader 广告加载器
     */
    @Override
    public void evaluateLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Every branch requires isRequesting, and a non-requesting loader does nothing. For
        // example, counter 1 and maxLoaders 3 hand the loader to the manager at index 1; counter 3
        // with maxLoaders 3 only logs that the slots are full; maxLoaders 1 with counter 0 still
        // takes this first branch because 0 < 1, while counter 1 falls to the single-slot log.
        if (loaderConfig.getCounter() < maxLoaders && isRequesting()) {
            // 此时的广告可以追加
            LogHelper.infoSeparated(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loaderConfig.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The current counter is passed as the slot index; this method does not advance it.
            loadManager.onAdLoadedWithIndex(loader, loaderConfig.getCounter());
        } else if (isRequesting()
                && maxLoaders > 1
                && loaderConfig.getCounter() >= maxLoaders) {
            // 已经达到了仓位最大值
            LogHelper.infoSeparated(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loaderConfig.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isRequesting() && maxLoaders <= 1) {
            // 当前单一广告请求
            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208670L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 默认空实现
     *
     * @param cleanAll 是否清除所有
     */
    @Override
    public void clearLoaders(boolean cleanAll) {
        // Empty override, so neither value of cleanAll removes anything here.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否为空
     *
     * @return 是否为空
     */
    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // Empty if the chain says so, if no list has been applied, or if the applied list has no
        // entries; release nulls loaders, so it stays empty until applyLoadedList runs again.
        boolean result = super.isEmpty() || loaders == null || loaders.size() == 0;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208669L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 释放
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The inherited release runs first, then the manager is destroyed and the stored list
        // dropped.
        super.release();
        loadManager.destroy();
        loaders = null;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208670L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
