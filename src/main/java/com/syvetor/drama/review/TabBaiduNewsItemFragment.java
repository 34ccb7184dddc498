/*
 * Hosts one channel's news content as a child fragment supplied by the news provider.
 * onViewCreated reads the arguments that newInstance wrote and calls refreshData. If no provider
 * fragment is attached with a refresh action, refreshData requests one for the channel.
 * onDpFragmentReady places the supplied fragment in the id_dp_content container and keeps its
 * runnable, so later refreshData calls run that runnable instead of requesting again.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.NewsFragmentReadyCallback;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    private String channel;
    private boolean needRefresh;

    private Fragment dpFragment;

    /**
     * These Bundle keys are shared by newInstance, which writes them, and onViewCreated, which
     * reads them.
     */
    private static final String CHANNEL = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decrypt(new byte[]{}, new byte[]{});


    /**
     * Refresh action supplied together with the provider fragment; attachDpFragment sets it.
     */
    private Runnable refreshFragmentRunnable;

    public static TabBaiduNewsItemFragment newInstance(String channel, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channel);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);

        TabBaiduNewsItemFragment f = new TabBaiduNewsItemFragment();
        f.setArguments(bundle);

        return f;
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    private String contentPosName;
    private String contentPosId;

    // Saved state is deliberately not applied
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the fields stay null or false and no request is made.
        if (getArguments() == null) return;

        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);

        refreshData();
    }

    public void refreshData() {
        // The runnable is reused only when all three hold: a fragment is stored, it is still
        // added, and a runnable exists. Otherwise the code falls back to requesting a new
        // fragment.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
        } else {
            // A null or empty channel leads to no request at all.
            if (!TextUtils.isEmpty(channel)) {
                ComponentManager.Companion.getInstance().
                        getNewsProvider().
                        requestNewsFragment(getContext(), contentPosId, channel, needRefresh, 2,
                                new NewsFragmentReadyCallback(this));
            }
        }
    }

    /**
     * The fragment is stored before the isAdded check, so it is kept even when it is not attached.
     * The replace commits synchronously and is allowed after state is saved. Any exception is
     * swallowed, which leaves dpFragment set but not added, so the next refreshData requests
     * again.
     */
    private void showDpFragment(@NonNull Fragment dpFragment) {
        this.dpFragment = dpFragment;
        if (isAdded()) {
            try {
                StringDecoder.decrypt(new byte[]{}, new byte[]{});
                String tag = this + StringDecoder.decrypt(new byte[]{}, new byte[]{});
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.id_dp_content, dpFragment)
                        .commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else if (getView() != null) {
        }
    }


    /**
     * Shows the fragment first and then stores the runnable, so refreshData reuses it only after
     * both steps.
     */
    private Unit attachDpFragment(Fragment fragment, Runnable runnable) {
        showDpFragment(fragment);
        this.refreshFragmentRunnable = runnable;

        return null;
    }

    /**
     * Public entry that takes the provider's fragment and refresh action and hands them to
     * attachDpFragment.
     */
    public Unit onDpFragmentReady(Fragment fragment, Runnable runnable) {
        attachDpFragment(fragment, runnable);

        return null;
    }
}
