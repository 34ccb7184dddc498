/*
 * A callback that ignores the string it receives and reports its stored episode number to the
 * host.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda

/**
 * 收到字符串结果后回调宿主，带上当前集数
 */
class TicketCountStringCallback(
    private val fragment: CSJDramaPlayFragment,
    private val current: Int
) : Lambda<Unit>(1),
    Function1<String?, Unit> {

    override operator fun invoke(ticketCount: String?) {
        fragment.dramaPlayCallBack?.onTicketCountChanged(current)
    }
}
