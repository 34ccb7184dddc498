/*
 * Integer callback that, for certain pairs of code and DataCenter's current account code, shows a
 * toast in the host's activity and schedules the presenter's cancelToastRunnable to run after a
 * delay of 3000. The pairs are code 5 with a 2001 account, code 4 with a restricted user type, and
 * code 1 with a 1102, 1103 or 1104 account. Every branch also requires the presenter to have a
 * host. All three paths run the same sequence: removeCallbacks, showToast, then postDelayed.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ToastHelper

class WatchUnlockMovieSkitAdShowed(
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {

    override fun invoke(
        code: Int
    ) {
        if (code == 5) {
            // 获取当前账户的code
            val accountCode = DataCenter.getInstance()
                .currentAccountCode()
            // Example: code 5 with account code 2001 and a host present shows the toast, while the
            // same pair with no host does nothing.
            if (UserUtil.isCode2001(accountCode) && presenter.getHost() != null) {
                // Each lambda captures cancelToastRunnable as read from the presenter at this
                // point, so it calls that captured function rather than whatever the property
                // holds when the lambda runs.
                val cancelToastRunnable = presenter.cancelToastRunnable
                ThreadUtils2.removeCallbacks {
                    cancelToastRunnable()
                }
                ToastHelper.showToast(
                    presenter
                        .getHost()
                        ?.getActivity(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                val delayedCancelToastRunnable = presenter.cancelToastRunnable
                ThreadUtils2.postDelayed({
                    delayedCancelToastRunnable()
                }, 3000)
            }
        } else {
            // Code 4 shows the toast only when isRestrictedUserType accepts the account code and a
            // host exists.
            if (code == 4) {
                // 获取当前账户的code
                val accountCode = DataCenter.getInstance()
                    .currentAccountCode()
                if (presenter.isRestrictedUserType(accountCode)) {
                    if (presenter.getHost() != null) {
                        val cancelToastRunnable = presenter.cancelToastRunnable
                        ThreadUtils2.removeCallbacks {
                            cancelToastRunnable()
                        }
                        ToastHelper.showToast(
                            presenter
                                .getHost()
                                ?.getActivity(),
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                        val delayedCancelToastRunnable = presenter.cancelToastRunnable
                        ThreadUtils2.postDelayed({
                            delayedCancelToastRunnable()
                        }, 3000)
                    }

                    return
                }
            }

            // Code 1 is checked on its own, and codes other than 5, 4 and 1 do nothing.
            if (code == 1) {
                // 获取当前账户的code
                val accountCode = DataCenter.getInstance()
                    .currentAccountCode()
                // The host check sits inside the same condition, so a matching account without a
                // host shows nothing.
                if ((UserUtil.isCode1102(accountCode)
                        || UserUtil.isCode1103(accountCode)
                        || UserUtil.isCode1104(accountCode))
                    && presenter.getHost() != null
                ) {
                    val cancelToastRunnable = presenter.cancelToastRunnable
                    ThreadUtils2.removeCallbacks {
                        cancelToastRunnable()
                    }
                    ToastHelper.showToast(
                        presenter
                            .getHost()
                            ?.getActivity(),
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    val delayedCancelToastRunnable = presenter.cancelToastRunnable
                    ThreadUtils2.postDelayed({
                        delayedCancelToastRunnable()
                    }, 3000)
                }
            }
        }
    }

}
