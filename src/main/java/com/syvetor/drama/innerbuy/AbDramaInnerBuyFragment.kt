package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

import com.syvetor.drama.base.BasePresenterFragment

import unnamed.LifecycleHandler

abstract class AbDramaInnerBuyFragment<T : LifecycleHandler> : BasePresenterFragment<T>() {

    @set:JvmName("mInnerBuyCallbackValue")
    var mInnerBuyCallback: InnerBuyCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the page's route arguments (the injectors of the A and B pages)
        ARouter.getInstance().inject(this)
    }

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
