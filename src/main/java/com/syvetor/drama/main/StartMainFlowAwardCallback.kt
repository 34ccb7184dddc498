/*
 * Routes a user state code from the main start flow to one of several new-user red pocket handlers
 * on the presenter. Each matched branch calls UserUtil.needShowNewUserRedPocket with a callback,
 * and codes that match no branch fall back to checkNewUserTip. Codes 1004 and 1005 use inline
 * callbacks that act only when hasShown is true. In that case they show a loading view, stamp the
 * presenter's adShowTimeMillis, request an inner-screen ad load and start the inner-screen ad
 * timer. The other codes pass one of the DramaMainStartFlowLambda classes, so every path ends
 * after exactly one needShowNewUserRedPocket or checkNewUserTip call.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.VipTextProvider

/**
 * Handles the user state code in startMainFlow.
 */
class StartMainFlowAwardCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function1<Int, Unit> {

    /**
     * The checks run in a fixed order: the 1002/1105 test first, then the 1101–1104 group, then
     * the exact-value when. A code that matches an earlier test never reaches a later one; for
     * example, a code for which isCode1002 is true skips straight to the Lambda4 call at the end.
     */
    override fun invoke(code: Int) {
        val userUtil = UserUtil
        if (!userUtil.isCode1002(code) && !userUtil.isCode1105(code)) {
            // The four group codes share one handler, DramaMainStartFlowLambda1, and the return
            // keeps the when below from also being evaluated.
            if (userUtil.isCode1101(code) || userUtil.isCode1102(code) || userUtil.isCode1103(code) || userUtil.isCode1104(code)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                userUtil.needShowNewUserRedPocket(DramaMainStartFlowLambda1(presenter))
                return
            }

            // Reached only for codes outside both UserUtil groups; any value other than 1004,
            // 1005, 1001 and 1003 goes to checkNewUserTip instead of the red pocket check.
            when (code) {
                1004 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Only a true hasShown starts the ad flow; with false the callback returns
                    // without touching the view.
                    userUtil.needShowNewUserRedPocket { hasShown, useful ->
                        if (hasShown) {
                            val mainProvider = ComponentManager.getInstance().getMainService()
                            // The UI and ad work runs inside the main service's runTask instead of
                            // directly in the needShowNewUserRedPocket callback.
                            mainProvider.runTask {
                                presenter.view?.showNewUserRedPocketLoadingView2()
                                // Stamped before the ad load is requested, so the stored time
                                // marks the start of this attempt rather than the arrival of a
                                // callback.
                                presenter.adShowTimeMillis = System.currentTimeMillis()
                                // The result callback dismisses the loading view on both outcomes
                                // and shows the red pocket dialog only when success is false. The
                                // second callback shows the dialog without dismissing the loading
                                // view.
                                presenter.invokeLoadAndShowInnerScreenAd(
                                    activity,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    { success ->
                                        if (success) {
                                            presenter.view?.dismissNewUserRedPocketLoadingView()
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        } else {
                                            presenter.view?.dismissNewUserRedPocketLoadingView()
                                            presenter.view?.showNewUserRedPocketDialog(true)
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        }
                                    },
                                    {
                                        presenter.view?.showNewUserRedPocketDialog(true)
                                        // triggerAdCheck is deferred by 200 ms through
                                        // ThreadUtils2.postDelayed, so it runs after the dialog
                                        // call above rather than in the same step.
                                        ThreadUtils2.postDelayed({ presenter.triggerAdCheck() }, 200L)
                                    }
                                )
                                // The timer starts right after the load request, so its callback
                                // can fire alongside the ad callbacks. It records a session event
                                // and then takes the same dismiss-and-show-dialog steps as the
                                // failure branch.
                                presenter.startInnerScreenAdTimerFromPresenter {
                                    DramaEventTracker.trackSessionEvent()
                                    presenter.view?.dismissNewUserRedPocketLoadingView()
                                    presenter.view?.showNewUserRedPocketDialog(true)
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                }
                            }
                        }
                    }
                }
                 // This branch has the same shape as 1004, but it uses
                 // showNewUserRedPocketLoadingView instead of the 2 variant. On both result
                 // outcomes and on the timer, it also calls showAdFromPresenter with the VIP badge
                 // text and makes two ACompareLoadCenter prefetch calls.
                 1005 -> {
                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                     userUtil.needShowNewUserRedPocket { hasShown, useful ->
                         if (hasShown) {
                             val mainProvider = ComponentManager.getInstance().getMainService()
                             mainProvider.runTask {
                                 presenter.view?.showNewUserRedPocketLoadingView()
                                 presenter.adShowTimeMillis = System.currentTimeMillis()
                                 presenter.invokeLoadAndShowInnerScreenAd(
                                     activity,
                                     StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                     { success ->
                                         if (success) {
                                                presenter.view?.dismissNewUserRedPocketLoadingView()
                                                // On success showAdFromPresenter gets two arguments,
                                                // while the failure and timer paths pass a third
                                                // argument of true.
                                                presenter.showAdFromPresenter(activity, VipTextProvider.getBadge())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                // Prefetching happens only after the loading view is
                                                // dismissed and the badge ad call has been made.
                                                ACompareLoadCenter.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                                ACompareLoadCenter.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                         } else {
                                                presenter.view?.dismissNewUserRedPocketLoadingView()
                                                presenter.view?.showNewUserRedPocketDialog(true)
                                                presenter.showAdFromPresenter(activity, VipTextProvider.getBadge(), true)
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                ACompareLoadCenter.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                                ACompareLoadCenter.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                         }
                                     },
                                     {
                                            // Unlike the result and timer paths, this callback
                                            // neither calls showAdFromPresenter nor prefetches.
                                            presenter.view?.showNewUserRedPocketDialog(true)
                                            ThreadUtils2.postDelayed({ presenter.triggerAdCheck() }, 200L)
                                     }
                                 )
                                 presenter.startInnerScreenAdTimerFromPresenter {
                                     DramaEventTracker.trackSessionEvent()
                                     presenter.view?.dismissNewUserRedPocketLoadingView()
                                     presenter.view?.showNewUserRedPocketDialog(true)
                                     presenter.showAdFromPresenter(activity, VipTextProvider.getBadge(), true)
                                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                     ACompareLoadCenter.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                     ACompareLoadCenter.instance.prefetch(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                 }
                             }
                         }
                     }
                 }
                // 1001 is the only branch whose lambda class also receives the activity; 1003
                // passes just the presenter.
                1001 -> {
                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                     userUtil.needShowNewUserRedPocket(DramaMainStartFlowLambda3(presenter, activity))
                }
                1003 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    userUtil.needShowNewUserRedPocket(DramaMainStartFlowLambda2(presenter))
                }
                else -> presenter.checkNewUserTip()
            }
            // Returning here keeps the 1002/1105 handling below from running for codes already
            // handled above.
            return
        }

        // The two checks are separate ifs, so a code for which both isCode1002 and isCode1105 were
        // true would run both blocks and still make only one Lambda4 call.
        if (userUtil.isCode1002(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        if (userUtil.isCode1105(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Every code passing either test ends in the same DramaMainStartFlowLambda4 handler.
        userUtil.needShowNewUserRedPocket(DramaMainStartFlowLambda4(presenter))
    }
}
