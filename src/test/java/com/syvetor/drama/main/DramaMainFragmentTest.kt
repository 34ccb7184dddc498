package com.syvetor.drama.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.drama.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertFalse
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

    /** The main page's view made again (detached and attached) subscribes to its events again and sets up the new pager. */
    @Test
    fun mainPageViewMadeAgainSubscribesAndSetsUpTheNewPager() {
        val page = ARouter.getInstance().build("/Drama/DramaMainFragment").navigation() as DramaMainFragment
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        runCatching {
            manager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        manager.beginTransaction().detach(page).commitNow()
        manager.beginTransaction().attach(page).commitNow()
        // the new view asks for its tabs again and stops at the hidden tab colours, as above
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
        assertFalse(page.requireView().findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled)
    }
}
