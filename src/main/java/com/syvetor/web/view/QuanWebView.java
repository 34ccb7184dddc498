/*
 * Builds a vertical layout in code: a title bar above a frame that stacks a centred loading
 * spinner over the web view. The web view client tracks whether the main frame failed. When a page
 * finishes, both result callbacks get true unless it failed, and the chrome client copies page
 * titles into the title bar. When the routed service exists, each view creates its own JS
 * interface object, hands it the web view and this container, and adds it to the page. Touch-area
 * and back-press calls from the page go on to the listener given to setCallbacks, and are dropped
 * when there is none.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

import unnamed.InjectJsContainer;
import unnamed.ResultCallback10;
import unnamed.TouchAreaListener;
import unnamed.WebViewLifecycle;

/**
 * 网页容器：可选的标题栏和加载圈、DSBridge 网页，把应用的 JS 接口（IWebBusinessService.createWebInterface）
 * 挂到网页上，并把网页的触摸区域和返回键设置转给 TouchAreaListener
 */
public class QuanWebView extends LinearLayout implements InjectJsContainer, TouchAreaListener {
    private final TextView titleBar;
    private final ProgressBar loadingView;
    private final BaseWebView webView;
    private WebViewLifecycle webInterface;
    private ResultCallback10<Boolean> webCallback;
    private ResultCallback10<Boolean> refreshStateListener;
    private TouchAreaListener touchAreaListener;
    private boolean showLoading = true;
    private boolean loadFailed;
    private String loadedUrl;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(context);
        // Height 0 with weight 1 lets the web frame take all the height left under the title bar.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        webView = new BaseWebView(context);
        content.addView(webView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        content.addView(loadingView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start clears the failure flag, so a failure only counts against the
                // page now loading.
                loadFailed = false;
                loadingView.setVisibility(showLoading ? VISIBLE : GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(GONE);
                if (webCallback != null) {
                    // Both listeners get true only if no main-frame error came between page start
                    // and finish; e.g. a page whose document request failed reports false, while a
                    // page with only a failed image still reports true.
                    webCallback.onResult(!loadFailed);
                }
                if (refreshStateListener != null) {
                    refreshStateListener.onResult(!loadFailed);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for images, scripts and other sub-resources are ignored, so only the
                // page's own document decides success.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setText(title);
            }
        });
        IWebBusinessService service = ARouter.getInstance().navigation(IWebBusinessService.class);
        if (service != null) {
            webInterface = service.createWebInterface();
            // The interface gets this container as its TouchAreaListener, so its touch-area and
            // back-press calls come back through the overrides below.
            webInterface.onCreate(webView, this);
            webView.addJavascriptObject(webInterface, null);
        }
    }

    public void setShowTitleBar(boolean show) {
        titleBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowLoading(boolean show) {
        showLoading = show;
        // Turning loading off hides a spinner already showing; turning it on only shows at the
        // next page start.
        if (!show) {
            loadingView.setVisibility(GONE);
        }
    }

    /** 这个容器没有下拉刷新手势，调用方只会关掉它 */
    public void enablePullToRefresh(boolean enable) {
    }

    public void setCallbacks(ResultCallback10<Boolean> webCallback, TouchAreaListener touchAreaListener) {
        // Replaces both at once; passing null for either stops that kind of result or touch event
        // from being passed on.
        this.webCallback = webCallback;
        this.touchAreaListener = touchAreaListener;
    }

    public void setWebCallback(ResultCallback10<Boolean> webCallback) {
        this.webCallback = webCallback;
    }

    /** 刷新状态：页面加载完成时，加载成功为 true */
    public void setRefreshStateListener(ResultCallback10<Boolean> listener) {
        this.refreshStateListener = listener;
    }

    public WebView getWebView() {
        return webView;
    }

    /** 还没有加载过页面，或上次加载失败 */
    public boolean needsReload() {
        // True before the first non-empty loadUrl and after a main-frame failure; loadedUrl is
        // never cleared, so once it is set only loadFailed decides.
        return loadedUrl == null || loadFailed;
    }

    public void loadUrl(String url, boolean clearHistory) {
        // A null or empty URL returns early and leaves loadedUrl and the page as they were.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // loadedUrl is recorded before the load starts, so needsReload turns false even while the
        // page is still loading.
        loadedUrl = url;
        webView.loadUrl(url);
        if (clearHistory) {
            webView.clearHistory();
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        // Without a listener from setCallbacks, the page's back-press setting has no effect.
        if (touchAreaListener != null) {
            touchAreaListener.enableOnBackPressed(enable);
        }
    }

    @Override
    public void onTouchAreasChanged(List<DisableTouchAreaBean> list) {
        // The list goes on as received; this view keeps no copy of the touch areas.
        if (touchAreaListener != null) {
            touchAreaListener.onTouchAreasChanged(list);
        }
    }
}
