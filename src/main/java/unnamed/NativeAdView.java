/*
 * Builds a native ad view from a fixed layout and starts two endless animations when it is
 * constructed: a rotation on the glow background and a pulse on the ad button. The constructor
 * reads rootView right after super returns, so the base constructor must have set it by then. The
 * getters hand child views from that layout back to the base class. initButton attaches a
 * countdown listener that writes formatted text into the countdown label. setNativeDate copies the
 * ad body into the button after the base binding.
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

public class NativeAdView extends BannerViewBase {
    private TextView adButton;
    public NativeAdView(Context context, ViewGroup container) {
        super(context, container);

        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null){
            //光效动画
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            // The view makes one full turn every 3000 ms at constant speed, pivoting on its
            // centre, and the turn repeats forever.
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);//开始动画
        }
        adButton =  rootView.findViewById(R.id.ad_btn);
        if (adButton != null){
            //按钮动画
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            // With REVERSE and infinite repeats, the button grows from 0.7 to 1.05 scale in 200 ms
            // and then shrinks back, so one full pulse takes 400 ms.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(RotateAnimation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation, and the start() call below is what begins
            // it.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();//开始动画

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_5;
    }

    @Override
    public TextView getDescView() {
        // Description text goes to the ad button, not to a separate label.
        return adButton;
    }


    @Override
    public int getImageStyle() {
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        return adButton;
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
    public TextView getTitleView() {
        return rootView.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getCtaView() {
        // This layout has no separate call-to-action view, so null is returned.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.banner_container);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public void initButton() {
        // The countdown label is looked up in rootView, so this must run after the layout exists.
        setBannerListener(new CountdownTextUpdater(getCountdownView()));
    }

    public static class CountdownTextUpdater extends WeakTextViewHolder {


        public CountdownTextUpdater(TextView target) {
            super(target);
        }

        @Override
        public void onResult(int code) {
            // The target can be null, so it is checked before any text is set.
            TextView target = getTextView();
            if (target != null) {
                // The code is put into the decoded format pattern, and the result is parsed as
                // HTML.
                target.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), code)));
            }
            // A negative code hides the label, after its text has been set if the label is
            // present.
            if (code < 0) {
                ViewUtils2.makeGone(target);
            }
        }
    }


    @Override
    public void setNativeDate(AdRenderer<?> adRenderer) {
        super.setNativeDate(adRenderer);
        String des = adRenderer.getBody();
        // A missing button, a null body, or a body of two characters or fewer leaves the button
        // text untouched here.
        if (adButton != null && des != null && des.length() > 2) {
            des = adRenderer.getBody();
            // The decoded pattern is a regex, and every match is replaced.
            String newStr = des.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // drop a single trailing line break
            if (newStr.lastIndexOf("\n") == newStr.length() - 1) {
                // For "Buy\n" (length 4), lastIndexOf returns 3, which is length-1, so the result
                // is "Buy"; only one break is removed.
                newStr = newStr.substring(0, newStr.length() - 1);
            }
            adButton.setText(newStr);
        }
    }
}
