package unnamed;

/**
 * Holds the device identifier that the GDT server-to-server bid request carries (GdtS2SBidder), so that
 * the loss report of a GDT bid names the same device.
 */
public final class ConfigHolder2 {
    private static final ConfigHolder2 INSTANCE = new ConfigHolder2();

    private ConfigHolder2() {
    }

    public static ConfigHolder2 getInstance() {
        return INSTANCE;
    }

    public String getValue() {
        // Read from UrlBuilder on every call and not kept here, so it follows whatever UrlBuilder
        // returns.
        return UrlBuilder.getDeviceIdentifier(AppCore.getApp());
    }
}
