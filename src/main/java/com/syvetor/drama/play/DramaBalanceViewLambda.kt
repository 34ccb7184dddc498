/*
 * Finds the DramaBalanceView by its id in the activity's layout and returns it typed only as
 * RefreshablePage.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.RefreshablePage

class DramaBalanceViewLambda(
    private val activity: DramaPlayActivity,
) : Function0<RefreshablePage> {
    override fun invoke(): RefreshablePage {
        return activity.findViewById<DramaBalanceView>(R.id.v_drama_balance)
    }
}
