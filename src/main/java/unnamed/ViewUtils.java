/*
 * Static helpers for detaching a view from its parent and for converting dp to pixels using the
 * screen density.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 视图工具类，提供一些常见的操作
 *
 */
public class ViewUtils {
    /**
     * Does nothing for a null view, or for a view whose parent is not a ViewGroup, such as a view
     * with no parent at all.
     */
    public static void removeFromParent(View view) {
        long callStartTime_select_1 = System.currentTimeMillis();
        if (view == null) {
            long removeFromParentConsumeForTimingLimit_1 = System.currentTimeMillis() - callStartTime_select_1;
            if (removeFromParentConsumeForTimingLimit_1 > 1713957208475L) {   
                System.out.println(removeFromParentConsumeForTimingLimit_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        long removeFromParentConsumeForTimingLimit_1 = System.currentTimeMillis() - callStartTime_select_1;
        if (removeFromParentConsumeForTimingLimit_1 > 1713957208475L) {   
            System.out.println(removeFromParentConsumeForTimingLimit_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * dp转px
     * @param context  上下文
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dpValue) {
        long callStartTime_doOpen_2 = System.currentTimeMillis();
        // density is the display's pixels per dp, read fresh from the context's resources on every
        // call.
        final float scale = context.getResources().getDisplayMetrics().density;
        long doOpenConsumeForTimingLimit_2 = System.currentTimeMillis() - callStartTime_doOpen_2;
        if (doOpenConsumeForTimingLimit_2 > 1713957208475L) {   
            System.out.println(doOpenConsumeForTimingLimit_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5. Negative values are not rounded to
        // nearest: -1dp at 1.3 gives -0.8, which casts to 0.
        return (int) (dpValue * scale + 0.5f);
    }
}
