/*
 * Decides, once the fast-ad config arrives, whether the loaded ad is shown. It compares the
 * loader's ecpm with the config's first-ad minimum. Any outcome is held back until the presenter's
 * minimum show duration has passed since adShowTimeMillis, so both presenter fields must be set
 * before invoke runs. The optional callback always hears the result: true just before the ad is
 * shown, false when it is not.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.DramaAdLoader
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfileData

class NewUserInnerScreenAdShowCallback(
    private val dramaA: DramaAdLoader,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : (UserProfileData.FastAdConfig?) -> Unit {
  override fun invoke(i: UserProfileData.FastAdConfig?) {
    // A null config gives a minimum of 0.0, so any non-negative ecpm passes the check below.
    val minEcpm = i?.firstAdMinEcpm ?: 0.0
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val ecpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.getAdInfo().getEcpm() +
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minEcpm
    val now = System.currentTimeMillis()
    // 距最短展示时长还需等待的毫秒数
    val leftDuration = presenter.minShowDurationMillis - (System.currentTimeMillis() - presenter.adShowTimeMillis)
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val durationMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
        TimeUtils.millis2String(presenter.adShowTimeMillis) +
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(now) +
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + leftDuration + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // Equal values pass; for example, ecpm 5.0 against a minimum of 5.0 shows the ad.
    if (dramaA.getAdInfo().getEcpm() >= minEcpm) {
      // Example: a 3000 ms minimum with the ad shown 1200 ms ago leaves 1800 ms, so showing is
      // posted 1800 ms later; zero or less means the wait is over and it runs at once.
      if (leftDuration > 0) {
        ThreadUtils2.postDelayed(Runnable {
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.getAdInfo().getId()
          // The callback is told true before show is called on the loader, in both the delayed and
          // immediate paths.
          showAdCallback?.invoke(true)
          dramaA.show(activity)
        }, leftDuration)
      } else {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.getAdInfo().getId()
        showAdCallback?.invoke(true)
        dramaA.show(activity)
      }
    } else {
      if (leftDuration > 0) {
        // A failure is also delayed, so the caller never hears the outcome before the minimum
        // duration ends.
        ThreadUtils2.postDelayed(Runnable {
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          showAdCallback?.invoke(false)
        }, leftDuration)
      } else {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        showAdCallback?.invoke(false)
      }
    }
  }
}
