/*
 * Shrinks an activity's content view to the window's visible height while the soft keyboard covers
 * part of it, and restores the full height afterwards. The constructor takes the first child of
 * android.R.id.content and registers a global layout listener on it; every layout pass goes
 * through onLayoutChanged to adjustLayout, which reads computeVisibleHeight, writes the child's
 * LayoutParams height and requests layout. lastVisibleHeight is the state carried between passes,
 * and detach unregisters the listener when the helper is no longer needed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 窗口大小监听帮助类(软键盘收起)
 */
public class WindowResizeHelper {

    /**
     * The activity's android.R.id.content frame; its measured height is the full height the
     * visible area is compared against.
     */
    private final FrameLayout contentLayout;
    private View contentView;
    /**
     * The same LayoutParams object the child view holds, so writing height here takes effect on
     * requestLayout; the cast requires the child to use FrameLayout params.
     */
    private FrameLayout.LayoutParams contentParams;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always adjusts.
     */
    private int lastVisibleHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Must run after the activity's content view is set: with no child under android.R.id.content,
     * contentView is null and registering the listener throws.
     */
    public WindowResizeHelper(Activity activity) {
        FrameLayout layout = activity.findViewById(android.R.id.content);
        this.contentLayout = layout;
        this.contentView = layout.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                    long currentTimeMillis = System.currentTimeMillis();
                
                    WindowResizeHelper.onLayoutChanged(WindowResizeHelper.this);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
                    if (currentTimeMillis3 > 1713957208777L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
        };

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustLayout() {
            long currentTimeMillis = System.currentTimeMillis();
        
            // 减少不必要的测量时间
            int visibleHeight = computeVisibleHeight();
            // requestLayout below triggers another global layout; this check stops that pass from
            // resizing again while the visible height is unchanged.
            if (visibleHeight != lastVisibleHeight) {
                int rawHeight = contentLayout.getMeasuredHeight();
                int diffHeight = rawHeight - visibleHeight;

                // A gap larger than a quarter of the full height counts as the keyboard being
                // open. Example: rawHeight 2000 and visible 1200 give diff 800 > 500, so height
                // becomes 1200 (plus the status bar on API 19+); visible 1900 gives diff 100, so
                // height goes back to 2000.
                if (diffHeight > rawHeight / 4) {
                    // 键盘弹出

                    // 加上状态栏高度
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // rawHeight - diffHeight equals visibleHeight; the status bar height from
                        // StatusBarUtils2 is added on top of it.
                        contentParams.height = rawHeight - diffHeight + StatusBarUtils2.getStatusBarHeight(contentLayout.getResources());
                    } else {
                        contentParams.height = rawHeight - diffHeight;
                    }
                } else {
                    // 键盘关闭
                    contentParams.height = rawHeight;
                }
                contentView.requestLayout();
                lastVisibleHeight = visibleHeight;
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
            if (currentTimeMillis3 > 1713957208777L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    private int computeVisibleHeight() {
            long currentTimeMillis = System.currentTimeMillis();
        
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            // Height of the window area left visible by system UI such as the keyboard, as
            // reported by getWindowVisibleDisplayFrame.
            int i = rect.bottom - rect.top;
            long currentTimeMillis2 = System.currentTimeMillis();
            long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
            if (currentTimeMillis3 > 1713957208777L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

    /**
     * Static entry called by the global layout listener; it forwards to the helper's adjustLayout.
     */
    public static void onLayoutChanged(WindowResizeHelper helper) {
            long currentTimeMillis = System.currentTimeMillis();
        
            helper.adjustLayout();
            long currentTimeMillis2 = System.currentTimeMillis();
            long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
            if (currentTimeMillis3 > 1713957208777L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    /**
     * Unregisters the listener and clears it, so later calls do nothing; until this runs, the view
     * tree observer keeps a reference to this helper through the listener.
     */
    public void detach() {
            long currentTimeMillis = System.currentTimeMillis();
        
            if (layoutListener != null && contentView != null) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
            if (currentTimeMillis3 > 1713957208777L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
}
