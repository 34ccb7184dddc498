/*
 * Declares the refresh layout contract. Most setters return the RefreshLayout so that calls can be
 * chained. The header and footer are both passed as RefreshHeader instances, and state changes go
 * through setState with a smartrefresh RefreshState. createSpinnerAnimator builds a ValueAnimator
 * toward a target spinner offset.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新布局核心接口
 */
public interface RefreshLayout{
    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header, boolean b);

    RefreshLayout setHeaderHeight(int height);

    RefreshLayout setState(@NonNull RefreshState state);

    RefreshLayout setEnableRefresh(boolean b);

    ValueAnimator createSpinnerAnimator(int endSpinner);

    RefreshLayout setFooterHeight(@NonNull RefreshHeader header, int height);

    RefreshLayout setRefreshFooter(@NonNull RefreshHeader footer, boolean b);

    RefreshLayout finishRefresh();

    @NonNull
    NoMoreDataSetter getRefreshFooter();

    RefreshLayout setRefreshListener(@NonNull RefreshHeader headerMovement);

    RefreshLayout finishLoadMore(int delayed, boolean b);

    @NonNull
    AdEvent getRefreshContent();
}
