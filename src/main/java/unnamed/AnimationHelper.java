/*
 * Builds ready-made view animations: view-based AnimationSets for zoom, slide and scale effects
 * that callers start themselves, plus methods that start animations at once on a given view
 * (height change, rotate-then-scale, shake). It also packs an optional shared-element view into a
 * scene-transition options Bundle for starting an activity. The three static interpolators are
 * created once in the static block and shared by animateRotateAndScale, while the other methods
 * that use an interpolator create a new one. The class holds only static methods and cannot be
 * instantiated.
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator;
    private static AccelerateInterpolator accelerateInterpolator;
    private static OvershootInterpolator overshootInterpolator;

    static {
        bounceInterpolator = new BounceInterpolator();
        accelerateInterpolator = new AccelerateInterpolator ();
        // Tension 4 makes the overshoot past the end value stronger than the default tension of 2.
        overshootInterpolator = new OvershootInterpolator(4);
    }

    public AnimationHelper() {
        // Throwing here stops the utility class from being instantiated, whether the constructor
        // is called directly or through reflection.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet createZoomInSet(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        // Scales from 80% to full size around the view's center, with the pivot at 0.5 of its own
        // width and height.
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1, 0.8f, 1,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        // The fade completes at 100 ms while the scale runs on to 150 ms, so the view is fully
        // opaque before it reaches full size.
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        // The bounce interpolator is set on the whole set, not on each child animation.
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

    public static AnimationSet createZoomOutSet (Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        // Mirror of the zoom-in: shrinks from full size to 80% around the center while fading to
        // transparent.
        ScaleAnimation scale = new ScaleAnimation( 1, 0.8f, 1, 0.8f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        // A fresh OvershootInterpolator with the default tension, not the shared tension-4
        // instance.
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    public static AnimationSet createSlideUpSet (Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // Y moves from one full own height below the resting position (1) to the resting position
        // (0), so the view slides in from below; X stays put.
        TranslateAnimation translateAnimation = new TranslateAnimation (
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        return set;
    }

    public static AnimationSet createSlideDownSet (Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // The reverse of createSlideUpSet: Y goes from 0 to one own height, so the view slides
        // down out of its place.
        TranslateAnimation translateAnimation = new TranslateAnimation (
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        return set;
    }

    public static Bundle makeSceneTransitionBundle(Activity activity, @Nullable View view, String transitionName) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        // With a null view the list stays empty and a zero-length array is passed, giving a bundle
        // with no shared elements.
        if (view != null)
            pairs.add(Pair.create(view, transitionName));
        Pair<View, String>[] viewPairs = pairs.toArray(new Pair[pairs.size()]);
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, viewPairs).toBundle();
    }

    public static AnimationSet createFillAfterScaleSet(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        ScaleAnimation scale = new ScaleAnimation(
                0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        // Only the scale is added to the set. It grows from half to full size over 3 seconds;
        // fillAfter keeps the final scale applied after it ends, and fillBefore false leaves the
        // start scale unapplied before it begins.
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());

        set.addAnimation(scale);

        return set;
    }

    public static void animateHeight(final View view, final int endHeight, long animationDuration, Animator.AnimatorListener animationListener) {
        // Read once at the start, so the animation runs from the height the view had when called;
        // a view not yet laid out reports 0.
        final int startHeight = view.getHeight();
        final int STEPS = 100;
        // Animates an integer counter from 1 to 100 rather than the height itself; the update
        // listener turns each count into a fraction of the way from the start height to the end
        // height.
        final ValueAnimator animator = ValueAnimator.ofInt(1, STEPS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction runs from 0.01 to 1.0. For example, count 50 with start 200 and end
                // 400 gives 0.5 and a height of 200 + 0.5 * 200 = 300. The first frame is
                // therefore already 1% along.
                float fraction = ((int) animation.getAnimatedValue()) * 1f / STEPS;

                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, endHeight);
                // Changing the layout params alone does not resize the view; requestLayout makes
                // the new height take effect.
                view.requestLayout();
            }
        });

        if (animationListener != null)
            animator.addListener(animationListener);

        // The animator's default interpolator shapes how the count advances over the duration.
        animator.setDuration(animationDuration).start();
    }

    public static void animateRotateAndScale(final TextView textView1, AnimatorListenerAdapter listenerAdapter) {
        AnimatorSet set = new AnimatorSet();

        // Animates whichever property the decoded name selects, from 0 to 360, with the shared
        // accelerate interpolator.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(
                textView1, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        rotate.setDuration(250);
        rotate.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView1,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        scaleX.setDuration(250);
        scaleX.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textView1,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        scaleY.setDuration(250);
        scaleY.setInterpolator(overshootInterpolator);
        // The listener sits on scaleY, which runs in the last phase, so its end callback marks the
        // end of the whole sequence.
        scaleY.addListener(listenerAdapter);

        // rotate runs first for 250 ms, then scaleX and scaleY run together for 250 ms, 500 ms in
        // all.
        set.play(scaleX).with(scaleY).after(rotate);
        set.start();
    }

    public static void shake (View view) {
        // Moves X from 0 to 5 pixels left; these are absolute pixel deltas, not fractions of the
        // view size.
        TranslateAnimation translate = new TranslateAnimation(0.0f, -5.0f, 0.0f, 0.0f);
        translate.setInterpolator(new OvershootInterpolator());

        translate.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms runs (left, back, left, back), so the
        // view ends at its start position after 400 ms.
        translate.setRepeatCount(3);
        translate.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translate);
    }

}
