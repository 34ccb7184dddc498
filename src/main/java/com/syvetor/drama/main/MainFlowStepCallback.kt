/*
 * Chooses what the main screen does next from a new-or-first flag and an Int user type. With the
 * flag set, a type that passes UserUtil.isCode1 clears the cached show flag and resets the
 * presenter's ad state. With the flag set, code 5, 6 or 8 starts an inner-screen ad flow through
 * the main service, and a presenter timer runs alongside the ad load. Code 7 runs a second
 * new-user query. Every other type hides the tip. Each ad outcome works through the shared
 * presenter and its nullable view, so a missing view skips the UI calls but still lets the ad and
 * prefetch calls run.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.VipTextProvider
import unnamed.DramaEventTracker

/**
 * 流程步骤回调：根据新用户状态执行不同的后续流程。
 */
internal class MainFlowStepCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {

    override fun invoke(isNewOrFirst: Boolean, userType: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$userType"

        // Code 1 only counts when the flag is set. With the flag false, the type falls through to
        // the code-7 check and ends up hiding the tip.
        if (isNewOrFirst && UserUtil.isCode1(userType)) {
            UserUtil.setCachedNeedShow(false)
            presenter.resetAdState()
            return
        }

        if (isNewOrFirst && (UserUtil.isCode5(userType) || UserUtil.isCode6(userType) ||
                            UserUtil.isCode8(userType))) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // All ad work runs inside the main service's execute block, so this method has
            // returned before any ad outcome arrives.
            val componentService: IMainService = ComponentManager.getInstance().getMainService()
            componentService.execute {
                presenter.view?.showNewUserRedPocketLoadingView()
                presenter.adShowTimeMillis = System.currentTimeMillis()

                // The first lambda receives the load result. The second lambda shows the
                // red-pocket dialog and schedules an ad recheck, without dismissing the loading
                // view.
                presenter.invokeLoadAndShowInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    { ok2 ->
                        if (ok2) {
                            // On success no dialog is opened and showAdFromPresenter gets its
                            // default third argument. The false branch below opens the dialog and
                            // passes true.
                            presenter.view?.dismissNewUserRedPocketLoadingView()
                            presenter.showAdFromPresenter(activity, VipTextProvider.getBadge())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // 预加载
                            val centerBack = ACompareLoadCenter.Companion
                            // Every path that calls showAdFromPresenter then runs these same two
                            // prefetches on the shared ACompareLoadCenter instance, using this
                            // activity.
                            centerBack.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                            centerBack.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                        } else {
                            presenter.view?.dismissNewUserRedPocketLoadingView()
                            presenter.view?.showNewUserRedPocketDialog(true)
                            presenter.showAdFromPresenter(activity, VipTextProvider.getBadge(), true)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val centerBack = ACompareLoadCenter.Companion
                            centerBack.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                            centerBack.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                        }
                    },
                    {
                        presenter.view?.showNewUserRedPocketDialog(true)
                        // Posts triggerAdCheck to run 200 ms later instead of calling it inline.
                        ThreadUtils2.postDelayed({ presenter.triggerAdCheck() }, 200)
                    }
                )

                // The timer starts right after the load is requested. When it fires, it repeats
                // the failed-load path and also records a session event.
                presenter.startInnerScreenAdTimerFromPresenter {
                    // 计时结束：关闭加载并展示红包弹窗
                    DramaEventTracker.trackSessionEvent()
                    presenter.view?.dismissNewUserRedPocketLoadingView()
                    presenter.view?.showNewUserRedPocketDialog(true)
                    presenter.showAdFromPresenter(activity, VipTextProvider.getBadge(), true)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val centerBack = ACompareLoadCenter.Companion
                    centerBack.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    centerBack.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                }
            }
            // Returning here stops the code-7 check and the tip-hiding step from running for these
            // types.
            return
        }

        if (UserUtil.isCode7(userType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Code 7 does not depend on the flag. The tip is shown only when this query answers
            // true, and nothing happens on false.
            UserUtil.isNewUser { ok1 ->
                if (ok1) {
                    presenter.view?.showNewUserTip(true)
                }
            }
        } else {
            // Every other type lands here, and so do codes 1, 5, 6 and 8 when the flag is false.
            presenter.view?.showNewUserTip(false)
        }
    }
}
