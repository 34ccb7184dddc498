package com.syvetor.drama.play

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ActivityInfo2

/** Job 13, the in-play progress red envelope: the circles watched out of the circles it needs. */
@RunWith(RobolectricTestRunner::class)
class InPlayRedEnvelopeTest {

    private fun packet(status: Int, current: Int, required: Int) = ActivityInfo2().apply {
        this.status = status
        achieveCondition = ActivityInfo2.AchieveCondition().apply {
            currCircle = current
            requireCircles = required
            circleTime = 10
            circleAwards = mutableListOf(0.1, 0.2, 0.3, 0.4, 0.5)
        }
    }

    @Test
    fun anOpenPacketShowsItsProgressAndAFinishedOneStaysHidden() {
        val open = DoubleItRedEnvelopeView(RuntimeEnvironment.getApplication())
        open.bindRedPacket(packet(status = 0, current = 2, required = 5))
        assertEquals(View.VISIBLE, open.visibility)
        assertEquals("2/5", open.findViewById<TextView>(R.id.tv_circle).text.toString())

        val finished = DoubleItRedEnvelopeView(RuntimeEnvironment.getApplication())
        finished.bindRedPacket(packet(status = 1, current = 5, required = 5))
        assertEquals(View.INVISIBLE, finished.visibility)
    }
}
