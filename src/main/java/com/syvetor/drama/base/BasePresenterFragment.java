/*
 * Base fragment that builds its presenter lazily through newBasePresenter on first use. It
 * forwards the fragment's resume, pause and destroy events to that presenter.
 */
package com.syvetor.drama.base;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;

import unnamed.LifecycleHandler;

/**
 * 由 presenter 驱动的页面 Fragment：presenter 在第一次使用时由 {@link #newBasePresenter()} 创建，
 * 跟随 Fragment 的 resume / pause / destroy
 */
public abstract class BasePresenterFragment<P extends LifecycleHandler> extends LayoutBaseFragment {

    private P presenter;

    protected abstract P newBasePresenter();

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
    public void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    public void onDestroy() {
        // Forwarded before super.onDestroy, so the presenter is released while the fragment is
        // still attached.
        getPresenter().destroy();
        super.onDestroy();
    }
}
