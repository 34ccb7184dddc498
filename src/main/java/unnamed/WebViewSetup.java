package unnamed;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Process-wide web view set-up, and device facts handed to the statistics.
 */
public class WebViewSetup {

    /** Gives each extra process its own web view data folder, as Android 9+ requires. */
    public static void init(Application app) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process = Application.getProcessName();
            // The main process keeps the default folder; each other process gets its own name as a
            // suffix, because processes cannot share one folder.
            if (process != null && !process.equals(app.getPackageName())) {
                WebView.setDataDirectorySuffix(process);
            }
        }
    }

    /** Lets the statistics see the page's own events: the Sensors H5 bridge on this web view. */
    public static void configure(WebView webView) {
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true);
    }

    /** Hands device facts to the statistics: as properties of every later event, or as one profile. */
    public static void send(JSONObject properties, boolean everyEvent) {
        if (everyEvent) {
            // Super properties ride on every later event; profileSet writes the user profile once.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } else {
            SensorsDataAPI.sharedInstance().profileSet(properties);
        }
    }

    /** The signed-in user the statistics count events for. */
    public static void setUserId(String userId) {
        // Later events count for this id until logout.
        SensorsDataAPI.sharedInstance().login(userId);
    }

    /** The user signed out: later events count for the device again. */
    public static void clearUserId() {
        SensorsDataAPI.sharedInstance().logout();
    }
}
