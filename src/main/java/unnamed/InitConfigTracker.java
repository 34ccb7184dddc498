package unnamed;

import com.bytedance.applog.InitConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class InitConfigTracker {

    public static final InitConfigTracker instance;
    public static final Map<InitConfig, Boolean> configStates;

    static {
        instance = new InitConfigTracker();
        configStates = new LinkedHashMap();
    }

    // Returns the stored state, or UnitValue.INSTANCE when the config is marked for the first time
    @JvmStatic
    @NotNull
    public static final Object markInitialized(@NotNull InitConfig config) {
        ParamChecker.checkParameterIsNotNull(config, "config");
        Map<InitConfig, Boolean> states = configStates;
        Object previous = (Boolean) states.get(config);
        if (previous == null) {
            states.put(config, true);
            previous = UnitValue.INSTANCE;
        }
        return previous;
    }

    @JvmStatic
    public static final boolean isInitialized(@NotNull InitConfig config) {
        ParamChecker.checkParameterIsNotNull(config, "config");
        Boolean initialized = configStates.get(config);
        return initialized != null ? initialized : false;
    }
}
