/*
 * Shows the presenter's float window unless the user is both VIP and of type 2; for example, a VIP
 * user of type 1 still gets it.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class CheckShowFloatWindow1_1(private val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {
    override fun invoke(isVipUser: Boolean, mUserType: Int) {
        if (isVipUser && mUserType == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // Nothing is shown when the presenter's view is null.
            presenter.view?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
