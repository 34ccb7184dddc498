/*
 * Zero-argument function that builds a new UnlockDramaDialog3 bound to the held activity on every
 * call.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

class UnlockDramaDialog3Provider(private val activity: DramaPlayActivity) : Lambda<UnlockDramaDialog3>(0), Function0<UnlockDramaDialog3> {

   override fun invoke(): UnlockDramaDialog3 {
      return UnlockDramaDialog3(this.activity);
   }
}
