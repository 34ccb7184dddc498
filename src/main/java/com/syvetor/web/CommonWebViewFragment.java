package com.syvetor.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/**
 * 通用 H5 页面（福利、我的等 Tab 内嵌的网页）
 */
public class CommonWebViewFragment extends LayoutBaseFragment {
    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mQuanWebView = new QuanWebView(inflater.getContext());
        return mQuanWebView;
    }
}
