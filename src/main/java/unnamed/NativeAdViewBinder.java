/*
 * Maps each slot of a banner-style native ad view onto a child of the inherited rootView, using
 * the layout named by getLayoutId. Each getter searches rootView again on every call instead of
 * caching the view, so results follow whatever rootView holds at that moment. Several slots read
 * ids whose names differ from the slot: the title slot uses des, the description slot and
 * getRootView share btn, and the call-to-action slot uses title. The logo slot always returns
 * null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewBinder extends BannerViewBase {

    /**
     * Passes the context and parent group up unchanged; rootView, which every getter searches, is
     * inherited and not declared here.
     */
    public NativeAdViewBinder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        // findViewById returns null when des is absent from rootView, and the cast then yields
        // null rather than throwing.
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.little_icon);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with id banner_container_inner is not a
        // ViewGroup.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        // The btn view fills the description slot; getRootView returns this same view, so changing
        // its id affects both.
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style code 1 is returned for every instance; no field or layout state changes it.
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        long l = System.currentTimeMillis();
        // Returns the btn child found in rootView rather than rootView itself.
        View findViewById = rootView.findViewById(R.id.btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        // The image slot is filled by the view with id native_interction_ad_tag.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // Resource id this binder reports as its layout; the getters' lookups only find views that
        // are present in rootView.
        int i = R.layout.yg_sdk_interction_style_2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getCtaView() {
        long l = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long l = System.currentTimeMillis();
        // Countdown text view; null when rootView holds no view with this id.
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long l = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208843L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no logo slot, so callers get null and must handle it.
        return null;
    }
}
