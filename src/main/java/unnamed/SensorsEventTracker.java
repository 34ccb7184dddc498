/*
 * Builds JSON property sets for a membership goods item and sends each as one analytics event
 * through the Sensors Data SDK. Each public method starts from buildProperties, adds the page
 * entry string and one fixed key/value pair, then hands the object to trackEvent. A JSONException
 * at any step drops the event silently, so tracking problems never reach callers.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventTracker {

    /**
     * Extends the base set from SensorsEventReporter with one fixed pair; a non-null goods item
     * also adds a setting value and its commodityId, while null input gets only the fixed pair.
     */
    private static JSONObject buildProperties(UserProfileData.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject properties = SensorsEventReporter.buildProperties(goodConfig);
        properties.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        if (goodConfig != null) {
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), SettingKeys.setting44);
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), goodConfig.commodityId);
        }
        return properties;
    }

    public static void trackActivityEntry(UserProfileData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        // If any put throws, nothing is sent and the caller gets no signal.
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), activityPageEntry);
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            trackEvent(properties);
        } catch (JSONException e) {
            // do nothing
        }
    }

    /**
     * Same flow as entry tracking, but the fixed pair is added before the entry string.
     */
    public static void trackActivityExit(UserProfileData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), activityPageEntry);
            trackEvent(properties);
        } catch (JSONException e) {
            // do nothing
        }
    }

    /**
     * Same flow as exit tracking, differing only in the fixed value added.
     */
    public static void trackActivityPageView(UserProfileData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), activityPageEntry);
            trackEvent(properties);
        } catch (JSONException e) {
            // do nothing
        }
    }


    /**
     * Every public method funnels here; the event is sent under one name through the SDK's shared
     * singleton.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[0], new byte[0]), properties);

        if (FeatureFlags.getFlagGolf()) {
            StringDecoder.decode(new byte[0], new byte[0]);
            String i_print = StringDecoder.decode(new byte[0], new byte[0]);
            i_print += JsonUtils.formatJson(properties.toString());
        }
    }
}
