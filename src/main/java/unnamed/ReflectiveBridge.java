/*
 * Each public method forwards to one static method of a class loaded by name, with the class and
 * method names held as decoded constants. call repeats the lookup on every use, catches any
 * Throwable, logs it and returns null. Callers therefore get null whenever the class, the method
 * or the invocation fails, and the typed getters also turn a result of the wrong type into null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

/**
 * Calls into the optional debug-tools module by reflection, so the SDK runs without it: the module's class
 * and method names are the app's hidden strings; when the module is absent every call answers null.
 */
public class ReflectiveBridge {
    /**
     * Decoded once, when the class is initialised. Every call passes it to Class.forName.
     */
    private static final String MODULE_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String INIT_ACTIVITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_CONFIGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String INIT_APPLICATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEBUG_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STRING_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Class<?> module = Class.forName(MODULE_CLASS);
            // getMethod finds only public methods whose parameter types exactly match the given
            // array.
            Method method = module.getMethod(name, types);
            // The null receiver means the target must be static. An instance method makes invoke
            // throw, and the catch turns that into null.
            return method.invoke(null, args);
        } catch (Throwable e) {
            LogHelper.debug(null, String.valueOf(e));
            return null;
        }
    }

    public static void initWithActivity(Activity activity) {
        call(INIT_ACTIVITY, new Class<?>[]{Activity.class}, activity);
    }

    public static void initApplication(Application application) {
        call(INIT_APPLICATION, new Class<?>[]{Application.class}, application);
    }

    public static LogConfigE[] getLogConfigs() {
        Object configs = call(LOG_CONFIGS, new Class<?>[0]);
        return configs instanceof LogConfigE[] ? (LogConfigE[]) configs : null;
    }

    public static String getDebugChannel() {
        Object channel = call(DEBUG_CHANNEL, new Class<?>[0]);
        return channel instanceof String ? (String) channel : null;
    }

    public static String readStringConfig() {
        Object value = call(STRING_CONFIG, new Class<?>[0]);
        return value instanceof String ? (String) value : null;
    }
}
