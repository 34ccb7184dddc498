package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment

import com.syvetor.drama.base.BasePresenterFragment

import unnamed.LifecycleHandler

abstract class AbDramaInnerBuyFragment<T : LifecycleHandler> : BasePresenterFragment<T>() {

    var mInnerBuyCallback: InnerBuyCallback? = null

    interface InnerBuyCallback {
        fun onResult(f: Fragment, isMember: Boolean)
    }

}
