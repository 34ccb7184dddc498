/*
 * Converts between dp and pixels using the system display density, read on each call by the static
 * methods or captured once per instance.
 */
package unnamed;

import android.content.res.Resources;

public class DensityConverter {
    public float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 1.5 gives 15.5, cast to
        // 15.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density+ 0.5f);
    }

    public static float pxToDp(int px) {
        return  px / Resources.getSystem().getDisplayMetrics().density;
    }

    public float pxToDpValue(int px){
        return px / density;
    }

    public int dpToPxValue(float dp) {
        return (int) (dp * density+ 0.5f);
    }
}
