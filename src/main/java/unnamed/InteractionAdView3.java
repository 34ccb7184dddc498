/*
 * Maps an interstitial-style layout onto the slots that BannerViewBase fills: getLayoutId picks
 * the layout and each getter resolves a child of the inherited rootView by id. The logo and image
 * slots are always null, and initShakeView adds no behaviour. setNativeDate extends the base data
 * binding by filling a second icon, title and subtitle from the same ad data, so the layout must
 * be in place before data arrives. Each method times its own body and prints only when a fixed
 * threshold is exceeded.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends BannerViewBase {

    public InteractionAdView3(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long tsStartMs = System.currentTimeMillis();
        // This is the layout resource for this style, and every id looked up below is expected
        // inside it.
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescView() {
        long tsStartMs = System.currentTimeMillis();
        // The description text is placed in tv_view.
        TextView descView = rootView.findViewById(R.id.tv_view);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public TextView getCtaView() {
        long tsStartMs = System.currentTimeMillis();
        // The call-to-action text maps to the view with id title, while the title slot uses
        // sub_title.
        TextView ctaView = rootView.findViewById(R.id.title);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @Override
    public ImageView getIconView() {
        long tsStartMs = System.currentTimeMillis();
        // This is the primary icon, and setNativeDate also fills a separate iv_app_icon_small.
        ImageView iconView = rootView.findViewById(R.id.icon);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public ImageView getLogoView() {
        long tsStartMs = System.currentTimeMillis();
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This method always returns null, so this layout offers no logo slot.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tsStartMs = System.currentTimeMillis();
        // Ad media is hosted in fl_empty_ad_container.
        ViewGroup container = rootView.findViewById(R.id.fl_empty_ad_container);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getImageView() {
        long tsStartMs = System.currentTimeMillis();
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This method always returns null, so this style shows no large image.
        return null;
    }

    @Override
    @NonNull
    public View getRootView() {
        long tsStartMs = System.currentTimeMillis();
        // The local variable rootView shadows the field, which is why the lookup uses
        // this.rootView. The view returned is the bottom_container child, not the inflated root.
        View rootView = this.rootView.findViewById(R.id.bottom_container);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public TextView getTitleView() {
        long tsStartMs = System.currentTimeMillis();
        // The title text maps to sub_title, while setNativeDate writes the advertiser, not the
        // title, to sub_title_2.
        TextView titleView = rootView.findViewById(R.id.sub_title);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getCountdownView() {
        long tsStartMs = System.currentTimeMillis();
        // The countdown text appears in the sceneAdSdk_count_down_close view, which is separate
        // from the iv_close view that getCloseView returns.
        TextView closeView = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public View getCloseView() {
        long tsStartMs = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.iv_close);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public void initShakeView() {
        // Nothing is done for this style, so no shake listener is registered.
        long tsStartMs = System.currentTimeMillis();
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AdRenderer<?> nativeDate) {
        long tsStartMs = System.currentTimeMillis();
        // The base binding runs first, and the extra views below are filled only after it and only
        // when the data is not null.
        super.setNativeDate(nativeDate);
        if (nativeDate != null) {
            // A null ad leaves the secondary views untouched. Otherwise iv_app_icon_small, title_2
            // and sub_title_2 must exist in the layout, because calling setText on a missing view
            // throws NullPointerException.
            ImageView iconView = rootView.findViewById(R.id.iv_app_icon_small);
            // The image loaded into the small icon is the value returned by getCallToAction, using
            // the shared cache config from CacheInit.
            ImageLoaderManager.getInstance().displayImage(nativeDate.getCallToAction(),
                    iconView, CacheInit.getConfig());
            TextView tvTitle = rootView.findViewById(R.id.title_2);
            tvTitle.setText(nativeDate.getTitle());
            TextView tvSubTitle = rootView.findViewById(R.id.sub_title_2);
            // The second subtitle shows the advertiser name.
            tvSubTitle.setText(nativeDate.getAdvertiser());
        }
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208846L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
