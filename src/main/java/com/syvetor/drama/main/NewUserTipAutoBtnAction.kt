/*
 * Takes a user-group code from the new-user tip auto button and, when the code qualifies for an
 * award, asks the fragment's DramaMainPresenter to receive it with true.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class NewUserTipAutoBtnAction(
    private val fragment: DramaMainFragment
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        if (UserUtil.shouldReceiveAward(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            (fragment.presenter as DramaMainPresenter).receiveAward(true)
        }
    }
}
