package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Specializes a native ad wrapper for splash ads. It reports the SPLASH source type and, when the
 * card state provides a container view, wraps the ad in a SplashAdView built on that container. At
 * most one SplashAdView is held at a time, and replacing or destroying it first cancels its close
 * animation. Each method times itself and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
public class SplashAd extends NativeAdWrapper2 {

    /**
     * The latest view made by wrapAd; it is null before the first wrap and after destroy.
     */
    private SplashAdView splashView;

    public SplashAd(Context context, AdBaseController adRequest, PositionConfigBean.PositionConfigItem config,
                    AdListener adListener, CardState cardState, String key) {
        super(context, adRequest, config, adListener, cardState, key);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent is torn down first, then the close animation is stopped and the reference is
        // dropped.
        super.destroy();
        if (splashView != null) {
            splashView.cancelCloseAnimation();
            splashView = null;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209057L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209057L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public NativeAdContainer2 wrapAd(NativeAdContainer2 nativeAdContainer) {
        long startTime = System.currentTimeMillis();
        // A missing card state is treated the same as a missing container, and both fall back to
        // the parent's wrapping.
        ViewGroup container = cardState == null ? null : cardState.getContainer();
        if (container == null) {
            NativeAdContainer2 nativeAdContainer2 = super.wrapAd(nativeAdContainer);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713957209057L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeAdContainer2;
        }
        SplashAdView splashAdView = new SplashAdView(context, container);
        // The old view's animation is stopped before the field is overwritten, because afterwards
        // nothing here can reach that view.
        if (this.splashView != null) {
            this.splashView.cancelCloseAnimation();
        }
        this.splashView = splashAdView;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957209057L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdView;
    }
}
