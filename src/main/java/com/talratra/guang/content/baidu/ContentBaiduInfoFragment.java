/*
 * Shows a list of content items in a pull-to-refresh view, loaded through a provider and channel
 * list. It can insert an ad holder after every BAIDU_COUNT items. initData reads the content
 * position id from the arguments, then starts the host load. The host answers through onLoaded,
 * which saves the provider and channels and requests content for the first channel.
 * onLoadedContent wraps each result in a TimedContentInfo, fills mInfoData and pushes it to the
 * adapter. Refresh and load-more gestures both replay onLoaded with the saved provider and
 * channels. Item clicks are forwarded to the clicked content item.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ContentInfo;
import unnamed.ContentItem;
import unnamed.ContentLoadCallback;
import unnamed.ContentLoadListener;
import unnamed.ContentHost;
import unnamed.FragmentProvider2;
import unnamed.LoadingAware;
import unnamed.SdkInitializer2;
import unnamed.StateListener2;
import unnamed.StringDecoder;
import unnamed.StringHolder2;
import unnamed.TimedContentInfo;
import unnamed.ToastUtils2;
import unnamed.ViewUtils2;

public final class ContentBaiduInfoFragment extends BaseFragment
        implements LoadingAware, ContentLoadListener, ContentLoadCallback {
    /**
     * 咨讯页每隔3条内容。插入一个广告
     */
    private static final int BAIDU_COUNT = 3;
    /**
     * Ad position ids used in turn for the inserted holders; while empty, no holder is ever added.
     */
    private static final String[] XM_AD_POSITION = {};
    private ContentBaiduInfoLoadView mLoadView;
    private ListView mRecyclerView;
    private ContentBaiduInfoAdapter mAdapter;
    private String mContentId;
    private FragmentProvider2 mLoader;
    private List<String> mChannels;
    private List<ContentItem> mInfoData;
    /**
     * Content items added since the last ad slot; it carries over between loads and is reset only
     * by a refresh.
     */
    private int mCount = 0;
    /**
     * Next index into XM_AD_POSITION, wrapped by modulo before use.
     */
    private int mAdIdIndex;

    /**
     * Outside loading/error state view given through setLoading; it may be null, so each use is
     * guarded.
     */
    private StateListener2 mPluginViewState;

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = com.talratra.guang.content.R.layout.content_sdk_fragment_content_baidu;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Reads the ContentConfig from the arguments, creates the adapter and list, then wires
     * listeners through initSetup; initSetup uses mLoadView and mRecyclerView, so initView must
     * have run first.
     */
    @Override
    public void initData() {
        long startTime = System.currentTimeMillis();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable seria = bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (seria instanceof ContentConfig) {
                ContentConfig contentConfig = (ContentConfig) seria;
                mContentId = contentConfig.contentPosId;
                // Restarts the ad id cycle for each new configuration.
                mAdIdIndex = 0;
            }
        }
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        mLoadView = (ContentBaiduInfoLoadView) findViewById(com.talratra.guang.content.R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();

        mLoadView.setRefreshing(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the first load, then installs the refresh/load-more listener, adapter and click
     * handler on the views found in initView.
     */
    private void initSetup() {
        long startTime = System.currentTimeMillis();
        loadData();

        // Both gestures reuse the provider and channels saved by the last onLoaded; before any
        // onLoaded these are null, so onLoaded returns early.
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                long startTime = System.currentTimeMillis();
                onLoaded(mLoader, mChannels);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208976L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRefresh() {
                long startTime = System.currentTimeMillis();
                // Resetting the counter makes ad slots restart from the top of the refreshed list.
                mCount = 0;
                onLoaded(mLoader, mChannels);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208976L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long startTime = System.currentTimeMillis();
                // Positions past mInfoData, for example footer rows, are ignored; only
                // TimedContentInfo items react, so ad holders get no click here.
                if (position < mInfoData.size()) {
                    ContentItem item = mInfoData.get(position);
                    if (item instanceof TimedContentInfo) {
                        TimedContentInfo timedContentInfo = (TimedContentInfo) item;
                        timedContentInfo.onClick(view);
                    }
                }
                // Tracking runs for every click, including ignored positions.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208976L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Without a content position id no host load is started, so the list stays empty and onLoaded
     * is never called from here.
     */
    private void loadData() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(mContentId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208976L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The fragment is the callback, so the host result returns through onLoaded or
        // onLoadedError.
        final ContentHost config = ContentHost.createBuilder(mContentId)
                .setCallback(this)
                .build();
        SdkInitializer2.getConfig().load(requireActivity(), config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        if (mRecyclerView != null) {
            // Only rows currently attached as children are visited, so only the ad views that
            // still exist are released.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View view = mRecyclerView.getChildAt(i);
                if (view instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) view).release();
                }
            }
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(@NonNull FragmentProvider2 activity, List<String> channels) {
        long startTime = System.currentTimeMillis();
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (activity != mLoader) {
            mLoader = activity;
        }
        if (channels == null || channels.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208976L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mLoader.loadContent(channels.get(0), this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the data on a refresh and appends on load-more. An ad holder is inserted after
     * every third content item counted across loads. For example, with two ad ids and mCount at 0,
     * holders follow items 3 and 6 using ids 0 and 1; before item 9's holder, mAdIdIndex is 2 and
     * wraps to 0. A load of 2 items leaves mCount at 2, so the first item of the next load-more
     * gets a holder after it.
     */
    @Override
    public void onLoadedContent(String id, List<ContentInfo> infoList) {
        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        if (mAdapter != null) {
            ViewUtils2.makeVisible(mLoadView);
            if (mLoadView.isRefreshing()) {
                // Clearing before adding makes a refresh replace the old items instead of
                // appending to them.
                mInfoData.clear();
            }
            if (infoList != null && !infoList.isEmpty()) {
                for (int i = 0; i < infoList.size(); i++) {
                    TimedContentInfo timedContentInfo = new TimedContentInfo(infoList.get(i));
                    mInfoData.add(timedContentInfo);
                    mCount++;
                    if (mCount == BAIDU_COUNT) {
                        if (XM_AD_POSITION.length > 0) {
                            if (mAdIdIndex >= XM_AD_POSITION.length) {
                                mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                            }
                            StringHolder2 infoData = new StringHolder2(XM_AD_POSITION[mAdIdIndex++]);
                            mInfoData.add(infoData);
                        }
                        // The counter resets even with no ad id, so the three-item spacing holds
                        // once ids exist.
                        mCount = 0;
                    }
                }
                // Removes only ad holders, matched by equals, and re-sends the list so the adapter
                // drops the row; a remove of an absent item changes nothing.
                mAdapter.setRemoveListener(new ContentBaiduInfoItemXmView.OnAdItemRemoveListener() {
                    @Override
                    public synchronized void onItemRemoved(ContentItem item) {
                        long startTime = System.currentTimeMillis();
                        try {
                            if (item instanceof StringHolder2 && mInfoData.remove(item)) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        } finally {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713957208976L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs even with an empty or null result or no adapter, so the loading indicator always
        // ends.
        mLoadView.resetLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContentError(String errorMessage) {
        long startTime = System.currentTimeMillis();
        // The toast shows only for a failed refresh; a failed load-more only updates the footer.
        if (mLoadView.isRefreshing()) {
            ToastUtils2.showToast(requireContext(), errorMessage);
        }
        mLoadView.refreshFooterState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(0);
        }
        mLoadView.refreshFooterState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(StateListener2 loading) {
        long startTime = System.currentTimeMillis();
        this.mPluginViewState = loading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
