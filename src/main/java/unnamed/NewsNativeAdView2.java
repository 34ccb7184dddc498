/*
 * Native ad view for a news layout. It supplies the layout resource, finds the title,
 * call-to-action and close views by id inside rootView, and returns null for the banner,
 * description, image and logo slots. setNativeDate lets the base class bind first, then fills a
 * row of images from the ad's image URLs. Every method times itself against a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NewsNativeAdView2 extends AbstractNativeAdView {

    /**
     * Both arguments go straight to AbstractNativeAdView, which owns rootView.
     */
    public NewsNativeAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long jobStartTimeMillis = System.currentTimeMillis();

        // The view ids looked up below must exist in this layout for the getters to return views.
        int layoutId = R.layout.yg_sdk_native_ad_style_4;

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long jobStartTimeMillis = System.currentTimeMillis();

        // The view is looked up again on every call; if news_title is missing from the layout,
        // findViewById returns null.
        TextView titleView = rootView.findViewById(R.id.news_title);

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // There is no banner slot in this layout, so the method always returns null.
        long jobStartTimeMillis = System.currentTimeMillis();

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getDescView() {
        // There is no description view either; only the title and news_info carry text.
        long jobStartTimeMillis = System.currentTimeMillis();

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long jobStartTimeMillis = System.currentTimeMillis();

        // Hands back the same rootView that the find-by-id getters search.
        ViewGroup rootViewGroup = rootView;

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rootViewGroup;
    }

    @Override
    public ImageView getImageView() {
        // The single-image slot stays null because the pictures are bound by loadImages into
        // multiple_img_container.
        long jobStartTimeMillis = System.currentTimeMillis();

        // news模版中有多个ImageView
        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getCtaView() {
        long jobStartTimeMillis = System.currentTimeMillis();

        // The call-to-action role is filled by the news_info text view.
        TextView ctaView = rootView.findViewById(R.id.news_info);

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ctaView;
    }

    @Override
    public View getCloseView() {
        long jobStartTimeMillis = System.currentTimeMillis();

        // The view is looked up by close_btn on each call, and is null if that id is absent.
        View closeView = rootView.findViewById(R.id.close_btn);

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeView;
    }

    @Override
    public ImageView getLogoView() {
        // Always returns null for the logo.
        long jobStartTimeMillis = System.currentTimeMillis();

        // no logo view in news template

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void setNativeDate(AdRenderer<?> adRenderer) {
        long jobStartTimeMillis = System.currentTimeMillis();

        // The base binding runs first, so the title and call-to-action are set before the images
        // are loaded.
        super.setNativeDate(adRenderer);

        // The image container is optional: if the layout has none, the ad's image URLs are
        // ignored.
        LinearLayout multipleImageContainer = rootView.findViewById(R.id.multiple_img_container);

        if (multipleImageContainer != null) {
            loadImages(multipleImageContainer, adRenderer.getImageUrls());
        }

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadImages(LinearLayout multipleImageContainer,
                            List<String> imageUrls) {
        long jobStartTimeMillis = System.currentTimeMillis();

        // A null or empty URL list hides the whole container and returns early, with the timing
        // check repeated on this path.
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewUtils2.makeGone(multipleImageContainer);
            long jobEndTimeMillis = System.currentTimeMillis();

            long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

            if (jobTimeMillis > 1713957208853L) {
                System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Uses as many images as both sides allow. With 5 URLs and 3 children, 3 are loaded; with
        // 2 URLs and 3 children, only 2 are, and the third child's visibility is not touched.
        int imageCount = Math.min(imageUrls.size(), multipleImageContainer.getChildCount());

        for (int i = 0; i < imageCount; i++) {
            // Requires every child up to imageCount to be an ImageView; any other view type throws
            // a ClassCastException.
            ImageView imageView = (ImageView) multipleImageContainer.getChildAt(i);
            if (i < multipleImageContainer.getChildCount()) {
                ViewUtils2.makeVisible(imageView);
                String url = imageUrls.get(i);
                // The i-th URL goes into the i-th child, loaded through the ImageLoaderManager
                // singleton with the CacheInit configuration.
                ImageLoaderManager.getInstance().displayImage(url, imageView, CacheInit.getConfig());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // Showing the container here makes it visible again after an earlier call with no URLs hid
        // it.
        ViewUtils2.makeVisible(multipleImageContainer);
        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208853L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
