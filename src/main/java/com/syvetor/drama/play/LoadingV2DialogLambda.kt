/*
 * Builds a new LoadingV2Dialog on the play activity each time it is invoked, passing the resolved
 * color_000000 resource.
 */
package com.syvetor.drama.play

import androidx.core.content.ContextCompat
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

class LoadingV2DialogLambda(private val dramaPlayActivity: DramaPlayActivity) : Lambda<LoadingV2Dialog>(0), Function0<LoadingV2Dialog> {
    override fun invoke(): LoadingV2Dialog {
        return LoadingV2Dialog(dramaPlayActivity, ContextCompat.getColor(dramaPlayActivity, R.color.color_000000)).apply {
            // The back key cannot dismiss it, so whoever shows it must also close it.
            setCancelable(false)
        }
    }
}
