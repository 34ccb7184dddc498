/*
 * Shrinks the activity's root content view to the visible window area when that area drops by more
 * than a quarter, and restores it otherwise. attach finds the android.R.id.content FrameLayout,
 * takes its first child, caches that child's layout params and registers a global layout listener
 * on it. Each layout pass then reaches adjustContentHeight through handleLayoutChange. detach
 * unregisters the listener once.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {
    private View contentChild;

    private FrameLayout.LayoutParams contentLayoutParams;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private int previousVisibleHeight;

    private final FrameLayout contentLayout;

    /**
     * Example: container 2000 px, visible frame 1200 px, so m is 800, over 500, and the child gets
     * 1200 (plus the status bar height on KitKat and later); visible 1900 gives m 100 and the full
     * 2000. Storing previousVisibleHeight stops the requestLayout from resizing again on the
     * layout pass it triggers.
     */
    private void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != this.previousVisibleHeight) {
            int topContentHeight = this.contentLayout.getMeasuredHeight();
            int m = topContentHeight - visibleHeight;
            // A loss of more than a quarter of the height is taken as the soft keyboard being shown
            if (m > (topContentHeight / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.contentLayoutParams.height = (topContentHeight - m) + DeviceInfo.getStatusBarHeight(this.contentLayout.getContext());
                } else {
                    this.contentLayoutParams.height = topContentHeight - m;
                }
            } else {
                this.contentLayoutParams.height = topContentHeight;
            }
            this.contentChild.requestLayout();
            this.previousVisibleHeight = visibleHeight;
        }
    }

    public static KeyboardResizer attach(Activity activity) {
        return new KeyboardResizer(activity);
    }

    private KeyboardResizer(Activity activity) {
        // Must run after the activity's content view is set, since the first child is used at
        // once.
        this.contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentChild = this.contentLayout.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                KeyboardResizer.handleLayoutChange(KeyboardResizer.this);
            }
        };
        this.contentChild.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.contentLayoutParams = (FrameLayout.LayoutParams) this.contentChild.getLayoutParams();
    }

    private int computeVisibleHeight() {
        Rect rect = new Rect();
        this.contentChild.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    public static void handleLayoutChange(KeyboardResizer keyboardResizer) {
        keyboardResizer.adjustContentHeight();
    }

    public void detach() {
        if (this.layoutListener != null && this.contentChild != null) {
            this.contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.layoutListener = null;
        }
    }
}
