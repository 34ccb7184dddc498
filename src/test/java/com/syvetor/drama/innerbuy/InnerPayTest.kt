/*
 * Calls InnerPay.pay for three commodity ids, one of them empty, after starting the SDK as it
 * would be started after consent. Each answer is checked synchronously: no paid result and an
 * empty status. The InnerBuyManager log then shows one purchase per id with a count of 1, in call
 * order, and checkMemberUser reports a non-member. forgetConsent reverts the consent flags and
 * empties the settings store after the test.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.os.Looper
import com.syvetor.drama.datacenter.DataCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.AppConfig2
import unnamed.AppContextHolder
import unnamed.KeyValueStore
import unnamed.PrivacyManager
import unnamed.ResultCallback10
import unnamed.RewardVideoTest

/**
 * Paying for a membership as the page asks it: the billing is asked for the chosen goods; with no paid answer the
 * order ends unpaid and no one is a member.
 */
@RunWith(RobolectricTestRunner::class)
class InnerPayTest {

    @After
    fun forgetConsent() {
        // Consent and the settings store are app-wide. These calls reset them so later tests start
        // without consent.
        AppConfig2.getInstance().saveBoolPref(false)
        PrivacyManager.getInstance().setPrivacyAgreed(false, false)
        KeyValueStore.getInstance(AppContextHolder.getApplication()).clear2()
    }

    @Test
    fun billingIsAskedForTheChosenGoodsAndAnswersUnpaid() {
        RewardVideoTest.startSdkAfterConsent() // as after consent: the purchase function is there once the core is ready
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // The empty id shows that pay still asks the billing, and answers the same way, without a
        // goods id.
        for (commodityId in listOf("vip30", "vip365", "")) {
            var paid: String? = null
            var status: String? = null
            InnerPay.getInstance().pay(activity, commodityId, 2, object : ResultCallback10<String?>() {
                override fun onResult(data: String?) {
                    paid = data
                }
            }, object : ResultCallback10<String?>() {
                override fun onResult(data: String?) {
                    status = data
                }
            })
            // Both answers are read right after pay returns, so the test relies on them being
            // delivered synchronously.
            assertNull(paid)
            assertEquals("", status)
        }
        // The log holds one entry per call, in order. The empty id leaves two spaces in "pay  x1".
        assertEquals(listOf("pay vip30 x1", "pay vip365 x1", "pay  x1"),
            ShadowLog.getLogsForTag("InnerBuyManager").map { it.msg })

        var member: Boolean? = null
        DataCenter.getInstance().checkMemberUser { member = it }
        // The main looper is idled so that an answer posted by checkMemberUser arrives before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, member)
    }
}
