/*
 * Drives sign-in through the app's user manager and through UserCenter's login, and checks three
 * answers. Before the authorising package is installed the answer is an error. Once it is
 * installed, with no authorisation answer set, the sign-in is cancelled and login hands its
 * callback null. With an answer set, the bind request's parameters carry the answer's value.
 * bindAfterSignIn sets that answer, listens on the app's request queue while login runs, and
 * decodes the one queued body. cancelSignIns clears the answer and the preference after each test.
 */
package com.syvetor.drama.datacenter

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.android.encode.encode24.GZEncodeUtils
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.syvetor.basis.componentprovider.ComponentManager
import com.umeng.socialize.UMShareAPI
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig2
import unnamed.AuthToken
import unnamed.ErrorCallback2
import unnamed.MediaPrefs
import unnamed.RequestQueues
import unnamed.StringDecoder
import unnamed.TopActivityHolder
import unnamed.UserInfo2

/** Signing in asks WeChat's authorisation through the app's sign-in helpers, over the screen in front, and binds its answer. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {

    @After
    fun cancelSignIns() {
        // The answer and the preference are app-wide. If either were left set, a later test's
        // sign-in would start from this test's state.
        UMShareAPI.setUserInfoForTest(null)
        MediaPrefs.getInstance().putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
    }

    /** Signs in with WeChat's answer [userInfo]; gives the parameters of the bind request the app's queue gets. */
    private fun bindAfterSignIn(userInfo: Map<String, String>): JSONObject {
        val queued = mutableListOf<Request<*>>()
        // Only requests queued on the main thread are kept. The single() call below throws unless
        // exactly one was kept, and that fails the test.
        val listener = RequestQueue.RequestEventListener { request, event ->
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && Looper.getMainLooper().isCurrentThread) queued.add(request)
        }
        // The listener only sees requests queued between adding and removing it, so the bind
        // request must be queued while login(null) runs.
        RequestQueues.getAppQueue().addRequestEventListener(listener)
        UMShareAPI.setUserInfoForTest(userInfo)
        UserCenter.getDataCenter().login(null)
        RequestQueues.getAppQueue().removeRequestEventListener(listener)
        // The queued body is turned into a String and passed through GZEncodeUtils.aDe3, and the
        // result must parse as a JSON object. Its parameters sit under the decoded key.
        val body = JSONObject(GZEncodeUtils.aDe3(String(queued.single().body)))
        return body.getJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The answers are collected into a list that is returned right after requestAuth returns. An
     * answer delivered later would be missing, and the assertions would see an empty list.
     */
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
    fun signInGoesToWeChatAndBindsItsAnswer() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the start's foreground tracker keeps the top screen, but hangs on the process's first Application (README)
        TopActivityHolder.getInstance().onResumed(screen)
        assertEquals(listOf("error"), signIn()) // WeChat is not on the phone
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertEquals(listOf("cancelled"), signIn()) // its authorisation (the sign-in stand-in) is cancelled

        // The user starts non-null, so assertNull proves the callback really passed null. The
        // answered flag proves the callback ran at all.
        var answered = false
        var user: UserInfo2? = UserInfo2()
        UserCenter.getDataCenter().login {
            answered = true
            user = it
        }
        // Idling the main looper lets any callback that login posted run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answered)
        assertNull(user)

        // a completed authorisation binds with its values (the answer's keys and the request's are hidden: one key, "")
        val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        AppConfig2.getInstance().saveIntAsString(1) // the number every request's device info reads (its default is hidden)
        // The answer's value under the decoded key comes back under the same key in the bind
        // parameters. The extra "other" entry shows that unrelated keys do not get in the way.
        assertEquals("wx-open-id", bindAfterSignIn(mapOf(hidden to "wx-open-id", "other" to "x")).getString(hidden))
        assertFalse(bindAfterSignIn(mapOf("other" to "x")).has(hidden)) // an answer without the value sends none
    }
}
