/*
 * Every switch follows one build flag, FeatureFlags.isLogEnabled(), so all of them are on or off
 * together. applySwitches pushes the flag into the Sensors Data SDK's logging. Each getter reads
 * the flag at the moment it is called.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * The log switches of this build: the statistics SDK, and each log category of the ad SDK, log when the
 * build's log flag is on.
 */
public class LogSwitches {

    /**
     * Reads the flag once. If the flag changes later, the statistics SDK keeps the old setting
     * until this method is called again.
     */
    public void applySwitches() {
        SensorsDataAPI.sharedInstance().enableLog(FeatureFlags.isLogEnabled());
    }

    /**
     * The getters keep no state of their own, so a change to FeatureFlags changes their answers at
     * once.
     */
    public boolean isUserTagEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isAdStatUploadEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isAdStatistLogEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isRecordAdShowCountEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isAdLoadEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isHighEcpmEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isNetRequestEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isInnerSensorsDataEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isWindControlEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isBehaviorEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isAdSourceEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isPushEnabled() {
        return FeatureFlags.isLogEnabled();
    }

    public boolean isAdLoaderInterceptEnabled() {
        return FeatureFlags.isLogEnabled();
    }
}
