/*
 * Builds JSON payloads for analytics events and sends each one to the shared Sensors Data SDK
 * instance under a single decoded event name. trackEvent and trackPage call buildEventJson with
 * numeric type 1 or 2, add their own fields, then hand the object to track2. The static userId is
 * shared state that every payload copies when it is built, so setUserId must be called before
 * tracking for events to carry it. resetUserId returns it to its initial decoded value.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class AnalyticsTracker {
    /**
     * Read by buildEventJson at build time, so an earlier payload keeps the id it was built with.
     */
    private static String userId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void trackEvent(String type, String data, String id) {
        JSONObject json = buildEventJson(1
                , StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        // A failed put is only logged, and the event is still sent with whatever fields were set.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track2(json);
    }

    public static void resetUserId() {
        userId = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void trackPage(String type, String id) {
        JSONObject json = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track2(json);
    }

    private static void track2(JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        // When the golf flag is on, the payload is also pretty-printed through JsonUtils.
        if (FeatureFlags.getFlagGolf()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    public static void setUserId(String userId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + userId;
        AnalyticsTracker.userId = userId;
    }

    /**
     * Put failures are caught here, so callers always get a JSONObject, possibly with only some
     * fields filled.
     */
    private static JSONObject buildEventJson(int type, String action, String desc) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            // A null or empty desc gets a fixed decoded fallback value, so the key is always
            // present.
            if (desc != null && !desc.isEmpty()) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), desc);
            } else {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventData;
    }
}
