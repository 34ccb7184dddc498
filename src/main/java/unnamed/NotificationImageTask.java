/*
 * Runnable that carries everything needed to finish a custom notification once its image arrives.
 * When run, it starts a Glide bitmap request with the application context and hands itself to
 * BitmapLoadListener, which reads these fields to fill the image view and post.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

/**
 * 通知图片异步加载任务
 */
public class NotificationImageTask implements Runnable {
    public final NotificationHelper helper;
    public final Context context;
    public final String imageUrl;
    public final NotificationManager manager;
    public final int notificationId;
    public final Notification notification;
    public final RemoteViews views;
    public final int imageViewId;

    public NotificationImageTask(NotificationHelper helper, Context context, String imageUrl, NotificationManager manager, int notificationId, Notification notification, RemoteViews views, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.views = views;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // submit() starts the load without a view; the result is used only through the listener,
        // because the returned future is not kept.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new BitmapLoadListener(this))
                .submit();
    }
}
