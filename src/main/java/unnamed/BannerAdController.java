/*
 * Loads one ad into a given ViewGroup through AdLoadController2 and keeps the view that the ad
 * adds. The listener set up in the constructor records the container's last child when the ad
 * starts, shows the ad once it has loaded, and notifies the removal listener when the ad closes.
 * Callers can fetch that view, retry when no view appeared, and call release to drop the loader
 * and its references.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class BannerAdController {

    /**
     * Retries stop once retryCount exceeds this value, so up to six reloads happen: counts 0
     * through 5 pass the check and 6 fails it.
     */
    private static final int MAX_RETRY = 5;
    private ContentBaiduInfoItemXmView.OnAdItemRemoveListener adListener;
    private View adView;
    /**
     * Counts reloads made by retryLoad. Nothing in this class resets it, so the cap covers the
     * controller's whole life.
     */
    private int retryCount;
    private AdLoadController2 adLoader;

    /**
     * If the container's context gives no Activity, the constructor returns with adLoader null. No
     * ad is requested, and retryLoad and release then do nothing.
     */
    public BannerAdController(ViewGroup container, StringHolder2 params) {
        CardState callback = new CardState();
        callback.setContainer(container);
        Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        if (activity == null) {
            return;
        }
        adLoader = new AdLoadController2(activity, new ContentHolder(params.getValue()), callback);
        adLoader.initAdRequest(new EmptyAdListener() {

            @Override
            public void onAdStarted() {
                long startTime = System.currentTimeMillis();
                // release may clear adLoader before this callback fires, so the method returns
                // early instead of reading a null loader.
                if (adLoader == null) {
                    long l2 = System.currentTimeMillis() - startTime;
                    if (l2 > 1713957208975l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // 取最后一个子view作为广告view
                CardState cb = adLoader.getCallback();
                // The callback or its container can be missing. In that case adView stays null and
                // a later retryLoad will reload.
                ViewGroup container = cb == null ? null : cb.getContainer();
                if (container != null) {
                    adView = container.getChildAt(container.getChildCount() - 1);
                }
                long l3 = System.currentTimeMillis() - startTime;
                if (l3 > 1713957208975l) System.out.println(l3+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                adLoader.showLoaded(activity);
                long l2 = System.currentTimeMillis() - startTime;
                if (l2 > 1713957208975l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    // Hands back the params given to the constructor, so the listener knows which
                    // item to remove.
                    adListener.onItemRemoved(params);
                }
                long l2 = System.currentTimeMillis() - startTime;
                if (l2 > 1713957208975l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        if (adLoader != null) {
            // The loader is cleaned up before it is dropped. Setting it to null also stops
            // onAdStarted and retryLoad from using it.
            adLoader.postInitTask();
            adLoader = null;
        }
        adView = null;
        adListener = null;
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957208975l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAdListener(ContentBaiduInfoItemXmView.OnAdItemRemoveListener adListener) {
        long startTime = System.currentTimeMillis();
        this.adListener = adListener;
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957208975l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957208975l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adView;
    }

    // 广告view为空时重新加载广告
    public void retryLoad() {
        long startTime = System.currentTimeMillis();
        if (adView == null) {
            if (retryCount > MAX_RETRY || adLoader == null) {
                long l2 = System.currentTimeMillis() - startTime;
                if (l2 > 1713957208975l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            retryCount++;
            adLoader.resetAndRefresh();
        } else {
            // A view already exists, so it is only made visible and no retry is counted.
            ViewUtils2.makeVisible(adView);
        }
        long l3 = System.currentTimeMillis() - startTime;
        if (l3 > 1713957208975l) System.out.println(l3+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
