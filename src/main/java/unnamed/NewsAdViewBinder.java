/*
 * Binds a news-style native ad layout to the slots of AbstractNativeAdView, filling only the
 * title, image container, ad tag and root. Each getter searches the inherited rootView on every
 * call. The description, call-to-action, close and logo slots return null, so code that reads them
 * must handle missing views. initShakeView builds its listener around the news_single_img
 * container obtained through getBannerContainer, so it depends on rootView already holding that
 * child.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewBinder extends AbstractNativeAdView {

    /**
     * Forwards both arguments unchanged; the rootView used below is inherited, not declared in
     * this class.
     */
    public NewsAdViewBinder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208851L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initShakeView() {
        long l = System.currentTimeMillis();
        // Wraps the container from getBannerContainer in an AdContainerInfo and registers it
        // through setListener; if rootView lacks news_single_img, null is what gets wrapped.
        setListener(new AdContainerInfo(getBannerContainer()));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208851L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // The single-image area serves both as the banner container and as the view that
        // initShakeView wraps.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208851L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208851L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no description slot, so null is returned.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long l = System.currentTimeMillis();
        // No lookup happens here: rootView itself is returned, so the @NonNull contract holds only
        // once rootView has been set.
        ViewGroup viewGroup = rootView;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208851L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208851L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // Layout resource this binder reports for the news style.
        int i = R.layout.yg_sdk_native_ad_style_27;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208851L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getCtaView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208851L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view exists for this style; callers receive null.
        return null;
    }

    @Override
    public View getCloseView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208851L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close view exists for this style; callers receive null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208851L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
