/*
 * Supplies the views for an interaction ad layout. getLayoutId names the layout resource, and the
 * other getters look up children by id in rootView, a field inherited from BannerViewBase. They
 * only find views once rootView holds that layout; findViewById returns null for an id it does not
 * contain. Several getters read ids whose names differ from the getter's own name, so the layout
 * and this mapping must change together. Each elapsed-time check only prints and never changes
 * what a getter returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BannerViewBase {
    public InteractionAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns the child with id des, not the one with id title; getCtaView is the getter that
     * reads title.
     */
    @Override
    public TextView getTitleView() {
        long lStartTime = System.currentTimeMillis();

        TextView textView = (TextView) this.rootView.findViewById(R.id.des);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the small icon child, little_icon.
     */
    @Override
    public ImageView getIconView() {
        long lStartTime = System.currentTimeMillis();

        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.little_icon);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Returns the banner_container group, cast to ViewGroup, so that id must stay on a ViewGroup
     * in the layout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long lStartTime = System.currentTimeMillis();

        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.banner_container);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns the child with id btn; getRootView looks up this same id.
     */
    @Override
    public TextView getDescView() {
        long lStartTime = System.currentTimeMillis();

        TextView textView = (TextView) this.rootView.findViewById(R.id.btn);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the constant 1 on every call without touching any view.
     */
    @Override
    public int getImageStyle() {
        long lStartTime = System.currentTimeMillis();

        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns the btn child rather than rootView itself, so it yields the same view as
     * getDescView.
     */
    @Override
    @NonNull
    public View getRootView() {
        long lStartTime = System.currentTimeMillis();

        View findViewById = this.rootView.findViewById(R.id.btn);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Returns the image child with id native_interction_ad_tag.
     */
    @Override
    public ImageView getImageView() {
        long lStartTime = System.currentTimeMillis();

        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.native_interction_ad_tag);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The id is read straight from the generated R class, so renaming the layout file breaks this
     * line at compile time.
     */
    @Override
    public int getLayoutId() {
        long lStartTime = System.currentTimeMillis();

        int i = R.layout.yg_sdk_interction_style_3;
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns the child with id title; getTitleView is the getter that reads des.
     */
    @Override
    public TextView getCtaView() {
        long lStartTime = System.currentTimeMillis();

        TextView textView = (TextView) this.rootView.findViewById(R.id.title);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the countdown text child.
     */
    @Override
    public TextView getCountdownView() {
        long lStartTime = System.currentTimeMillis();

        TextView textView = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the close button child as a plain View, so the layout may use any view type for it.
     */
    @Override
    public View getCloseView() {
        long lStartTime = System.currentTimeMillis();

        View findViewById = this.rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * No lookup is made, so this getter returns null every time and callers must allow for a
     * missing logo view.
     */
    @Override
    public ImageView getLogoView() {
        long lStartTime = System.currentTimeMillis();

        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208843L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
