/*
 * Keeps a process-wide list of weakly held WebViews and offers static helpers around them:
 * configuring settings, destroying a view, posting JSON, running scripts, splicing values into
 * text and deciding how a URL is opened. configureWebView applies its settings and then calls
 * registerWebView, so only views configured that way or registered directly are reached by
 * setNetworkImageBlocked. Those two methods share the webViews list under the class lock, and each
 * drops cleared references as it walks the list. Every method measures its own elapsed time and
 * prints it only when it passes a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * All members are static, so the registered list and every setting change are shared by all
 * callers in the process.
 */
public class WebViewHelper2 {

    /**
     * Created on first use by registerWebView and null until then. Entries are WeakReferences so a
     * registered view that is otherwise unreachable can be collected; its cleared slot is removed
     * on the next walk. Guarded by the WebViewHelper2 class monitor.
     */
    private static ArrayList<WeakReference<WebView>> webViews = null;

    /**
     * 设置网页图片可用
     *
     * @param block true - 阻止加载图片
     *              false - 加载图片
     */
    public static void setNetworkImageBlocked(boolean block) {
        long startTime = System.currentTimeMillis();
        try {
            // Locks the class object, the same monitor registerWebView uses, so the list cannot
            // change during iteration.
            synchronized (WebViewHelper2.class) {
                if (webViews != null) {
                    // Null or cleared entries are gathered here and removed after the loop,
                    // because removing inside the for-each would throw
                    // ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> invalidWeaks = new ArrayList<>();
                    for (WeakReference<WebView> weak : webViews) {
                        if (weak == null) {
                            invalidWeaks.add(weak);
                            continue;
                        }

                        WebView webView = weak.get();
                        if (webView == null) {
                            invalidWeaks.add(weak);
                            continue;
                        }

                        WebSettings webSettings = webView.getSettings();
                        if (webSettings != null) {
                            // Only views still alive are changed; true stops network images from
                            // loading and false allows them again.
                            webSettings.setBlockNetworkImage(block);
                        }
                    }

                    webViews.removeAll(invalidWeaks);
                }
            }
        } finally {
            // Sits in finally so the timing check covers every exit path; it prints only when the
            // elapsed milliseconds exceed the fixed constant.
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 以 Json 数据发送请求
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject jsonData) {
        long startTime = System.currentTimeMillis();

        //要传递的数据
        JSONObject postData = new JSONObject();
        // The caller's data is nested under one fixed key, beside two fixed keys set to 0. A
        // failure in put is printed, and whatever was added so far is still sent.
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset; postUrl sends these bytes as the POST body,
        // so the page receives the JSON text of postData.
        byte[] bytes = postData.toString().getBytes();
        webView.postUrl(url, bytes);
        // Hands the same url and body to the Sensors Data tracking helper after the real post.
        SensorsDataAutoTrackHelper.postUrl2(webView,url,bytes);

        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void removeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // The three named interfaces are removed only below API 17; from API 17 on, the method
            // does nothing but the timing check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 销毁 WebView
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // The view is detached from its parent before being destroyed; below API 15 the parent
            // is left alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup viewGroup = (ViewGroup) webView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
            }
            // Child views are removed, then destroy releases the WebView; the caller must not use
            // the view afterwards.
            webView.removeAllViews();
            webView.destroy();
        }

        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 格式化 html 格式化参数
     */
    public static String fillPlaceholders(String template, Object... args) {
        long startTime = System.currentTimeMillis();

        // Returns the template unchanged when it is null, blank after trimming, when args is null,
        // or when the marker is not found.
        if (template != null && !TextUtils.isEmpty(template.trim()) && args != null) {
            int index = template.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (index != -1) {
                // 参数插入在标记字符之后
                StringBuffer stringBuffer = new StringBuffer();
                // Copies the template up to and including the character at the marker's start
                // index; arguments are inserted right after that character.
                stringBuffer.append(template.substring(0, index + 1));

                int count = 0;
                for (Object arg : args) {
                    if (arg == null) continue;
                    if (arg instanceof String) arg = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // count tracks only non-null arguments written, so the separator goes only
                    // between them. For args ("a", null, 5) the output is the wrapped a, the
                    // separator, then 5, with nothing for the null. Non-String values are written
                    // by toString.
                    if (count == 0) {
                        stringBuffer.append(arg);
                    } else {
                        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        stringBuffer.append(arg);
                    }
                    ++count;
                }
                // The rest of the template from index + 1 is appended unchanged, so only the first
                // marker occurrence is used.
                String substring = template.substring(index + 1, template.length());
                stringBuffer.append(substring);
                template = stringBuffer.toString();
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return template;
    }

    public static void evaluateJs(DWebView webView, String script) {
        long startTime = System.currentTimeMillis();

        // A null view, a null script or a script that is blank after trimming is skipped. Any
        // exception from the bridge's evaluateJavascript is printed, not thrown.
        if (webView != null && script != null) {
            try {
                if (!TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 配置 WebView
     *
     * @param isDebug 是否是调试模式
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, WebView webView, boolean isDebug) {
        long startTime = System.currentTimeMillis();

        // A null context or view returns early with no settings changed and no registration.
        if (webView == null || context == null) {
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The application context is what getDir uses below for the database directory.
        context = context.getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so it affects every WebView in the
            // process, not only this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        // Without settings the method returns before registering, so setNetworkImageBlocked will
        // not reach this view.
        if (webSettings == null) {
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 启用javascript
        webSettings.setJavaScriptEnabled(true);
        //支持window.open
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用app缓存
        webSettings.setAppCacheEnabled(true);
        //设置DOM存储
        webSettings.setDomStorageEnabled(true);

        //宽屏支持
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, pages are laid out at their viewport width and zoomed
        // out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // Built-in pinch zoom is on, while the next line hides the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // 允许file:///
        webSettings.setAllowFileAccess(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // With multiple windows off, window.open navigations load in this same view.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // Database files go in a private app directory named by the decoded string; getDir creates
        // it if missing.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);

        //设置WebView的字体大小
        webSettings.setTextZoom(100);

        //设置是否可以访问File
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //注册webview
        registerWebView(webView);

        // 混合加载：不允许 https 页面加载 http 内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Called last, after all settings and registration; it only acts below API 17.
        removeJavascriptInterfaces(webView);

        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void checkScriptResult(WebView webView, String script, ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();

        // An empty or null script reports false here, but the method does not return, so the code
        // below still runs for it.
        if (TextUtils.isEmpty(script) && callback != null) {
            callback.onReceiveValue(false);
        }

        // Below API 19 nothing is evaluated and a non-null callback gets true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll treats both fixed patterns as regular expressions; the stripped
                // script is then placed twice into the format template.
                script = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                String checkScript = String.format(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , script
                        , script
                );

                // The result arrives asynchronously as a JSON-encoded string. The callback gets
                // true only when that string equals the fixed expected text exactly.
                webView.evaluateJavascript(checkScript, (result) -> {
                    long startTime2 = System.currentTimeMillis();

                    if (callback != null) {
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), result));
                    }
                    if ((System.currentTimeMillis() - startTime2) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
            } catch (Exception e) {
                // Any exception while preparing or starting the evaluation, including a null
                // script or view, reports true to the callback.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void postMessageEvent(int requestId, String data) {
        long startTime = System.currentTimeMillis();

        // Null data posts nothing.
        if (data == null) {
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The id and data are wrapped in an AdException that is posted on the default EventBus as
        // an event, not thrown, so it reaches whatever subscribers are registered for that type.
        AdException exception = new AdException(requestId, data);
        EventBus.getDefault().post(exception);

        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 注册WebView 保存在列表中
     */
    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        // try/finally makes the timing check run on the early returns below as well.
        try {
            if (webView == null) {
                return;
            }

            synchronized (WebViewHelper2.class) {
                if (webViews == null) webViews = new ArrayList<>();

                ArrayList<WeakReference<WebView>> invalidWeaks = new ArrayList<>();

                for (WeakReference<WebView> weak : webViews) {
                    if (weak == null) {
                        invalidWeaks.add(weak);
                        continue;
                    }

                    if (weak.get() == null) {
                        invalidWeaks.add(weak);
                        continue;
                    }

                    // Compared by identity; an already registered view returns at once, so each
                    // view is stored only once. On that path the cleared entries seen so far are
                    // not removed.
                    if (weak.get() == webView) {
                        return;
                    }
                }
                webViews.removeAll(invalidWeaks);

                // Held weakly so registration does not keep the view alive.
                webViews.add(new WeakReference<>(webView));
            }
        } finally {
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * 打开url 为外部浏览器启动
     *
     * @return 若 url 以两个指定前缀之一开头则返回false，否则返回true
     */
    public static boolean openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        // url is used before any null check, so callers must pass a non-null url. URLs with either
        // of two fixed prefixes return false without starting anything.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return false;
        }

        // Prefixes recognised by isSpecialUrl return true without starting an activity.
        if (isSpecialUrl(url)) {
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return true;
        }

        try {
            // Any other URL becomes an Intent with the decoded action and the parsed Uri.
            // Failures, such as no matching activity, are swallowed and the method still returns
            // true.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception ignored) {

        }
        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return true;
    }

    /**
     * 插入参数
     */
    public static String insertJsonParameter(String json, Object parameter) {
        long startTime = System.currentTimeMillis();

        // Same splice as fillPlaceholders, but for one value and with no separator. json comes
        // back unchanged if it is null or blank, if parameter is null, or if the marker is absent.
        if (json != null && !TextUtils.isEmpty(json.trim()) && parameter != null) {
            int index = json.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (index != -1) {
                // 参数插入在标记字符之后
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(json.substring(0, index + 1));

                // String values get the fixed prefix and suffix; other objects are written by
                // toString. Example: parameter 5 is placed as 5 right after the marker character.
                if (parameter instanceof String) {
                    parameter = StringDecoder.decode(new byte[]{}, new byte[]{}) + parameter + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                stringBuffer.append(parameter);

                // Only the first marker occurrence is used; the remainder is copied unchanged.
                stringBuffer.append(json.substring(index + 1, json.length()));

                json = stringBuffer.toString();
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return json;
    }

    /*
     * 判断 url 是否以特定前缀开头，url 为 null 时也返回 true
     */
    private static boolean isSpecialUrl(String url) {
        long startTime = System.currentTimeMillis();

        // A null url counts as special.
        if (url == null) {
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return true;
        }

        // Four fixed prefixes are checked in order: the first three return true directly, and this
        // last one alone decides the result.
        boolean contains = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if ((System.currentTimeMillis() - startTime) > 1713957208783L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return contains;
    }

}
