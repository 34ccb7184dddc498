/*
 * Hands a new-user result straight on as the mustTip flag to an optional wrapped callback, and
 * does nothing when that callback is null.
 */
package com.syvetor.drama.main

class NewUserTipCallback : (Boolean) -> Unit {

    private var callback: ((mustTip: Boolean) -> Unit)? = null

    constructor(callback: ((mustTip: Boolean) -> Unit)?) {
        this.callback = callback
    }

    override operator fun invoke(newUser: Boolean) {
        if (newUser) {
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }

}
