/*
 * Builds a horizontal bar in code, with a back button sized to its text on the left and a title
 * filling the rest, both centered vertically. Callers attach the back action and the title text
 * through the two setters.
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
 * 内容页标题栏：返回按钮和标题
 */
public class CommonActionBar extends LinearLayout {
    private final Button backButton;
    private final TextView titleView;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new Button(context);
        backButton.setText(R.string.common_action_bar_back);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the title take all the width left after the button. Its
        // center gravity therefore centers the text in that remaining space, not across the whole
        // bar.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
