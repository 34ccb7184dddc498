/*
 * Robolectric tests for the single floating H5 window that DramaCommonWebView.floatWindow holds.
 * Each test gives DataCenter an index built by index(), shows the window on an activity, and
 * counts the DramaOverallWebView children of that activity's content view. The window,
 * DataCenter's profile, the operate mode and the KeyValueStore all outlive a test, so forget()
 * puts them back after each one. After every show the main looper is idled for 100 ms before
 * counting, while a hide is counted at once.
 */
package com.syvetor.drama.windows

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.KeyValueStore
import unnamed.StringDecoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FloatWindow2Test {

    /** The backend's index as the app reads it (under its hidden data key), with the user's mode. */
    private fun index(userMode: String, withdrawSteps: JSONArray = JSONArray()) = JSONObject()
        .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject().put("userMode", userMode).put("withdrawInfos", withdrawSteps))

    /** The index and the settings store are app-wide: forget them, and take the window off, for the tests that follow. */
    @After
    fun forget() {
        // The window is one shared instance, so a window left attached here would still be on
        // screen in the next test.
        DramaCommonWebView.floatWindow.hide()
        OperateModeUtil.setOperateMode(0)
        // The private profile field of the DataCenter singleton is set to null through reflection,
        // so the next test's applyIndex starts from no profile.
        DataCenter::class.java.getDeclaredField("profile").apply { isAccessible = true }.set(DataCenter.getInstance(), null)
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2()
    }

    /**
     * Counts only direct children of content, so 1 means the window sits on that page and 0 means
     * it does not.
     */
    private fun windowsOn(content: ViewGroup) = (0 until content.childCount).count { content.getChildAt(it) is DramaOverallWebView }

    /** The floating H5 window goes over the page only for a user mode the backend named, and hide takes it off. */
    @Test
    fun floatWindowShowsOnlyForANamedUserMode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val window = DramaCommonWebView.floatWindow

        // An empty userMode is the case that must not show, so the count stays 0 even after show
        // and the idle.
        DataCenter.getInstance().applyIndex(index(""))
        window.show(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(0, windowsOn(content))

        // The same window instance, given the named mode "2", now attaches once.
        DataCenter.getInstance().applyIndex(index("2"))
        window.show(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, windowsOn(content))

        // No idle comes before this count, so hide must take the view off at once.
        window.hide()
        assertEquals(0, windowsOn(content))
    }

    /** The window moved over another page comes back on the page it was shown on as that page resumes. */
    @Test
    fun floatWindowComesBackOnAPageItWasShownOn() {
        // the window hears the pages resume through the app the start keeps (AppContextHolder): this test's app
        Utils.init(RuntimeEnvironment.getApplication())
        DataCenter.getInstance().applyIndex(index("2"))
        val window = DramaCommonWebView.floatWindow
        // The ActivityController is kept instead of the activity, so the page can be paused and
        // resumed later.
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        window.show(first.get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Showing on second moves the one window there, which takes it off first's content, as the
        // next assert checks.
        window.show(second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val firstContent = first.get().findViewById<ViewGroup>(android.R.id.content)
        assertEquals(0, windowsOn(firstContent))

        // Driving first through pause and resume is what brings the window back to it and off
        // second, as the two asserts below check.
        first.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, windowsOn(firstContent))
        assertEquals(0, windowsOn(second.findViewById(android.R.id.content)))
    }

    /** Withdrawing while the open withdraw step pays out the balance (type 3) shows the cash float window. */
    @Test
    fun withdrawWithAnOpenCashStepShowsTheFloatWindow() {
        val cashStep = JSONObject().put("withdrawId", "w1").put("type", 3).put("withdrawStatus", 0)
        // The step rides in withdrawInfos beside the named mode "2", so both are in place before
        // the jump.
        DataCenter.getInstance().applyIndex(index("2", JSONArray().put(cashStep)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The two false flags are passed as they stand, and the window is expected on this same
        // activity's content.
        DramaRouterPath.jumpToWithDrawShowGuide(activity, false, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(1, windowsOn(activity.findViewById(android.R.id.content)))
    }
}
