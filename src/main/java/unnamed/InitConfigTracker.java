/*
 * Records which InitConfig objects have been marked, in one static map shared by the whole
 * process. markInitialized stores true for a config the first time it is seen, and isInitialized
 * reads that entry back, treating a config that was never marked as false.
 */
package unnamed;

import com.bytedance.applog.InitConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InitConfigTracker {

    public static final InitConfigTracker instance;
    /**
     * Keys are matched with InitConfig's own equals and hashCode, and nothing in this class
     * removes an entry.
     */
    public static final Map<InitConfig, Boolean> configStates;

    static {
        instance = new InitConfigTracker();
        configStates = new LinkedHashMap();
    }

    // Returns the stored state, or Unit.INSTANCE when the config is marked for the first time
    @JvmStatic
    @NotNull
    public static final Object markInitialized(@NotNull InitConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        Map<InitConfig, Boolean> states = configStates;
        Object previous = states.get(config);
        // Only a missing entry is written, so a second call leaves the map unchanged and returns
        // the stored Boolean true instead of Unit.
        if (previous == null) {
            states.put(config, true);
            previous = Unit.INSTANCE;
        }
        return previous;
    }

    @JvmStatic
    public static final boolean isInitialized(@NotNull InitConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        Boolean initialized = configStates.get(config);
        return initialized != null ? initialized : false;
    }
}
