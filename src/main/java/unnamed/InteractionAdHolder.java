/*
 * Maps the interaction-ad layout yg_sdk_interction_style_4 onto the view roles BannerViewBase asks
 * for: each getter finds one id in the inherited rootView and casts it to that role's widget type,
 * returning null when the id is absent. Roles and ids do not line up by name: btn backs both
 * getRootView and getDescView, the CTA role reads title and the title role reads des.
 * setNativeDate lets the base class bind first, then passes the ad to an ImageBinder on the logo
 * view. Each override times itself and prints only past a fixed threshold, without changing its
 * result.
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
 * Every lookup reads the inherited rootView, so it must be set before any getter runs.
 */
public class InteractionAdHolder extends BannerViewBase {
    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * All construction is left to BannerViewBase with the given context and parent.
     */
    public InteractionAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ImageView getLogoView() {
        long startMillis = System.currentTimeMillis();
        // A non-ImageView under banner_2 makes this cast throw ClassCastException; a missing one
        // gives null, which setNativeDate checks.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startMillis = System.currentTimeMillis();
        // Root role is the btn view rather than the layout's outer view, the same object
        // getDescView returns.
        View viewFindViewById = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewFindViewById;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // Null when banner_container is missing; throws if that view is not a ViewGroup.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getCtaView() {
        long startMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getDescView() {
        long startMillis = System.currentTimeMillis();
        // Shares btn with getRootView, so changes made through either affect the same view.
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        // Title role reads des, while getCtaView reads title.
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long startMillis = System.currentTimeMillis();
        // Countdown role; no null check here, so callers get null if the layout lacks this id.
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getCloseView() {
        long startMillis = System.currentTimeMillis();
        // Close view is returned as a plain View, so no cast can fail.
        View viewFindViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewFindViewById;
    }

    @Override
    public void setNativeDate(AdRenderer<?> container) {
        long startMillis = System.currentTimeMillis();
        // The base class binds first, then the logo is bound on top of it.
        super.setNativeDate(container);
        ImageView logoView = getLogoView();
        // Skipped when banner_2 is absent, since getLogoView then returns null.
        if (logoView != null) {
            new ImageBinder(logoView).onResult(container);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getImageStyle() {
        long startMillis = System.currentTimeMillis();
        // Nothing runs between the two clock reads, so this check measures only their gap.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957208844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always 1 for this holder.
        return 1;
    }
}
