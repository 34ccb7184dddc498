/*
 * Gives EventBus a prebuilt table of subscriber methods, so it can register these classes without
 * scanning them by reflection. A static block fills one map from subscriber class to
 * SimpleSubscriberInfo once, when the class loads, and getSubscriberInfo only reads that map
 * afterwards. Every method listed delivers on the main thread. Every class passes true as the
 * check-superclass flag, so EventBus also looks at parent classes.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Subscriber index for EventBus. */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO_MAP;

    static {
        SUBSCRIBER_INFO_MAP = new HashMap<Class<?>, SubscriberInfo>();

        // Each method name is decoded when the class loads and must name a method on that class
        // taking the listed event type, since EventBus resolves the method by name and parameter
        // type.
        putSubscriberInfo(new SimpleSubscriberInfo(DramaHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), Placeholder.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(InnerDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), DramaPlayEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(DramaBalanceView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), Placeholder.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(CSJDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), DramaPlayEvent.class, ThreadMode.MAIN),
        }));

        // The StringHolder entry passes priority 0 and sticky true, so this fragment also receives
        // the last sticky StringHolder posted before it registered, while its other two handlers
        // are not sticky.
        putSubscriberInfo(new SimpleSubscriberInfo(DramaMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), StringHolder.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), MainTabEventSubscriber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), MainRefreshSubscriber.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(DramaPlayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), ValueHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), FloatWindowHiddenEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), FloatWindowShownEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(KSDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), DramaPlayEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Entries are keyed by getSubscriberClass, so a second entry for the same class would replace
     * the first.
     */
    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        SUBSCRIBER_INFO_MAP.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not in the map, which EventBus takes to mean the class is not
        // indexed.
        SubscriberInfo info = SUBSCRIBER_INFO_MAP.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
