/*
 * Play and pause hooks for a review-mode video tab.
 */
package com.syvetor.drama.review;

/**
 * 审核模式里的穿山甲视频页：切到或离开它的页签时播放或暂停
 */
public interface CSJVideoFragment {

    void onVideoResume();

    void onVideoPause();
}
