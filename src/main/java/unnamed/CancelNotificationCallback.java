/*
 * A stateless function object that casts its argument to Integer, hands it to
 * DramaNotificationManagement.onCancelResult and returns null; an argument of any other type fails
 * the cast.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class CancelNotificationCallback implements UnaryFunction {
    public static final CancelNotificationCallback INSTANCE = new CancelNotificationCallback();

    @Override
    public final Object invoke(Object obj) {
        DramaNotificationManagement.onCancelResult((Integer) obj);
        return null;
    }
}
