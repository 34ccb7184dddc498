package unnamed;

/**
 * The app's build-time settings, as AppConfigManager hands them out.
 */
public interface ConfigProvider2 {
    long getLongValue();

    String getStringValue();
}
