package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * The log switches of this build: the statistics SDK logs when the build's log flag is on.
 */
public class LogSwitches {

    public void applySwitches() {
        SensorsDataAPI.sharedInstance().enableLog(FeatureFlags.isLogEnabled());
    }
}
