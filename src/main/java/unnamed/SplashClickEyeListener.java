package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏广告点击眼回调实现
 */
public class SplashClickEyeListener implements SplashAdManager.ClickEyeListener {
    public final SplashAdWrapper.ClickEyeHolder slot;
    public final CSJSplashAd splashAd;
    
    public SplashClickEyeListener(SplashAdWrapper.ClickEyeHolder slot, CSJSplashAd splashAd) {
        this.slot = slot;
        this.splashAd = splashAd;
    }
    
    @Override
    public void showClickEye() {
        splashAd.showSplashClickEyeView(slot.container);
        SplashAdManager.getInstance().onClickEyeShown();
    }

    @Override
    public void onStateChanged(int state) {
    }
}
