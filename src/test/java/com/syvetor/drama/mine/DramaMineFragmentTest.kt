/*
 * Checks DramaMineFragment's static gate. Work queued while the flag is false waits.
 * notifyFragmentLoaded runs it at once and sets the flag.
 */
package com.syvetor.drama.mine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DramaMineFragmentTest {

    /** The tab-switch work that waits on the mine H5 page runs when the page reports it has loaded. */
    @Test
    fun workWaitsForTheMinePageToLoad() {
        // The flag is static and shared across tests, so it is cleared first.
        DramaMineFragment.getFragmentLoadFinish().set(false)
        val ran = mutableListOf<String>()
        DramaMineFragment.runWhenFragmentLoaded { ran.add("switch ad") }
        assertEquals(emptyList<String>(), ran)

        DramaMineFragment.notifyFragmentLoaded()
        assertEquals(listOf("switch ad"), ran)
        assertTrue(DramaMineFragment.fragmentLoadFinish.get())
    }
}
