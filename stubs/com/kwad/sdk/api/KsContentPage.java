// Stand-in for the Kuaishou content SDK's tube side: the play page of one tube. Its Fragment shows
// the episode and a "Next" button; an episode past the free ones of its tube page (KSTubeParam) is
// locked until the tube pages' PageInteractListener unlocks it, and the page and video listeners hear
// each step.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.HashSet;
import java.util.Set;

public class KsContentPage {
    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class ContentItem {
        public String id;
        public int position;
        /**
         * Never set here, so it stays 0, where the Kuaishou SDK's item carries the video's length.
         */
        public long videoDuration;
        public KSTubeChannelData tubeData;
    }

    private final KsTubePage tubePage;
    private final KSTubeChannelData tube;
    private final Set<Integer> unlocked = new HashSet<>();
    private PageListener pageListener;
    private VideoListener videoListener;
    private ContentItem current;
    private final PlayFragment fragment = new PlayFragment();

    KsContentPage(KsTubePage tubePage, KSTubeChannelData tube) {
        this.tubePage = tubePage;
        this.tube = tube;
        fragment.page = this;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public Fragment getFragment() {
        return fragment;
    }

    private ContentItem item(int episode) {
        KSTubeChannelData data = new KSTubeChannelData();
        data.tubeId = tube.tubeId;
        data.tubeName = tube.tubeName;
        data.authorId = tube.authorId;
        data.authorName = tube.authorName;
        data.coverUrl = tube.coverUrl;
        data.playCount = tube.playCount;
        data.totalEpisodeCount = tube.totalEpisodeCount;
        data.freeEpisodeCount = tube.freeEpisodeCount;
        data.unlockEpisodeCount = tube.unlockEpisodeCount;
        data.isFinished = tube.isFinished;
        data.episodeNumber = episode;
        data.isLocked = episode > tubePage.param.freeEpisodeCount && !unlocked.contains(episode);
        ContentItem item = new ContentItem();
        item.id = tube.tubeId + "_" + episode;
        item.position = episode - 1;
        item.tubeData = data;
        return item;
    }

    void go(final int episode) {
        if (tube.totalEpisodeCount > 0 && episode > tube.totalEpisodeCount) {
            return;
        }
        final ContentItem item = item(episode);
        if (item.tubeData.isLocked) {
            KsTubePage.PageInteractListener unlocker = KsTubePage.interactListener;
            if (unlocker != null) {
                unlocker.onEpisodeLocked(fragment.getActivity(), item, new KsTubePage.UnlockCallback() {
                    @Override
                    public void onUnlocked() {
                        unlocked.add(episode);
                        go(episode);
                    }
                });
            }
            return;
        }
        // A video counts as completed whenever the page moves on, watched or not; the Kuaishou SDK
        // reports completion only when playback ends.
        if (current != null) {
            if (videoListener != null) {
                videoListener.onVideoPlayCompleted(current);
            }
            if (pageListener != null) {
                pageListener.onPageLeave(current);
            }
        }
        current = item;
        fragment.show(item);
        if (pageListener != null) {
            pageListener.onPageEnter(item);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayStart(item);
        }
    }

    /**
     * Plays no video: the page is only a title line and a Next button, unlike the Kuaishou SDK's
     * page, which plays the episodes.
     */
    public static final class PlayFragment extends Fragment {
        KsContentPage page;
        private TextView title;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(inflater.getContext());
            root.addView(title);
            Button next = new Button(inflater.getContext());
            next.setText("Next");
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (page != null && page.current != null) {
                        page.go(page.current.tubeData.episodeNumber + 1);
                    }
                }
            });
            root.addView(next);
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (page != null) {
                if (page.current == null) {
                    page.go(Math.max(page.tube.episodeNumber, 1));
                } else {
                    show(page.current);
                }
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null && page.current != null && page.pageListener != null) {
                page.pageListener.onPageResume(page.current);
            }
        }

        /**
         * Only the page listener hears pause and resume; the video listener's pause, resume and
         * error calls are never made here, which the Kuaishou SDK makes as playback pauses,
         * resumes or fails.
         */
        @Override
        public void onPause() {
            super.onPause();
            if (page != null && page.current != null && page.pageListener != null) {
                page.pageListener.onPagePause(page.current);
            }
        }

        void show(ContentItem item) {
            if (title != null) {
                KSTubeChannelData data = item.tubeData;
                title.setText((data.tubeName != null ? data.tubeName : String.valueOf(data.tubeId)) + " · " + data.episodeNumber);
            }
        }
    }
}
