/*
 * Sends one Sensors Analytics event named by the caller, with a single property holding the
 * activity's simple class name, or an empty string when the activity is null.
 */
package unnamed;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面事件上报（神策）
 */
public class ActivityEventReporter {
    public static void report(Activity activity, String event) {
        // A JSONException while building the property drops the event, and nothing is tracked.
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity == null ? "" : activity.getClass().getSimpleName());
            SensorsDataAPI.sharedInstance().track(event, json);
        } catch (JSONException ignored) {
        }
    }
}
