/*
 * Configures and shows the fragment's new-user red pocket success dialog for one drama. Both
 * listeners are attached before the show is handed to the main service's postAction, so they are
 * in place by the time show() runs. The scroll listener's branch depends on isCanWithdraw, which
 * is fixed when the callback is built.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.NewUserRedPocketShowEvent
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.DramaEventTracker

/**
 * 强网赚钱回调实现
 */
class StrongNetEarnCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) : (DramaItem, String) -> Unit {

    override fun invoke(firstDrama: DramaItem, typeName: String) {
        fragment.newUserRedPocketSuccessDialog.setPointsListener(StrongNetCheckAction(firstDrama))
        fragment.newUserRedPocketSuccessDialog.setScrollListener { _, _ ->
            // 处理结果回调
            if (isCanWithdraw) {
                // With withdrawal allowed, the float window gets status 1, 1 for this drama
                // instead of opening the drama.
                DramaCommonWebView.floatWindow.sendStatus(1, 1, firstDrama.sourceId)
            } else {
                fragment.context?.let {
                    DramaPlayActivity.navigateToDrama(
                        firstDrama.sourceId,
                        typeName + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), 1, "", it
                    )
                }
            }
            UserUtil.checkWithdrawGuideTestGroup(StrongNetPopupClickAction2(firstDrama))
        }
        var service = ComponentManager.instance.mainService
        service.postAction(Runnable {
            UserUtil.checkWithdrawGuideTestGroup {
                // The popup impression is tracked only when the group check reports true.
                if (it) {
                    DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
                }
            }
            // 显示弹窗
            fragment.newUserRedPocketSuccessDialog.show()

            // Posts the show event 300 ms after show() is called.
            ThreadUtils2.postWorkerDelayed({
                EventBus.getDefault().post(NewUserRedPocketShowEvent())
            }, 300L)
        })
    }
}
