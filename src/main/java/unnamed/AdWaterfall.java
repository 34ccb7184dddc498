package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdWaterfall extends AdLoaderChain implements Observer {

    public static final int STATE_NONE = -1;
    public static final int MSG_AD_LOADED = 1;
    private static final int MAX_ATTEMPTS = 25;

    private boolean destroyed = false;
    public AbstractLoaderChain currentResponse;
    public boolean biddingEnabled;
    public boolean fallbackEnabled;
    public AdLoaderChain parentChain;
    public AdLoader currentLoader2;
    public boolean adReady;
    public boolean deferred;
    private WaterfallConfig config;
    private AdLoader backupLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();
            if (msg.what == MSG_AD_LOADED) {
                AdLoader loader = (AdLoader) msg.obj;
                AdWaterfall.getLoaderStates(AdWaterfall.this).put(loader, Boolean.TRUE);

                LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getAdSource().getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
            }
            long end = System.currentTimeMillis();
            long dur = end - start;
            if (dur > 1713957208661L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private boolean isFinished;
    private AdLoader pendingLoader;
    private boolean loadPending;
    public boolean canShowNow;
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

    this.fallbackEnabled = true;

    if (response == null) {
        // 没有响应数据时置为 true
        this.biddingEnabled = true;
    } else {
        // 响应中没有首个加载器时置为 true，否则为 false
        this.biddingEnabled = (this.currentLoader2 = response.getFirstLoader()) == null;
    }

    // 当存在有效的加载链或延迟标志时，执行广告请求
    if (this.hasCycle() || this.deferred) {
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

    if (this.adManager != null) {
        this.adManager.onAdReady(this.sourceKey);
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
    LogHelper.infoAndFile(logTag,
            placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}),
            dirty);

    // 通知监听器广告加载完成
    if (adListener != null) {
        adListener.onAdLoaded();
    }
    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1713957208663L) {
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
}
