/*
 * Forwards a user-group result to the notification manager when invoked as a one-argument
 * function.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class DramaSourceTypeCallback implements UnaryFunction {
    public final DramaNotificationManagement manager;

    public DramaSourceTypeCallback(DramaNotificationManagement manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Integer and unboxed, so null or a non-Integer throws here.
        manager.handleUserGroupResult((Integer) obj);
        return null;
    }
}
