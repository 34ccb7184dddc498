/*
 * Starts the loader's timer from the config's first-ad timeout, or reports a load failure when no
 * positive timeout is set.
 */
package com.syvetor.drama.main

import unnamed.DramaAdLoader
import unnamed.UserProfileData

class NewUserInnerScreenAdTimerCallback(
    private val dramaA: DramaAdLoader
) : (UserProfileData.FastAdConfig?) -> Unit {
  override fun invoke(i: UserProfileData.FastAdConfig?) {
    val timeoutSec = i?.firstAdTimeoutSec ?: 0.0
    if (timeoutSec > 0.0) {
      // Adds one second, then converts to milliseconds: 2.5 s becomes 3500.
      dramaA.startTimer(((timeoutSec + 1) * 1000).toLong())
    } else {
      dramaA.onLoadFailed()
    }
  }
}
