/*
 * Persists one on/off flag through a SharedPrefsHelper opened on AppCore's application, under a
 * decoded store name and key. isEnabled reads it with a default of true, so the flag counts as on
 * until setEnabled(false) is saved.
 */
package unnamed;

import java.io.PrintStream;

public class AdPreferenceManager {

    /**
     * The helper is built when the manager is constructed, so AppCore.getApp() must already return
     * the application by then.
     */
    private final SharedPrefsHelper preferences = new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean booleanOr = preferences.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208866L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanOr;
    }

    public void setEnabled(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        preferences.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208866L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
