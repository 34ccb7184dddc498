/*
 * Adds a bound experience amount to the total and saves it through DataCenter, raising the level
 * by at most one per call.
 */
package com.syvetor.drama.datacenter

/**
 * 将 [addExp] 累加到当前经验值，达到当前等级区间上限时提升等级。
 *
 * 绑定 [addExp] 与 [center]，调用时接收当前累计与等级值。
 */
class AddUserExpAction(
    private val addExp: Long,
    private val center: DataCenter,
) : Function2<Long, Int, Unit> {
    override fun invoke(totalBase: Long, curLevel: Int) {
        val total = totalBase + addExp
        center.getExpRangeForLevel(curLevel) { range ->
            val promoted = range != null && total >= range.second
            val nextLevel = if (promoted) curLevel + 1 else curLevel
            center.saveProgress(total, nextLevel)
        }
    }
}
