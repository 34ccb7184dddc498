/*
 * Native-ad view that inflates its own layout and maps each view accessor expected by
 * AbstractNativeAdView to a view id in that layout. The constructor reads rootView right after
 * super returns, so the superclass must have set it by then. An optional marquee view is styled
 * with two three-colour sets when it exists and is hidden whenever banner visibility changes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdViewHolder extends AbstractNativeAdView {

    private final View adMarqueeView;

    public NativeAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The layout may lack the marquee view, so styling happens only when the lookup finds it.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(
                    new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41},
                    new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_28;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public void initShakeView() {

    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    /**
     * This layout has no logo view, so callers always receive null here.
     */
    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getCtaView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.tv_ad_icon);
    }

    @Override
    @NonNull
    public View getRootView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void setBannerVisible(boolean visible) {
        super.setBannerVisible(visible);
        // After the superclass applies the banner change, the marquee is hidden whether visible is
        // true or false.
        ViewUtils2.makeGone(adMarqueeView);
    }
}
