/*
 * Static helpers for Android WebViews. They apply settings and clients, send links either into the
 * view or to other apps through intents, build and normalize URLs, post JSON and run fixed scripts
 * in pages. initWebView and configureWebView apply two different settings profiles. initWebView
 * also records the view in a shared weak-reference list guarded by the class lock, and
 * setBlockNetworkImages later walks that list to update every live view. The notify methods and
 * setScriptEnabled all pass through evaluateJavaScriptByLoadUrl, which chooses how to run the
 * script by API level; destroyWebView detaches and releases a view when its owner is finished with
 * it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

// Web 视图辅助类
public class WebViewHelper {

    /**
     * Returned by encodeUrl when its charset name is rejected; it is decoded once, when the class
     * loads.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Implemented by callers of configureWebView, whose WebViewClient forwards each navigation and
     * each finished load here; returning true from shouldOverrideUrl stops the WebView from
     * loading that URL itself.
     */
    public interface WebPageCallback {
        // 页面加载完毕时回调
        public void onPageFinished2(WebView webView, String url);

        // 当前页面发生跳转时回调
        public boolean shouldOverrideUrl(WebView webView, String url);
    }

    /**
     * True when the link contains either of two decoded substrings; a null link gives false
     * instead of throwing.
     */
    public static boolean containsAny(String link) {
        if (link == null) {
            return false;
        }
        if (link.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || link.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for a null link and for any link starting with one of four decoded prefixes;
     * openExternalUrl treats true as handled without starting any activity.
     */
    private static boolean isSchemeUrl(String link) {
        if (link == null) {
            return true;
        }
        if (link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Links with one of two leading prefixes go to an intent only if they also end with a given
     * suffix, otherwise false lets the caller load them in the WebView. Every other link returns
     * true: isSchemeUrl matches are consumed silently and the rest go to an intent. startsWith
     * runs before any null check, so link must not be null.
     */
    public static boolean openExternalUrl(Context context, String link) {
        if (link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || link.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (link.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(link));
                    context.startActivity(intent);
                    return true;
                } catch (Exception ignore) {}
            }
            // Reached for prefix-matching links without the suffix, or when startActivity threw,
            // for example because no activity resolves the intent.
            return false;
        }
        if (isSchemeUrl(link)) {
            return true;
        }
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(link));
            context.startActivity(intent);
        } catch (Exception ex) {}
        // Also returned when startActivity threw, so callers cannot tell a launched link from a
        // failed launch.
        return true;
    }

    // 以 POST 方式提交 JSON 数据
    public static void postJson(WebView webView, String url, JSONObject data) {
        // Builds an envelope with two decoded keys set to 0 and a third holding data; a failed put
        // is only logged, and the keys already added stay in place.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is the envelope's JSON text as UTF-8 bytes, and the auto-track helper is told
        // of the same post right after the WebView sends it.
        byte[] postData = json.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    // 执行 javascript 脚本
    public static void evaluateScript(BaseWebView webView, String script) {
        try {
            // Null views, null scripts and scripts that are blank after trimming are skipped; any
            // exception during evaluation is logged, not rethrown.
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean matchesPattern(String url) {
        // Compiles the decoded, trimmed pattern on every call; matches() requires the whole
        // trimmed url to fit the pattern, not just a part of it, and url must be non-null.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        Matcher matcher = pattern.matcher(url.trim());
        return matcher.matches() || matcher.matches();
    }

    /**
     * True only when history allowed a step back, so a back-key handler can fall through to its
     * default behaviour on false.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Result is the decoded endpoint followed by url percent-encoded in the decoded charset; for
     * example, URLEncoder turns "a b&c" into "a+b%26c".
     */
    public static String encodeUrl(@NonNull String url) {
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String charSet = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            return endpoint + URLEncoder.encode(url, charSet);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return WebViewHelper.fallbackUrl;
    }

    /**
     * A URL starting with the decoded prefix first gets another decoded string in front of it; the
     * result is returned unchanged when it fully matches the pattern and is otherwise wrapped by
     * encodeUrl.
     */
    public static String normalizeUrl(@NonNull String url) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (url.startsWith(prefix)) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (matchesPattern(url)) {
            return url;
        }
        return encodeUrl(url);
    }

    /**
     * From KitKat on, a decoded prefix plus the script goes to evaluateJavascript with no result
     * callback; on older versions a different prefix is added, the string is loaded as a URL, and
     * the auto-track helper records that load.
     */
    private static void evaluateJavaScriptByLoadUrl(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String javascriptUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.evaluateJavascript(javascriptUrl, null);
        } else {
            String fullScriptUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(fullScriptUrl);
            SensorsDataAutoTrackHelper.loadUrl2(webView, fullScriptUrl);
        }
    }

    /**
     * Each notify method sends one fixed decoded script to the page through the shared
     * version-dependent path.
     */
    public static void notifyPageShown(DWebView webView) {
        String script = StringDecoder.decode(new byte[]{}, new byte[]{});
        evaluateJavaScriptByLoadUrl(webView, script);
    }

    public static void notifyPageHidden(DWebView webView) {
        String script = StringDecoder.decode(new byte[]{}, new byte[]{});
        evaluateJavaScriptByLoadUrl(webView, script);
    }

    public static void notifyPageReady(DWebView webView) {
        String script = StringDecoder.decode(new byte[]{}, new byte[]{});
        evaluateJavaScriptByLoadUrl(webView, script);
    }

    /**
     * The flag only chooses which of two decoded scripts runs; the WebSettings JavaScript flag is
     * not changed here.
     */
    public static void setScriptEnabled(DWebView webView, boolean enabled) {
        String script = null;
        if (enabled) {
            script = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            script = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        evaluateJavaScriptByLoadUrl(webView, script);
    }

    /**
     * Created on the first registration and used only while holding the WebViewHelper class lock;
     * weak references let a discarded view be collected without unregistering it.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (WebViewHelper.webViews == null) {
                WebViewHelper.webViews = new ArrayList<WeakReference<DWebView>>();
            }
            // 清理已被回收的引用，已注册过的视图不重复添加
            ArrayList<WeakReference<DWebView>> array = new ArrayList<WeakReference<DWebView>>();
            // Cleared references are gathered and removed after the loop, because removing them
            // during iteration would make the iterator throw ConcurrentModificationException.
            Iterator<WeakReference<DWebView>> it = WebViewHelper.webViews.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> item = it.next();
                if (item == null) {
                    array.add(item);
                }
                else if (item.get() == null) {
                    array.add(item);
                } else {
                    if (item.get() == webView) {
                        // An early return for an already registered view also skips the removeAll,
                        // so cleared entries stay until a later call.
                        return;
                    }
                }
            }
            WebViewHelper.webViews.removeAll(array);
            WebViewHelper.webViews.add(new WeakReference<DWebView>(webView));
        }
    }

    /**
     * Applies the flag to every live registered view and does nothing if no view was ever
     * registered.
     */
    public static void setBlockNetworkImages(boolean blockNetworkImages) {
        synchronized (WebViewHelper.class) {
            if (WebViewHelper.webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> array = new ArrayList<WeakReference<DWebView>>();
            Iterator<WeakReference<DWebView>> it = WebViewHelper.webViews.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> item = it.next();
                if (item == null) {
                    array.add(item);
                    continue;
                }
                DWebView webView = item.get();
                if (webView == null) {
                    array.add(item);
                    continue;
                }
                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(blockNetworkImages);
                }
            }
            // Cleared references found during the walk are removed here, so the list shrinks as
            // views are collected.
            WebViewHelper.webViews.removeAll(array);
        }
    }

    /**
     * Permissive profile: unlike configureWebView it allows file access, database storage and
     * geolocation, registers the view, and calls WebViewSetup.configure, but sets no
     * WebViewClient. setWebContentsDebuggingEnabled is static, so debug affects every WebView in
     * the process.
     */
    @TargetApi(19)
    public static void initWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 启用 ChromeDebug 调试
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);

        WebSettings settings = webView.getSettings();
        // With null settings the method returns after only the chrome client has been set, so
        // registration and all later steps are skipped.
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the app-private directory if it is absent, and mode 0 is MODE_PRIVATE.
        String dbPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath();
        settings.setDatabasePath(dbPath);
        settings.setGeolocationEnabled(true);
        // Registering here is what makes this view follow later setBlockNetworkImages calls.
        WebViewHelper.registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 不加载 HTTPS 页面中的 HTTP 内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        WebViewHelper.removeLegacyJsInterfaces(webView);
        WebViewSetup.configure(webView);
        // 获取默认的 UA 设置
        WebViewManager.setUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Below API 17 it removes three decoded interface names that could otherwise be reachable from
     * page script; on later versions it does nothing.
     */
    public static void removeLegacyJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restricted profile: file access, database storage and geolocation are off and the view is
     * not registered, and a WebViewClient is installed that forwards events to callback, which may
     * be null.
     */
    @TargetApi(19)
    public static void configureWebView(DWebView webView, boolean debug, final WebPageCallback callback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 启用 ChromeDebug 调试
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);

        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 不加载 HTTPS 页面中的 HTTP 内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        WebViewHelper.removeLegacyJsInterfaces(webView);
        // 获取默认的 UA 设置
        WebViewManager.setUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true from the callback consumes the navigation; otherwise the base client
                // decides.
                if (callback != null && callback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) {
                    // The callback runs before the base implementation, and only after the page
                    // has finished loading.
                    callback.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }
        };

        webView.setWebViewClient(webViewClient);
    }

    // 销毁 Web 视图
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }

        // The view is detached from its parent before destroy() so the layout no longer holds it;
        // the cast assumes the parent is a ViewGroup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ViewGroup viewParent = (ViewGroup) webView.getParent();
            if (viewParent != null) {
                viewParent.removeView(webView);
            }
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
