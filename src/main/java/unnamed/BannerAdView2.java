package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The banner ad view of styles 23 and 24: drawn as the banner view, in the image style given. */
public class BannerAdView2 extends BannerAdView {
    public BannerAdView2(Context context, ViewGroup parent, int imageStyle) {
        // All drawing is BannerAdView's; only the image style is passed on.
        super(context, parent, imageStyle);
    }
}
