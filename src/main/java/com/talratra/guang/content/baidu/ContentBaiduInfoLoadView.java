/*
 * Hosts a ListView inside a SwipeRefreshLayout and adds a footer row that shows either a loading
 * indicator or a tappable error message. A pull-down gesture is forwarded to
 * LoadMoreListener.onRefresh. Reaching the end of the list while scrolling is idle is forwarded to
 * onLoadMore, guarded by the loading flag so that a second load-more request is not issued while
 * one is pending. The caller reports the outcome: resetLoading clears the flag and hides the
 * footer, while refreshFooterState switches the footer to the error message if the flag is still
 * set. Tapping that message reruns the end-of-list check to retry.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.FloatTimer;
import unnamed.StringDecoder;

/**
 * Information flow list view with pull down refresh and a load more footer.
 */
public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {
    private SwipeRefreshLayout refreshLayout;
    private ViewGroup footerLayout;
    private LoadMoreListener loadListener;
    private ListView listView;
    private View loadingLayout, errorLayout;

    /**
     * Index just past the last visible row, as reported by onScroll; it is compared with
     * totalItemCount to detect that the end of the list, including the footer row, is on screen.
     */
    private int scrollEndIndex;
    /**
     * Row count from the last onScroll call, which includes the footer view that ListView adds.
     * This field and scrollEndIndex both start at 0, so they compare equal before any scroll event
     * arrives.
     */
    private int totalItemCount;
    /**
     * True from the moment onLoadMore is requested until resetLoading or refreshFooterState clears
     * it; while true it blocks further load-more requests.
     */
    private boolean loading = false;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Builds the refreshable list with its load more footer and sets up the listeners.
     */
    private void initView(Context context) {
        long startTime = System.currentTimeMillis();
        LinearLayout loadingLayout = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView loadingTxtView = new TextView(context);
        TextView errorTxtView = new TextView(context);
        LinearLayout errorLayout = new LinearLayout(context);
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerLayout = new FrameLayout(context);
        // The footer children are kept in fields so the state methods below can toggle them.
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;

        int titleColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingTxtView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingTxtView.setTextColor(titleColor);
        loadingTxtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        errorTxtView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorTxtView.setTextColor(titleColor);
        errorTxtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadingLayout.setOrientation(HORIZONTAL);
        loadingLayout.setGravity(Gravity.CENTER);
        // Both footer states start hidden, so the footer adds only an empty row until a load
        // begins.
        loadingLayout.setVisibility(GONE);
        errorLayout.setOrientation(HORIZONTAL);
        errorLayout.setGravity(Gravity.CENTER);
        errorLayout.setVisibility(GONE);

        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams loadingTxtLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams errorTxtLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams refreshLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams lvLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams loadingLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams errorLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int padding = FloatTimer.floatToIntLogged(6f);
        errorTxtLp.setMargins(padding, padding, padding, padding);

        loadingLayout.addView(progressBar, progressLp);
        loadingLayout.addView(loadingTxtView, loadingTxtLp);
        errorLayout.addView(errorTxtView, errorTxtLp);
        // The FrameLayout stacks both states in the same spot; each state change shows one and
        // hides the other.
        footerLayout.addView(errorLayout, errorLp);
        footerLayout.addView(loadingLayout, loadingLp);
        // Because it is added as a ListView footer, this row counts toward totalItemCount in
        // onScroll, so the end is reached only when this row scrolls into view.
        listView.addFooterView(footerLayout);
        refreshLayout.addView(listView, lvLp);
        addView(refreshLayout, refreshLp);

        /* Pull down refresh */
        refreshLayout.setOnRefreshListener(() -> {
            long refreshStartTime = System.currentTimeMillis();
            if (loadListener != null) {
                loadListener.onRefresh();
            }
            long refreshEndTime = System.currentTimeMillis();
            if (refreshEndTime - refreshStartTime > 1713957208979L) {
                System.out.println(refreshEndTime - refreshStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // This view receives its own scroll callbacks, which feed onScroll and
        // onScrollStateChanged below.
        listView.setOnScrollListener(this);

        // Tapping the error footer retries loading more
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                long clickStartTime = System.currentTimeMillis();
                // Retries by running the idle end-of-list check. It fires onLoadMore only if the
                // last recorded scroll position is still at the end and no load is pending, which
                // holds once refreshFooterState has cleared the flag.
                onScrollStateChanged(listViewOf(ContentBaiduInfoLoadView.this), SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long clickEndTime = System.currentTimeMillis();
                if (clickEndTime - clickStartTime > 1713957208979L) {
                    System.out.println(clickEndTime - clickStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRefreshing(boolean refreshing) {
        long startTime = System.currentTimeMillis();
        refreshLayout.setRefreshing(refreshing);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRefreshing() {
        long startTime = System.currentTimeMillis();
        boolean refreshing = refreshLayout.isRefreshing();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * Ends any refresh or load-more in progress without showing an error. It clears the flag and
     * hides the whole footer, so a later scroll to the end can load again.
     */
    public void resetLoading() {
        long startTime = System.currentTimeMillis();
        setRefreshing(false);
        loading = false;
        footerLayout.setVisibility(GONE);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        refreshLayout.setEnabled(enabled);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ListView getListView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * With a null listener, neither callback is invoked, although pull-to-refresh still shows its
     * spinner.
     */
    public void setLoadListener(LoadMoreListener listener) {
        long startTime = System.currentTimeMillis();
        loadListener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when a load has finished: shows the error footer if a load was still pending,
     * otherwise hides the footer and stops refreshing.
     */
    public void refreshFooterState() {
        // The flag is still set only if resetLoading has not run since the last onLoadMore. A
        // caller reporting success therefore calls resetLoading first; otherwise this branch shows
        // the error footer.
        long startTime = System.currentTimeMillis();
        if (loading) {
            footerLayout.setVisibility(VISIBLE);
            errorLayout.setVisibility(VISIBLE);
            loadingLayout.setVisibility(GONE);
        } else {
            footerLayout.setVisibility(GONE);
            setRefreshing(false);
        }
        // The flag is cleared in both branches, so a tap on the error footer or the next scroll to
        // the end can start a new load.
        loading = false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long startTime = System.currentTimeMillis();
        // Example: first visible row 10 with 5 rows on screen gives 15; with 15 rows in total,
        // footer included, this equals totalItemCount, meaning the footer is visible.
        scrollEndIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long startTime = System.currentTimeMillis();
        // Loading more needs all three conditions: the end is on screen, scrolling has stopped,
        // and a listener is set with no load pending.
        if (totalItemCount == scrollEndIndex) {
            if (scrollState == SCROLL_STATE_IDLE) {
                if (loadListener != null && !loading) {
                    // The flag is set and the loading state shown before the callback, so that a
                    // synchronous onLoadMore calling resetLoading or refreshFooterState sees the
                    // pending flag and its footer changes are not overwritten afterwards.
                    loading = true;
                    footerLayout.setVisibility(VISIBLE);
                    loadingLayout.setVisibility(VISIBLE);
                    errorLayout.setVisibility(GONE);
                    loadListener.onLoadMore();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implemented by the owner of this view; both methods are called on the UI thread from
     * refresh, scroll and click callbacks.
     */
    public interface LoadMoreListener {
        void onLoadMore();

        void onRefresh();
    }

    /**
     * Inflation constructor; the attributes go to LinearLayout only, and initView builds the same
     * children as the one-argument constructor.
     */
    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Same as the two-argument constructor, with the default style attribute also passed to
     * LinearLayout.
     */
    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static accessor used by the error footer's click handler to pass the list to
     * onScrollStateChanged; it reads the field directly, so the argument must be non-null.
     */
    public static ListView listViewOf(ContentBaiduInfoLoadView view) {
        long startTime = System.currentTimeMillis();
        ListView listView = view.listView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * Static read of the current listener; it returns null until setLoadListener is called with a
     * non-null value.
     */
    public static LoadMoreListener getLoadListener(ContentBaiduInfoLoadView view) {
        long startTime = System.currentTimeMillis();
        LoadMoreListener listener = view.loadListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208979L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
