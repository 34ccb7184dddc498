/*
 * Adapts DramaNotificationManagement to UnaryFunction. invoke casts its argument to Integer, hands
 * it to handleActiveCheckResult and always returns null, so an argument of any other type throws
 * ClassCastException.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCallbackWrapper implements UnaryFunction {

    public final DramaNotificationManagement notificationManager;

    public NotificationCallbackWrapper(DramaNotificationManagement notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public final Object invoke(Object p1) {
        notificationManager.handleActiveCheckResult((Integer) p1);
        return null;
    }

}
