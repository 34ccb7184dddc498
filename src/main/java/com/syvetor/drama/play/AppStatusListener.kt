/*
 * Sends a quit-state tracking event with the play activity's current drama and module context each
 * time the app moves to the background.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTracker2
import unnamed.StringDecoder

class AppStatusListener(
    private val playActivity: DramaPlayActivity
) : Utils.OnAppStatusChangedListener {
    /**
     * Returning to the foreground records nothing.
     */
    override fun onForeground(activity: Activity?) {
    }

    override fun onBackground(activity: Activity?) {
        DramaTracker2.trackQuitState(playActivity.dramaItem, playActivity.moduleName, playActivity.moduleOrder, playActivity.searchKeywords, StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
    }
}
