/*
 * Gives EventBus a precomputed table of subscriber methods, so registration can look handlers up
 * by class. A static block fills one shared map, keyed by subscriber class, once when the class
 * loads; afterwards getSubscriberInfo only reads it. Two subscriber classes are registered: a
 * splash screen with one handler and the main activity with six, all delivered on the main thread.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO;

    static {
        SUBSCRIBER_INFO = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to also check the superclass. Each method entry gives a
        // decoded method name, its event type and main-thread delivery, and entries ending in 0,
        // true are sticky with priority 0.
        putSubscriberInfo(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SplashEventHandler.class, ThreadMode.MAIN, 0, true),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventBusMainStartTransactor.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventBusMainResumeTransactor.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventBusMainNetworkTransactor.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventBusMainPermissionTransactor.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventBusMainAdTransactor.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventBusMainExitTransactor.class, ThreadMode.MAIN, 0, true),
        }));

    }

    /**
     * The map is keyed by class, so a second entry for the same subscriber class would replace the
     * first.
     */
    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        SUBSCRIBER_INFO.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class absent from the table yields null, telling EventBus that no indexed information
        // exists for it.
        SubscriberInfo info = SUBSCRIBER_INFO.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
