/*
 * Stores the message on the award bean, then passes that bean to the optional success callback
 * through ThreadUtils2.runOnMainThreadAlways.
 */
package com.syvetor.drama.datacenter

import unnamed.AwardBean
import unnamed.ThreadUtils2

class AwardCallback2(val receiveAwardBean: AwardBean, val successCallback: ((AwardBean) -> Unit)?) :
    (String) -> Unit {

    override fun invoke(message: String) {
        receiveAwardBean.message = message
        ThreadUtils2.runOnMainThreadAlways {
            successCallback?.invoke(receiveAwardBean)
        }
    }

}
