/*
 * Maps interface names to implementation classes and builds one shared instance per interface on
 * the first lookup. registerModule fills the class map, init stores the application context, and
 * getModule creates the instance by reflection and caches it. Both maps are concurrent and
 * creation runs under a lock, so registration and lookup may happen on different threads. If
 * getModule runs before init, the instance is built without a context and stays cached that way.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模块注册表：接口名对应实现类（ClassRegistrar/ClassMappings 注册），按接口取出实现的单例
 */
public class ModuleManager {

    private static final Map<String, Class<?>> IMPLEMENTATIONS = new ConcurrentHashMap<>();
    private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void registerModule(String interfaceName, Class<?> implementation) {
        // Registering again replaces the class, but an instance already cached under that name is
        // still the one returned.
        IMPLEMENTATIONS.put(interfaceName, implementation);
    }

    /** 接口的实现（第一次取时创建）；没有注册时为 null */
    @SuppressWarnings("unchecked")
    public static <T> T getModule(Class<T> type) {
        // Instances are keyed by canonical name, so registerModule must be given the same form. A
        // nested interface's canonical name uses dots, not "$".
        String name = type.getCanonicalName();
        Object instance = INSTANCES.get(name);
        if (instance == null) {
            Class<?> implementation = IMPLEMENTATIONS.get(name);
            if (implementation == null) {
                return null;
            }
            // Double-checked: the second get inside the lock stops two threads that both missed
            // from creating two instances.
            synchronized (INSTANCES) {
                instance = INSTANCES.get(name);
                if (instance == null) {
                    instance = create(implementation);
                    // Only an AppProvider receives the application, and only when the stored
                    // application context is an Application.
                    if (instance instanceof AppProvider && context instanceof Application) {
                        ((AppProvider) instance).setApplication((Application) context); // 模块拿到应用
                    }
                    INSTANCES.put(name, instance);
                }
            }
        }
        return (T) instance;
    }

    public static <T> T get(Class<T> type) {
        return getModule(type);
    }

    private static Object create(Class<?> implementation) {
        try {
            if (context != null) {
                try {
                    // A public (Context) constructor is tried first. NoSuchMethodException falls
                    // through to the no-arg constructor, which setAccessible lets be private.
                    return implementation.getConstructor(Context.class).newInstance(context);
                } catch (NoSuchMethodException ignored) {
                    // 没有带 Context 的构造方法
                }
            }
            java.lang.reflect.Constructor<?> constructor = implementation.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, including an exception thrown inside the constructor,
            // becomes an IllegalStateException. getModule then throws instead of returning null.
            throw new IllegalStateException("cannot create " + implementation.getName(), e);
        }
    }
}
