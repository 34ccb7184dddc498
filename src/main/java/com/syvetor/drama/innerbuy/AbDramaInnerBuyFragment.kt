package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment

import com.syvetor.drama.base.BasePresenterFragment

import unnamed.LifecycleHandler

abstract class AbDramaInnerBuyFragment<T : LifecycleHandler> : BasePresenterFragment<T>() {

    @set:JvmName("mInnerBuyCallbackValue")
    var mInnerBuyCallback: InnerBuyCallback? = null

    fun setMInnerBuyCallback(callback: InnerBuyCallback?) {
        mInnerBuyCallback = callback
    }

    /** Hears the page close; the activity listens as onFragmentClosed, the main page as onFinish. */
    interface InnerBuyCallback {
        fun onResult(f: Fragment, isMember: Boolean) {
            onFragmentClosed(f, isMember)
            onFinish(f, isMember)
        }

        fun onFragmentClosed(fragment: Fragment, isClosed: Boolean) {}

        fun onFinish(fragment: Fragment, success: Boolean) {}
    }

}
