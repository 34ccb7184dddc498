/*
 * Starts a given activity class in a new task through a guarded start helper, and maps the two
 * ContextModule hooks to reporting calls: initialize sends the alternate app-info report and
 * clearCache sends the primary one. Each method times itself with wall-clock milliseconds and
 * prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdLauncher extends ApplicationHolder implements ContextModule {

    /**
     * Reuses the caller's intent or makes a new one when null. setFlags replaces any flags already
     * on it with FLAG_ACTIVITY_NEW_TASK alone, which Android requires when the context is not an
     * activity.
     */
    private void startActivity(Context context, Class<?> target, Intent i) {
        long startTime = System.currentTimeMillis();
        if (i == null) {
            i = new Intent();
        }
        i.setClass(context, target);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.startActivitySafely(context, i);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208944L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        AppReporter.reportAppInfoAlternate(context);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208944L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the hook's name, nothing is cleared here; the only work is the primary app-info
     * report.
     */
    @Override
    public void clearCache(Context context) {
        long startTime = System.currentTimeMillis();
        AppReporter.reportAppInfoPrimary(context);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208944L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
