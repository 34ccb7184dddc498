/*
 * Dialog base whose onCreate sets the layout from getLayoutId and then calls three empty hooks in
 * a fixed order: applyNavBarColor, bindDialogData, onLayoutUpdate. Subclasses override only the
 * hooks they need.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 对话框基类：布局由 {@link #getLayoutId()} 给出；创建时设置导航栏颜色、绑定数据，关闭时通知 {@link #onDismissed()}
 */
public abstract class AnimationDialog2 extends Dialog {

    public AnimationDialog2(Context context, int themeResId) {
        super(context, themeResId);
        // Installed in the constructor so onDismissed runs on every close; calling
        // setOnDismissListener later replaces it, because a Dialog holds one such listener.
        setOnDismissListener(dialog -> onDismissed());
    }

    protected abstract int getLayoutId();

    /** 设置导航栏颜色 */
    protected void applyNavBarColor() {
    }

    /** 绑定数据 */
    protected void bindDialogData() {
    }

    /** 布局更新 */
    protected void onLayoutUpdate() {
    }

    /** 已关闭 */
    protected void onDismissed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        applyNavBarColor();
        bindDialogData();
        onLayoutUpdate();
    }
}
