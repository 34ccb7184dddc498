/*
 * A lazily created singleton WebInterceptor that forwards each call to a WebViewBridge taken from
 * a WebViewHost.Delegate. Until setDelegate2 supplies a delegate, forwarded calls do nothing, and
 * those returning a value give null. clearCache is the exception: it starts an AssetExtractor scan
 * instead of forwarding, so it runs even with no delegate.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class DelegatingWebViewHandler extends WebInterceptor {
    /**
     * volatile so the double-checked locking in getInstance2 hands other threads a fully
     * constructed instance.
     */
    private static volatile DelegatingWebViewHandler instance2;
    private WebViewBridge delegate2;

    public static DelegatingWebViewHandler getInstance2() {
        if (instance2 == null) {
            synchronized (DelegatingWebViewHandler.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance2 == null) {
                    instance2 = new DelegatingWebViewHandler();
                }
            }
        }
        return instance2;
    }

    /**
     * A null delegate is ignored and any bridge set earlier is kept; a non-null one replaces the
     * current bridge.
     */
    public void setDelegate2(WebViewHost.Delegate delegate) {
        if (delegate != null) {
            this.delegate2 = delegate.getWebViewBridge();
        }
    }


    @Override
    public void loadUrlWithHeaders(String url, Map<String, String> headers, String postParams) {
        // This guard, repeated in each forwarding method, makes calls made before setDelegate2
        // return quietly instead of throwing NullPointerException.
        if (delegate2 == null) {
            return;
        }
        delegate2.loadUrlWithHeaders(url, headers, postParams);
    }

    @Override
    public InputStream openStream(String url) {
        if (delegate2 == null) {
            return null;
        }
        return delegate2.openStream(url);
    }

    @Override
    public void attachView(WebView webview, String javascriptInterfaceName) {
        if (delegate2 == null) {
            return;
        }
        delegate2.attachView(webview, javascriptInterfaceName);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate2 == null) {
            return null;
        }
        return delegate2.interceptRequest(url);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (delegate2 == null) {
            return;
        }
        delegate2.setEnabled(enabled);
    }

    @Override
    public File getCacheDir() {
        if (delegate2 == null) {
            return null;
        }
        return delegate2.getCacheDir();
    }

    @Override
    public void clearCache() {
        // Does not touch delegate2, so there is no null guard here.
        AssetExtractor.getInstance().startScan();
    }

    @Override
    public void saveValue(String key, String value) {
        if (delegate2 == null) {
            return;
        }
        delegate2.saveValue(key, value);
    }

    /**
     * WebResourceRequest exists only from API 21, hence the TargetApi annotation.
     */
    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (delegate2 == null) {
            return null;
        }
        return delegate2.shouldInterceptRequest(request);
    }

    @Override
    public void release() {
        if (delegate2 == null) {
            return;
        }
        delegate2.release();
    }

    @Override
    public void loadUrl(WebView webView, String url, Map<String, String> additionalHttpHeaders) {
        if (delegate2 == null) {
            return;
        }
        delegate2.loadUrl(webView, url, additionalHttpHeaders);
    }
}
