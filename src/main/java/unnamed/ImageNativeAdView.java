/*
 * Binds one native ad layout style to its child views: getLayoutId names the layout, and each
 * getter looks up a child of the inherited rootView by id for the base class to fill. Every lookup
 * assumes rootView already holds that layout, because findViewById returns null for ids it lacks.
 * initShakeView wires the banner container, so it must also run after the layout is in place. Each
 * method also times its own body and prints only when a fixed threshold is exceeded.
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

public class ImageNativeAdView extends AbstractNativeAdView {
    public ImageNativeAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long tsStartMs = System.currentTimeMillis();
        // This is the layout resource for this style, and every id the getters below look up is
        // expected inside it.
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescView() {
        long tsStartMs = System.currentTimeMillis();
        // The description slot is backed by the tv_ad_btn view, which is the same id that
        // getRootView resolves.
        TextView descView = rootView.findViewById(R.id.tv_ad_btn);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public TextView getCtaView() {
        long tsStartMs = System.currentTimeMillis();
        // The call-to-action text is shown in the tv_ad_icon_name view.
        TextView ctaView = rootView.findViewById(R.id.tv_ad_icon_name);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @Override
    public ImageView getIconView() {
        long tsStartMs = System.currentTimeMillis();
        // The icon slot maps to iv_ad_icon.
        ImageView iconView = rootView.findViewById(R.id.iv_ad_icon);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public ImageView getLogoView() {
        long tsStartMs = System.currentTimeMillis();
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This method always returns null, so this style has no logo view and callers must cope
        // with a missing logo.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tsStartMs = System.currentTimeMillis();
        // Ad media is hosted in fl_ad_img, and initShakeView also wraps this same container.
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getTitleView() {
        long tsStartMs = System.currentTimeMillis();
        // The title text goes to tv_ad_title.
        TextView titleView = rootView.findViewById(R.id.tv_ad_title);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getImageView() {
        long tsStartMs = System.currentTimeMillis();
        // The main image slot maps to iv_tag.
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long tsStartMs = System.currentTimeMillis();
        // The result may be null when the layout has no fl_shake_group, as the @Nullable contract
        // allows.
        ViewGroup container = rootView.findViewById(R.id.fl_shake_group);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public void initShakeView() {
        long tsStartMs = System.currentTimeMillis();
        // Each call builds a new AdContainerInfo around the container returned by
        // getBannerContainer and registers it through setListener, so rootView must already hold
        // the layout.
        setListener(new AdContainerInfo(getBannerContainer()));
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long tsStartMs = System.currentTimeMillis();
        // The close control is looked up by close_btn, and its View type lets any kind of view
        // serve as the control.
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    @NonNull
    public View getRootView() {
        long tsStartMs = System.currentTimeMillis();
        // This resolves the same tv_ad_btn view as getDescView.
        View descView = rootView.findViewById(R.id.tv_ad_btn);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208854L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }
}
