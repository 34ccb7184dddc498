package com.syvetor.drama.play.csj

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.DataCenterRequestDramaDetailCallback
import com.syvetor.drama.datacenter.DataCenterRequestDramaDetailListLambda
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.KeyValueStore
import unnamed.StringDecoder
import unnamed.TaskDispatcher
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A CSJ drama: the play screen plays the drama it is opened with, and episode selection lists its episodes. */
@RunWith(RobolectricTestRunner::class)
class CSJDramaPlayTest {

    /** The index, the drama being played and the settings store are app-wide: forget them for the tests that follow. */
    @After
    fun forget() {
        DataCenter::class.java.getDeclaredField("profile").apply { isAccessible = true }.set(DataCenter.getInstance(), null)
        DataCenter.getInstance().setCurrentDrama(null)
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2()
    }

    /**
     * Runs the main looper and the data center's own thread (where it builds the episodes) in turn. The player's answer
     * stops at its last step, the hidden notification tag (README), after it asked for its widget.
     */
    private fun settle() = repeat(3) {
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        val worked = CountDownLatch(1)
        TaskDispatcher.getInstance().post { worked.countDown() }
        worked.await(5, TimeUnit.SECONDS)
    }

    /** The play screen opened with drama 7, and its CSJ player given the backend's answer for it. */
    private fun playing(): CSJDramaPlayFragment {
        ComponentManager.getInstance().adSwitchRegistry().allowInit() // what the start does after consent
        val dramaIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) // DRAMA_ID's extra is under a hidden key
        DataCenter.getInstance().applyIndex(JSONObject().put(dramaIdKey, JSONObject())) // the user's index, as the backend answers it
        // the play screen as its route opens it: onCreate reads its extras, then stops at a hidden string (README)
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, Intent().putExtra(dramaIdKey, "7"))
        assertThrows(RuntimeException::class.java) { controller.create() }
        val activity = controller.start().resume().visible().get()
        assertEquals("7", activity.dramaId)

        // the player as the route hands it over, held short of resumed, where it would ask the backend (hidden address)
        val player = CSJDramaPlayFragment().apply { arguments = bundleOf(dramaIdKey to activity.dramaId) }
        activity.supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, player)
            .setMaxLifecycle(player, Lifecycle.State.STARTED).commitNow()
        assertEquals("7", player.dramaId)

        // the store holds a text under the hidden key "" by now, which the content SDK's start reads as its ad flag (README)
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2()
        // the backend's answer for the drama, its first two episodes open, handed to the data center's callback as its request hands it
        val answer = DramaItem().apply { gzdpDrama = DramaInfo().apply { id = "7"; title = "Rain"; total = 30 }; unlockIndex = 2 }
        DataCenterRequestDramaDetailListLambda(listOf("7"), DataCenter.getInstance(),
            DataCenterRequestDramaDetailCallback { player.requestDramaDetailResult(it) })(listOf(answer))
        settle()
        assertNotNull(answer.gzdpDrama.csjDPDrama)
        assertNotNull(player.childFragmentManager.findFragmentById(R.id.fl_container))
        return player
    }

    @Test
    fun theScreenPlaysTheDramaItIsOpenedWithAndItsEpisodeSelectionListsTheEpisodes() {
        val player = playing()
        // episode selection: its views stand in its layout; the tab colours are hidden strings (README) and stop it there
        val select = player.requireView().findViewById<TextView>(R.id.select_episode)!!
        assertThrows(StringIndexOutOfBoundsException::class.java) { select.performClick() }
        val dialog = ShadowDialog.getLatestDialog() as SelectEpisodeDialog
        assertEquals("Rain", dialog.findViewById<TextView>(R.id.drama_title)!!.text.toString())
        assertEquals(2, dialog.findViewById<ViewPager2>(R.id.tab_episode_view_pager)!!.adapter!!.itemCount)
    }

    @Test
    fun aPausedEpisodePlayedOnLeavesTheNextEpisodePlaying() {
        val player = playing()
        val content = player.childFragmentManager.findFragmentById(R.id.fl_container)!!
        EventBus.getDefault().post(DramaPlayEvent(0)) // as a dialog over the drama pauses it
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(content.userVisibleHint)
        content.userVisibleHint = true // the user plays on with the player's own control, which posts no event
        player.gzDPWidget!!.setCurrentDramaIndex(2) // the next episode starts
        assertTrue(content.userVisibleHint)
    }
}
