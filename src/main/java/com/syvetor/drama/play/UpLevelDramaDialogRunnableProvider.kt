/*
 * Supplies a Runnable that logs against the held activity and, if the activity is still alive,
 * tracks the popup, posts a DramaPlayEvent on the default EventBus, then shows the activity's
 * up-level dialog.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityLog
import unnamed.DramaPlayEvent
import unnamed.DramaTracker2
import unnamed.StringDecoder

class UpLevelDramaDialogRunnableProvider(private val activity: DramaPlayActivity) : Lambda<Runnable>(0), Function0<Runnable> {

   override fun invoke(): Runnable {
      val activity = this.activity;
      return Runnable { showUpLevelDialog(activity) };
   }

   private companion object {
      private fun showUpLevelDialog(activity: DramaPlayActivity) {
         ActivityLog.log(activity, StringDecoder.decode(ByteArray(0), ByteArray(0)));
         // A destroyed activity ends the run here, after the log call, so nothing is tracked,
         // posted or shown.
         if (activity.isDestroyed()) {
            return;
         }
         DramaTracker2.trackPopupName(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(ByteArray(0), ByteArray(0)));
         EventBus.getDefault().post(DramaPlayEvent(0));
         activity.upLevelDramaDialog.show();
      }
   }
}
