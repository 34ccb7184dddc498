package com.syvetor.drama.main

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.drama.R
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.view.NewUserTipViewRequestDataCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import unnamed.DramaItem
import unnamed.NewUserRedPocketSuccessDialog
import unnamed.UserProfile
import unnamed.UserProfileData.ConfigInfo.RecommendDrama
import unnamed.UserProfileData.ConfigInfo.ZpDrama
import java.time.Duration
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class DramaMainFragmentTest {

    /** A request for the index that a view started is still out: forget it for the tests that follow. */
    @After
    fun forget() {
        DataCenter.getInstance().requesting.set(false)
        DataCenter.getInstance().listeners.clear()
    }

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

    /**
     * The new-user tip the main page shows puts each drama the backend found on its own card, also when the
     * drama of an earlier card was not found; the lists are handed over as the tip's requests hand them.
     */
    @Test
    fun newUserTipPutsEachFoundDramaOnItsCard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tip = NewUserTipView(activity)
        tip.dramaCards.addAll(listOf("1", "2", "3").map { RecommendDrama().apply { id = it } })
        val found = listOf("2", "3").map { DramaItem().apply { gzZPDrama = ZpDrama().apply { dramaId = it } } }
        val done = Ref.BooleanRef().apply { element = true }
        NewUserTipViewRequestDataCallback.checkDone(done, done, tip, 1, found.toMutableList(), arrayListOf())
        assertEquals(listOf(null, "2", "3"), tip.dramaItems.map { it?.sourceId })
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

    /** The red pocket success dialog given the user's award shows the awarded balance. */
    @Test
    fun redPocketSuccessDialogShowsTheAwardedBalance() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NewUserRedPocketSuccessDialog(activity)
        dialog.setCallback(UserProfile().apply { awardBalance = 0.35; nickname = "小明" })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("+0.35", dialog.findViewById<TextView>(R.id.tv_balance_num).text.toString())
        dialog.dismiss()
    }
}
