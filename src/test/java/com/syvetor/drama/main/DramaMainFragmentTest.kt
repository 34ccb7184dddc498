package com.syvetor.drama.main

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.view.DramaAdLoadingView
import org.junit.Assert.assertEquals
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
        val stop = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }.exceptionOrNull()
        assertTrue(stop is IndexOutOfBoundsException)
        assertTrue(stop!!.stackTrace.any { it.className == DramaMainRequestTabLambda::class.java.name })
    }

    /** The new user's ad loading view starts its ad load two seconds after it is shown, and none once it is gone. */
    @Test
    fun adLoadingViewLoadsItsAdOnlyWhileShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = DramaAdLoadingView(activity.applicationContext) // no activity: the load reports no ad at once
        val results = mutableListOf<Boolean>()
        view.resultCallback = { results.add(it) }
        root.addView(view)
        root.removeView(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(emptyList<Boolean>(), results)
        root.addView(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(false), results)
    }
}
