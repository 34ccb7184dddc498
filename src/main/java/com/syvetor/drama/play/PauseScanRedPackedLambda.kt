/*
 * Given a key, pauses the radar red-packet scan when the data center says that key should pause
 * it; a null key does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda

class PauseScanRedPackedLambda : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(value: String?) {
        value?.let {
            if (DataCenter.getInstance().shouldPauseRedPacketScan(it)) {
                RadarRedPacketsCenter.getInstance().pause()
            }
        }
    }
}
