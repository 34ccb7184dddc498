/*
 * Wraps a Baidu NativeCPUManager to fetch paged content and pass it to a ContentLoadCallback. The
 * constructor reads the channel, source, timeout and item count from a LoadRequest and builds the
 * listener. loadContent then requests the next page and schedules retryLoad on the main-thread
 * handler for the timeout plus one second. Either listener result clears that pending retry.
 * Success wraps each item as BaiduContentInfo and sends a report only on the first success;
 * failure reports the error and steps page back so the next call asks for the same page again.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 百度内容流加载器
 *
 * <p>负责加载百度内容流广告，提供分页加载和超时重试功能
 */
public final class CpuContentLoader {

    /** 百度原生 CPU 管理器 */
    private NativeCPUManager cpuManager;
    /** 内容频道 ID */
    private int placeId;
    /** 当前页码 */
    private int page = 0;
    /** 请求超时时间（毫秒） */
    private int timeoutMillis;
    /** 主线程 Handler */
    private Handler handler;
    /** 是否是第一次加载 */
    private boolean firstLoad;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param adRequest 百度广告请求工厂
     * @param callback 内容加载结果回调
     */
    public CpuContentLoader(Context context, LoadRequest adRequest, ContentLoadCallback callback) {
        // With no request, the constructor returns before the handler or manager exists (placeId
        // is still 0 in this log), so loadContent later only logs because cpuManager stays null.
        if (adRequest == null) {
            DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        placeId = adRequest.getChannelId();
        String sourceId = adRequest.getSourceId();
        // getPageSize supplies the timeout; the same value goes to setRequestTimeoutMillis below,
        // and loadContent waits that long plus 1000 ms before retrying.
        timeoutMillis = adRequest.getPageSize();
        // An empty source ID reports an error to the callback and leaves cpuManager null, which
        // makes loadContent a no-op.
        if (TextUtils.isEmpty(sourceId)) {
            if (callback != null) {
                callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog2.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 第一次加载
        firstLoad = true;

        // 创建百度内容流监听器
        AbstractCpuAdListener baiduAdListener = new AbstractCpuAdListener() {

            /**
             * 广告加载成功
             *
             * @param ads 加载成功广告数据
             */
            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                // 清除超时回调
                Handler handler = getHandler(CpuContentLoader.this);
                // A null token removes every pending callback, including the retryLoad posted by
                // loadContent, so the retry runs only when no result arrives in time.
                handler.removeCallbacksAndMessages(null);
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId(CpuContentLoader.this));
                // Null or empty results go to the error callback, and page is not rolled back
                // here, unlike in onAdError.
                if (ads == null || ads.isEmpty()) {
                    if (callback != null) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                List<ContentInfo> baiduContentInfos = new ArrayList<>();
                // Each item is wrapped and given the request's content config before delivery.
                for (IBasicCPUData ad : ads) {
                    BaiduContentInfo baiduContentInfo = new BaiduContentInfo(ad);
                    baiduContentInfo.setContentConfig(adRequest.getContentConfig());
                    baiduContentInfos.add(baiduContentInfo);
                }
                // 上报数据
                if (isFirstLoad(CpuContentLoader.this)) {
                    ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setContentConfig(adRequest.getContentConfig())
                            .send();
                    setFirstLoad(CpuContentLoader.this, false);
                }
                if (callback != null) {
                    callback.onLoadedContent(String.valueOf(getPlaceId(CpuContentLoader.this)), baiduContentInfos);
                }
            }

            /**
             * 广告加载失败
             *
             * @param message 错误信息
             * @param code 错误代码
             */
            @Override
            public void onAdError(String message, int code) {
                // 清除超时回调
                Handler handler = getHandler(CpuContentLoader.this);
                handler.removeCallbacksAndMessages(null);
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId(CpuContentLoader.this));
                DebugLog2.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                if (callback != null) {
                    // A message containing the decoded marker is replaced by a fixed decoded text;
                    // any other message, including null, is passed through unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        callback.onLoadedContentError(message);
                    }
                }
                // Because loadContent pre-increments, rolling back makes the next call repeat this
                // page; e.g. page 3 fails, page becomes 2, and the next call loads 3 again.
                decrementPage(CpuContentLoader.this);
            }

            @Override
            public void onExitLp() {
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> map,
                    NativeCPUManager.DataPostBackListener listener) {
            }
        };

        // 初始化原生 CPU 管理器
        cpuManager = new NativeCPUManager(context, sourceId, baiduAdListener);
        // 设置分页加载参数
        cpuManager.setPageSize(adRequest.getItemCount());
        // 设置超时时间
        cpuManager.setRequestTimeoutMillis(adRequest.getPageSize());
        cpuManager.setRequestParameter(adRequest.buildAdRequest());
        setFirstLoad(this, true);
    }

    /** 页码减一，返回减之前的值 */
    public static int decrementPage(CpuContentLoader loader) {
        // Post-decrement: page 3 becomes 2 and 3 is returned.
        int previous = loader.page--;
        return previous;
    }

    /**
     * These static accessors let the anonymous listener read and write the loader's private state
     * through CpuContentLoader.this.
     */
    public static int getPlaceId(CpuContentLoader loader) {
        return loader.placeId;
    }

    /**
     * 重试加载
     */
    private void retryLoad() {
        DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
        // Decrementing and then pre-incrementing leaves page unchanged, so the retry asks for the
        // same page loadContent did; no new retry is posted, so each loadContent call gets at most
        // one timeout retry.
        --page;
        cpuManager.loadAd(++page, placeId, true);
    }

    public static boolean setFirstLoad(CpuContentLoader loader, boolean firstLoad) {
        loader.firstLoad = firstLoad;
        return firstLoad;
    }

    public static boolean isFirstLoad(CpuContentLoader loader) {
        return loader.firstLoad;
    }

    public static Handler getHandler(CpuContentLoader loader) {
        return loader.handler;
    }

    /**
     * 开始加载广告
     */
    public void loadContent() {
        // cpuManager is null when the constructor returned early because the request was missing
        // or the source ID was empty.
        if (cpuManager == null) {
            DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
            return;
        }
        // 加载广告数据
        cpuManager.loadAd(++page, placeId, true);
        // 超时后重试加载
        long delayMillis = timeoutMillis + 1000;
        handler.postDelayed(this::retryLoad, delayMillis);
    }

}
