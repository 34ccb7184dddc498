/*
 * Bridges SplashAdCache's click-eye callback to a CSJSplashAd: when displayed, it shows the ad's
 * click-eye view in the holder's container and then notifies the cache.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏广告点击眼回调实现
 */
public class SplashClickEyeListener implements SplashAdCache.SplashClickEyeListener {
    public final SplashAdWrapper.ClickEyeHolder slot;
    public final CSJSplashAd splashAd;
    
    public SplashClickEyeListener(SplashAdWrapper.ClickEyeHolder slot, CSJSplashAd splashAd) {
        this.slot = slot;
        this.splashAd = splashAd;
    }
    
    @Override
    public void onAdDisplayed() {
        splashAd.showSplashClickEyeView(slot.container);
        SplashAdCache.getInstance().onClickEyeShown();
    }

    /**
     * State changes are ignored.
     */
    @Override
    public void onAdStatusChanged(int state) {
    }
}
