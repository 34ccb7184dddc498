package unnamed;

import android.os.Bundle;

/**
 * Bundles as log text.
 */
public class BundleUtils {

    /** Every key of the bundle with its value, as Bundle[{key=value, ...}]. */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            // A null bundle gives the text "null", so logging it never throws.
            return "null";
        }
        StringBuilder text = new StringBuilder("Bundle[{");
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) {
                text.append(", ");
            }
            // Values are appended as text, with null shown as "null". Example: Bundle[{a=1, b=x}].
            text.append(key).append('=').append(bundle.get(key));
            first = false;
        }
        return text.append("}]").toString();
    }
}
