// Stand-in for the Pangle DP content SDK: a content widget that gives a Fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void seekTo(long millisecond);

    void backRefresh();

    boolean canBackPress();

    void refresh();

    void scrollToTop();

    void destroy();
}
