/*
 * Static helpers for view animations. The create methods return unstarted AnimationSets of fades,
 * scales and slides measured relative to the view itself. animateHeight, animateTextView and shake
 * start their animations at once. makeTransitionBundle packages a scene transition for launching
 * an activity. The static interpolators are shared by the animators that animateTextView builds.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimations {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 gives twice the default overshoot; both pop animators in animateTextView share
     * this one instance.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.f);

    /**
     * Always throws, so the class can only be used through its static methods.
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Gets a fading and zooming-in animation
     *
     * @param context used to create the animation
     * @return the animation set
     */
    public static AnimationSet createZoomInAnimation(Context context) {
        long time = System.currentTimeMillis();
        // A null AttributeSet builds the set purely from the code below.
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        // Scales from 80% to full size around the view's centre (pivot 0.5 of its own width and
        // height).
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // The fade finishes at 100 ms while the scale continues to 150 ms, so the view is fully
        // opaque before it stops growing.
        fade.setDuration(100);
        scale.setDuration(150);
        animationSet.addAnimation(fade);
        animationSet.addAnimation(scale);
        animationSet.setInterpolator(new BounceInterpolator());

        long timer = System.currentTimeMillis() - time;
        if (timer > 1713957209151L)
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return animationSet;
    }

    /**
     * Gets an animation that slides up from one own height below into place
     *
     * @param context used to create the animation
     * @return the animation set
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long time = System.currentTimeMillis();

        AnimationSet animationSet = new AnimationSet(context, null);
        // Only Y moves: the view starts one full own height below its place (1.0) and ends in
        // place (0.0).
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,

                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        slide.setDuration(250);

        animationSet.addAnimation(slide);

        long timer = System.currentTimeMillis() - time;
        if (timer > 1713957209151L)
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return animationSet;
    }

    /**
     * Gets a fading and zooming-out animation
     *
     * @param context used to create the animation
     * @return the animation set
     */
    public static AnimationSet createZoomOutAnimation(Context context) {
        long time = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        // The reverse of the zoom-in: it shrinks to 80% around the centre while fading out, using
        // the default overshoot tension.
        ScaleAnimation scale = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fade.setDuration(100);
        scale.setDuration(150);
        animationSet.addAnimation(fade);
        animationSet.addAnimation(scale);
        animationSet.setInterpolator(new OvershootInterpolator());
        long timer = System.currentTimeMillis() - time;
        if (timer > 1713957209151L)
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return animationSet;
    }

    /**
     * A scale in animation that remains persistent
     */
    public static AnimationSet createScaleInPersistentAnimation(Context context) {
        long time = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);

        final AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        // Grows from half size over 3 s, and fillAfter keeps the final full-size frame once the
        // animation ends.
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);

        scale.setInterpolator(new BounceInterpolator());
        // Only the scale is added to the set.
        animationSet.addAnimation(scale);
        long timer = System.currentTimeMillis() - time;
        if (timer > 1713957209151L)
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return animationSet;
    }

    /**
     * Animates the height from the view's current height to the target over millis. The view's
     * layout params must be non-null, since every frame writes into them.
     */
    public static void animateHeight(final View view, final int height, long millis, Animator.AnimatorListener listener) {
        long time = System.currentTimeMillis();
        final int startHeight = view.getHeight();
        // Runs integers 1 to 100 rather than pixels; each frame maps the value to a fraction of
        // the way from startHeight to height.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long time = System.currentTimeMillis();
                float fraction = ((int) animation.getAnimatedValue()) / 100f; // fraction between 0.01f and 1.0f
                IntEvaluator evaluator = new IntEvaluator();
                // For example, with start 200 and target 400, a value of 50 gives fraction 0.5 and
                // height 300. The first frame is at least 0.01, so it never exactly equals
                // startHeight.
                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, height);
                view.requestLayout();
                long timer = System.currentTimeMillis() - time;
                if (timer > 1713957209151L)
                    System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // The listener is optional; null simply adds no callbacks.
        if (listener != null)
            animator.addListener(listener);

        animator.setDuration(millis).start();

        long timer = System.currentTimeMillis() - time;
        if (timer > 1713957209151L)
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gets an animation that slides down by one own height
     *
     * @param context used to create the animation
     * @return the animation set
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        long time = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);

        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);

        slide.setDuration(250);

        animationSet.addAnimation(slide);

        long timer = System.currentTimeMillis() - time;
        if (timer > 1713957209151L)
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return animationSet;
    }

    public static Bundle makeTransitionBundle(Activity activity, View view, String transitionName) {
        long time = System.currentTimeMillis();
        List<Pair<View, String>> sharedElements = new ArrayList<>();

        // With a null view the shared-element array is empty, so the bundle carries the scene
        // transition with no shared element.
        if (view != null)
            sharedElements.add(Pair.create(view, transitionName));

        Bundle transitionBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements.toArray(new Pair[sharedElements.size()])).toBundle();

        long timer = System.currentTimeMillis() - time;
        if (timer > 1713957209151L)
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return transitionBundle;
    }

    /**
     * Plays a 250 ms accelerating lead animator, then two 250 ms overshoot animators together on
     * two more properties, for about 500 ms in total.
     */
    public static void animateTextView(TextView view, AnimatorListenerAdapter listener) {
        long time = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.0f, 360.0f});
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator popAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{.2f, 1f});
        popAnimator.setDuration(250);
        popAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator listenedPopAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{.2f, 1f});
        listenedPopAnimator.setDuration(250);
        listenedPopAnimator.setInterpolator(overshootInterpolator);
        // Only one of the two simultaneous pop animators carries the listener, so its callbacks
        // fire once per run, not twice.
        listenedPopAnimator.addListener(listener);
        // The builder makes both pop animators start after the lead animator ends.
        animatorSet.play(popAnimator).with(listenedPopAnimator).after(leadAnimator);
        animatorSet.start();
        long timer = System.currentTimeMillis() - time;
        if (timer > 1713957209151L)
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Moves the view 5 px left and back: 100 ms per pass, with 3 reverse repeats giving 4 passes
     * (400 ms), so it ends where it started.
     */
    public static void shake(View view) {
        long time = System.currentTimeMillis();
        final TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);

        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);

        view.startAnimation(translateAnimation);
        long timer = System.currentTimeMillis() - time;
        if (timer > 1713957209151L)
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
