/*
 * Subclasses supply only a layout id and two setup hooks. The inflated root is kept so
 * findViewById can search it, and both hooks run only once the view exists, so initView can
 * already look views up.
 */
package com.talratra.guang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * SDK 页面的 Fragment 基类：由布局创建视图，然后 {@link #initView()}、{@link #initData()}
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself; container is passed so the layout's root params resolve against it.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Gives null until onCreateView has set mRootView; after that it searches only this fragment's
     * own view tree.
     */
    protected <T extends View> T findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
