/*
 * Supplies a news-feed native ad layout to AbstractNativeAdView. getLayoutId names the layout, and
 * the getters find the single-image container, ad tag image, title and close button inside the
 * inherited rootView. The logo, description and call-to-action getters return null. initShakeView
 * wraps the banner container and a corner radius in an AdContainerInfo and passes it to
 * setListener, so rootView must be set before it runs. Each method prints its elapsed wall-clock
 * time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends AbstractNativeAdView {
    /**
     * Passes the context and the target container to the base class, which supplies rootView to
     * the getters.
     */
    public NewsAdView(Context mContext, ViewGroup container) {
        super(mContext, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is the single-image view cast to ViewGroup. The cast throws if that
        // view is not a ViewGroup, and the result is null if the id is absent.
        android.view.ViewGroup returnVal = (android.view.ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        // The print is guarded by the elapsed-time check, which leaves the returned value
        // untouched.
        if (spendTime > 1713957208851L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image fills the image slot.
        android.widget.ImageView returnVal = (android.widget.ImageView) rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208851L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208851L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout gives no logo view, so a null result reaches callers.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        android.widget.TextView returnVal = (android.widget.TextView) rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208851L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208851L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view is provided, so callers receive null.
        return null;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208851L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view is provided. Here the title getter is the only text view
        // returned.
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is the iv_btn view, returned as a plain View without a cast.
        android.view.View returnVal = rootView.findViewById(R.id.iv_btn);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208851L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id the getters look up is resolved inside this layout.
        int returnVal = R.layout.yg_sdk_native_ad_style_25;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208851L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The inflated rootView itself is returned here, not a child of it.
        android.view.View returnVal = rootView;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208851L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels. The container passed
        // in is whatever getBannerContainer finds, so it is null if news_single_img is missing.
        AdContainerInfo mShakeRender = new AdContainerInfo(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        // The render info is handed to the base class's setListener. Unlike InteractionAdView,
        // this override does not call super.initShakeView.
        setListener(mShakeRender);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208851L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
