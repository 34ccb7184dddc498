/*
 * Builds event properties from cached user data and sends each set as one tracking event through
 * the Sensors Data SDK. Each public method starts from buildProperties with a numeric state value
 * and a decoded label, adds its own fields, and hands the object to trackEvent. A JSONException
 * drops the event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter2 {

    private static void trackEvent(final JSONObject properties) {
        // The event is tracked before the log check, so the log setting never changes what is
        // sent.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (FeatureFlags.isLogEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Uses state value 4 and adds the three arguments as properties; if any put throws, nothing is
     * tracked.
     */
    public static void trackThresholdWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            JSONObject buildProperties = buildProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            buildProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            buildProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            buildProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(buildProperties);
        } catch (JSONException unused) {
        }
    }

    /**
     * Sends an event carrying only the base properties, with state value 1.
     */
    public static void trackAppState() {
        try {
            trackEvent(buildProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException unused) {
        }
    }

    /**
     * Every event starts with a label and its numeric value. Fields from the drama index cache are
     * then added only when present: the source type needs the statistical data, and the balance
     * version needs both the balance info and its withdraw info.
     */
    private static JSONObject buildProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        DataCenter.Companion companion = DataCenter.companion;
        UserProfileData dramaIndexByCache = companion.getInstance().getDramaIndexByCache();
        if (dramaIndexByCache != null) {
            if (dramaIndexByCache.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndexByCache.userStatisticalData.sourceType);
            }
            UserProfileData.BalanceInfo balanceInfo = dramaIndexByCache.balanceInfo;
            if (!(balanceInfo == null || balanceInfo.userWithdrawInfo == null)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndexByCache.balanceInfo.balanceVersion);
            }
        }
        // The guide day count is added only when positive, so zero or negative values are left out
        // of the event.
        int readWithdrawGuideDays = companion.getInstance().readWithdrawGuideDays();
        if (readWithdrawGuideDays > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), readWithdrawGuideDays);
        }
        return properties;
    }
}
