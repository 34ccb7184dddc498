/*
 * Wraps the default EventBus: it posts an int inside an IntEvent and registers or unregisters
 * subscribers.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    /**
     * Subscribers receive the value as an IntEvent.
     */
    public static void postEvent(int result) {
        EventBus.getDefault().post(new IntEvent(result));

    }

    public static void unregister2(Object object) {
        EventBus.getDefault().unregister(object);

    }

    public static void register2(Object object) {
        EventBus.getDefault().register(object);

    }
}
