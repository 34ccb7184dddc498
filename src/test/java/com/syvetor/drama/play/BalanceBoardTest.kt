package com.syvetor.drama.play

import android.os.Looper
import com.syvetor.drama.util.OperateModeUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 14, the play screen's balance entry: the operate mode picks the board the screen shows. */
@RunWith(RobolectricTestRunner::class)
class BalanceBoardTest {

    @After
    fun resetMode() = OperateModeUtil.setOperateMode(0)

    private fun boardFor(mode: Int): DramaBalanceView {
        OperateModeUtil.setOperateMode(mode)
        val view = DramaBalanceView(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun tryOutModeShowsTheStillBoardOtherModesTheAnimatedOne() {
        assertTrue(boardFor(OperateModeUtil.MODE_TRY_OUT).getChildAt(0) is DramaBalanceView2)
        assertTrue(boardFor(OperateModeUtil.MODE_WEAK_NET_EARN).getChildAt(0) is DramaBalanceView1)
    }
}
