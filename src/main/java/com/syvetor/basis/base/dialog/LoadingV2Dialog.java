/*
 * Loading dialog built in code instead of from a layout: a vertical, centred LinearLayout holding
 * a ProgressBar above a white hint TextView. The window background is a solid ColorDrawable of the
 * given colour, transparent by default. setHint and showDesc both set the hint and show it only
 * when the text is not empty.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈与一行提示
 */
public class LoadingV2Dialog extends Dialog {

    private final TextView hintView;

    public LoadingV2Dialog(Context context) {
        this(context, Color.TRANSPARENT);
    }

    /** @param backgroundColor 对话框背景色 */
    public LoadingV2Dialog(Context context, int backgroundColor) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(context));
        hintView = new TextView(context);
        hintView.setTextColor(Color.WHITE);
        // Hidden until setHint gets non-empty text, so a dialog with no hint shows only the
        // spinner.
        hintView.setVisibility(View.GONE);
        root.addView(hintView);
        setContentView(root);
        if (getWindow() != null) {
            // Guarded because getWindow can be null; in that case the window keeps its theme
            // background.
            getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }
    }

    public void setHint(String hint) {
        hintView.setText(hint);
        // Null and empty strings both hide the view with GONE, so it takes no space; for example,
        // setHint("") collapses it.
        hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
    }

    /** 更新提示文字 */
    public void showDesc(String desc) {
        setHint(desc);
    }
}
