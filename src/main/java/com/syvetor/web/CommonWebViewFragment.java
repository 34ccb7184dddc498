/*
 * Fragment that shows a QuanWebView built in code and loads into it the address carried in its
 * arguments.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.StringDecoder;

/**
 * 通用 H5 页面（福利、我的等 Tab 内嵌的网页）：加载调用方（ARouter withString）交给它的网址
 */
@Route(path = "/Drama/CommonWebViewFragment")
public class CommonWebViewFragment extends LayoutBaseFragment {
    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        // No layout resource is used; onCreateView below creates the view directly.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mQuanWebView = new QuanWebView(inflater.getContext());
        return mQuanWebView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments nothing is loaded; the argument key is produced by StringDecoder at
        // this call.
        if (getArguments() != null) {
            mQuanWebView.loadUrl(getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{})), false);
        }
    }
}
