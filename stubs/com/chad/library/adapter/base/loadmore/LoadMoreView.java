// Stand-in for BRVAH 2.x's LoadMoreView (com.chad.library, 2.x not served): the base of a list's
// load-more footer, which names its layout and its loading, failed and no-more views. No adapter here
// shows a load-more footer or sets its status, so binding adds nothing to what the subclass binds.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public void convert(BaseViewHolder holder) {
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
