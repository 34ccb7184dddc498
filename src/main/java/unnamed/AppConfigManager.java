/*
 * Holds one process-wide AppConfigManager, created when the class initializes through its nested
 * holder, so both getInstance methods return the same object. Its public buildConfig stays null
 * until setBuildConfig is called and can be replaced by any caller.
 */
package unnamed;

public class AppConfigManager {
    private static final AppConfigManager instance = SingletonHolder.getInstance();

    public ConfigProvider2 buildConfig;

    private AppConfigManager() {
    }

    public static class SingletonHolder {
        private static final AppConfigManager instance = new AppConfigManager();

        private SingletonHolder() {
        }

        public static AppConfigManager getInstance() {
            return AppConfigManager.SingletonHolder.instance;
        }
    }

    public static AppConfigManager getInstance() {
        return instance;
    }

    public void setBuildConfig(ConfigProvider2 weatherAppBuildConfig) {
        this.buildConfig = weatherAppBuildConfig;
    }

    public ConfigProvider2 getBuildConfig() {
        return buildConfig;
    }

}
