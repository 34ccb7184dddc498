/*
 * Factory function that builds a new DoubleItRedEnvelopeViewDialog for the stored context on each
 * call.
 */
package com.syvetor.drama.play

import android.content.Context

class DoubleItRedEnvelopeViewDialogProvider(
    private val context: Context
) : Function0<DoubleItRedEnvelopeViewDialog> {
    override fun invoke(): DoubleItRedEnvelopeViewDialog {
        return DoubleItRedEnvelopeViewDialog(context)
    }
}
