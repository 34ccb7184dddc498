/*
 * Binds a banner-style ad to the layout named by getLayoutId: each getter looks its view up by id
 * in the inherited rootView on every call, so results are not cached and are null when the id is
 * absent from that view. The mapping from role to id is fixed here, for instance the title view is
 * news_info and the CTA view is news_title, while the countdown, description and logo getters
 * return null outright. initShakeView builds an AdContainerInfo around the banner container and
 * passes it to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends BannerViewBase {

    public NewsAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long timestamp_start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.news_info);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long timestamp_start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_ad_icon);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initShakeView() {
        long timestamp_start = System.currentTimeMillis();
        // The same pixel size fills both of the first two size arguments; for example, a dimension
        // of 12px gives AdContainerInfo(container, 12, 12, 0, 0).
        int bsize = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // getBannerContainer is called here, so if rootView has no news_single_img the container
        // passed on is null.
        AdContainerInfo containerInfo = new AdContainerInfo(getBannerContainer(), bsize, bsize, 0, 0);
        // The style is set before the object is handed to setListener.
        containerInfo.setImageStyle(1);
        setListener(containerInfo);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timestamp_start = System.currentTimeMillis();
        // The cast throws ClassCastException if news_single_img is not a ViewGroup in the layout.
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long timestamp_start = System.currentTimeMillis();
        // The description role uses the default_btn view, which must be a TextView for this cast
        // to succeed.
        TextView result = (TextView) rootView.findViewById(R.id.default_btn);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long timestamp_start = System.currentTimeMillis();
        TextView result = getDescView();
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long timestamp_start = System.currentTimeMillis();
        // The image role uses the ad_tag view, while the icon role above uses iv_ad_icon.
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long timestamp_start = System.currentTimeMillis();
        // The ids looked up by the getters in this class are the ones expected in this layout.
        int result = R.layout.yg_sdk_interction_style_14;
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long timestamp_start = System.currentTimeMillis();
        // The CTA role uses news_title here, while the title role uses news_info.
        TextView result = (TextView) rootView.findViewById(R.id.news_title);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCountdownView() {
        long timestamp_start = System.currentTimeMillis();
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long timestamp_start = System.currentTimeMillis();
        // close_btn is returned as a plain View, so no cast is needed and any view type works.
        View result = rootView.findViewById(R.id.close_btn);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long timestamp_start = System.currentTimeMillis();
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long timestamp_start = System.currentTimeMillis();
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208843L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
