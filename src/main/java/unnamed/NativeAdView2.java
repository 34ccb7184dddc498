/*
 * Maps the getters of AbstractNativeAdView onto views of the yg_sdk_native_ad_style_5 layout named
 * by getLayoutId. Each getter looks its view up by id in the inherited rootView on every call,
 * with no caching, so it returns null when that id is not in the inflated layout. The banner image
 * container doubles as the target for shake handling, and the style supplies no logo view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView2 extends AbstractNativeAdView {

    public NativeAdView2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void initShakeView() {
        // Shake handling is tied to the banner image container, which is wrapped in an
        // AdContainerInfo and passed to the inherited setListener.
        setListener(new AdContainerInfo(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_5;
    }

    @Override
    public TextView getCtaView() {
        return rootView.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        // This style has no logo view, so callers always get null here.
        return null;
    }
}
