/*
 * Native ad layout for style 18: it names the layout resource and maps each ad slot to a view in
 * the inflated rootView, which the superclass provides. Title, description and call-to-action all
 * resolve to TextViews, and the image and banner slots to ids in the same layout. Logo, icon and
 * close return null, so the base class must tolerate a missing view for each of them.
 * initShakeView wraps the banner container and hands it to the inherited setListener. Every method
 * times itself and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 样式18的原生广告布局
 */
public class NativeAdStyle18 extends AbstractNativeAdView {

    public NativeAdStyle18(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource that the superclass inflates into rootView; every findViewById id below
        // must exist in it.
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call, not cached. Returns null if the id is absent from the layout.
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.tv_ad_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot is the TextView with id tv_ad_icon_name.
        TextView ctaView = rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers must check for null before they bind a logo.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view in this style; callers get null.
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Returns the same TextView as getTitleView, so any text bound as the description replaces
        // the title text, whichever is set last.
        TextView descView = getTitleView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close view, so this layout offers no close control to wire up.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Also used by initShakeView, so a missing fl_ad_img id passes null into AdContainerInfo.
        ViewGroup bannerContainer = rootView.findViewById(R.id.fl_ad_img);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs again here, so rootView must already be inflated when
        // initShakeView is called.
        AdContainerInfo containerInfo = new AdContainerInfo(getBannerContainer());
        setListener(containerInfo);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The local variable shadows the inherited field and holds the same reference. Despite
        // @NonNull, nothing here checks it.
        View rootView = this.rootView;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208849L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }
}
