/*
 * Reacts to a balance result string. A non-null value arms the success dialog with two exit
 * runnables and shows it. A null value posts a ValueHolder with code -1 on EventBus, then calls
 * onDialogClose and resumes.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder
import unnamed.ValueHolder

class BigVideoResultCallback(
    val onDialogClose: () -> Unit,
    val view: RadarRedPacketsView,
    val validCache: ValidCache,
    private val active: Boolean
) : (String?) -> Unit {
    override fun invoke(addBalance: String?) {
        if (addBalance != null) {
            // The dialog is fetched through fanliSuccessDialogOf at each step, so every setter and
            // the final show act on whatever instance that call returns.
            fanliSuccessDialogOf(view)
                .awardNumber = (addBalance)
            // Closing reports through fanliDoneCallback; go differs only by using closeCallback.
            // Both pass validCache's value as text plus active, then call onDialogClose and
            // forward their own argument to finishDoubleItOf.
            fanliSuccessDialogOf(view).closeRunnable = {
                    view.fanliDoneCallback?.invoke(
                            validCache.value.toString(), active
                    )
                    onDialogClose.invoke()
                    finishDoubleItOf(view, it, addBalance)
                }
            fanliSuccessDialogOf(view).goRunnable = {
                    view.closeCallback?.invoke(
                            validCache.value.toString(), active
                    )
                    onDialogClose.invoke()
                    finishDoubleItOf(view, it, addBalance)
                }
            view.doubleDoneCallback?.invoke(
                    validCache.value.toString(), active
            )
            // The runnables are set before the pause and show, so the dialog is armed before it
            // appears.
            pauseFromDialog(view)
            fanliSuccessDialogOf(view)
                .show()
        } else {
            EventBus.getDefault()
                .post(ValueHolder().apply {
                    // Code -1 lets ValueHolder subscribers tell this failure path apart.
                    code = -1
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                })
            onDialogClose.invoke()
            resumeFromDialog(view)
        }
    }
}
