/*
 * Returns a Glide RequestManager, using the application for Activity contexts so image loads are
 * not tied to that activity's lifecycle.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object RequestManagerProvider {
    fun getRequestManager(ctx: Context): RequestManager {
        return if (ctx is Activity) Glide.with(ctx.application) else Glide.with(ctx)
    }
}
