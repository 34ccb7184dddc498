package com.syvetor.drama.datacenter

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.syvetor.basis.componentprovider.ComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AuthToken
import unnamed.ErrorCallback2
import unnamed.TopActivityHolder
import unnamed.UserInfo2

/** Job 18: signing in asks WeChat's authorisation through the app's sign-in helpers, over the screen in front. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {

    private fun signIn(): List<String> {
        val answers = mutableListOf<String>()
        ComponentManager.getInstance().getUserManager().requestAuth(RuntimeEnvironment.getApplication(), object : ErrorCallback2 {
            override fun onSuccess(authToken: AuthToken?) {
                answers.add("signed in")
            }

            override fun onCancel() {
                answers.add("cancelled")
            }

            override fun onError(msg: String?) {
                answers.add("error")
            }
        })
        return answers
    }

    @Test
    fun signInGoesToWeChatAndACancelGivesNoUser() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the start's foreground tracker keeps the top screen, but hangs on the process's first Application (README)
        TopActivityHolder.getInstance().onResumed(screen)
        assertEquals(listOf("error"), signIn()) // WeChat is not on the phone
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertEquals(listOf("cancelled"), signIn()) // its authorisation (the sign-in stand-in) is cancelled

        var answered = false
        var user: UserInfo2? = UserInfo2()
        UserCenter.getDataCenter().login {
            answered = true
            user = it
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answered)
        assertNull(user)
    }
}
