/*
 * Provides a video tab whose content is a VideoRecyclerView built in code with a fresh
 * VideoInitBean. It passes the fragment's onResume and onPause to that view, so the feed plays and
 * pauses with the page.
 */
package com.syvetor.drama.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;

/**
 * 主页的视频 Tab：答题视频流（VideoRecyclerView），随页面暂停、恢复
 */
@Route(path = "/Drama/DramaVideoFragment")
public class DramaVideoFragment extends LayoutBaseFragment {
    private VideoRecyclerView videoRecyclerView;

    /** 视频流在代码里创建（它要初始化参数），没有布局 */
    @Override
    public int layoutResID() {
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new feed is built each time the view is created, replacing the one held before.
        videoRecyclerView = new VideoRecyclerView(inflater.getContext(), new VideoInitBean());
        return videoRecyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view exists by this point because onCreateView runs before onResume.
        videoRecyclerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoRecyclerView.onPause();
    }
}
