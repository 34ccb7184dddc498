/*
 * Loads ads for one ad position, building an AdListLoader requester at construction and deciding
 * in isSkipped whether to wait for the ad strategy instead of loading normally. showAdAsync either
 * runs the completion step at once, using a cached slot order, or registers a delayed callback
 * with AdStrategyLoader and reports that it is waiting. The completion step writes placement
 * status to the ad manager, applies zero-weight bid results for every configured platform and sets
 * released2, which turns off later async waits. refreshState pushes the adInstance chosen in
 * isSkipped to the ad manager.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告位广告加载器基类
 * 为特定广告位提供广告加载和状态管理功能
 */
public abstract class PositionAdLoader extends AdPositionLoader {

    /**
     * 广告实例引用
     */
    public PlaceLookup.PlaceInfo adInstance;

    /**
     * 广告位标识键
     */
    public final String positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey;

    /**
     * 广告位配置信息
     */
    public final PositionConfigBean positionConfig;

    /**
     * 构造函数 - 初始化广告位加载器
     * @param adContext 广告上下文
     * @param config 广告位配置
     */
    public PositionAdLoader(ViewState2 adContext, PositionConfigBean config) {
        // The super constructor must run first, and the positionKey initializer runs right after
        // it returns, so sourceKey is read only once the parent has been set up.
        super(adContext, config);
        sceneName = StringDecoder.decode(new byte[]{}, new byte[]{});
        positionConfig = config;
        LogUtil.log(sceneName);
        // isLoadAllowed() is evaluated once here, so the requester keeps that construction-time
        // value even if the condition later changes.
        requester = new AdListLoader(this, config, adContext, isLoadAllowed());
    }

    /**
     * 处理加载结果通知
     */
    private void notifyResult(ResultCallback callback, final Boolean result) {
        long startTime = System.currentTimeMillis();
        // The result goes to the callback first, and the failure hook runs afterwards regardless
        // of the result value.
        callback.onResult(result);
        onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告状态
     */
    private void updateState(final boolean result) {
        long startTime = System.currentTimeMillis();
        // Without an ad manager the status update is skipped silently.
        if(getAdManager() != null) {
            getAdManager().setStatus(placementId, result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载完成事件
     */
    private void onLoadComplete(final Boolean result) {
        long startTime = System.currentTimeMillis();
        // Status is the presence check of this placement in PlaceLookup for the current network
        // id, not the Boolean passed in.
        updateState(PlaceLookup.containsPlace(adSource, placementName, getNetworkId()));
        applyBidResults(createPlatformWeights(), this);
        // Once set, showAdAsync returns false at its first check, so the completion step cannot be
        // reached through it again.
        released2 = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建平台权重映射
     */
    private Map<String, Double> createPlatformWeights() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> weightMap = new HashMap<>();
        // A null config or null item list yields an empty map; repeated platform names collapse
        // into one entry, each weighted 0.0.
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                weightMap.put(item.getAdPlatform(), 0.0);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weightMap;
    }

    /**
     * 刷新广告状态
     */
    @Override
    public void refreshState() {
        long startTime = System.currentTimeMillis();
        if(getAdManager() != null) {
            // adInstance stays null here unless isSkipped or another caller has assigned it.
            getAdManager().applyResponse(placementId, adInstance);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否跳过广告加载
     */
    @Override
    public boolean isSkipped() {
        long startTime = System.currentTimeMillis();
        boolean result;
        // On the waiting path a placeholder PlaceInfo with zero values is stored and loading is
        // reported as skipped; when showAdAsync returns false the completion step may already have
        // run, and the parent check then decides.
        if (showAdAsync()) {
            adInstance = PlaceLookup.PlaceInfo.create(placementName, 0.0, 0.0,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208668L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        result = super.isSkipped();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 处理广告加载失败
     */
    @Override
    public void onLoadFailed() {
        long startTime = System.currentTimeMillis();
        super.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取日志标签
     */
    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String result = positionKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 异步加载广告
     */
    public boolean showAdAsync() {
        long startTime = System.currentTimeMillis();
        // Async handling applies only to priority 1 with no observers and no earlier completion;
        // otherwise nothing is registered.
        if (hasObservers() || priority != 1 || released2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208669L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ResultCallback callback = (ResultCallback<Boolean>) b -> onLoadComplete(b);
        Order order = AdPositionCache.loadSlotCache();
        // Waiting happens only when there is no cached order and the strategy is not yet loaded; a
        // cached order, or a loaded strategy without one, completes synchronously below.
        if (order == null && !AdStrategyLoader.getInstance().isLoaded()) {
            ResultCallback resultCallback = (ResultCallback<Boolean>) result -> notifyResult(callback, result);
            OnceResultCallback once = new OnceResultCallback<>(resultCallback);
            // The result path is wrapped first in OnceResultCallback and then in DelayedCallback
            // with arguments 60 and false, and that proxy is what gets registered.
            DelayedCallback callbackProxy = new DelayedCallback<>(once, 60, false);
            // The finish action unregisters this same proxy, so it does not stay in
            // AdStrategyLoader's callback list.
            callbackProxy.setFinishAction(() -> {
                long lambdaStart = System.currentTimeMillis();
                AdStrategyLoader.getInstance().removeCallback(callbackProxy);
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if(lambdaElapsed > 1713957208669L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Registration comes after setFinishAction so the removal step is in place before the
            // proxy can be triggered.
            AdStrategyLoader.getInstance().addReadyCallback(callbackProxy);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208669L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A non-null cached order reports true; no order with the strategy already loaded reports
        // false, and both go straight to onLoadComplete.
        callback.onResult(order == null ? false : true);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 检查是否有待处理的加载请求
     */
    @Override
    public boolean hasPendingLoad() {
        long startTime = System.currentTimeMillis();
        boolean hasData;
        // A null or empty loader map counts as pending and returns true without logging.
        if (loaderMap == null || loaderMap.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208668L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean hasAnyData = false;
        for (PlaceLookup.PlaceInfo instance : loaderMap.values()) {
            if (instance != null) {
                hasAnyData = true;
                break;
            }
        }
        // The result is true only when every entry is null: {a: null, b: null} gives true plus a
        // warning, while one non-null entry gives false.
        hasData = !hasAnyData;
        if (hasData) {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasData;
    }

    /**
     * 释放广告资源
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
