// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the refresh states.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, Refreshing, RefreshFinish
}
