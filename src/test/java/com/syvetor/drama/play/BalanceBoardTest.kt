/*
 * Sets the operate mode, builds DramaPlayActivity and reads the first child of its balance view.
 * Try-out mode gives DramaBalanceView2, and weak-net-earn mode gives DramaBalanceView1. The
 * activity's create is expected to throw after the board is laid out, so the view is read from the
 * half-created activity. forget restores mode 0 and clears the settings store.
 */
package com.syvetor.drama.play

import android.os.Looper
import com.syvetor.drama.R
import com.syvetor.drama.util.OperateModeUtil
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.KeyValueStore

/** The play screen's balance entry: the operate mode picks the board the screen shows. */
@RunWith(RobolectricTestRunner::class)
class BalanceBoardTest {

    /** The operate mode and the settings store are app-wide: forget them for the tests that follow. */
    @After
    fun forget() {
        OperateModeUtil.setOperateMode(0)
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2()
    }

    /** The play screen's board (its onCreate stops at the play fragment's hidden route, after the board is laid out). */
    private fun boardFor(mode: Int): DramaBalanceView {
        // The mode is set before the activity is built, because the board is chosen while the
        // screen is created.
        OperateModeUtil.setOperateMode(mode)
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java)
        // assertThrows fails the test if create ever completes. A change that lets onCreate finish
        // must update this helper.
        assertThrows(RuntimeException::class.java) { controller.create() }
        // Idles so that any board setup posted before the failure has run before the view is read.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get().findViewById(R.id.v_drama_balance)
    }

    @Test
    fun tryOutModeShowsTheStillBoardOtherModesTheAnimatedOne() {
        assertTrue(boardFor(OperateModeUtil.MODE_TRY_OUT).getChildAt(0) is DramaBalanceView2)
        assertTrue(boardFor(OperateModeUtil.MODE_WEAK_NET_EARN).getChildAt(0) is DramaBalanceView1)
    }
}
