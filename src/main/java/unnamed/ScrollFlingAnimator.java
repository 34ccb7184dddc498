/*
 * Scrolls a view, or a list through ListScroller, by each step of a ValueAnimator started from a
 * fling velocity.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollFlingAnimator extends BaseScrollHelper {

    public ScrollFlingAnimator(@NonNull View view) {
        super(view);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener prepareFling(int velocityX) {
        // Nonzero velocity with room to scroll that way (negative forward, positive backward)
        // makes this the listener, seeded at the velocity; otherwise null.
        if (view != null && velocityX != 0) {
            if (velocityX < 0 && ScrollChecker2.canScrollForward(view)) {
                offset = velocityX;
                return this;
            } else if (velocityX > 0 && ScrollChecker2.canScrollBackward(view)) {
                offset = velocityX;
                return this;
            }
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Scrolls by the step since the last value: offset -300, value -250 moves 50; errors are
        // swallowed, offset still advances.
        int value = (int) animation.getAnimatedValue();
        try {
            if (view instanceof AbsListView) {
                ListScroller.scrollListBy((AbsListView) view, value - offset);
            } else {
                view.scrollBy(value - offset, 0);
            }
        } catch (Throwable ignore) {
        }
        offset = value;
    }

}
