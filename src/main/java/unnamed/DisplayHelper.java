/*
 * A singleton that formats a Resources object's display metrics as one string.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size and density as one text.
 */
public class DisplayHelper {
    private static final DisplayHelper instance = new DisplayHelper();

    public static DisplayHelper getInstance() {
        return instance;
    }

    public String getDisplayInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The form is width, "x", height, a comma, then dpi: a 1080 by 2340 screen at 440 dpi
        // gives "1080x2340,440".
        return metrics.widthPixels + "x" + metrics.heightPixels + "," + metrics.densityDpi;
    }
}
