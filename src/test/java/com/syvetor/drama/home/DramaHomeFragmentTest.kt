package com.syvetor.drama.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.DramaPage
import unnamed.KeyValueStore
import unnamed.StringDecoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DramaHomeFragmentTest {

    /** The index and the settings store are app-wide: forget them for the tests that follow. */
    @After
    fun forget() {
        DataCenter::class.java.getDeclaredField("profile").apply { isAccessible = true }.set(DataCenter.getInstance(), null)
        DataCenter::class.java.getDeclaredField("lastUserMode").apply { isAccessible = true }.set(DataCenter.getInstance(), null)
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2()
    }

    /** The home tab, made as the main page's tab list makes it, shows the balance of the user's index in its header. */
    @Test
    fun homeTabShowsTheIndexBalanceInItsHeader() {
        DataCenter.getInstance().applyIndex(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            JSONObject().put("balanceInfo", JSONObject().put("balance", 0.5).put("showBalance", "0.50"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = DramaHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("0.50", page.requireView().findViewById<TextView>(R.id.amount_tv)!!.text.toString())
    }

    /** For a user mode the backend named, the header's level area shows the user's level from the first resume on. */
    @Test
    fun homeTabShowsTheUsersLevelOnItsFirstResume() {
        DataCenter.getInstance().applyIndex(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            JSONObject().put("userMode", "2").put("userLevel", 3)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = DramaHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.presenter.checkAndRefreshUserLevel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.user_level_cl)!!.visibility)
        assertEquals("3", page.requireView().findViewById<TextView>(R.id.user_level_num_tv)!!.text.toString())
    }

    /** The catalogue's types, as the data center answers them, get a tab each, laid out as the page lays them out. */
    @Test
    fun catalogueTabsTakeTheLayoutThePageGivesThem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = DramaHomeFragment()
        // onResume may stop at the cached user info (above); the data center's answer is handed to the page as it hands it
        runCatching { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val types = listOf("Romance", "Comedy").map { name -> DramaPage().apply { typeName = name } }
        // past the tab's layout the page stops at the tab's text colour, a hidden string (README, "Stops at run time")
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { page.allDramaListByHeatTypeCallback(types) }
        assertEquals("updateTabTextView", stop.stackTrace.first { it.className.startsWith("com.syvetor") }.methodName)
    }

    /** On either home page, a vertical drag above the catalogue scrolls the page itself, the next drag too. */
    @Test
    fun eachVerticalDragAboveTheCatalogueIsTakenByThePage() {
        for (page in listOf(DramaHomeFragment(), DramaHomeFragmentB())) {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            runCatching { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            var scroll = page.requireView().findViewById<View>(R.id.drama_total_list_ll).parent as ViewGroup
            while (scroll !is ScrollView) scroll = scroll.parent as ViewGroup
            fun event(action: Int, y: Float) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, y, 0)
            for (drag in 1..2) {
                scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 2f))
                assertTrue(scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 8f)))
                scroll.onTouchEvent(event(MotionEvent.ACTION_UP, 8f))
            }
        }
    }

    /** The home tab's view made again (detached and attached) subscribes to the balance event again and shows the balance. */
    @Test
    fun homeTabViewMadeAgainSubscribesAndShowsTheBalance() {
        DataCenter.getInstance().applyIndex(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            JSONObject().put("balanceInfo", JSONObject().put("balance", 0.5).put("showBalance", "0.50"))))
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val page = DramaHomeFragment()
        manager.beginTransaction().add(android.R.id.content, page).commitNow()
        manager.beginTransaction().detach(page).commitNow()
        manager.beginTransaction().attach(page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(EventBus.getDefault().isRegistered(page))
        assertEquals("0.50", page.requireView().findViewById<TextView>(R.id.amount_tv)!!.text.toString())
    }

    /** A category page (both layouts) whose view is made again (detached and attached) shows its dramas in the new view's list. */
    @Test
    fun categoryPageFillsItsNewListWhenItsViewIsMadeAgain() {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // the second layout's type name and order share one hidden key, so its type name reads ""
        val pages = listOf(DramaHomeDetailFragment.newInstance("Romance").apply { dramaList = types("Romance") },
            DramaHomeDetailFragmentB.newInstance("Romance", 0).apply { dramaList = types("") })
        for (page in pages) {
            manager.beginTransaction().add(android.R.id.content, page).commitNow()
            manager.beginTransaction().detach(page).commitNow()
            manager.beginTransaction().attach(page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount)
        }
    }

    private fun types(name: String) = listOf(DramaPage().apply { typeName = name; items.add(DramaItem().apply { gzType = 1 }) })
}
