/*
 * Builds analytics events as JSON objects and sends them through the Sensors Data SDK. Each public
 * track method starts from buildCommonProperties, which holds user profile fields read from the
 * DataCenter cache. It then adds an integer code, a decoded string value and any search fields,
 * and passes the object to sendEvent, which tracks it under one decoded event name. A
 * JSONException from any put is swallowed, so that event is silently dropped.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchEventTracker {
    
    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject jsonObject = buildCommonProperties();
            // Search-result events use code 4. Click, exposure and search use 1, 2 and 3.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            // The result count is stored as an int, so zero results are still reported as 0.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);

            sendEvent(jsonObject);
        } catch (JSONException ignored) {

        }
    }

    public static void trackClick() {
        try {
            JSONObject jsonObject = buildCommonProperties();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(jsonObject);
        } catch (JSONException ignored) {

        }
    }

    /**
     * With no cached profile this returns an empty object, and the caller's event is still sent
     * with only its own fields.
     */
    private static JSONObject buildCommonProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        DataCenter dataCenter = DataCenter.Companion.getInstance();

        UserProfileData userProfileData = dataCenter.getDramaIndexByCache();

        if (userProfileData != null) {
            int currMovieTicket = userProfileData.currMovieTicket;

            // The ticket count is added whenever a profile exists. Balance is added only when
            // balanceInfo is non-null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currMovieTicket);

            UserProfileData.BalanceInfo balanceInfo = userProfileData.balanceInfo;

            if (balanceInfo != null) {
                double balance = balanceInfo.balance;

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }

            if (userProfileData.userStatisticalData != null) {
                // dramaSourceType is written only when userStatisticalData is non-null.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfileData.dramaSourceType);
            }
        }

        return jsonObject;
    }

    public static void trackSearch(String searchKeywords, String searchSource) {
        try {
            JSONObject jsonObject = buildCommonProperties();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            sendEvent(jsonObject);
        } catch (JSONException ignored) {

        }
    }

    public static void trackExposure() {

        try {
            JSONObject jsonObject = buildCommonProperties();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(jsonObject);
        } catch (JSONException ignored) {

        }
    }

    private static void sendEvent(final JSONObject jsonObject) {
        // The event is tracked before the flag check, so sending never depends on FeatureFlags.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        if (FeatureFlags.getFlagGolf()) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString()); 

        }
    }
}
