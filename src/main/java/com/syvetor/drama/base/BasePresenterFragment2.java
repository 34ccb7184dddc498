/*
 * Loads data once per view: the first onResume after the view is created calls lazyFetchData.
 */
package com.syvetor.drama.base;

/**
 * 懒加载的 presenter 页面：第一次可见（resume）时 {@link #lazyFetchData()}
 */
public abstract class BasePresenterFragment2<P extends unnamed.LifecycleHandler> extends BasePresenterFragment<P> {

    /**
     * Set before the fetch, so a later resume cannot start it twice; cleared when the view is
     * destroyed, so a rebuilt view fetches again.
     */
    private boolean dataFetched;

    /** 第一次可见时取数据 */
    protected abstract void lazyFetchData();

    @Override
    public void onResume() {
        super.onResume();
        if (!dataFetched) {
            dataFetched = true;
            lazyFetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataFetched = false;
    }
}
