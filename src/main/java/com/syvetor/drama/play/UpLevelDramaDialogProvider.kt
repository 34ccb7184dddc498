/*
 * Zero-argument function that builds a new UpLevelDramaDialog bound to the held activity on every
 * call.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

class UpLevelDramaDialogProvider(private val activity: DramaPlayActivity) : Lambda<UpLevelDramaDialog>(0), Function0<UpLevelDramaDialog> {

   override fun invoke(): UpLevelDramaDialog {
      return UpLevelDramaDialog(this.activity);
   }
}
