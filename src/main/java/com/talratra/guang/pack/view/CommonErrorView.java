/*
 * Stacks a fixed message over a retry button, centered and built in code. Only the button is kept
 * as a field, because setRefrshBtClickListner is the one way callers act on this view.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.content.R;

/**
 * 内容页加载失败：提示和重试按钮
 */
public class CommonErrorView extends LinearLayout {
    private final Button refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.content_sdk_error_message);
        addView(message);
        refreshButton = new Button(context);
        refreshButton.setText(R.string.common_error_view_refresh);
        addView(refreshButton);
    }

    public void setRefrshBtClickListner(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
