/*
 * Maps the native-ad layout yg_sdk_native_ad_style_2 onto the view roles of AbstractNativeAdView:
 * each getter finds one id in the inherited rootView and casts it to that role's widget type,
 * returning null when the id is absent. It supplies no logo view, and getRootView returns the
 * default_btn view by calling getDescView instead of looking up a root. initShakeView wraps the
 * banner container, not the shake container, in an AdContainerInfo and passes it to setListener.
 * Each override times itself and prints only past a fixed threshold, without changing its result.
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

/**
 * Lookups read the inherited rootView, which must be set before any getter or initShakeView runs.
 */
public class NativeAdStyleHolder extends AbstractNativeAdView {
    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescriptionView() {
        long startMillis = System.currentTimeMillis();
        // getDescriptionView and getDescView are separate roles: this one reads discount_tag, the
        // other default_btn.
        TextView textView = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startMillis = System.currentTimeMillis();
        // Always returns null, so callers get no logo view for this style.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startMillis = System.currentTimeMillis();
        // Null per the annotation when fl_shake_group is missing; throws if that view is not a
        // ViewGroup.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        // Title role reads ad_subtitle, and the CTA role reads sceneadsdk_default_ad_title.
        TextView textView = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // Also the container that initShakeView wraps.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startMillis = System.currentTimeMillis();
        // The same default_btn view is what getRootView returns.
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();
        // Null when ad_icon is missing; throws if that view is not an ImageView.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initShakeView() {
        long startMillis = System.currentTimeMillis();
        // Looks the banner container up again on each call; if it is missing, null is passed to
        // AdContainerInfo.
        setListener(new AdContainerInfo(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startMillis = System.currentTimeMillis();
        // Plain View, so no cast can fail here.
        View viewFindViewById = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewFindViewById;
    }

    /**
     * Construction is delegated entirely to AbstractNativeAdView.
     */
    public NativeAdStyleHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ImageView getImageView() {
        long startMillis = System.currentTimeMillis();
        // Image role reads ad_tag; a non-ImageView there makes the cast throw.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startMillis = System.currentTimeMillis();
        // Reuses getDescView, so root and description are one object and both are null when
        // default_btn is missing.
        TextView descView = getDescView();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }
}
