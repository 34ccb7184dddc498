package unnamed;

/**
 * The backend id this build is pointed at (a setting: "idSource" in settings.properties).
 */
public class IdSource {
    private static final IdSource instance = new IdSource();

    public static IdSource getInstance() {
        return instance;
    }

    /**
     * Read from the config on every call, never cached here.
     */
    public String getId() {
        return ConfigProvider.getInstance().getConfig().getIdSource();
    }
}
