/*
 * Checks DramaFuliFragment's static gate. Work queued with runWhenLoaded while the flag is false
 * waits. notifyFragmentLoadFinish runs it in queue order, and work queued after that runs at once.
 */
package com.syvetor.drama.fuli

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DramaFuliFragmentTest {

    /** What waits on the welfare H5 page runs once it has loaded, in order; later work runs at once. */
    @Test
    fun workWaitsForTheWelfarePageToLoad() {
        // The flag is static, so it is reset first in case an earlier test left it set.
        DramaFuliFragment.isFragmentLoadFinish.set(false)
        val ran = mutableListOf<Int>()
        DramaFuliFragment.runWhenLoaded { ran.add(1) }
        DramaFuliFragment.runWhenLoaded { ran.add(2) }
        assertEquals(emptyList<Int>(), ran)

        DramaFuliFragment.notifyFragmentLoadFinish()
        DramaFuliFragment.runWhenLoaded { ran.add(3) }
        assertEquals(listOf(1, 2, 3), ran)
    }
}
