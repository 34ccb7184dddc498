/*
 * WebView carrying the DWebView JS bridge, with a shorthand for running script whose result is not
 * needed.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * 应用内 H5 页面的 WebView（带 JS 桥）
 */
public class BaseWebView extends DWebView {
    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 执行一段脚本，不关心结果 */
    public void evaluateJavascript(String script) {
        // A null callback means the script's result is dropped.
        evaluateJavascript(script, null);
    }
}
