/*
 * Forwards the drama's current episode number as the new ticket count and ignores the count string
 * it is given.
 */
package com.syvetor.drama.play.inner

import unnamed.UserProfileData

class TicketCountCallback(
    private val fragment: InnerDramaPlayFragment,
    private val zpDrama: UserProfileData.ConfigInfo.ZpDrama
) : (String?) -> Unit {

    override fun invoke(count: String?) {
        fragment.dramaPlayCallBack?.onTicketCountChanged(zpDrama.current)
    }
}
