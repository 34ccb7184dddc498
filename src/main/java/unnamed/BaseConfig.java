package unnamed;

/** Base of the SDK's configuration singletons (AppSingleton); its callers use it only as their superclass. */
public class BaseConfig {
}
