/*
 * Native ad layout that maps its own view ids onto the renderer getters: a title, a banner image
 * container, a close button and a tag image. Description, CTA and logo views are reported as
 * absent. Instead of any logo-based default, initShakeView installs an AdContainerInfo listener
 * built from the banner container and a corner size. Each lookup runs findViewById on the inflated
 * root, so it returns null if the layout lacks that id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageRender extends AbstractNativeAdView {

    public NewsSingleImageRender(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Looks up R.id.news_title in rootView; the result is null if the layout has no view with that
     * id.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the inherited listener setup with AdContainerInfo, built from the banner container
     * and the style-15 corner dimension. getDimensionPixelSize converts that dimension to whole
     * pixels for the current screen density. rootView and the banner container must already exist
     * when this runs.
     */
    @Override
    public void initShakeView() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new AdContainerInfo(getBannerContainer(),
                                          rootView.getResources()
                                                  .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        ));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The banner container is the news_single_img view; it also feeds the AdContainerInfo listener
     * in initShakeView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This layout has no separate description text view, so the getter reports none.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the inflated root itself, which is why the result can be marked non-null.
     */
    @Override
    public @NonNull View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View result = rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inflated as this renderer's content; every id looked up here must exist in this layout.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_16;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No call-to-action text view in this layout.
     */
    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The close control is the iv_btn view in this layout.
     */
    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No logo view, so nothing is set up for a logo.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The image view is the ad_tag view in this layout.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
