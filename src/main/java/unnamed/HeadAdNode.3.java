package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 加载链首节点，订阅桥洞(Loader)的状态消息并进行调度
 */
public abstract class HeadAdNode extends AdChain implements Observer {
    public boolean deferred;

    /**
     * 存储桥洞加载状态
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public boolean fallbackEnabled;

    /**
     * 主线程Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 关联的链，随本节点一起释放
     */
    public AdChain chain;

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
