package unnamed;

/**
 * The log switches of this build: logging follows the build's log flag.
 */
public class LogSwitches {

    public void applySwitches() {
        LogHelper.setEnabled(FeatureFlags.isLogEnabled());
    }
}
