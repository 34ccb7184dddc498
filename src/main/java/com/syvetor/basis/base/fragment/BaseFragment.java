/*
 * Fragment base adding an onBackPressed hook that reports the press as not handled unless a
 * subclass overrides it.
 */
package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * 基础 Fragment
 */
public abstract class BaseFragment extends Fragment {

    /** 返回键：已处理返回 true */
    public boolean onBackPressed() {
        return false;
    }
}
