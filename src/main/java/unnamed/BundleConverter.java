/*
 * Formats an argument by casting it to a Bundle and passing it to BundleUtils.
 */
package unnamed;

import android.os.Bundle;

public class BundleConverter implements Formatter {
    @Override
    public String format(Object arg) {
        return BundleUtils.bundleToString((Bundle) arg);
    }
}
