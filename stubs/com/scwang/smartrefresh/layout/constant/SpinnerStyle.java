// Stand-in for SmartRefreshLayout 1.x: how a header moves, the type the app's RefreshHeader interface
// names; no style is used.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
}
