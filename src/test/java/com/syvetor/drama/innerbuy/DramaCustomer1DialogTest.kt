/*
 * Robolectric test of the consent dialog inside page B's layout. The first button opens the second
 * step. That step's confirm button hides the dialog only after three seconds have passed on the
 * main looper's clock.
 */
package com.syvetor.drama.innerbuy

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.drama.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Page B's consent dialog: the agreement is confirmed only after its three-second countdown. */
@RunWith(RobolectricTestRunner::class)
class DramaCustomer1DialogTest {
    @Test
    fun confirmWorksOnlyAfterTheCountdown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = LayoutInflater.from(activity).inflate(R.layout.gz_drama_inner_buy_fragment_b, null)
        activity.setContentView(page)
        val dialog = page.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
        dialog.show(null, "")
        // Clicking the first step's button reveals the second step, view_two.
        dialog.findViewById<View>(R.id.view_one_button).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.view_two).visibility)
        val confirm = dialog.findViewById<View>(R.id.view_two_button)
        // Two seconds of clock are not enough, so the click below leaves the dialog visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        confirm.performClick()
        assertEquals(View.VISIBLE, dialog.visibility)
        // One more second makes three; the countdown is done and the next click hides the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirm.performClick()
        assertEquals(View.INVISIBLE, dialog.visibility)
    }
}
