/*
 * Decides whether a tip is needed. Code 2 answers false at once, and any other code defers to
 * UserUtil.isNewUser through a NewUserTipCallback.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class NewUserTipCheck : (Boolean, Int) -> Unit {

    private var callback: ((mustTip: Boolean) -> Unit)? = null

    constructor(callback: ((mustTip: Boolean) -> Unit)?) {
        this.callback = callback
    }

    /**
     * success is not read, so only code chooses the branch.
     */
    override operator fun invoke(success: Boolean, code: Int) {
        if (code == 2) {
            callback?.invoke(false)
        } else {
            UserUtil.isNewUser(NewUserTipCallback(callback))
        }
    }
}
