/*
 * LoadingV2Dialog with a transparent window background; its constructor also applies the hint text
 * and both cancel settings.
 */
package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.graphics.Color;

/**
 * 盖住整页的加载对话框
 */
public class CoverPageLoadingDialog extends LoadingV2Dialog {

    public CoverPageLoadingDialog(Context context, String hint, boolean cancelable, boolean cancelOnTouchOutside) {
        super(context, Color.TRANSPARENT);
        setHint(hint);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
