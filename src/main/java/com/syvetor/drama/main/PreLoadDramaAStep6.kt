/*
 * When invoked with true, prefetches one slot through ACompareLoadCenter for the held Activity.
 * With false it does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDramaAStep6 : (Boolean) -> Unit {

    private var activity: Activity

    constructor(activity: Activity) {
        this.activity = activity
    }

    /**
     * Takes only a Boolean, unlike the two-argument Step2 to Step5 classes.
     */
    override fun invoke(boolean: Boolean) {
        if (boolean) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance
                .prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }

    }
}
