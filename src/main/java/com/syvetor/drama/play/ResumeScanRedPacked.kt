/*
 * Resumes radar red-packet scanning only when a non-null name is among DataCenter's name keys. A
 * null or unknown name does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

object ResumeScanRedPacked:Function1<String?,Unit>{
    override fun invoke(p1: String?) {
        if(p1==null)return
        if (DataCenter.getInstance().containsNameKey(p1)) {
            RadarRedPacketsCenter.getInstance().resumeScanning()
        }
    }
}
