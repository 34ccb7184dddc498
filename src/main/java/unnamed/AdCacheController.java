/*
 * Starts or tears down an AdCacheMonitor according to configuration events delivered over the
 * default EventBus. Callers register the instance with registerBus so that onGlobalConfig2Event
 * receives StateChecker posts on the main thread, and unregisterBus stops that delivery. The
 * monitor field is the only state: it is created, initialised and started when the recycle status
 * equals 1, and stopped, destroyed and cleared for any other value.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheController {

    private AdCacheMonitor adCacheMonitor;

    public void unregisterBus() {
        long s = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long ex = System.currentTimeMillis() - s;
        if (ex > 1713957208768L) {
            System.out.println(ex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerBus() {
        long s = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long ex = System.currentTimeMillis() - s;
        if (ex > 1713957208768L) {
            System.out.println(ex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(StateChecker checker) {
        long s = System.currentTimeMillis();
        AdConfig3 adConfig3 = checker.getHolder();
        // A null holder or a null frequency config leaves the monitor in whatever state it is
        // already in; only a present FreqConfig can switch it on or off.
        if (adConfig3 != null) {
            AdConfig3.FreqConfig adReqFreqConfig = adConfig3.adReqFreqConfig;
            if (adReqFreqConfig != null) {
                int statusCode = 1;
                if (adReqFreqConfig.highPriceUnshowRecycleStatus == statusCode) {
                    // A repeated enabling event finds the monitor already built and leaves it
                    // running, so a second monitor is never created.
                    if (adCacheMonitor == null) {
                        adCacheMonitor = new AdCacheMonitor();
                        adCacheMonitor.init();
                        adCacheMonitor.startMonitor();
                    }
                } else {
                    if (adCacheMonitor != null) {
                        adCacheMonitor.stopMonitor();
                        adCacheMonitor.destroy();
                    }
                    // The field is cleared even when it was already null, so the next enabling
                    // event always builds, initialises and starts a fresh monitor.
                    adCacheMonitor = null;
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long ex = System.currentTimeMillis() - s;
        if (ex > 1713957208768L) {
            System.out.println(ex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
