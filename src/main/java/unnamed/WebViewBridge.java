/*
 * Contract for a helper bound to a WebView under a bridge name: it can intercept requests by URL
 * or WebResourceRequest, load URLs with extra headers, open content as a stream, manage a cache
 * directory, store tagged values, be switched on or off, and release its resources.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebViewBridge {
    void attachView(WebView view, String bridgeName);

    /**
     * 拦截请求
     */
    WebResourceResponse interceptRequest(String url);

    /**
     * 启用/禁用
     */
    void setEnabled(boolean enabled);

    File getCacheDir();

    void loadUrl(WebView webView, String url, Map<String, String> headers);

    void loadUrlWithHeaders(String url, Map<String, String> headers, String requestId);

    InputStream openStream(String url);

    void clearCache();

    void saveValue(String tag, String data);

    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);

    void release();
}
