// Stand-in for SmartRefreshLayout 1.x: how a header moves (this stand-in only translates it).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
