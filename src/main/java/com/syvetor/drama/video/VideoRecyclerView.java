/*
 * Hosts a vertically paging, pull-to-refresh video feed in which one shared player view is moved
 * into whichever page is selected. On construction the feed is loaded either from a list saved in
 * key-value storage or through requestData, which fetches groups from DramaNetModel and then
 * replaces or appends the adapter's list on the main thread. Page selections, external scroll
 * commands and host lifecycle calls all lead into pausePage and resumePage. These pause the
 * player, attach and start it in the new holder, and run onPageChanged, which updates mCurPos.
 * Flags such as isOnPause, isLaunchStatus, isVideoShow and waitPlayVideo gate playback across
 * these paths, and onPause saves the trailing unanswered videos for the next launch.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppContextHolder;
import unnamed.Callbacks;
import unnamed.FeatureFlags;
import unnamed.KeyValueStore;
import unnamed.PageListener;
import unnamed.PrefetchManager;
import unnamed.ResultCallback10;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import unnamed.ToastHelper;
import unnamed.VideoListView;
import unnamed.ViewUtils;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * description：视频播放的RecyclerView包含
 */
public class VideoRecyclerView extends SwipeRefreshLayout implements VideoListView, MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener, PageListener {

    private RecyclerView mRecyclerView;

    /**
     * Owns videoList, the list that every position in this class indexes into; this class reads
     * and changes it directly as well as through adapter methods.
     */
    private ListVideoAdapter listVideoAdapter;

    /**
     * 最近刷视频的ID列表，100条
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();

    /**
     * Guards recentVideoIds, which is filled from the network result callback and copied out by
     * getIdsJsonArray.
     */
    private final Object recentVideoIdLock = new Object();

    /**
     * Entries are matched to videos by comparing their string video id with an exam id.
     * getVideoOrder drops the oldest entry once there are 100 and answers order queries from this
     * list; removeLastIntervalResumeIds drops the newest entries.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    /**
     * Every read or change of alreadyResumeVideoBeanList happens while holding this lock, and
     * getVideoOrder also changes waitgetVideoOrder only under it.
     */
    private final Object alreadyResumeVideoIdLock = new Object();


    /**
     * A single instance serves every page; startPlayVideo detaches it from the old page and adds
     * it to the new one.
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView; // 视频播放器
    private TikTokController mController;               // 播放器控制器
    /**
     * Only onPageChanged changes it, after the old value has been used as the previous position.
     */
    private int mCurPos = -1;                           // 当前播放视频的位置
    /**
     * Used by onInitComplete only when isScrollReturn is set.
     */
    private int returnPos = 0;                          // 需要滚动返回的视频位置
    private boolean isVideoShow = true;                 /* 当前界面是不是视频播放界面，设置为false之后停止播放视频 */

    /**
     * 答题间隔
     */
    private int answerInterval;

    private boolean isNewly;                            // 是否是新手

    private boolean isSaveList;                          // 是否保存当前的视频列表

    /**
     * Set by onPause and cleared by onResume. While it is true, onPlayStateChanged pauses any
     * video that reaches the playing state.
     */
    private boolean isOnPause;

    /**
     * Set once page 0 has been resumed after init. Until then onResume does nothing, so the player
     * is not resumed before any video has started.
     */
    private boolean isLaunchStatus;

    /**
     * Re-entry guard for requestData: a call made while a request is outstanding returns at once.
     * It is cleared on the result, on the error, or when starting the request throws.
     */
    private boolean isRequestData;

    /**
     * When true, onInitComplete clears it and resumes returnPos instead of page 0.
     */
    private boolean isScrollReturn;

    /**
     * Set by enterVideo's callback together with waitPlayVideoPos. While it is set, the next
     * playing or error state triggers a further action lookup for that position.
     */
    private boolean waitPlayVideo = false;
    private int waitPlayVideoPos = 0;

    private WebView webView;

    /**
     * Callbacks waiting for a play order, keyed by adapter position. getVideoOrder adds to the
     * list for a position whose video has no entry in alreadyResumeVideoBeanList.
     */
    private final Map<Integer, List<ResultCallback10<Long>>> waitgetVideoOrder = new HashMap<>();

    /**
     * All setup runs here, including the first data load, so the view starts filling its list as
     * soon as it is constructed.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean videoInitBean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, videoInitBean);
    }

    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, layoutParams);
    }

    /**
     * UI控件初始化
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean videoInitBean) {
        this.webView = webView;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String initMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean;
        answerInterval = videoInitBean.getAnswerInterval();
        isNewly = videoInitBean.isNewly();
        isSaveList = videoInitBean.isSaveList();
        // A disabled SwipeRefreshLayout ignores the pull gesture, so pull-to-refresh is off from
        // the start.
        setEnabled(false);
        // This must run before getData, because getData and every paging method read
        // listVideoAdapter and mRecyclerView.
        initRecyclerView(videoInitBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    private void initRecyclerView(@NonNull VideoInitBean videoInitBean) {
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(getContext(), videoInitBean);
        // Answer taps on any page are routed to callBackVideoAnswerToWebView.
        listVideoAdapter.setAnswerClickListener((videoShowBean, canAnswer, isShowFinger, isSkipReward) -> callBackVideoAnswerToWebView(videoShowBean, canAnswer, isShowFinger, isSkipReward));
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // This view is registered as the layout manager's page listener, so the paging callbacks
        // arrive here.
        viewPagerLayoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(viewPagerLayoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initMyVideoView() {
        // 共享一个VideoViewManager
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(FeatureFlags.getFlagGolf())//开启日志打印
                .setPlayerFactory(IjkPlayerFactory.create())//使用IjkPlayer解码
                .build());
        //实例化播放器
        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        mVideoView.setLooping(false);
        // Both listeners are this view; onPlayStateChanged handles pausing while the host is
        // paused and the pending follow-up actions.
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);
        //实例化控制器
        mController = new TikTokController(getContext());
        // The controller is shared as well; startPlayVideo adds each page's control view to it.
        mVideoView.setVideoController(mController);
    }

    private void initRefreshLayout() {

        // A pull performs a full refresh, which replaces the list rather than appending to it.
        setOnRefreshListener(() -> {
            requestData(true);
        });
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    /**
     * Reads whether the outgoing page shows the finger before that page is paused, then pauses
     * mCurPos and resumes selectedPosition, passing the flag along to resumePage.
     */
    private void pageSelect(boolean isNext, int selectedPosition) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String selectMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedPosition;
        boolean lastVideoIsShowFinger = false;
        // While mCurPos is still -1 before the first selection, no VideoViewHolder is found and
        // the flag stays false.
        if (mCurPos < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (holder instanceof VideoViewHolder) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                lastVideoIsShowFinger = videoViewHolder.isShowFinger();
            }
        }
        pausePage(mCurPos, true);
        resumePage(selectedPosition, true, lastVideoIsShowFinger);
    }

    /**
     * With pageChange true, the holder is told it is entering and playback starts from that page's
     * URL. With false, only the existing player resumes, and only while isVideoShow is true.
     * onPageChanged runs whenever pageChange is true, even when no holder is attached, and it
     * relies on mCurPos still holding the previous position.
     */
    private void resumePage(int resumePos, boolean pageChange, boolean showFinger) {
        // Positions past the end of the list are ignored.
        if (resumePos >= listVideoAdapter.videoList.size()) return;
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(resumePos);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            if (pageChange) {
                videoViewHolder.onResume(pageChange);
                startPlayVideo(resumePos);
            } else {
                resumeVideo();
            }
        }
        if (pageChange) {
            onPageChanged(mCurPos, resumePos, showFinger);
        }
    }

    /**
     * Pauses the shared player first and then notifies the holder; nothing happens when no
     * VideoViewHolder is attached at pausePos.
     */
    private void pausePage(int pausePos, boolean pageChange) {
        if (pausePos >= listVideoAdapter.videoList.size()) return;
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pausePos);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            pauseVideo();
            videoViewHolder.onPause(pageChange);
        }
    }

    @Override
    public void videoGuideAnswer(boolean show) {
        // Acts only on the currently selected page, and only if its holder is attached.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            if (show) {
                videoViewHolder.showGuideAnswer();
            } else {
                videoViewHolder.hideGuideAnswer();
            }
        }
    }

    @Override
    public void resetVideoAnswer() {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.resetAnswer();
        }
    }

    /**
     * 开始播放视频
     *
     * @param position 位置
     */
    private void startPlayVideo(int position) {
        if (listVideoAdapter.videoList.isEmpty()) return;
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // The shared player is released and detached from the previous page's container before
            // reuse, because Android's addView throws if the child still has a parent.
            mVideoView.release();
            ViewUtils.removeFromParent(mVideoView);
            // 这里应该把之前播放的视频停止了
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
            // Plays from PrefetchManager's path for the URL, while setOriginUrl keeps the network
            // URL alongside it.
            String playUrl = PrefetchManager.getInstance(getContext()).getPath(videoShowBean.getPlayUrl());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String playMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl;
            mVideoView.setUrl(playUrl);
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());
            mController.addControlComponent(videoViewHolder.videoControlView, true);
            // Index 0 puts the player beneath the holder's other children in drawing order.
            videoViewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    /**
     * Resumes without a page change, on completion and from setVideoShow all pass through here, so
     * a hidden feed is not resumed.
     */
    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    private void onRefreshComplete() {
        setRefreshing(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the shared player and the adapter's resources when the view leaves the window,
        // and drops the web view reference.
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    /**
     * Restores the unanswered videos saved by setNonAnswerListSp when isSaveList is set, and
     * requests from the network only if nothing was restored. A missing or empty stored string
     * skips parsing.
     */
    private void getData() {
        if (isSaveList) {
            KeyValueStore defaultSharedPreference = KeyValueStore.getDefaultPrefs(AppContextHolder.getContext());
            String videoListString = defaultSharedPreference.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!TextUtils.isEmpty(videoListString)) {
                List<VideoShowBean> videoShowBeanList = JSON.parseArray(videoListString, VideoShowBean.class);
                if (videoShowBeanList != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    videoShowBeanList.size();
                    listVideoAdapter.videoList.addAll(videoShowBeanList);
                    // getData runs during construction, before anything else fills videoList, so
                    // the restored items are announced from position 0.
                    listVideoAdapter.notifyItemRangeInserted(0, videoShowBeanList.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }

            }
        }
        //如果列表还是为空，则开始请求新数据
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }


    /**
     * 请求数据
     *
     * @param refresh 是加载更多 还是刷新数据 刷新数据：true 加载更多：false
     */
    public void requestData(boolean refresh) {
        // A call made while a request is in flight is dropped, and that includes a pull refresh.
        if (isRequestData) return;
        try {
            isRequestData = true;
            // 创建数据请求
            DramaNetModel.Companion.getInstance().requestNextGroup(new Callbacks.ResultCallback<JSONObject>() {
                @Override
                public void onResult(JSONObject result) {
                    // Any successful response clears isNewly, whatever its content.
                    isNewly = false;
                    JSONObject data = result.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    NextGroupResp nextGroupResp = JSON.parseObject(String.valueOf(data), NextGroupResp.class);
                    // A missing data object, a null group or an empty group goes to the else
                    // branch, which only stops the refresh indicator.
                    if (nextGroupResp != null && nextGroupResp.getVideoExamVos() != null && !nextGroupResp.getVideoExamVos().isEmpty()) {
                        if (refresh) {
                            if (mCurPos != -1) {
                                RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                if (holder instanceof VideoViewHolder) {
                                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                                    videoViewHolder.isShowFinger();
                                }
                                getVideoActionBean(waitPlayVideoPos, new ResultCallback10<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean videoActionBean) {

                                    }
                                });
                            }
                            // 刷新数据的时候取消预加载任务
                            PrefetchManager.getInstance(getContext()).cancelAll();
                            ThreadUtils2.runOnMainThreadAlways(() -> {
                                // 设置新数据
                                listVideoAdapter.setData(nextGroupResp.getVideoExamVos());
                                onRefreshComplete();
                            });
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The insertion start is read before posting. For example, with 10
                            // videos the new group is announced as inserted from position 10.
                            int preLastPos = listVideoAdapter.videoList.size();
                            ThreadUtils2.runOnMainThreadAlways(() -> {
                                listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
                                listVideoAdapter.notifyItemRangeInserted(preLastPos, nextGroupResp.getVideoExamVos().size());
                            });
                        }
                        // 保存已刷的视频ID
                        saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    } else {
                        ThreadUtils2.runOnMainThreadAlways(() -> {
                            if (refresh) {
                                onRefreshComplete();
                            }
                        });
                    }
                    isRequestData = false;
                }
            }, new Callbacks.ErrorCallback() {
                @Override
                public void onError(VolleyError error) {
                    isRequestData = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    error.getMessage();
                    // On refresh, the indicator stops and then the error message is shown as a
                    // toast.
                    ThreadUtils2.runOnMainThreadAlways(() -> {
                        if (refresh) {
                            onRefreshComplete();
                        }
                        ToastHelper.show(getContext(), error.getMessage());
                    });
                }
            });
        } catch (Exception e) {
            // If starting the request throws, the guard is reset and the indicator is stopped on
            // the main thread.
            e.printStackTrace();
            isRequestData = false;
            ThreadUtils2.runOnMainThreadAlways(this::onRefreshComplete);
        }
    }

    private void scrollToPosByCmd(int pos, boolean smooth) {
        // Ignores the current position and anything outside 0 to itemCount-1. For example, with 5
        // items, pos 5 or -1 returns at once.
        if (mCurPos == pos || (pos < 0 || pos > listVideoAdapter.getItemCount() - 1)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String scrollMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pos;
            return;
        }
        boolean lastVideoIsShowFinger = false;
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            lastVideoIsShowFinger = videoViewHolder.isShowFinger();
        }
        // The old page is paused before the scroll. smoothScrollToPosition returns before the
        // scroll ends, so resumePage looks up the target holder while scrolling may still be under
        // way.
        pausePage(mCurPos, true);
        if (smooth) {
            mRecyclerView.smoothScrollToPosition(pos);
        } else {
            mRecyclerView.scrollToPosition(pos);
        }
        resumePage(pos, true, lastVideoIsShowFinger);
        // Appends more data when the target is among the last three items. For example, with 10
        // items, positions 7, 8 and 9 call requestData(false).
        if (pos >= listVideoAdapter.getItemCount() - 1 - 2) {
            requestData(false);
        }
    }

    /**
     * 页面选中事件
     */
    @Override
    public void onPageSelected(boolean isNext, int selectPosition, boolean needLoadMore) {
        // Reselecting the current page is ignored; needLoadMore comes from the caller and triggers
        // an append.
        if (mCurPos != selectPosition) {
            pageSelect(isNext, selectPosition);
            if (needLoadMore) {
                requestData(false);
            }
        }
    }

    /**
     * RecyclerView滚动到指定位置
     *
     * @param nextPage  是否滑动下一页
     * @param lastPage  是否滑动上一页
     * @param selectPos 滚动到的索引
     */
    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }

    /**
     * 外部指定滚动指定的位置
     *
     * @param nextPage  是否滑动下一页
     * @param lastPage  是否滑动上一页
     * @param selectPos 滚动到的索引
     */
    public void pageSelectByCmd(boolean nextPage, boolean lastPage, int selectPos) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String commandMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextPage
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPage
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPos;
        // Moves one page from mCurPos. nextPage is checked first, so it wins if both flags are
        // set, and if neither is set nothing happens.
        if (nextPage) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (lastPage) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        if (canAnswer) {
            listVideoAdapter.setCanAnswer(true);
        } else {
            listVideoAdapter.setCanAnswer(false);
        }

    }


    /**
     * 页面切换后的处理
     *
     * @param lastPos            上次页面id
     * @param selectPos          当前页面id
     * @param lastVideoIsFingers 上次视频是否展示
     */
    private void onPageChanged(int lastPos, int selectPos, boolean lastVideoIsFingers) {

        // Called from resumePage with mCurPos as lastPos. On the first selection lastPos is -1, so
        // the lookup for the previous page is skipped and only the new page is entered.
        // Reselecting 0 from 0 calls enterVideo once and then returns early.
        addResumeBean(lastPos, selectPos);

        if (lastPos == 0 && selectPos == 0) {
            enterVideo(mCurPos);
        }

        // For the same position nothing more is done and mCurPos keeps its value.
        if (lastPos == selectPos) {
            return;
        }
        if (lastPos != -1) {
            getVideoActionBean(waitPlayVideoPos, new ResultCallback10<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean videoActionBean) {

                }
            });
        }
        // This is the only place mCurPos changes.
        mCurPos = selectPos;
        enterVideo(selectPos);
    }

    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean isCorrectAnswer, boolean isShowFinger, boolean isSkipReward) {
        // The correct answer's index is 0 if the first answer is flagged correct and 1 otherwise.
        // The bean therefore needs at least one answer, and two when the first one is not correct.
        int rightPos = videoShowBean.getAnswerVos().get(0).isCorrect() ? 0 : 1;
        videoShowBean.getAnswerVos().get(rightPos).getId();
        getVideoActionBean(waitPlayVideoPos, new ResultCallback10<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean videoActionBean) {
            }
        });
    }


    // 状态监听
    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 3: // 播放中
                // Playback that reaches the playing state while the host is paused, such as a
                // start issued just before onPause, is paused right away.
                if (isOnPause) {
                    pauseVideo();
                }
                // Handles the pending follow-up set by enterVideo; waitPlayVideo clears only when
                // the order callback actually runs.
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback10<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean videoActionBean) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case -1: // 播放出错
                // A playback error resolves the pending follow-up the same way as successful
                // playback does.
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback10<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean videoActionBean) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5: // 播放完成
                // Looping is off, so completion is followed by resumeVideo, which is skipped while
                // the feed is hidden.
                resumeVideo();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化完成后播放首个视频
     */
    @Override
    public void onInitComplete() {
        // On the return-scroll path, drops the newest answerInterval resume entries, then resumes
        // returnPos and shows the answer guide.
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            // On a normal start, waits for the app component's init, then starts page 0 on the
            // main thread and sets isLaunchStatus, which enables onResume.
            ComponentManager.Companion.getInstance().getAppComponent().runAfterInit(() -> ThreadUtils2.runOnMainThreadAlways(() -> {
                resumePage(0, true, false);
                isLaunchStatus = true;
            }));
        }
    }

    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        // Hands the event to SwipeRefreshLayout's own dispatch.
        super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPause() {
        // isOnPause is set before pausing, so a player that reaches the playing state later is
        // paused again in onPlayStateChanged. pageChange false leaves mCurPos unchanged, and then
        // the unanswered tail of the list is saved.
        isOnPause = true;
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    @Override
    public void onResume() {
        // Before the first page has started, resume calls are ignored and isOnPause keeps its
        // value.
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    @Override
    public void onInfoRenderingStart() {
    }

    @Override
    public void setVideoShow(boolean videoShow) {
        // The flag is stored first, because resuming without a page change goes through
        // resumeVideo, which checks it.
        isVideoShow = videoShow;
        if (videoShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void setUserLabel(String userAge, String userGender) {
    }

    private void enterVideo(int selectPos) {
        // Looks up the action for selectPos; once it arrives, marks that position as waiting so
        // the next playing or error state follows up on it.
        getVideoActionBean(selectPos, new ResultCallback10<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean videoActionBean) {
                waitPlayVideo = true;
                waitPlayVideoPos = selectPos;
            }
        });
    }


    private void getVideoOrder(int selectPos, ResultCallback10<Long> callback) {
        // Out-of-range positions are answered with 0 immediately. Otherwise a matching entry
        // answers with its stored order during this call, and a miss queues the callback under the
        // position in waitgetVideoOrder, so the callback does not run now.
        if (selectPos < 0 || selectPos >= listVideoAdapter.videoList.size()) {
            callback.onResult(0L);
            return;
        }
        synchronized (alreadyResumeVideoIdLock) {
            // Removes one oldest entry per call once the size reaches 100.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            int examId = listVideoAdapter.videoList.get(selectPos).getExamId();
            AlreadyResumeVideoBean alreadyResumeVideoBean = null;
            for (AlreadyResumeVideoBean i : alreadyResumeVideoBeanList) {
                // Bean ids are strings, so the int exam id is converted before comparing.
                if (Objects.equals(i.getVideoId(), String.valueOf(examId))) {
                    alreadyResumeVideoBean = i;
                    break;
                }
            }
            if (alreadyResumeVideoBean == null) {
                List<ResultCallback10<Long>> list = null;
                // Covers both a missing key and a key mapped to null.
                if (!waitgetVideoOrder.containsKey(selectPos)) {
                    list = new ArrayList<>();
                    waitgetVideoOrder.put(selectPos, list);
                } else {
                    list = waitgetVideoOrder.get(selectPos);
                    if (list == null) {
                        list = new ArrayList<>();
                        waitgetVideoOrder.put(selectPos, list);
                    }
                }
                list.add(callback);
            } else {
                callback.onResult(alreadyResumeVideoBean.getOrder());
            }
        }

    }


    private void saveVideoMessage() {
        KeyValueStore defaultSharedPreference = KeyValueStore.getDefaultPrefs(AppContextHolder.getContext());
        // Writes only when isSaveList is set; getData reads the value back the next time the view
        // is constructed.
        setNonAnswerListSp(defaultSharedPreference);
        defaultSharedPreference.apply();

    }

    /**
     * 保存当前位置之后连续未答题的视频列表
     */
    private void setNonAnswerListSp(KeyValueStore defaultSharedPreference) {
        // Nothing is written for an empty list, so a previously saved list stays in place.
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        LinkedList<VideoShowBean> nonAnswerList = new LinkedList<>();
        // The scan never goes below 0; when mCurPos is -1 it covers the whole list.
        int minIndex = Math.max(mCurPos, 0);
        if (isSaveList) {
            // Walks back from the end and stops at the first answered video, adding unanswered
            // type 1 videos to the front so their order is kept. For example, with videos 0 to 5,
            // mCurPos 2, video 3 answered, video 4 of another type and video 5 an unanswered type
            // 1, only video 5 is saved.
            for (int i = listVideoAdapter.videoList.size() - 1; i >= minIndex; i--) {
                if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    break;
                } else {
                    if (listVideoAdapter.videoList.get(i).getType() == 1) {
                        nonAnswerList.addFirst(listVideoAdapter.videoList.get(i));
                    }
                }
            }

            if (nonAnswerList.isEmpty()) {
                // An empty string is stored, which getData treats as nothing saved.
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String videoListString = JSON.toJSONString(nonAnswerList);
                String saveMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoListString;
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), videoListString);
            }
        }
    }

    private void addResumeBean(int lastPos, int selectPos) {
        // Ignores out-of-range selections and, through the check below, the first selection, where
        // lastPos is -1.
        if (selectPos < 0 || selectPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        if (lastPos != -1) {
            int lastExamId = listVideoAdapter.videoList.get(selectPos).getExamId();
            synchronized (alreadyResumeVideoIdLock) {
                boolean isContain = false;
                for (AlreadyResumeVideoBean i : alreadyResumeVideoBeanList) {
                    if (Objects.equals(i.getVideoId(), String.valueOf(lastExamId))) {
                        isContain = true;
                        break;
                    }
                }

            }
        }
    }

    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            // Removes up to answerInterval of the newest entries from the tail. With
            // answerInterval 3 and five entries the last three go; with 0, nothing is removed.
            int count = 0;
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            while (count < answerInterval && iterator.hasNext()) {
                iterator.next();
                iterator.remove();
                count++;
            }
        }
    }

    /**
     * 是否是之前展示过的视频
     */
    private boolean isAlreadyResumeVideoId(int pos) {
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            return false;
        }
        boolean contain = false;
        int examId = listVideoAdapter.videoList.get(pos).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            contain = alreadyResumeVideoBeanList.contains(examId);
        }
        return contain;
    }

    /**
     * 保存之前刷到过的视频ID，这里记我们刷过的最近100个视频ID
     */
    private void saveRecentVideoIds(List<VideoShowBean> videoExamVos) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean videoShowBean : videoExamVos) {
                // Keeps the newest 100 IDs by dropping the oldest before each add once the size is
                // 100. At 100 entries, a group of 5 evicts the 5 oldest.
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(videoShowBean.getExamId());
            }
        }
    }

    /**
     * 获取最后100条已播放的视频id
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            // The array copies the IDs while the lock is held, so later changes do not reach the
            // result.
            return new JSONArray(recentVideoIds);
        }
    }

    /**
     * 获取返回滑动的位置
     */
    private int getReturnPos(int pos) {
        // Walks back from pos-1 and counts unanswered type 1 videos, stopping at an answered type
        // 1 video; other types are skipped without stopping the walk. Once the count reaches
        // answerInterval, the result is pos minus the count. For example, with pos 10,
        // answerInterval 3, videos 9 to 6 unanswered type 1 and video 5 answered, it returns 6.
        // Fewer matches return -1.
        int returnPos = -1;
        int pageJump = 0;
        for (int i = pos - 1; i >= 0; i--) {
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(i);
            if (videoShowBean.getType() == 1) {
                if (videoShowBean.isAlreadyAnswer()) {
                    break;
                } else {
                    pageJump++;
                    if (pageJump >= answerInterval) {
                        returnPos = pos - pageJump;
                    }
                }

            }
        }
        return returnPos;

    }

    private void getVideoActionBean(final int selectPos, ResultCallback10<VideoActionBean> resultCallback10) {
        // The bean is built only when getVideoOrder delivers an order, which may be during this
        // call or later. A negative selectPos is treated as 0. pageId and readyPageId are both a
        // prefix plus the exam id, and they stay empty, with hasAd null, when the position is
        // outside the list.
        getVideoOrder(selectPos, new ResultCallback10<Long>() {
            @Override
            public void onResult(Long resumeCount) {
                int pos = selectPos < 0 ? 0 : selectPos;
                String playScene = StringDecoder.decode(new byte[]{}, new byte[]{});
                String onReadyScene = StringDecoder.decode(new byte[]{}, new byte[]{});
                String readyPageId = "";
                String pageId = "";
                Boolean hasAd = null;
                if (pos >= 0 && pos < listVideoAdapter.videoList.size()) {
                    pageId = StringDecoder.decode(new byte[]{}, new byte[]{}) + listVideoAdapter.videoList.get(pos).getExamId();
                    readyPageId = pageId;
                    hasAd = listVideoAdapter.videoList.get(pos).getHasAd();
                }
                VideoActionBean videoActionBean = new VideoActionBean(playScene, pageId, onReadyScene, readyPageId, resumeCount, hasAd);
                resultCallback10.onResult(videoActionBean);
            }
        });
    }

}
