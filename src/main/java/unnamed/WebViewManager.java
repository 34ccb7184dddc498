package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Facts about the device's web view: user agent, version, cookies.
 */
public class WebViewManager {

    /** The web view's default user agent, kept when a web view is set up (WebViewHelper). */
    private static String userAgent;

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static String getUserAgent(Context context) {
        // A user agent set earlier wins over the system default.
        if (userAgent != null) {
            return userAgent;
        }
        try {
            // This can throw when no web view provider is present; the JVM's http.agent, or empty,
            // is used then.
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return System.getProperty("http.agent", "");
        }
    }

    public static String getWebViewVersion(Context context) {
        PackageInfo info = WebView.getCurrentWebViewPackage();
        // Null when no web view package is loaded, giving an empty string; this needs API 26.
        return info == null ? "" : info.versionName;
    }

    public static String getCookieInfo(Context context) {
        try {
            // Reports only whether cookies are accepted, as "true" or "false".
            return String.valueOf(CookieManager.getInstance().acceptCookie());
        } catch (Exception e) {
            return "";
        }
    }
}
