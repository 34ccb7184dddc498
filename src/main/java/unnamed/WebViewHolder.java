/*
 * Pairs a WebView and its listener with a context for later lookup. The view and listener are held
 * only weakly, so they can be garbage-collected while the holder lives. The getters return null
 * once a referent is collected or after release. release clears both references, drops the context
 * and marks the holder destroyed.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.io.PrintStream;
import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held strongly until release sets it to null.
     */
    public Context context;
    /**
     * Becomes true in release and is never reset.
     */
    public boolean destroyed = false;
    public WeakReference<WebListener> listener;
    public WeakReference<WebView> webView;

    public WebViewHolder(Context context, WebView webView, WebListener webListener) {
        this.context = context;
        this.webView = new WeakReference<>(webView);
        this.listener = new WeakReference<>(webListener);
    }

    /**
     * release sets the field itself to null, so both the reference and its referent are checked;
     * callers must handle a null result.
     */
    public WebListener getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<WebListener> weakReference = this.listener;
        WebListener webListener = null;
        if (weakReference != null) {
            webListener = weakReference.get();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are printed with a decoded suffix only above this fixed limit.
        if (currentTimeMillis2 > 1713957209155L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return webListener;
    }

    /**
     * Same rules as getListener: returns null after release or collection.
     */
    public WebView getWebView() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<WebView> weakReference = this.webView;
        WebView view = null;
        if (weakReference != null) {
            view = weakReference.get();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209155L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return view;
    }

    /**
     * Clears each weak reference before dropping it, so code still holding that public reference
     * also sees null. A second call only sets destroyed and context again, since the fields are
     * null-checked.
     */
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();

        this.destroyed = true;
        WeakReference<WebView> weakReference = this.webView;
        if (weakReference != null) {
            weakReference.clear();
            this.webView = null;
        }
        WeakReference<WebListener> weakReference2 = this.listener;
        if (weakReference2 != null) {
            weakReference2.clear();
            this.listener = null;
        }
        this.context = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209155L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }
}
