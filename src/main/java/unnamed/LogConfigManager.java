/*
 * One shared instance holds the set of log categories that are switched on. setConfigs replaces
 * the whole set at once.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.EnumSet;
import java.util.Set;

/** The log categories that are on (the host's settings, else the SDK's defaults). */
public class LogConfigManager {
    private static final LogConfigManager INSTANCE = new LogConfigManager();
    private final Set<LogConfigE> enabled = EnumSet.noneOf(LogConfigE.class);

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The set is cleared first, so a null or empty array leaves no category on. Null entries are
     * skipped, and duplicates collapse because the set is an EnumSet.
     */
    public synchronized void setConfigs(LogConfigE[] configs) {
        enabled.clear();
        if (configs != null) {
            for (LogConfigE config : configs) {
                if (config != null) {
                    enabled.add(config);
                }
            }
        }
    }
}
