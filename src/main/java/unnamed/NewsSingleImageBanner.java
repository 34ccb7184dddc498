/*
 * Native ad view for the style 15 news layout with a single image. Each getter looks up a child of
 * rootView by id, so rootView must already hold that layout. The title, description and
 * call-to-action roles map to the ids news_info, tv_btn and news_title, and the close, logo and
 * image getters return null. initShakeView pairs the news_single_img container with a corner
 * radius read from resources and passes both to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageBanner extends AbstractNativeAdView {
    public NewsSingleImageBanner(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title comes from news_info; news_title is used for the call-to-action view instead.
        TextView textView = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initShakeView() {
        long start = System.currentTimeMillis();
        // getDimensionPixelSize converts the yg_sdk_ad_style_15_corner dimension to whole pixels
        // for the current screen density before AdContainerInfo receives it.
        setListener(new AdContainerInfo(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Supplies the container that initShakeView wraps; findViewById returns null if this id is
        // absent from the inflated layout.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The id lookups in this class can only succeed against views defined in this layout.
        int yg_sdk_native_ad_style_15 = R.layout.yg_sdk_native_ad_style_15;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_15;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no close view, so callers of getCloseView must handle null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so no logo view is offered for this style.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; the image area is reached through the news_single_img container that
        // initShakeView wraps.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Hands back the tv_btn view from getDescView, so a caller asking for the root receives
        // that single view rather than the whole layout.
        TextView descView = getDescView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }
}
