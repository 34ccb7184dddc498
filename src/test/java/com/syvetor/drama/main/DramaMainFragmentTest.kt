/*
 * Builds DramaMainFragment from its ARouter route and adds it to a bare activity. The page
 * requests its tabs while its view is being made. The test expects that request to end in an
 * IndexOutOfBoundsException raised inside DramaMainRequestTabLambda, which shows the request
 * reached the tab callback.
 */
package com.syvetor.drama.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DramaMainFragmentTest {

    /**
     * The main page by its route asks its presenter for the tabs as its view is made; the tab list stops at
     * the tab colours, hidden strings (README "Stops at run time").
     */
    @Test
    fun mainPageRequestsItsTabsUpToTheHiddenTabColours() {
        val page = ARouter.getInstance().build("/Drama/DramaMainFragment").navigation() as DramaMainFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // runCatching keeps the failure whether it happens during commitNow or during the five
        // seconds of looper time that follow.
        val stop = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }.exceptionOrNull()
        assertTrue(stop is IndexOutOfBoundsException)
        // The stack must pass through DramaMainRequestTabLambda. A matching exception from
        // elsewhere in the page's setup therefore does not pass.
        assertTrue(stop!!.stackTrace.any { it.className == DramaMainRequestTabLambda::class.java.name })
    }
}
