/*
 * Pauses the presenter while the list scrolls, when the matching flag is set, and resumes it once
 * scrolling stops. Every callback is then passed on to an optional delegate.
 */
package unnamed;

import android.widget.AbsListView;

public class PrefetchScrollListener implements AbsListView.OnScrollListener {
    private ImageLoaderManager presenter;
    private final boolean loadOnTouchScroll;
    private final boolean loadOnFling;
    private final AbsListView.OnScrollListener delegate;

    public PrefetchScrollListener(ImageLoaderManager presenter, boolean loadOnTouchScroll, boolean loadOnFling) {
        this(presenter, loadOnTouchScroll, loadOnFling, null);
    }

    public PrefetchScrollListener(ImageLoaderManager presenter, boolean loadOnTouchScroll, boolean loadOnFling, AbsListView.OnScrollListener delegate) {
        this.presenter = presenter;
        this.loadOnTouchScroll = loadOnTouchScroll;
        this.loadOnFling = loadOnFling;
        this.delegate = delegate;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (delegate != null) {
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle always resumes, whatever the flags. States 2 and 1 are AbsListView's fling and
        // touch-scroll states, and each pauses only when its flag is true.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                presenter.resume();
                break;
            case 2:
                if (loadOnFling) {
                    presenter.pause();
                }
                break;
            case 1:
                if (loadOnTouchScroll) {
                    presenter.pause();
                }
                break;
        }

        // The delegate is called after pause or resume, and for every state, including values the
        // switch does not match.
        if (delegate != null) {
            delegate.onScrollStateChanged(view, scrollState);
        }
    }
}
