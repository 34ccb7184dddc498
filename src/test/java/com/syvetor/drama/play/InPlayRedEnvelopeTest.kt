/*
 * Builds DramaPlayActivity past its failing create, hands it a progress red envelope and reads the
 * large-payouts view. An open packet shows its progress as "current/required". A finished packet
 * leaves the view invisible.
 */
package com.syvetor.drama.play

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ActivityInfo2
import unnamed.KeyValueStore

/** The in-play progress red envelope: the play screen shows the circles watched out of the circles it needs. */
@RunWith(RobolectricTestRunner::class)
class InPlayRedEnvelopeTest {

    /** The settings store is app-wide: forget it for the tests that follow. */
    @After
    fun forget() = KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2()

    /**
     * Builds a packet with the given status and circle counts. circleTime and the five
     * circleAwards are the same for every packet here.
     */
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
        // create is expected to throw. start, resume and visible then run on the half-created
        // activity, so the view is attached before the packet is applied.
        assertThrows(RuntimeException::class.java) { controller.create() }
        val activity = controller.start().resume().visible().get()
        // The packet is applied directly, as the presenter would hand it over.
        activity.applyProgressRedpackBean(packet)
        return activity.findViewById(R.id.v_double_it_red_envelope_large_payouts_model)
    }

    @Test
    fun anOpenPacketShowsItsProgressAndAFinishedOneStaysHidden() {
        val open = screenWith(packet(status = 0, current = 2, required = 5))
        assertEquals(View.VISIBLE, open.visibility)
        // current 2 and required 5 give "2/5".
        assertEquals("2/5", open.findViewById<TextView>(R.id.tv_circle).text.toString())

        val finished = screenWith(packet(status = 1, current = 5, required = 5))
        // Status 1 with all five circles done leaves the view INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, finished.visibility)
    }
}
