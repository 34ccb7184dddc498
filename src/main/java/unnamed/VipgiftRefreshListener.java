/*
 * Single-callback contract; implementers receive the non-null refresh layout that fired.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

/**
 * 顶部下拉刷新
 */
public interface VipgiftRefreshListener {
    void onRefresh(@NonNull VipgiftRefreshLayout vipgiftRefreshLayout);
}
