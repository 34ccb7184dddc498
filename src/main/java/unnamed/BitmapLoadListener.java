/*
 * Finishes a custom notification whose image loads later: when the Glide bitmap request succeeds,
 * it puts the bitmap into the task's RemoteViews at the task's image view id and posts the task's
 * notification. When the load fails, it posts the same notification without the image. All state
 * it uses comes from the NotificationImageTask given to the constructor.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 图片加载监听
 */
public class BitmapLoadListener implements RequestListener<Bitmap> {
    
    public final NotificationImageTask task;

    public BitmapLoadListener(NotificationImageTask task) {
        this.task = task;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The bitmap goes into the shared RemoteViews before notify, so the notification posted
        // below carries the image.
        task.views.setImageViewBitmap(task.imageViewId, resource);
        // 设置图片后发送通知
        if (task.manager != null) {
            task.manager.notify(task.notificationId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notificationId, task.notification);
        }
        // Returning true tells Glide the result was handled here, so the request's target is not
        // also given the bitmap.
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // 图片加载失败，直接发送通知
        if (task.manager != null) {
            task.manager.notify(task.notificationId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notificationId, task.notification);
        }
        // Returning false lets Glide go on to report the failure to the request's target.
        return false;
    }
}
