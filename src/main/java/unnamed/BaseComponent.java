/*
 * Abstract base for JsonResultListener implementations that gives subclasses the AppInfoProvider2
 * module, looked up through ModuleManager on every call rather than kept in a field.
 */
package unnamed;

public abstract class BaseComponent implements JsonResultListener {
    public BaseComponent() {
    }

    public AppInfoProvider2 getAppEnvironment() {
        long currentTimeMillis = System.currentTimeMillis();
        AppInfoProvider2 provider = ModuleManager.getModule(AppInfoProvider2.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209132L) {
            System.out.println(elapsed
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return provider;
    }
}
