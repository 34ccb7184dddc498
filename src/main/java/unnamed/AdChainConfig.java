package unnamed;

/** The bidding mode the ad sources are configured with (AdConfigManager's bid type, 1 when none is set), as the loader chains name it in their logs. */
public class AdChainConfig {

    /**
     * The mode is the value of AdConfigManager's getRetryCount.
     */
    private static int mode() {
        return AdConfigManager.getInstance().getRetryCount();
    }

    public static boolean isModeOne() {
        return mode() == 1;
    }

    public static boolean isModeTwo() {
        return mode() == 2;
    }

    public static boolean isModeThree() {
        return mode() == 3;
    }

    public static boolean isModeFour() {
        return mode() == 4;
    }

    /**
     * True for every value other than 1, including 0 and values above 4.
     */
    public static boolean isEnabled() {
        return mode() != 1;
    }
}
