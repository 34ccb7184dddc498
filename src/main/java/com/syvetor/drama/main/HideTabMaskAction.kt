/*
 * Hides the given view and frees its layout space by setting it to GONE.
 */
package com.syvetor.drama.main

import android.view.View

class HideTabMaskAction(
    private val view: View
) : Function0<Unit> {

    override fun invoke() {
        view.visibility = View.GONE
    }
}
