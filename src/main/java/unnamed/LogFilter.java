/*
 * Singleton filter that decides whether a log message carries one of the enabled LogConfigE tags.
 * A static default set is filled once at class load, and each instance keeps its own enabled copy
 * that starts as all defaults. disableTags rebuilds that copy from the defaults before removing
 * the given tags, so disabling is not cumulative across calls. matchesTag tests whether the
 * message contains the value of any enabled tag as a substring.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {

    /**
     * Default tags shared by every instance; only the static block adds to it, and nothing removes
     * from it.
     */
    private static final Set<LogConfigE> tags = new HashSet<>();

    /**
     * Enabled tags for this instance: the defaults minus the tags passed to the most recent
     * disableTags call.
     */
    private final Set<LogConfigE> appTags = new HashSet<>();

    static {
        tags.add(LogConfigE.USER_TAG);
        tags.add(LogConfigE.AD_LOAD);
        tags.add(LogConfigE.AUTO_AD_LOAD);
        tags.add(LogConfigE.HIGH_ECPM);
        tags.add(LogConfigE.AD_SOURCE);
        tags.add(LogConfigE.AD_STATIST_LOG);
        tags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        tags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        tags.add(LogConfigE.NET_REQUEST);
        tags.add(LogConfigE.INNER_SENSORS_DATA);
        tags.add(LogConfigE.WIND_CONTROL);
        tags.add(LogConfigE.BEHAVIOR);
        tags.add(LogConfigE.PUSH);
        tags.add(LogConfigE.AD_LOADER_INTERCEPT);
        tags.add(LogConfigE.AD_CACHE_NOTIFY);
        tags.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Delegates to InstanceHolder, so the single LogFilter is created only when the holder class
     * is first initialized.
     */
    public static LogFilter getInstance() {
        long startFunc = System.currentTimeMillis();
        LogFilter instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startFunc;
        if (elapsed > 1713957209164L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // Resets to the default tags, then removes the given ones.
    public void disableTags(LogConfigE[] disabledTags) {
        long startFunc = System.currentTimeMillis();
        // Resetting first means, for example, disabling PUSH and then calling again with only
        // NET_REQUEST leaves PUSH enabled again.
        appTags.clear();
        appTags.addAll(tags);
        // A null array leaves every default tag enabled.
        if (disabledTags != null) {
            for (LogConfigE config : disabledTags) {
                appTags.remove(config);
            }
        }
        long elapsed = System.currentTimeMillis() - startFunc;
        if (elapsed > 1713957209164L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean matchesTag(String message) {
        long startFunc = System.currentTimeMillis();
        // A null message never matches.
        if (message == null) {
            long elapsed = System.currentTimeMillis() - startFunc;
            if (elapsed > 1713957209164L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // HashSet order is unspecified, but only a boolean is returned, so stopping at the first
        // tag found does not change the result.
        for (LogConfigE config : appTags) {
            if (message.contains(config.getValue())) {
                long elapsed = System.currentTimeMillis() - startFunc;
                if (elapsed > 1713957209164L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
        }
        long elapsed2 = System.currentTimeMillis() - startFunc;
        if (elapsed2 > 1713957209164L) {
            System.out.println(elapsed2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Private so the only instance comes from InstanceHolder; it starts with every default tag
     * enabled.
     */
    private LogFilter() {
        appTags.addAll(tags);
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE once, on first use of this class, without
     * explicit locking.
     */
    public static class InstanceHolder {
        private static final LogFilter INSTANCE = new LogFilter();

        private InstanceHolder() {}

        public static LogFilter getInstance() {
            long startFunc = System.currentTimeMillis();
            LogFilter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startFunc;
            if (elapsed > 1713957209164L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
