package com.syvetor.drama.datacenter

import android.os.Looper
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserInfo2

/** Signing in through the user manager: with no sign-in app the answer is cancelled and no user comes back. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {

    @Test
    fun cancelledSignInGivesNoUser() {
        var answered = false
        var user: UserInfo2? = null
        UserCenter.getDataCenter().login {
            answered = true
            user = it
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answered)
        assertNull(user)
    }
}
