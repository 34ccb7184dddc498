/*
 * Interstitial-style native ad view for layout style 9 that starts its own animations in the
 * constructor: a halo view rotates continuously and the bottom button pulses. setNativeDate first
 * lets the base class bind the ad, then overwrites the button text with a cleaned-up ad body.
 * Countdown ticks from the base class go to a CountdownTextUpdater, which updates the countdown
 * label. The remaining getters look up ids in the inherited rootView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeInteractionView3 extends BannerViewBase {
    /**
     * The button is looked up once because the constructor animates it and setNativeDate writes to
     * it. Both getDescView and getRootView return this same view.
     */
    private final TextView bottomButton;

    public NativeInteractionView3(@NonNull Context context, @Nullable ViewGroup container) {
        super(context, container);
        // rootView must already be inflated by the superclass constructor at this point, or this
        // lookup throws.
        bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);
        View foView = rootView.findViewById(R.id.fo_light);
        // The rotation makes a full turn around the view's centre every 6000 ms. Its linear
        // interpolator keeps the speed constant, and it repeats indefinitely.
        RotateAnimation r = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        r.setDuration(6000);
        r.setRepeatCount(Animation.INFINITE);
        r.setInterpolator(new LinearInterpolator());
        // fo_light must exist in the layout; a missing id leaves foView null and this call throws.
        foView.startAnimation(r);

        // The scale runs from 90% to 105% about the centre. With REVERSE and 200 ms per pass, one
        // grow-and-shrink cycle takes 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Nullable
    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sub_title);
    }

    @Nullable
    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.icon);
    }

    @Nullable
    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Nullable
    @Override
    public TextView getDescView() {
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        return bottomButton;
    }

    @Nullable
    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_9;
    }

    @Override
    public void initButton() {
        // The updater is bound to the countdown label found by getCountdownView, so a missing id
        // gives it a null view.
        setBannerListener(new CountdownTextUpdater(getCountdownView()));
    }

    @Nullable
    @Override
    public TextView getCtaView() {
        // This layout has no CTA text view, so callers must handle null.
        return null;
    }

    @Nullable
    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Nullable
    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Nullable
    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public void setNativeDate(AdRenderer<?> nativeAD) {
        // The base class binds the common fields first; this override then replaces the button
        // text.
        super.setNativeDate(nativeAD);
        String desc = nativeAD.getBody();
        // A null body, a body of two characters or fewer, or a missing button leaves the button
        // untouched here.
        if (null != bottomButton && desc != null && desc.length() > 2) {
            // The body is re-read and rewritten by a regex replacement whose pattern and
            // replacement come from StringDecoder.
            desc = nativeAD.getBody().replaceAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only one trailing newline is removed: "Play now\n" becomes "Play now", but "a\n\n"
            // keeps one newline.
            if (desc.lastIndexOf("\n") == desc.length() - 1) {
                desc = desc.substring(0, desc.length() - 1);
            }
            bottomButton.setText(desc);
        }
    }

    /**
     * Shows the remaining countdown time in the label held by its base class. When getTextView
     * returns null, the tick is ignored.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int millis) {
            TextView textView = getTextView();
            if (null != textView) {
                // A positive value is formatted into a template together with millis; zero or a
                // negative value shows a fixed final text instead.
                if (millis > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), millis));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
