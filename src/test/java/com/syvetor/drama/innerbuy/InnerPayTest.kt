package com.syvetor.drama.innerbuy

import android.app.Activity
import android.os.Looper
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ResultCallback10

/** Paying for a membership as the page asks it: with no paid answer the order ends unpaid and no one is a member. */
@RunWith(RobolectricTestRunner::class)
class InnerPayTest {

    @Test
    fun unpaidAnswerLeavesTheUserANonMember() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        var paid: String? = null
        var status: String? = null
        InnerPay.getInstance().pay(activity, "vip30", 2, object : ResultCallback10<String?>() {
            override fun onResult(data: String?) {
                paid = data
            }
        }, object : ResultCallback10<String?>() {
            override fun onResult(data: String?) {
                status = data
            }
        })
        var member: Boolean? = null
        DataCenter.getInstance().checkMemberUser { member = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(paid)
        assertEquals("", status)
        assertEquals(false, member)
    }
}
