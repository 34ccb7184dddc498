/*
 * Keeps a lazily created, process-wide registry holding a FrequencyLimiter and a RequestBlocker,
 * and fans each call out to them in that order. The dispatch methods pass the same arguments to
 * every handler, while resolveFirst stops at the first handler that returns a positive value.
 * dispatchIntsAndList sends settings only to the two known handler types, each getting its own
 * subset of the arguments. Each method times itself in a finally block, so the check runs after a
 * normal return and after an exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdHandlerRegistry {
    /**
     * Volatile so that a thread skipping the synchronized block in getInstance sees a fully
     * constructed registry.
     */
    private static volatile AdHandlerRegistry instance;
    /**
     * Filled only by the constructor, so the iteration order is FrequencyLimiter first, then
     * RequestBlocker.
     */
    private ArrayList<StatsReporter> handlers = new ArrayList<>();

    /**
     * The order of these two adds decides which handler resolveFirst asks first.
     */
    public AdHandlerRegistry() {
        this.handlers.add(new FrequencyLimiter());
        this.handlers.add(new RequestBlocker());
    }

    /**
     * Double-checked locking: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from building two registries.
     */
    public static AdHandlerRegistry getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdHandlerRegistry.class) {
                    if (instance == null) {
                        instance = new AdHandlerRegistry();
                    }
                }
            }
            return instance;
        } finally {
            // Reached on return and on exception, so the timing print depends only on elapsed
            // milliseconds exceeding the constant.
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208655L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Budget and interval go only to FrequencyLimiter.configure, and maxReq and patterns only to
     * RequestBlocker.setRules; any other handler type is skipped.
     */
    public void dispatchIntsAndList(int budget, int interval, int maxReq, List<String> patterns) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<StatsReporter> it = this.handlers.iterator();
            while (it.hasNext()) {
                StatsReporter reporter = it.next();
                if (reporter instanceof FrequencyLimiter) {
                    ((FrequencyLimiter) reporter).configure(budget, interval);
                } else if (reporter instanceof RequestBlocker) {
                    ((RequestBlocker) reporter).setRules(maxReq, patterns);
                }
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208655L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Every handler receives the same three strings through logError, in list order.
     */
    public void dispatchStrings(String adId, String eventName, String eventData) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<StatsReporter> it = this.handlers.iterator();
            while (it.hasNext()) {
                it.next().logError(adId, eventName, eventData);
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208655L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends prefix to LogHelper.info with the result of StringDecoder.decode placed in front of
     * it; detail is passed unchanged.
     */
    public void logMessage(String prefix, String detail) {
        long startTime = System.currentTimeMillis();
        try {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix, detail);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208655L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the first positive result. For example, if FrequencyLimiter returns 0 and
     * RequestBlocker returns 3, the result is 3; if FrequencyLimiter returns 2, RequestBlocker is
     * never called. Zero and negative results are both skipped, and 0 is returned when no handler
     * answers positively.
     */
    public int resolveFirst(String id, String method, String api, boolean enabled, boolean flag) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<StatsReporter> it = this.handlers.iterator();
            while (it.hasNext()) {
                StatsReporter handler = it.next();
                int result = handler.send(id, method, api, enabled, flag);
                if (result > 0) {
                    return result;
                }
            }
            return 0;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208655L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the same five values to report on each handler, with no early exit.
     */
    public void dispatchWithCode(String first, String second, String param, int error, String message) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<StatsReporter> it = this.handlers.iterator();
            while (it.hasNext()) {
                it.next().report(first, second, param, error, message);
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208655L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
