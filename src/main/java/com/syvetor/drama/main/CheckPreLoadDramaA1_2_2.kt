/*
 * Handles the new-user check for users whose type is not 2. A new user triggers an
 * ACompareLoadCenter prefetch with this activity, and an existing user gets no action.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class CheckPreLoadDramaA1_2_2(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(newUser: Boolean) {
        if (newUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.prefetch(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
        }
    }
}
