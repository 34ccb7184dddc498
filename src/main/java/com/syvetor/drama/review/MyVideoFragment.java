/*
 * Resume and pause hooks for a review-mode video tab.
 */
package com.syvetor.drama.review;

/**
 * 审核模式里的自有视频页：切到或离开它的页签时恢复或暂停
 */
public interface MyVideoFragment {

    void onResume();

    void onPause();
}
