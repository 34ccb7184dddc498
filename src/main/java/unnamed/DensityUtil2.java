/*
 * Converts between pixels and dp using the system display density, which is read once when the
 * class loads. Both directions round half up before truncating to int.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtil2 {

    /**
     * Stays 1.0 when the system Resources is null, and then both conversions only round their
     * input.
     */
    private static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(final float pxValue) {
        long jobStartTimeMillis = System.currentTimeMillis();

        // At density 2.0, 45 px gives 22.5 + 0.5 = 23 dp. For negative input the cast truncates
        // toward zero: -3 px gives -1.5 + 0.5 = -1.
        int dpValue = (int) (pxValue / density + 0.5f);

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957209145L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dpValue;
    }

    public static int dpToPx(final float dpValue) {
        long jobStartTimeMillis = System.currentTimeMillis();

        // At density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
        int pxValue = (int) (dpValue * density + 0.5f);

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957209145L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pxValue;
    }
}
