/*
 * Adapts DramaNotificationManagement to UnaryFunction: invoke casts its argument to Integer, hands
 * it to handleSilentUserGroupResult and returns null; a non-Integer argument throws
 * ClassCastException.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCallback implements UnaryFunction {
    public final DramaNotificationManagement manager;

    public NotificationCallback(DramaNotificationManagement manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        manager.handleSilentUserGroupResult((Integer) obj);
        return null;
    }
}
