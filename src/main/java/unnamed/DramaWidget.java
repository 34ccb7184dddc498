/*
 * The drama detail player from the content SDK: episode index, seeking, back handling, refresh and
 * teardown, with its hosting Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 短剧详情播放组件（内容 SDK 提供）
 */
public interface DramaWidget {
    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void seekTo(int msec, long millisecond);

    void backRefresh();

    boolean canBackPress();

    Fragment getFragment();

    void destroy();

    void refresh();

    void scrollToTop();
}
