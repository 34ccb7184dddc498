/*
 * Wraps a RatioLayout as the ad container and, when a result arrives, applies the inherited ratio
 * to it before the base result handling runs.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

/**
 * 需要设置图片的高宽比例的自渲染布局
 */
public class RatioNativeAdView extends AdContainerInfo {

    public RatioNativeAdView(RatioLayout bannerContainer) {
        super(bannerContainer);
    }

    @Override
    public void onResult(AdRenderer<?> adData) {
        long tsStartMs = System.currentTimeMillis();
        // A ratio of zero or less leaves the layout's existing ratio unchanged, and the instanceof
        // check skips containers of other types.
        if (ratio > 0.0F) {
            ViewGroup container = this.container;
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(ratio);
            }
        }
        super.onResult(adData);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208837L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
