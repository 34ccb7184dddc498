// Stand-in for DSBridge's DWebView (wendu.dsbridge, not served): an Android WebView that lets page
// script call the public @JavascriptInterface methods of Java objects added under a namespace.
// Page side: window._dsbridge.call("namespace.method", "{\"data\":{...},\"_dscbstub\":\"cb\"}");
// a method (arg) answers at once; a method (arg, CompletionHandler) answers later through the
// named callback function, evaluated in the page as cb(answer).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argJson) {
                return DWebView.this.call(method, argJson);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** Runs one bridge call: returns the answer of a direct method, "" for an asynchronous one. */
    public String call(String method, String argJson) {
        int dot = method.lastIndexOf('.');
        Object target = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        if (target == null) {
            return "";
        }
        JSONObject arg = null;
        String callback = null;
        try {
            JSONObject args = new JSONObject(argJson == null || argJson.isEmpty() ? "{}" : argJson);
            arg = args.optJSONObject("data");
            callback = args.optString("_dscbstub", null);
        } catch (Exception ignored) {
        }
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            try {
                if (m.getParameterTypes().length == 2) {
                    final String callbackName = callback;
                    m.invoke(target, arg, (CompletionHandler<Object>) value -> answer(callbackName, value));
                    return "";
                }
                Object result = m.getParameterTypes().length == 1 ? m.invoke(target, arg) : m.invoke(target);
                // Gives the bare result as text, where real DSBridge wraps it in a JSON object
                // with code and data.
                return result == null ? "" : String.valueOf(result);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /** Evaluates the script in the page, on the main thread. */
    public void evaluateJavascript(String script) {
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private void answer(String callback, Object value) {
        if (callback == null || callback.isEmpty()) {
            return;
        }
        String script = callback + "(" + JSONObject.quote(value == null ? "" : String.valueOf(value)) + ")";
        evaluateJavascript(script);
    }
}
