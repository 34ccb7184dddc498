/*
 * Measures the soft keyboard height as the gap between the window's full height and its visible
 * display frame. It reports changes through a global layout listener on the content view. Two
 * static fields are shared by all windows: fullScreenHeight, cached from the first measurement,
 * and lastNoKeyboardOffset, the gap seen while the keyboard is hidden, which is subtracted once it
 * shows. The listener is stored as a view tag, so removeSoftInputListener can find it later.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class SoftInputHelper {

    /**
     * Zero means not yet measured. It is set once by the first getKeyboardHeight call and then
     * reused for every window.
     */
    private static int fullScreenHeight;
    private static int lastNoKeyboardOffset;

    private SoftInputHelper() {
        // Instantiating throws, so the class is used only through its static methods.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Tag key under which the attached layout listener is kept on the content view.
     */
    private static final int LISTENER_TAG_KEY = -8;

    public interface SoftInputListener {
        void onSoftInputChanged(int keyboardHeight);
    }

    public static void addSoftInputListener(@NonNull Activity activity, @NonNull SoftInputListener softInputListener) {
        attachSoftInputListener(activity.getWindow(), softInputListener);
    }

    public static void removeSoftInputListener(@NonNull Window window) {
        final View contentView = window.findViewById(android.R.id.content);
        // Returns quietly when the window has no content view.
        if (contentView == null) return;
        Object listener = contentView.getTag(LISTENER_TAG_KEY);
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists only from API 16, so on older releases the
            // listener stays attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
            }
        }
    }

    public static boolean isSoftInputVisible(@NonNull Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resources.getDimensionPixelSize(resourceId);
    }

    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An id of 0 means the resource was not found, and a height of 0 is used.
        return resourceId != 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static void attachSoftInputListener(@NonNull final Window window, @NonNull final SoftInputListener softInputListener) {
        // FLAG_LAYOUT_NO_LIMITS is cleared before anything is measured, so measurement happens
        // with the flag off.
        boolean hasNoLimitsFlag = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0;
        if (hasNoLimitsFlag) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = (FrameLayout) window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update it. Seeding it with the current
        // height means the first callback fires only on an actual change.
        final int[] lastOffset = new int[]{getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int offset = getKeyboardHeight(window);
                if (lastOffset[0] != offset) {
                    softInputListener.onSoftInputChanged(offset);
                    lastOffset[0] = offset;
                }
            }
        };
        // Each attach adds a new listener and overwrites the tag, so removal finds only the most
        // recent one.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        contentView.setTag(LISTENER_TAG_KEY, listener);
    }

    public static int getKeyboardHeight(@NonNull Window window) {
        View contentView = window.getDecorView();
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Example: fullScreenHeight 2400, keyboard hidden, r.bottom 2280 gives a gap of 120. With
        // navigation bar 96 and status bar 72, 120 <= 168, so 120 is stored and 0 returned. With
        // the keyboard open and r.bottom 1400 the gap is 1000, and 1000 - 120 = 880 is returned.
        if (fullScreenHeight == 0) {
            // Takes the larger of the decor view bottom and the visible frame bottom.
            fullScreenHeight = Math.max(contentView.getBottom(), r.bottom);
        }
        int softInputHeight = fullScreenHeight - r.bottom;
        int navigationBarHeight = getNavigationBarHeight();
        int statusBarHeight = getStatusBarHeight();
        // Any gap no larger than both bars together is treated as no keyboard.
        if (softInputHeight <= navigationBarHeight + statusBarHeight) {
            lastNoKeyboardOffset = softInputHeight;
            softInputHeight = 0;
        } else {
            softInputHeight -= lastNoKeyboardOffset;
        }
        return softInputHeight;
    }
}
