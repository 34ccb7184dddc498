/*
 * Keeps one process-wide registry that hands out a PeriodicTaskRunner for each module id, creating
 * each on first request and reusing it afterwards. getInstance lazily builds the singleton around
 * the application context. getStore then looks up or creates runners in a map guarded by its own
 * lock. Each runner is named from the package name, a fixed prefix and the module id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 用于管理所有 PeriodicTaskRunner 的注册表，按 moduleId 缓存已创建的对象
 */
public class StoreRegistry {

    /**
     * Set on the first getInstance call; the context passed to later calls is ignored.
     */
    private static StoreRegistry instance;


    private Context context;

    /**
     * Fixed segment placed between the package name and the module id in each runner name.
     */
    private static final String storePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by module id; entries are never removed, so each runner lasts as long as the registry.
     */
    private HashMap<String, PeriodicTaskRunner> stores = new HashMap<>();

    private StoreRegistry(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        Context mContext = context.getApplicationContext();
        if (mContext == null) {
            mContext = context;
        }
        this.context = mContext;
    }

    public static StoreRegistry getInstance(Context context) {
        long startAt = System.currentTimeMillis();
        if (instance == null) {
            instance = new StoreRegistry(context);
        }
        StoreRegistry storeRegistry = instance;
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208801L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storeRegistry;
    }

    public PeriodicTaskRunner getStore(String moduleId) {
        long startAt = System.currentTimeMillis();
        // A null or empty id returns null without touching the map.
        if (TextUtils.isEmpty(moduleId)) {
            long elapsedTime = System.currentTimeMillis() - startAt;
            if (elapsedTime > 1713957208801L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PeriodicTaskRunner managedStore;
        try {
            // Lookup and insert share one lock, so concurrent calls for the same id get the same
            // runner.
            synchronized (stores) {
                managedStore = stores.get(moduleId);
                if (managedStore == null) {
                    // For package p and module id m the runner name is p + prefix + m.
                    managedStore = new PeriodicTaskRunner(context, context.getPackageName() + storePrefix + moduleId);
                    stores.put(moduleId, managedStore);
                }
            }
        } catch (Throwable e) {
            long elapsedTime = System.currentTimeMillis() - startAt;
            if (elapsedTime > 1713957208801L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A failure while creating the runner is rethrown unchanged after the timing check,
            // and nothing is stored for that id.
            throw e;
        }
        long elapsedTime = System.currentTimeMillis() - startAt;
        if (elapsedTime > 1713957208801L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return managedStore;
    }
}
