/*
 * Keeps one process-wide event logger that forwards events to a HostTracker built from the Context
 * of the call that first creates it. attachLifecycle stores a JsonPredicate and registers activity
 * callbacks on the application taken from AppInfoProvider2. Those callbacks count started
 * activities and call flush once a stop leaves the count at zero or below. logEvent hands an event
 * to the tracker only when the predicate does not match it, so attachLifecycle must run before the
 * first logEvent, because the filter field is null until then.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventManager implements EventLogger {
    /**
     * flush and unfiltered logEvent calls all end at this tracker, which is assigned once in the
     * constructor and never replaced.
     */
    private final EventLogger delegate;
    /**
     * volatile so the double-checked locking in getInstance lets other threads see a fully
     * constructed instance, never a partly built one.
     */
    private volatile static EventManager instance;
    /**
     * Assigned only by attachLifecycle; logEvent calls matches on it without checking for null.
     */
    private JsonPredicate filter;

    /**
     * Private, so instances come only from getInstance; the Context goes straight to the
     * HostTracker.
     */
    private EventManager(Context context) {
        HostTracker eventTracker = new HostTracker(context);
        this.delegate = eventTracker;
    }

    /**
     * Only the Context passed by the call that builds the instance is used; later calls get the
     * same object whatever Context they pass.
     */
    public static EventManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (EventManager.class) {
                    // Checked again under the class lock so two threads that both saw null outside
                    // it do not each construct an instance.
                    if (instance == null) {
                        instance = new EventManager(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209122L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
                // A constructor failure is rethrown, and because the assignment never happened,
                // instance stays null and the next call tries again.
                throw e;
            }
        }
        EventManager result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209122L) {
            System.out.println(elapsed
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.flush();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209122L) {
            System.out.println(elapsed
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Call once: every call replaces the filter and registers another set of callbacks, each with
     * its own counter, so repeated calls would flush several times per stop.
     */
    public void attachLifecycle(JsonPredicate filter) {
        long currentTimeMillis = System.currentTimeMillis();
        this.filter = filter;
        ModuleManager.getModule(AppInfoProvider2.class).getApplication()
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Started minus stopped activities seen since registration; an activity started before
            // registration and stopped afterwards drives it below zero, which flushIfBackground
            // treats like zero.
            private int activityCount;

            // Created, destroyed, paused, resumed and saved-state callbacks leave the counter
            // alone; only start and stop change it.
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209122L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209122L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209122L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209122L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209122L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                ++this.activityCount;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209122L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                // Decremented before the check, so stopping the last started activity takes the
                // count from 1 to 0 and triggers a flush, while going from 2 to 1 does not.
                --this.activityCount;
                this.flushIfBackground();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209122L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            // Flushes pending events once no activity is started any more.
            private void flushIfBackground() {
                long currentTimeMillis = System.currentTimeMillis();
                // A count above zero means some activity is still started, so the method returns
                // without flushing.
                if (this.activityCount > 0) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713957209122L) {
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Uses the outer EventManager's flush, which forwards to the HostTracker delegate.
                EventManager.this.flush();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209122L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209122L) {
            System.out.println(elapsed
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logEvent(String event, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // A match drops the event: for example, if matches returns true for an event,
        // delegate.logEvent is never called and only a debug line containing the event name is
        // written.
        if (!this.filter.matches(event, params)) {
            this.delegate.logEvent(event, params);
        } else {
            LogHelper.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                    li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}) + event + li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209122L) {
            System.out.println(elapsed
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
