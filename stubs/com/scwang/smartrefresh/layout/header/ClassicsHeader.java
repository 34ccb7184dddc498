// Stand-in for SmartRefreshLayout 1.x: the classic text header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Only the text changes here, unlike the library's ClassicsHeader, which also shows an
        // arrow, a progress image and the last update time.
        switch (newState) {
            case PullDownToRefresh:
                setText("Pull down to refresh");
                break;
            case Refreshing:
                setText("Refreshing");
                break;
            case RefreshFinish:
                setText("Refreshed");
                break;
            default:
                setText("");
        }
    }
}
