/*
 * Checks that the drama service from the component manager waits until ad initialization is
 * allowed before answering a request by ids.
 */
package com.hh.pangle.provider

import android.os.Looper
import com.syvetor.basis.componentprovider.ComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DramaInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThirdGGSdkServiceTest {

    /** The drama service the app finds by its route starts the content SDK once ads may start, then lists the dramas asked for. */
    @Test
    fun dramaServiceOfTheRouteListsTheDramasAskedFor() {
        val service = ComponentManager.getInstance().getDramaService() as ThirdGGSdkService

        val got = mutableListOf<DramaInfo>()
        // The request is made before allowInit, so it must be held until then. Idling the main
        // looper for 500 ms lets the queued work and the answer run.
        service.requestDramasByIds(RuntimeEnvironment.getApplication(), listOf(3L, 5L)) { got.addAll(it) }
        ComponentManager.getInstance().adSwitchRegistry().allowInit() // what the start does after consent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(listOf("3", "5"), got.map { it.id })
    }
}
