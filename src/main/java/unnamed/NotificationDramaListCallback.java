/*
 * Adapts a one-argument function to DramaNotificationRemoteViews: the incoming object is passed on
 * with the stored callback, and that method's result is returned.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

/**
 * 通知栏拿到最近看过的剧集列表后交给 DramaNotificationRemoteViews 绑定
 */
public final class NotificationDramaListCallback implements UnaryFunction {
    public final DramaNotificationRemoteViews views;
    public final ResultCallback10 callback;

    public NotificationDramaListCallback(DramaNotificationRemoteViews views, ResultCallback10 callback) {
        this.views = views;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The raw cast means any non-List argument throws ClassCastException here.
        return views.handleDramaList(callback, (List) obj);
    }
}
