/*
 * Interstitial-style banner ad view built on layout yg_sdk_interction_style_7. The constructor
 * starts two endless animations, a rotating light background and a pulsing ad button, skipping
 * either if its view is absent from the layout. The getters look views up by id in rootView, and
 * the description, CTA and logo views are reported as absent (null). initButton connects the
 * countdown text view to a ViewHolderCallbackSync. That callback writes each countdown value and
 * hides the view once the value goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

import com.talratra.guang.R;

public class InteractionAdView2 extends BannerViewBase {
    private TextView adBtn;

    public InteractionAdView2(Context context, ViewGroup parent) {
        super(context, parent);
        View light = rootView.findViewById(R.id.light_bg);
        if (light != null) {
            // Pivot 0.5 relative to self spins the view about its own centre, one full turn every
            // 3000 ms at constant speed.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3 * 1000);// 设置动画持续时长
            rotateAnimation.setRepeatCount(Animation.INFINITE);// 设置重复次数
            LinearInterpolator lin = new LinearInterpolator();// 设置动画插值器
            rotateAnimation.setInterpolator(lin);
            light.startAnimation(rotateAnimation);
        }
        adBtn = rootView.findViewById(R.id.ad_btn);
        if (adBtn != null) {
            // Scales both axes from 70% to 105% about the centre. With REVERSE and 200 ms it grows
            // for 200 ms, then shrinks for 200 ms, so one pulse takes 400 ms, forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adBtn.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.ad_des);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        return adBtn;
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_7;
    }

    @Override
    public void initButton() {
        // Captures the countdown view as it is at this call; the callback then updates that view.
        setBannerListener(new ViewHolderCallbackSync(getCountdownView()));
    }

    @Override
    public TextView getCtaView() {
        return null;
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.countdown_tv);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    /**
     * Countdown callback whose base class supplies the text view, which may come back null.
     */
    public static class ViewHolderCallbackSync extends WeakTextViewHolder {
        public ViewHolderCallbackSync(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int result) {
            TextView cd = getTextView();
            if (cd != null) {
                // The result is substituted into the template and passed through Html.fromHtml, so
                // any markup in the template is rendered.
                cd.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result)));
            }
            // Only negative values hide the view; zero is still shown.
            if (result < 0) {
                ViewUtils2.makeGone(cd);
            }
        }
    }
}
