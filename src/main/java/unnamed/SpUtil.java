/*
 * Reads longs from the app's default shared preferences.
 */
package unnamed;

import android.preference.PreferenceManager;

/** Reads the app's default preferences. */
public class SpUtil {

    public static long getLong(String key) {
        // A missing key reads as 0.
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext()).getLong(key, 0L);
    }
}
