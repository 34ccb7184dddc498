/*
 * Base activity that builds its screen in a fixed order and ties one presenter to the activity
 * lifecycle. onCreate runs the window hook, sets the layout, applies the status bar settings and
 * then calls initView. The presenter is resumed, paused and destroyed along with the activity.
 */
package com.syvetor.drama.base;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.syvetor.basis.base.activity.BaseTitleBarActivity;

import unnamed.LifecycleHandler;
import unnamed.TitleBarOptions;

/**
 * 由 presenter 驱动的 Activity：布局 {@link #layoutResID()}，{@link #initView()} 绑定视图；
 * presenter 跟随 Activity 的 resume / pause / destroy
 */
public abstract class BasePresenterActivity2<P extends LifecycleHandler> extends BaseTitleBarActivity<P> {

    /**
     * Built by newBasePresenter on the first getPresenter call unless setPresenter gave one;
     * setting null makes the next call build a new one.
     */
    private P presenter;

    protected abstract int layoutResID();

    protected abstract void initView();

    protected abstract P newBasePresenter();

    /** 标题栏；null 表示没有标题栏 */
    protected abstract TitleBarOptions titleBarOptions();

    /** setContentView 之前（窗口设置） */
    protected void initBeforeContentView() {
    }

    /** 状态栏颜色资源，0 表示不设置 */
    protected int statusBarColor() {
        return 0;
    }

    protected int statusBarMColor() {
        return 0;
    }

    /** 内容是否延伸到透明的状态栏下 */
    protected boolean isNeedTranslateBar() {
        return true;
    }

    public P getPresenter() {
        if (presenter == null) {
            presenter = newBasePresenter();
        }
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, since Android window features must be requested before the
        // content is set.
        initBeforeContentView();
        setContentView(layoutResID());
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this);
        }
        // A value of 0 skips the colour; any other value is taken as a colour resource id and
        // resolved with ContextCompat.
        int color = statusBarColor();
        if (color != 0) {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, color));
        }
        // Called last, so the layout and status bar are already in place when subclasses look up
        // their views.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    protected void onDestroy() {
        // destroy runs before super.onDestroy; if no presenter existed yet, getPresenter creates
        // one just to destroy it.
        getPresenter().destroy();
        super.onDestroy();
    }
}
