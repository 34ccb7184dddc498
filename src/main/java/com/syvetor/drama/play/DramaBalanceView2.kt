package com.syvetor.drama.play

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.R
import unnamed.RefreshablePage
import unnamed.UserProfile

/**
 * The play screen's balance board for the operate modes without the animated board
 * (mode 5, gift-icon version 2): the same board, shown still.
 */
class DramaBalanceView2(context: Context) : FrameLayout(context), RefreshablePage {

    init {
        // Inflates the board layout into this view; there is no animation to start.
        inflate(context, R.layout.gz_drama_balance_1, this)
    }

    /**
     * The still board keeps no state, so refresh, loading, attach and clear do nothing. attachTo
     * does not add the view to the container.
     */
    override fun refresh() {
    }

    override fun setLoading(visible: Boolean) {
    }

    /**
     * Back is never consumed here.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun attachTo(container: ViewGroup?, padding: IntArray?, margin: IntArray?, profile: UserProfile) {
    }

    override fun clearContent() {
    }
}
