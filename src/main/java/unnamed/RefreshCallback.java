/*
 * Declares the action run when the given refresh layout asks for a refresh.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface RefreshCallback {
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);
}
