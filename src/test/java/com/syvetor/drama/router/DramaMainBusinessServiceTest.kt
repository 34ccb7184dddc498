package com.syvetor.drama.router

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserGroupTestManager
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class DramaMainBusinessServiceTest {

    /** The remote config's keys as the app names them (hidden strings). */
    private val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** Job 28: the component manager hands out the app's business service, and its user-group switch follows the remote config (on unless it says off). */
    @Test
    fun businessServiceAppliesTheRemoteInnerBuySwitch() {
        val service = ComponentManager.getInstance().getLifecycleProvider()
        assertTrue(service is DramaMainBusinessService)

        service.applyUserGroupSwitch(JSONObject().put(key, JSONObject().put(key, false)))
        assertFalse(UserGroupTestManager.getInstance().isEnabled())

        service.applyUserGroupSwitch(JSONObject().put(key, JSONObject()))
        assertTrue(UserGroupTestManager.getInstance().isEnabled())
    }
}
