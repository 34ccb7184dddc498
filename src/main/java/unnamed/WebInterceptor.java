/*
 * Forwards web view loading, request interception, storage and lifecycle calls from a single
 * shared instance to a WebViewBridge taken from WebBridgeConfig.Settings. Until a delegate is set,
 * void calls do nothing and value-returning calls return null. clearCache alone skips the delegate
 * and clears WebCacheManager instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebInterceptor implements WebViewBridge {
    private WebViewBridge delegate;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private volatile static WebInterceptor instance;

    public static WebInterceptor getInstance() {
        if (instance == null) {
            synchronized (WebInterceptor.class) {
                if (instance == null) {
                    instance = new WebInterceptor();
                }
            }
        }

        return instance;
    }

    /**
     * A null settings object leaves the current delegate in place, but whatever getBridge returns,
     * including null, replaces it.
     */
    public void setDelegate(WebBridgeConfig.Settings settings) {
        if (settings != null) {
            delegate = settings.getBridge();
        }
    }

    @Override
    public void loadUrl(WebView webView, String url, Map<String, String> headers) {
        if (delegate == null) {
            return;
        }
        delegate.loadUrl(webView, url, headers);
    }

    @Override
    public File getCacheDir() {
        if (delegate == null) {
            return null;
        }

        return delegate.getCacheDir();
    }

    @Override
    public void saveValue(String key, String value) {
        if (delegate == null) {
            return;
        }
        delegate.saveValue(key, value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (delegate == null) {
            return;
        }
        delegate.setEnabled(enabled);
    }

    @Override
    public void clearCache() {
        // Runs whether or not a delegate is set.
        WebCacheManager.getInstance().clear();
    }

    @Override
    public void release() {
        if (delegate == null) {
            return;
        }
        delegate.release();
    }

    @Override
    public void attachView(WebView webView, String baseUrl) {
        if (delegate == null) return;
        delegate.attachView(webView, baseUrl);
    }


    /**
     * Marked for API 21, where WebResourceRequest was added.
     */
    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (delegate == null) {
            return null;
        }

        return delegate.shouldInterceptRequest(request);
    }

    @Override
    public void loadUrlWithHeaders(String url, Map<String, String> map, String baseUrl) {
        if (delegate == null) return;
        delegate.loadUrlWithHeaders(url, map, baseUrl);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate == null) {
            return null;
        }

        return delegate.interceptRequest(url);
    }

    /**
     * Returns null, not an empty stream, when no delegate is set, so callers check before reading.
     */
    @Override
    public InputStream openStream(String filePath) {
        if (delegate == null) {
            return null;
        }

        return delegate.openStream(filePath);
    }
}
