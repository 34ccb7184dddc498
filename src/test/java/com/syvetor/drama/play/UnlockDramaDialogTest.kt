/*
 * Checks UnlockDramaDialog's two buttons on a bare Activity. Each tap must dismiss the dialog and
 * run only its own runnable: open for iv_open, close for iv_close.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Looper
import android.view.View
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Unlock by a rewarded ad: the dialog's buttons close it and then run their own action. */
@RunWith(RobolectricTestRunner::class)
class UnlockDramaDialogTest {

    /**
     * Each call builds a new activity and dialog, so the two taps share no state; the returned
     * list holds, in order, the runnables that ran.
     */
    private fun tap(buttonId: Int): List<String> {
        val ran = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = UnlockDramaDialog(activity)
        dialog.openRunnable = Runnable { ran.add("open") }
        dialog.closeRunnable = Runnable { ran.add("close") }
        dialog.show()
        dialog.findViewById<View>(buttonId).performClick()
        // Runs whatever the click posted, the dismissal or the runnable, before the checks read
        // the result.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        return ran
    }

    @Test
    fun openAsksForTheAdAndCloseOnlyCloses() {
        assertEquals(listOf("open"), tap(R.id.iv_open))
        assertEquals(listOf("close"), tap(R.id.iv_close))
    }
}
