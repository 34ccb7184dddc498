/*
 * Native ad view for layout style 6, where each getter finds a child of the inherited rootView by
 * id. The slot-to-id mapping is not one to one by name: the title comes from des_tv, the
 * description from btn and the CTA from ad_title. The shake listener is bound to the banner image
 * container, and there is no logo view.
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

public class NativeAdViewStyle6 extends AbstractNativeAdView {
    public NativeAdViewStyle6(@NonNull Context context, @Nullable ViewGroup container) {
        super(context, container);
    }

    @Nullable
    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.des_tv);
    }

    @Nullable
    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.icon_img);
    }

    @Override
    public void initShakeView() {
        // The listener wraps getBannerContainer(), so if fl_ad_img is absent from the layout it
        // wraps null.
        setListener(new AdContainerInfo(getBannerContainer()));
    }

    @Nullable
    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Nullable
    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.btn);
    }

    @NonNull
    @Override
    public View getRootView() {
        // Callers get the description button rather than the inflated layout root.
        return getDescView();
    }

    @Nullable
    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_6;
    }

    @Nullable
    @Override
    public TextView getCtaView() {
        return rootView.findViewById(R.id.ad_title);
    }

    @Nullable
    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Nullable
    @Override
    public ImageView getLogoView() {
        // This layout has no logo slot, so callers must cope with null.
        return null;
    }
}
