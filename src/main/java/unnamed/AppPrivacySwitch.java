/*
 * Stores the consent flag under the key "enabled" in a private preferences file named after this
 * class, written through one shared instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's consent to data collection, kept across starts.
 */
public class AppPrivacySwitch {
    private static AppPrivacySwitch instance;
    private final SharedPreferences preferences;

    private AppPrivacySwitch(Application application) {
        preferences = application.getSharedPreferences(AppPrivacySwitch.class.getName(), Context.MODE_PRIVATE);
    }

    /**
     * The Application passed on the first call builds the instance; later calls do not use their
     * argument.
     */
    public static synchronized AppPrivacySwitch getInstance(Application application) {
        if (instance == null) {
            instance = new AppPrivacySwitch(application);
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean("enabled", enabled).apply();
    }
}
