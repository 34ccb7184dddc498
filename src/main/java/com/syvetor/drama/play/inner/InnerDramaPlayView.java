/*
 * Plays a list of episodes in a ViewPager2 and moves one shared InnerVideoView into the container
 * of the selected page. setVideoList fills the adapter and, after a 100 ms delay, jumps to the
 * requested 1-based episode. Selecting a page calls playVideoAt, which attaches the player to that
 * page, loads the path through PrefetchManager, and then starts playback or lets
 * ControlCallBack.prepareEpisode decide when to start. Player state changes become callback
 * events, a finished video moves on to the next page, and scroll state pauses or resumes prefetch
 * work around the current index. The static accessors give the anonymous listeners access to
 * private state.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheFactory;
import unnamed.ItemInfo2;
import unnamed.PrefetchManager;
import unnamed.StringDecoder;
import unnamed.VideoViewHelper;

/**
 * 内部集片播放器封装
 * 负责视频的播放，暂停，自动切换下一集等操作
 */
public class InnerDramaPlayView extends FrameLayout {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{}) + InnerDramaPlayView.class.getSimpleName();
    /**
     * The same list instance is given to the adapter in initViewPager and refilled in
     * setVideoList. Indexes into it are 0-based, and episode numbers are index + 1.
     */
    private final List<ItemInfo2> videoList = new ArrayList<>();
    private ViewPager2 viewPager;
    private RecyclerView recyclerView;
    private InnerVideoVPAdapter adapter;
    private InnerVideoController controller;
    private InnerVideoView videoView;
    private PrefetchManager proxyServer;
    /**
     * 0-based index of the page that last received the player; it changes only when playVideoAt
     * finds that page's holder.
     */
    private int currentIndex;
    private ItemInfo2 currentVideo;
    /**
     * True only while playEpisode pauses the player, so onVideoPaused is not fired for that pause.
     */
    private boolean pausing;
    /**
     * While true, a playing state is not forwarded as onVideoStarted or onVideoPlaying.
     */
    private boolean switching;
    private ControlCallBack controlCallBack;


    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.gz_inner_drama_play_view, this);
        proxyServer = PrefetchManager.getInstance(context);
        initViewPager();
        initVideoView();
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Builds one page on each side of the current one.
        viewPager.setOffscreenPageLimit(1);
        adapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean isScrollingLeft;
            // Page index at the moment a drag starts, used to work out the scroll direction.
            private int initPosition;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    initPosition = getViewPager(InnerDramaPlayView.this).getCurrentItem();
                }
                // Idle resumes prefetch tasks from the playing index in the last scroll direction;
                // dragging or settling cancels tasks beyond it. Both use currentIndex, which still
                // points at the old page until playback moves.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    getProxyServer(InnerDramaPlayView.this)
                            .resumeTasksFrom(getCurrentIndex(InnerDramaPlayView.this), isScrollingLeft);
                } else {
                    getProxyServer(InnerDramaPlayView.this)
                            .cancelTasksBeyond(getCurrentIndex(InnerDramaPlayView.this), isScrollingLeft);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == initPosition) return;
                // ViewPager2 reports the page left of the visible offset, so dragging back from
                // page 3 gives position 2 and sets the flag to true.
                isScrollingLeft = position < initPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Ignores selection of the page that already has the player, e.g. page 0 after
                // scrollToIndex played it directly.
                if (position == getCurrentIndex(InnerDramaPlayView.this)) return;
                // Runs after a 100 ms delay; playVideoAt then looks for the page among the
                // RecyclerView's current children and does nothing if it is not there.
                postRunnable(InnerDramaPlayView.this, new Runnable() {
                    @Override
                    public void run() {
                        if (getControlCallBack(InnerDramaPlayView.this) != null) {
                            getControlCallBack(InnerDramaPlayView.this).onEpisodeChanged(position + 1);
                        }
                        playPosition(InnerDramaPlayView.this, position);
                    }
                });
            }
        });
        // The first child of ViewPager2 is its internal RecyclerView, whose attached children are
        // the built pages.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }


    private void initVideoView() {
        controller = new InnerVideoController(getContext());
        controller.init();
        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            private void selectPage(int index) {
                getViewPager(InnerDramaPlayView.this).setCurrentItem(index, true);
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                getLogTag();
                String stateMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + playState;
                int episode = getCurrentIndex(InnerDramaPlayView.this) + 1;
                // -1 出错，3 播放中，4 暂停，5 播放完成
                switch (playState) {
                    // On completion the next page is selected with a smooth scroll only if it
                    // exists, e.g. size 10 and currentIndex 9 give nextIndex 10, so there is no
                    // advance, but onVideoCompleted(10) still fires.
                    case 5:
                        int size = getVideoList(InnerDramaPlayView.this).size();
                        int nextIndex = getCurrentIndex(InnerDramaPlayView.this) + 1;
                        if (size > nextIndex) {
                            postRunnable(InnerDramaPlayView.this, () -> selectPage(nextIndex));
                        }
                        if (getControlCallBack(InnerDramaPlayView.this) != null) {
                            getControlCallBack(InnerDramaPlayView.this).onVideoCompleted(episode);
                        }
                        break;
                    case 4:
                        if (!isPausing(InnerDramaPlayView.this) && getControlCallBack(InnerDramaPlayView.this) != null) {
                            getControlCallBack(InnerDramaPlayView.this).onVideoPaused(episode);
                        }
                        break;
                    case 3:
                        // Started and playing are reported together on every playing state, except
                        // during replayCurrent's reset.
                        if (!isSwitching(InnerDramaPlayView.this)) {
                            if (getControlCallBack(InnerDramaPlayView.this) != null) {
                                getControlCallBack(InnerDramaPlayView.this).onVideoStarted(episode);
                            }
                            if (getControlCallBack(InnerDramaPlayView.this) != null) {
                                getControlCallBack(InnerDramaPlayView.this).onVideoPlaying(episode);
                            }
                        }
                        break;
                    case -1:
                        // Deletes the cached data for the failing path before reporting the error.
                        if (getCurrentVideo(InnerDramaPlayView.this) != null) {
                            CacheFactory.deleteCache(InnerDramaPlayView.this.getContext(),
                                    getCurrentVideo(InnerDramaPlayView.this).path);
                        }
                        if (getControlCallBack(InnerDramaPlayView.this) != null) {
                            getControlCallBack(InnerDramaPlayView.this).onVideoError(episode);
                        }
                        break;
                }
            }

        });
    }

    /**
     * The static accessors below let the anonymous listeners reach private fields and methods.
     */
    public static ControlCallBack getControlCallBack(InnerDramaPlayView innerDramaPlayView) {
        return innerDramaPlayView.controlCallBack;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static int getCurrentIndex(InnerDramaPlayView innerDramaPlayView) {
        return innerDramaPlayView.currentIndex;
    }

    public static boolean isSwitching(InnerDramaPlayView innerDramaPlayView) {
        return innerDramaPlayView.switching;
    }

    public static void playPosition(InnerDramaPlayView innerDramaPlayView, int position) {
        innerDramaPlayView.playVideoAt(position);
    }

    public static ViewPager2 getViewPager(InnerDramaPlayView innerDramaPlayView) {
        return innerDramaPlayView.viewPager;
    }

    public static List getVideoList(InnerDramaPlayView innerDramaPlayView) {
        return innerDramaPlayView.videoList;
    }

    public static ItemInfo2 getCurrentVideo(InnerDramaPlayView innerDramaPlayView) {
        return innerDramaPlayView.currentVideo;
    }

    public static boolean isPausing(InnerDramaPlayView innerDramaPlayView) {
        return innerDramaPlayView.pausing;
    }

    public static PrefetchManager getProxyServer(InnerDramaPlayView innerDramaPlayView) {
        return innerDramaPlayView.proxyServer;
    }

    public static void postRunnable(InnerDramaPlayView innerDramaPlayView, Runnable runnable) {
        innerDramaPlayView.postWhenLaidOut(runnable);
    }

    /**
     * Looks for the attached page whose holder position matches. Each page root must carry its
     * InnerVideoVPAdapter.ViewHolder as its tag, or the cast fails.
     */
    private void playVideoAt(int position) {
        String positionMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            InnerVideoVPAdapter.ViewHolder holder = (InnerVideoVPAdapter.ViewHolder) childAt.getTag();
            String holderMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + holder.position;
            if (holder.position != position) {
                continue;
            }
            videoView.release();

            VideoViewHelper.bind(videoView);
            currentVideo = videoList.get(position);
            // The player is given the path returned by PrefetchManager for the item's path, not
            // the item's path itself.
            String proxyUrl = proxyServer.getPath(currentVideo.path);
            String pathMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVideo.path;
            String urlMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + proxyUrl;
            videoView.setDataSource(proxyUrl);
            // Index 0 puts the player beneath any other views in the page's container.
            holder.playerContainer.addView(videoView, 0);

            // When the callback has the episode, playback starts only when it runs onReady;
            // otherwise it starts at once.
            if (controlCallBack != null && controlCallBack.hasEpisode(position + 1)) {
                controlCallBack.prepareEpisode(position + 1, new Runnable() {
                    @Override
                    public void run() {
                        replayCurrent();
                    }
                });
            } else {
                switching = true;
                switching = false;
                videoView.start();
            }

            // Set as soon as the page is bound, even if prepareEpisode starts playback later.
            currentIndex = position;
            break;
        }
    }

    /**
     * Restarts the current video from a reset player; switching is true only while reset runs.
     */
    private void replayCurrent() {
        switching = true;
        videoView.reset();
        switching = false;
        videoView.start();
    }

    /**
     * Takes a 1-based episode. For the current episode it resets or resumes the player. Otherwise
     * it jumps to the page with no animation, clamped to 0, e.g. 0 gives page 0, and
     * onPageSelected then plays it.
     */
    private void onPageIndexSelected(int position) {
        int real = position - 1;
        if (currentIndex == real) {
            if (videoView.isInPlaybackState()) {
                videoView.reset();
            } else {
                videoView.resume();
            }
        } else {
            real = real < 0 ? 0 : real;
            viewPager.setCurrentItem(real, false);
        }
    }

    /**
     * 第一集直接播放视频
     * 否则先滚动到对应页面，由页面选中回调再播放
     */
    private void scrollToIndex(int position) {
        // Page 0 must be played directly, since onPageSelected ignores the index that currentIndex
        // already holds, which starts at 0. E.g. episode 3 jumps to page 2, while episodes 0 and 1
        // play page 0.
        int pageIndex = position - 1;
        pageIndex = pageIndex < 0 ? 0 : pageIndex;
        if (pageIndex == 0) {
            playVideoAt(0);
        } else {
            viewPager.setCurrentItem(pageIndex, false);
        }
    }

    /**
     * Both branches wait 100 ms; the ViewPager2 is the fallback target only if the RecyclerView
     * was not found.
     */
    private void postWhenLaidOut(Runnable runnable) {
        if (recyclerView != null) {
            recyclerView.postDelayed(runnable, 100);
        } else {
            viewPager.postDelayed(runnable, 100);
        }
    }

    public void setControlCallBack(ControlCallBack controlCalBack) {
        this.controlCallBack = controlCalBack;
    }

    /**
     * Episode is 1-based; the jump waits 100 ms after the adapter is notified.
     */
    public void setVideoList(List<ItemInfo2> list, int episode) {
        videoList.clear();
        videoList.addAll(list);
        int size = videoList.size();
        adapter.notifyItemRangeChanged(0, size);
        postWhenLaidOut(() -> scrollToIndex(episode));
    }

    public void setOnVideoClickListener(OnClickListener onVideoTouchClickListener) {
        videoView.setOnClickListener(onVideoTouchClickListener);
    }

    /**
     * Converts the 0-based currentIndex to a 1-based episode number.
     */
    public int getEpisodeNumber() {
        return currentIndex + 1;
    }

    public void pausePlayback() {
        videoView.pause();
    }

    public void resumePlayback() {
        videoView.restore();
        videoView.release();
    }

    public void playOrResume() {
        videoView.reset();
        if (!videoView.isInPlaybackState()) {
            videoView.resume();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops all prefetch work.
        proxyServer.cancelAll();
    }


    public long getDuration() {
        return videoView.getDuration();
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void seekTo(long time) {
        videoView.seekTo(time);
    }

    /**
     * Position is a 1-based episode. Pausing inside the pausing flag hides this pause from
     * onVideoPaused before the delayed page change.
     */
    public void playEpisode(int position) {
        String episodeMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + position;
        if (videoView.isPlaying()) {
            pausing = true;
            videoView.pause();
            pausing = false;
        }
        postWhenLaidOut(() -> onPageIndexSelected(position));
    }

    /**
     * Every episode argument is 1-based. prepareEpisode is called only when hasEpisode returns
     * true, and playback waits until it runs onReady.
     */
    public interface ControlCallBack {
        void onVideoPaused(int episode);

        void onVideoStarted(int episode);

        void onVideoCompleted(int episode);

        void onVideoPlaying(int episode);

        void onVideoError(int episode);

        boolean hasEpisode(int episode);

        void onEpisodeChanged(int episode);

        void prepareEpisode(int episode, Runnable onReady);
    }
}
