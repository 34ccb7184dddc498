package unnamed;

import android.content.res.Resources;

/** dp to pixels on the screen's density. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        // Uses the system's display density, not the app's resources, e.g. 16 dp at density 3.0
        // gives 48.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
