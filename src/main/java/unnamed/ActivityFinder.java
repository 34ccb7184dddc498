/*
 * Looks up the Activity behind a Context through ActivityUtils.getActivityByContext and returns it
 * unchanged, possibly null; the lookup is timed and the elapsed milliseconds are printed only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.PrintStream;

public final class ActivityFinder {
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957214077L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityByContext;
    }
}
