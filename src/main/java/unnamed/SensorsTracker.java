/*
 * Sends click, view and bare events to the Sensors Data SDK. The caller's extra properties go into
 * a fresh JSON object, and then the page, plus the element for clicks, is added under keys from
 * StringDecoder.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 神策点击/曝光上报
 */
public class SensorsTracker {
    /**
     * A null map gives an empty object. An entry that JSONObject rejects, such as a NaN double, is
     * skipped and does not fail the whole event.
     */
    private static JSONObject toJson(Map<String, ?> extra) {
        JSONObject json = new JSONObject();
        if (extra != null) {
            for (Map.Entry<String, ?> entry : extra.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignored) {
                }
            }
        }
        return json;
    }

    public static void trackClick(String page, String element, Map<String, ?> extra) {
        JSONObject json = toJson(extra);
        try {
            // These fields are put after the extras, so they replace any extra that has the same
            // key.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), element);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void trackView(String page, Map<String, ?> extra) {
        JSONObject json = toJson(extra);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void trackEvent() {
        // Tracks the event with no properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
