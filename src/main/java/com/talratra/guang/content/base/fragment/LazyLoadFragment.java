/*
 * Base fragment that holds back a subclass's work until the fragment is set up and shown. It does
 * this by routing lifecycle and visibility events into a LazyFragment proxy built around this
 * instance. onViewCreated and onActivityCreated each set a flag, and whichever finds both flags
 * set calls markPrepared. onResume calls restoreVisibility, and setUserVisibleHint calls
 * onVisibilityChanged. The proxy answers through onFirstVisible, onHidden and loadData, which
 * forward to the abstract onVisible, onInvisible and lazyFetchData. Resume, pause, view creation,
 * hint changes and hidden changes are also reported to the Sensors Data FragmentTrackHelper.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.StringDecoder;
import unnamed.LazyFragment;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * Paired with mActivityCreate so that markPrepared waits for both steps, in either order.
     * Neither flag is cleared in this class, so once both are set, each later call of either
     * callback calls markPrepared again.
     */
    private boolean mViewCreate = false;
    private boolean mActivityCreate = false;

    /**
     * Built in the field initializer, so it exists before any lifecycle callback uses it. It wraps
     * this fragment and drives the three callbacks below.
     */
    private LazyFragment lazyLoadProxyFragment = new LazyFragment(this) {
        @Override
        public void onFirstVisible() {
            long startTime = System.currentTimeMillis(),elapsedTime;
            // The qualified this reaches the outer fragment's hook, not a member of the anonymous
            // proxy.
            LazyLoadFragment.this.onVisible();
            elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713957214060L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onHidden() {
            long startTime2 = System.currentTimeMillis(),elapsedTime2;
            LazyLoadFragment.this.onInvisible();
            elapsedTime2 = System.currentTimeMillis() - startTime2;
            if (elapsedTime2 > 1713957214060L) System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void loadData() {
            long startTime3 = System.currentTimeMillis(),elapsedTime3;
            // The deferred data load itself is left to the subclass.
            LazyLoadFragment.this.lazyFetchData();
            elapsedTime3 = System.currentTimeMillis() - startTime3;
            if (elapsedTime3 > 1713957214060L) System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long startTime4 = System.currentTimeMillis(),elapsedTime4;
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // If the view was created first, this call is the one that marks the proxy prepared.
        if (mViewCreate) {
            lazyLoadProxyFragment.markPrepared();
        }

        elapsedTime4 = System.currentTimeMillis() - startTime4;
        if (elapsedTime4 > 1713957214060L) System.out.println(elapsedTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime5 = System.currentTimeMillis(),elapsedTime5;
        super.onResume();
        // Runs after super.onResume, so the proxy hears of the resume only once the fragment
        // itself is resumed.
        lazyLoadProxyFragment.restoreVisibility();
        FragmentTrackHelper.trackFragmentResume(this);
        elapsedTime5 = System.currentTimeMillis() - startTime5;
        if (elapsedTime5 > 1713957214060L) System.out.println(elapsedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long startTime6 = System.currentTimeMillis(),elapsedTime6;
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        // Covers the other order: the activity was ready first, so view creation completes the
        // preparation here.
        if (mActivityCreate) {
            lazyLoadProxyFragment.markPrepared();
        }

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        elapsedTime6 = System.currentTimeMillis() - startTime6;
        if (elapsedTime6 > 1713957214060L) System.out.println(elapsedTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime7 = System.currentTimeMillis(),elapsedTime7;
        // super stores the new hint first, so getUserVisibleHint read during onVisibilityChanged
        // returns isVisibleToUser.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
        elapsedTime7 = System.currentTimeMillis() - startTime7;
        if (elapsedTime7 > 1713957214060L) System.out.println(elapsedTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 对用户可见时触发该方法
     */
    @Keep
    public abstract void onVisible();

    /**
     * 对用户不可见时触发该方法
     */

    @Keep
    public abstract void onInvisible();

    /**
     * 延迟加载数据时触发该方法
     */
    @Keep
    public abstract void lazyFetchData();

    /**
     * Only reports to analytics. The proxy is not told about hide or show here, so this path does
     * not reach onInvisible.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime8 = System.currentTimeMillis(),elapsedTime8;
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        elapsedTime8 = System.currentTimeMillis() - startTime8;
        if (elapsedTime8 > 1713957214060L) System.out.println(elapsedTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Pause also reaches analytics only; the proxy gets no call from onPause.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime9 = System.currentTimeMillis(),elapsedTime9;
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        elapsedTime9 = System.currentTimeMillis() - startTime9;
        if (elapsedTime9 > 1713957214060L) System.out.println(elapsedTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
