/*
 * Serves ad source lists and listener registration to callers through one shared instance.
 * getInstance hands back the object held by SingletonHolder. loadAds asks LoaderSelector for the
 * sources, and the listener methods pass straight through to the HighEcpmPositionLoader singleton.
 * Each method times its delegate call with System.currentTimeMillis and prints the elapsed
 * milliseconds plus a decoded suffix only when that span exceeds a fixed threshold. The returned
 * value is the delegate's either way.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告列表
 */
public class AdListManager {

    private final List<AdListener2<AdSourceInfo>> listenerList = new ArrayList<>();

    public static AdListManager getInstance() {
        long beginTime = System.currentTimeMillis();
        // The JVM creates the holder's INSTANCE when SingletonHolder is first initialized, so
        // every call returns the same object.
        AdListManager instance = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208764L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static final class SingletonHolder {
        private static final AdListManager INSTANCE = new AdListManager();

        private SingletonHolder() {}

        public static AdListManager getInstance() {
            long beginTime = System.currentTimeMillis();
            AdListManager result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1713957208763L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 列表获取广告对象
     *
     * @param adId      广告位id
     * @param maxNumber 获取数量
     */
    public List<AdSourceInfo> loadAds(@NonNull String adId, int maxNumber) {
        long beginTime = System.currentTimeMillis();
        // maxNumber is passed through unchanged, so any bound on the list size is up to
        // LoaderSelector.
        List<AdSourceInfo> result = LoaderSelector.getAdSources(adId, maxNumber);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208764L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 添加广告源信息监听器（列表）
     * @param listener 广告源监听器
     * @return 是否添加成功
     */
    public boolean addListener(AdListener2<AdSourceInfo> listener) {
        long beginTime = System.currentTimeMillis();
        // Registration lives in HighEcpmPositionLoader, and the boolean is its answer, so
        // removeListener must go through the same singleton to undo it.
        boolean result = HighEcpmPositionLoader.getInstance().addListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208764L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 移除广告源信息监听器（列表）
     * @param listener 广告源监听器
     */
    public void removeListener(AdListener2<AdSourceInfo> listener) {
        long beginTime = System.currentTimeMillis();
        HighEcpmPositionLoader.getInstance().removeListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1713957208764L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
