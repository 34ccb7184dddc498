/*
 * Handles the primary button of the weak-network red pocket success view. It tracks the click,
 * sets the fragment's needShowNewUserTip flag and opens withdrawal, then stops the view and has
 * the fragment dismiss it.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class WeakNetRedPocketPrimaryAction(
    private val fragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView
) : () -> Unit {

    override fun invoke() {
        DramaEventTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )

        fragment.needShowNewUserTip = true
        DramaRouterPath.jumpToWithdraw(fragment.activity, true)

        view.stop()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
