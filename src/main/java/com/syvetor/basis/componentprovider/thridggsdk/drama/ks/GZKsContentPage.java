/*
 * Page and listener interfaces for the KS drama content page. A ContentPage exposes the Fragment
 * to host, and the listeners report page and video lifecycle events. InteractListener asks whether
 * an episode is free or needs an ad first. showAdIfNeeded answers through RewardCallback with
 * either onRewardArrived or onRewardFail and a code.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.DramaInfo2;
import unnamed.DramaVideoInfo;

/**
 * 快手短剧内容页：页面（其 Fragment）与调用方交给它的监听
 */
public interface GZKsContentPage {

    /** 内容页或剧场页 */
    interface ContentPage {
        Fragment getFragment();
    }

    /** 剧场页中点选了一部剧 */
    interface PageInteractListener {
        void onTubeClick(DramaInfo2 drama);
    }

    interface PageListener {
        /**
         * Page lifecycle events, each tagged with the drama whose page changed state.
         */
        void onPageEnter(DramaVideoInfo drama);

        void onPageResume(DramaVideoInfo drama);

        void onPagePause(DramaVideoInfo drama);

        void onPageLeave(DramaVideoInfo drama);
    }

    interface VideoListener {
        void onVideoPlayStart(DramaVideoInfo drama);

        void onVideoPlayPaused(DramaVideoInfo drama);

        void onVideoPlayResume(DramaVideoInfo drama);

        void onVideoPlayCompleted(DramaVideoInfo drama);

        /**
         * what and extra carry the player's error details along with the drama that failed.
         */
        void onVideoPlayError(DramaVideoInfo drama, int what, int extra);
    }

    /** 锁住的一集：需要时看广告解锁 */
    interface InteractListener {
        void showAdIfNeeded(Activity activity, DramaVideoInfo drama, RewardCallback callback);

        /**
         * Tells whether the given episode can be watched without an ad.
         */
        boolean isFreeToWatch(DramaVideoInfo drama);

        interface RewardCallback {
            void onRewardArrived();

            void onRewardFail(int code);
        }
    }
}
