/*
 * Base activity that sets two backgrounds around subclass view setup. onCreate runs the
 * initBeforeContentView hook, sets the window background, and inflates layoutResID. It then
 * colours the android.R.id.content view and keeps it in baseContentMain before calling initView,
 * so initView can already use that field.
 */
package com.syvetor.basis.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * 透明背景的 Activity：窗口用 {@link #activityBackgroundColor()}，内容根视图用 {@link #backgroundColor()}
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {

    /** 内容根视图（点击空白处的页面用它） */
    protected View baseContentMain;

    protected abstract int layoutResID();

    protected abstract void initView();

    /** 内容背景色资源 */
    protected abstract int backgroundColor();

    /** 窗口背景色资源 */
    protected abstract int activityBackgroundColor();

    /** setContentView 之前（窗口设置） */
    protected void initBeforeContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, where Android requires window features such as
        // requestWindowFeature to be set.
        initBeforeContentView();
        // activityBackgroundColor is used as a drawable resource id, while backgroundColor below
        // is resolved as a colour resource through ContextCompat.
        getWindow().setBackgroundDrawableResource(activityBackgroundColor());
        setContentView(layoutResID());
        View content = findViewById(android.R.id.content);
        baseContentMain = content;
        if (content != null) {
            content.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        }
        initView();
    }
}
