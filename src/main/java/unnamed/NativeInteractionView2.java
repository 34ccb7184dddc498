/*
 * Supplies the view lookups for one banner layout style whose bottom button pulses continuously.
 * The constructor lets BannerViewBase set up rootView first, then finds the bottom button and
 * attaches an endless scale animation to it. Every getter after that resolves its id in rootView
 * on each call, except the bottom button, which is cached in a field. Callers reach the layout
 * only through these getters, so changing an id mapping here changes which view fills that role.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 互动样式8，底部按钮循环缩放
 */
public class NativeInteractionView2 extends BannerViewBase {

    private final TextView bottomButton;

    public NativeInteractionView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView must be non-null once super returns, because the button is looked up straight
        // after the super call.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% about the view's centre. With REVERSE and INFINITE repeat, each
        // 200 ms pass flips direction, so one grow-and-shrink cycle takes 400 ms and never stops
        // on its own.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation followed by start begins the pulse as soon as the view is built, without
        // waiting for any later call.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // The title role is filled by sub_title, not by the view with id title, which getCtaView
        // returns instead.
        TextView tmp = rootView.findViewById(R.id.sub_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        ImageView tmp = rootView.findViewById(R.id.icon);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // Resolved fresh on every call, like the other lookups; findViewById gives null if the
        // layout lacks this id.
        ViewGroup tmp = rootView.findViewById(R.id.advanced_view_container);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();

        // The description role returns the cached, animated bottom button rather than doing a
        // fresh lookup.
        TextView tmp = bottomButton;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();

        // Returns the bottom button through getDescView, not the rootView field, so callers asking
        // for the root view get that TextView.
        TextView tmp = getDescView();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        // The image role maps to the ad_tag view.
        ImageView tmp = rootView.findViewById(R.id.ad_tag);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // The only place the layout is named here; every id looked up in rootView must exist in
        // it, or that getter returns null.
        int tmp = R.layout.yg_sdk_interction_style_8;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();

        TextView tmp = rootView.findViewById(R.id.title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();

        TextView tmp = rootView.findViewById(R.id.native_interction_countdown_text);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        View tmp = rootView.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers must accept null here.
        return null;
    }
}
