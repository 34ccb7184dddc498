/*
 * Lazily creates one shared JsonResultListener on the first getInstance call, using double-checked
 * locking on the JsonResultListener class object. initInstance asks the AppInfoProvider2 module
 * for a listener class and instantiates it. It falls back to a TimingReporter when offline, when
 * no class is given, or when instantiation throws an Exception.
 */
package unnamed;

public class ProviderHolder {
    /**
     * Volatile so a thread that passes the unlocked null check sees a fully constructed listener.
     */
    private static volatile JsonResultListener instance;

    public static JsonResultListener getInstance() {
        long bgnTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (JsonResultListener.class) {
                try {
                    if (instance == null) {
                        // If this throws, instance stays null and the error is rethrown, so the
                        // next call retries initialization.
                        initInstance();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - bgnTime;
                    if (elapsed > 1713957209132L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        JsonResultListener res = instance;
        long elapsed = System.currentTimeMillis() - bgnTime;
        if (elapsed > 1713957209132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    private static void initInstance() {
        long bgnTime = System.currentTimeMillis();
        AppInfoProvider2 appInfoInstance = ModuleManager.getModule(AppInfoProvider2.class);
        if (appInfoInstance.isOfflineMode() || appInfoInstance.getAdClass() == null) {
            instance = new TimingReporter();
        } else {
            Class<? extends JsonResultListener> clazz = appInfoInstance.getAdClass();
            try {
                // Needs an accessible no-arg constructor; otherwise newInstance throws and the
                // catch below picks the fallback.
                instance = clazz.newInstance();
            } catch (Exception e) {
                instance = new TimingReporter();
            }
        }
        long elapsed = System.currentTimeMillis() - bgnTime;
        if (elapsed > 1713957209132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
