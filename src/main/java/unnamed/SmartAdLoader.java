/*
 * Adapts TtFeedAdSource to splash ads. It reports the SPLASH source type and, when the card state
 * supplies a container view, wraps ads in a SplashAdView built over that container instead of the
 * parent's wrapper. The most recent SplashAdView is kept so that replacing it or destroying the
 * loader cancels its close animation first.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SmartAdLoader extends TtFeedAdSource {

    /**
     * The latest splash view created by wrapAd, or null before the first wrap and after destroy.
     */
    public SplashAdView adContainerView;

    public SmartAdLoader(Context context, AdBaseController smartAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String str) {
        super(context, smartAdLoader, positionConfigItem, adListener, cardState, str);
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208439L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public NativeAdContainer2 wrapAd(NativeAdContainer2 nativeAdContainer) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup container = cardState == null ? null : cardState.getContainer();
        if (container == null) {
            NativeAdContainer2 bindAdView2 = super.wrapAd(nativeAdContainer);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713957208439L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bindAdView2;
        }
        SplashAdView splashAdView = new SplashAdView(context, container);
        // Cancels the previous view's close animation before replacing it, so at most one tracked
        // view has a pending close animation.
        if (adContainerView != null) {
            adContainerView.cancelCloseAnimation();
        }
        adContainerView = splashAdView;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713957208439L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdView;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parent teardown runs before the splash view is released. Clearing the field makes a
        // second destroy skip the view.
        super.destroy();
        if (adContainerView != null) {
            adContainerView.cancelCloseAnimation();
            adContainerView = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208439L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
