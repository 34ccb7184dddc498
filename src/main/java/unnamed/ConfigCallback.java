package unnamed;

/**
 * Answer of a privacy-configuration fetch: loaded (true when it brought a new configuration) or failed.
 */
public interface ConfigCallback {
    void onFailed();

    /**
     * False still means a successful load, only without a new configuration.
     */
    void onConfigLoaded(boolean updateSuccess);
}
