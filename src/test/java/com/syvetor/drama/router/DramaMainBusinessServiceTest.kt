/*
 * Checks the business service that ComponentManager hands out as its lifecycle provider. Its
 * user-group switch is read from a remote-config JSON. Its onAppStart prepares the
 * continue-watching notification and counts app starts in the daily record. Both tests work on
 * shared singletons, and forget wipes the key-value store they write.
 */
package com.syvetor.drama.router

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.util.UserGroupTestManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DramaTracker
import unnamed.KeyValueStore
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class DramaMainBusinessServiceTest {

    /** The remote config's keys as the app names them (hidden strings). */
    private val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** The settings store is app-wide and holds the start's failed user load under the hidden key: forget it. */
    @After
    fun forget() {
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2()
    }

    /** The component manager hands out the app's business service, and its user-group switch follows the remote config (on unless it says off). */
    @Test
    fun businessServiceAppliesTheRemoteInnerBuySwitch() {
        // getLifecycleProvider is expected to return the app's DramaMainBusinessService, as the
        // is-check below requires.
        val service = ComponentManager.getInstance().getLifecycleProvider()
        assertTrue(service is DramaMainBusinessService)

        // An explicit false under the config key turns the user-group test off.
        service.applyUserGroupSwitch(JSONObject().put(key, JSONObject().put(key, false)))
        assertFalse(UserGroupTestManager.getInstance().isEnabled())

        // An empty inner object carries no value, so the switch falls back to on.
        service.applyUserGroupSwitch(JSONObject().put(key, JSONObject()))
        assertTrue(UserGroupTestManager.getInstance().isEnabled())
        assertNull(service.isChannelNetworkReady()) // no channel rule names the product the start's settings give
    }

    /** The app-start hook sets up the "continue watching" notification and counts the day's start. */
    @Test
    fun appStartSetsUpTheNotificationAndCountsTheStart() {
        val service = ComponentManager.getInstance().getLifecycleProvider()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        service.onAppStart(activity)
        // The count is read after a first start rather than assumed to be zero, because the daily
        // record may already hold starts.
        val starts = DramaTracker.loadDailyRecord()!!.totalAppStartCount

        service.onAppStart(activity)
        // A second start adds exactly one.
        assertEquals(starts + 1, DramaTracker.loadDailyRecord()!!.totalAppStartCount)
        assertNotNull(DramaNotificationManagement.getInstance().remoteViews)
    }
}
