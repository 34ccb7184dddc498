package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCallbackWrapper implements zd0 {

    public final DramaNotificationManagement notificationManager;

    public NotificationCallbackWrapper(DramaNotificationManagement notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public final Object invoke(Object p1) {
        notificationManager.onActiveNotificationResult((Integer) p1);
        return null;
    }

}
