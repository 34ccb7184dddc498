/*
 * Receives a route path and fires the analytics event only when that path equals the tracked route
 * path.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.SensorsTracker

class CheckSensorsTrackAction : Function1<String, Unit> {

    override fun invoke(it: String) {
        if (it == DramaRouterPath.sensorsTrackPath()) {
            SensorsTracker.trackEvent()
        }
    }
}
