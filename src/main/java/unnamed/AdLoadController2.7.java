package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoadController2 {

    private int adFlags = 0;
    /**
     * 标记是否允许 fallback 切换
     */
    private boolean fallbackEnabled = false;

    private AdLoader cachedLoader = null;

    private Context context;
    /**
     * 广告位 ID
     */
    private final String placeId;

    private boolean isFinished;


    /**
     * 打印日志的标签
     */
    private String logTag;

    private AdPositionController statsRecorder;

    private CardState callback;

    private AdLoader currentLoader;

    public String adSourceKey;

    private AdConfig2 adRequest;

    private int adPositionType;

    private PositionConfigCallback adConfig2;
    private boolean isLoading;
    private StringBuilder logBuilder;

    /**
     * 广告链
     */
    private AdLoaderChain adChain;

    private AdStatsStore adShowHelper;

    /**
     * 获取广告链的层数（沿 getParent 逐级计数）
     */
    public int queueSize() {
        final long startMs = System.currentTimeMillis();

        AdLoaderChain loaderChain = this.adChain;
        if (loaderChain instanceof AdWaterfall) {
            loaderChain = ((AdWaterfall) loaderChain).getChain();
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

        resetFlags();
        setFlag(512);
        setFlag(32);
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
    public void loadAndShow(final Activity activity, final int callType, CardState callback) {
        final long startMs = System.currentTimeMillis();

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

        LogHelper.debug(logTag, this + StringCipher.decode(new byte[]{}, new byte[]{}));
        resetFlags();
        setFlag(1);
        loadAd();

        final long endMs = System.currentTimeMillis();
        final long spendTime = endMs - startMs;
        if (spendTime > 1713957208747L) {
            System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以 -1 和空回调调用 loadAndShow
     * @param activity 当前活动的 Activity
     */
    public void preload(Activity activity) {
        final long startMs = System.currentTimeMillis();

        loadAndShow(activity, -1, null);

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
        setFlag(2);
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

        setFlag(16);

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
    public AdStatsStore getAdapter() {
        final long startMs = System.currentTimeMillis();

        AdStatsStore helper = this.adShowHelper;
        if (helper != null) {
            final long endMs = System.currentTimeMillis();
            final long spendTime = endMs - startMs;
            if (spendTime > 1713957208748L) {
                System.out.println(spendTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return helper;
        }
        if (isCached()) {
            this.adShowHelper = AdCacheManager.createPrefixedConfig(adSourceKey);
        } else if (isFlag1024Set()) {
            this.adShowHelper = AdCacheManager.createPrefixedReporter(adSourceKey);
        } else {
            this.adShowHelper = AdCacheManager.createNamedStore(adSourceKey);
        }
        AdStatsStore created = this.adShowHelper;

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
            AdSourceConfig config = loader.getSourceConfig();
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

        String placeId = getPositionId();
        String cacheKey = getCountString();
        String pos = getPriorityText();
        String adSource = getPriority();
        List<AdLoader> candidates = new ArrayList<>();
        if (force) {
            candidates.add(AdCacheManager.getConfig().findLoaderByKey(cacheKey, silent));
        }
        candidates.add(AdCacheManager.getTracker().findLoaderByPosition(pos, getPlaceId(), getAdSource(), silent));
        candidates.add(AdCacheManager.getDefaultStore().findLoaderById(placeId, silent));
        PositionConfigBean config = AdPositionCache.getPositionConfig(this.placeId);
        if (AdPoolCache.getInstance().isAdAllowed(this.placeId, config)) {
            candidates.add(AdCacheManager.getReporter().findLoaderBySource(adSource));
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
}
