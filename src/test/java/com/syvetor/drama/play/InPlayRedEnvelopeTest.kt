package com.syvetor.drama.play

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ActivityInfo2
import unnamed.DramaPlayEvent
import unnamed.KeyValueStore
import unnamed.RadarRedPacketsBean
import java.time.Duration

/** The in-play progress red envelope: the play screen shows the circles watched out of the circles it needs. */
@RunWith(RobolectricTestRunner::class)
class InPlayRedEnvelopeTest {

    /** The settings store is app-wide: forget it for the tests that follow. */
    @After
    fun forget() = KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2()

    private fun packet(status: Int, current: Int, required: Int) = ActivityInfo2().apply {
        this.status = status
        achieveCondition = ActivityInfo2.AchieveCondition().apply {
            currCircle = current
            requireCircles = required
            circleTime = 10
            circleAwards = mutableListOf(0.1, 0.2, 0.3, 0.4, 0.5)
        }
    }

    /** The play screen (its onCreate stops at the play fragment's hidden route) handed a packet as its presenter hands it. */
    private fun screenWith(packet: ActivityInfo2): View {
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java)
        assertThrows(RuntimeException::class.java) { controller.create() }
        val activity = controller.start().resume().visible().get()
        activity.applyProgressRedpackBean(packet)
        return activity.findViewById(R.id.v_double_it_red_envelope_large_payouts_model)
    }

    @Test
    fun anOpenPacketShowsItsProgressAndAFinishedOneStaysHidden() {
        val open = screenWith(packet(status = 0, current = 2, required = 5))
        assertEquals(View.VISIBLE, open.visibility)
        assertEquals("2/5", open.findViewById<TextView>(R.id.tv_circle).text.toString())

        val finished = screenWith(packet(status = 1, current = 5, required = 5))
        assertEquals(View.INVISIBLE, finished.visibility)
    }

    /** The play states the screen posts to its player (0 pause, 1 play). */
    class PlayStates {
        val states = mutableListOf<Int>()
        @Subscribe fun on(event: DramaPlayEvent) { states.add(event.state) }

        /** The ad's failure comes from a worker thread: run the main looper until [count] states came, at most 10 s. */
        fun await(count: Int) {
            val deadline = System.currentTimeMillis() + 10_000
            while (states.size < count && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    @Test
    fun aPacketVideoThatBringsNoRewardLetsTheDramaPlayOn() {
        val full = screenWith(packet(status = 0, current = 5, required = 5))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the last circle fills
        val player = PlayStates().also { EventBus.getDefault().register(it) }
        try {
            full.findViewById<View>(R.id.double_it_red_envelope_cirque_view).performClick()
            // watch the video: no reward ad fills here (README: the ad sources' keys are hidden), so no reward comes
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.red_envelope_bottom).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            player.await(2)
            assertEquals(listOf(0, 1), player.states) // paused while the packet is open, then played on

            // the radar packet's video, likewise without a reward, as its view asks for it
            val activity = full.context as DramaPlayActivity
            activity.applyRadarRedpackBean(RadarRedPacketsBean().apply { code = 1 }) // its callbacks; no packets to open
            activity.findViewById<RadarRedPacketsView>(R.id.v_double_it_red_envelope_large_rebate_model)
                .openRedPacketCallback!!(1) { }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            player.await(3)
            assertEquals(listOf(0, 1, 1), player.states)
        } finally {
            EventBus.getDefault().unregister(player)
        }
    }

    @Test
    fun aPacketReleasedMidCircleStaysUnfilled() {
        val open = screenWith(packet(status = 0, current = 2, required = 5)) as DoubleItRedEnvelopeView
        open.release() // as the screen's onDestroy releases it
        assertEquals(View.VISIBLE, open.findViewById<TextView>(R.id.tv_circle).visibility)
        assertEquals("2/5", open.findViewById<TextView>(R.id.tv_circle).text.toString())
    }

    @Test
    fun aStoppedRadarScansNoMore() {
        val center = RadarRedPacketsCenter.getInstance()
        var scans = 0
        center.scanResultListener = { scans++ }
        try {
            center.startScanRedPacked()
            center.resumeScanning()
            center.stopScanning()
            val before = scans
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            assertEquals(before, scans)
        } finally {
            center.scanResultListener = null
        }
    }
}
