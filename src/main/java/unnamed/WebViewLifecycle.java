package unnamed;

import wendu.dsbridge.DWebView;

/**
 * Hooks that receive a DWebView with an InjectJsContainer, and the view again later.
 */
public interface WebViewLifecycle {
    void onCreate(DWebView webView, InjectJsContainer jsContainer);

    void onDestroy(DWebView webView);
}
