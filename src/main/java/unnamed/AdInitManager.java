/*
 * Fans ad-loading events out to a fixed set of callbacks and forwards each callback's string
 * result to AuthManager. A single instance lives in SingletonHolder and is reached through
 * getInstance; its constructor fills the task list once. When an AdLoader arrives through
 * onLoaded, every task is handed to TaskExecutor and asked to loadAd with that loader; onFailed
 * instead asks every task to requestConfig. In both paths the value a task reports is passed,
 * together with that task's getTimeoutMs, to AuthManager.checkAndReport.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告核心调用类
 */
public class AdInitManager implements AdLoadListener {

    /**
     * Filled only in the private constructor, in a fixed order; onLoaded and onFailed both walk it
     * in that order when submitting work, though the order in which the tasks then run is up to
     * TaskExecutor.
     */
    private final List<AdRequestCallback> tasks = new ArrayList<>();

    /**
     * Runs once, when SingletonHolder initializes its field. Six callbacks are registered:
     * CacheEcpmTracker is obtained through its own getInstance, while the other five are new
     * objects referenced only by this list.
     */
    private AdInitManager() {
        // 准备各个任务
        tasks.add(CacheEcpmTracker.getInstance());
        tasks.add(new DefaultAdRequestCallback());
        tasks.add(new SplashPriceLoader());
        tasks.add(new DecimalPriceCallback());
        tasks.add(new ClickCounter());
        tasks.add(new RevenueTracker());
    }

    /**
     * Initialization-on-demand holder: the instance is built when this class is first initialized,
     * on the first getInstance call, and JVM class initialization ensures that happens exactly
     * once even with concurrent callers.
     */
    public static class SingletonHolder {
        private static final AdInitManager instance = new AdInitManager();

        private SingletonHolder() {
        }

        public static AdInitManager getInstance() {
                long currentTimeMillis = System.currentTimeMillis();
            
                AdInitManager adInitManager = instance;
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
                if (currentTimeMillis3 > 1713957208761L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adInitManager;
            }
    }

    /**
     * Public entry point; delegates to SingletonHolder so every caller shares the one instance.
     */
    public static AdInitManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
        
            AdInitManager adInitManager = SingletonHolder.getInstance();
            long currentTimeMillis2 = System.currentTimeMillis();
            long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
            if (currentTimeMillis3 > 1713957208761L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInitManager;
        }

    /**
     * Success path: a null loader dispatches nothing; otherwise each task is wrapped in its own
     * lambda that captures the loader and is handed to TaskExecutor.execute.
     */
    @Override
    public void onLoaded(AdLoader loader) {
            long currentTimeMillis = System.currentTimeMillis();
        
            // Both branches below return, so the dispatch loop never receives a null loader.
            if (loader == null) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
                if (currentTimeMillis3 > 1713957208761L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            for (AdRequestCallback adRequestCallback : tasks) {
                TaskExecutor.execute(() -> {
                    runStepWithLoader(adRequestCallback, loader);
                });
            }
            long currentTimeMillis4 = System.currentTimeMillis();
            long currentTimeMillis5 = currentTimeMillis4 - currentTimeMillis;
            if (currentTimeMillis5 > 1713957208761L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    /**
     * Failure path: there is no loader, so each task goes through runStep, which calls
     * requestConfig instead of loadAd.
     */
    @Override
    public void onFailed() {
            long currentTimeMillis = System.currentTimeMillis();
        
            for (AdRequestCallback adRequestCallback : tasks) {
                TaskExecutor.execute(() -> {
                    runStep(adRequestCallback);
                });
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
            if (currentTimeMillis3 > 1713957208761L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    /**
     * Asks one callback to load with the given loader; the anonymous StringCallback captures that
     * callback, so getTimeoutMs is read when the value arrives rather than when the request
     * starts.
     */
    private void runStepWithLoader(AdRequestCallback callback, AdLoader loader) {
            long currentTimeMillis = System.currentTimeMillis();
        
            callback.loadAd(loader, new AdRequestCallback.StringCallback() {
                @Override
                public void onValue(String string) {
                        long currentTimeMillis = System.currentTimeMillis();
                    
                        // Each reported string is checked with this task's timeout; if a task
                        // reports more than once, every report reaches AuthManager.
                        AuthManager.getInstance().checkAndReport(callback.getTimeoutMs(), string);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
                        if (currentTimeMillis3 > 1713957208760L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
            });
            long currentTimeMillis3 = System.currentTimeMillis();
            long currentTimeMillis4 = currentTimeMillis3 - currentTimeMillis;
            if (currentTimeMillis4 > 1713957208761L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    /**
     * Same reporting as runStepWithLoader, but triggered through requestConfig, which takes no
     * loader.
     */
    private void runStep(AdRequestCallback callback) {
            long currentTimeMillis = System.currentTimeMillis();
        
            callback.requestConfig(new AdRequestCallback.StringCallback() {
                @Override
                public void onValue(String string) {
                        long currentTimeMillis = System.currentTimeMillis();
                    
                        AuthManager.getInstance().checkAndReport(callback.getTimeoutMs(), string);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
                        if (currentTimeMillis3 > 1713957208761L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
            });
            long currentTimeMillis2 = System.currentTimeMillis();
            long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
            if (currentTimeMillis3 > 1713957208761L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
}
