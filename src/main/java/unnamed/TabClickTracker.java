/*
 * Reports a bottom-tab click, with the tab's position, as a Sensors Data event.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页底部 Tab 点击上报
 */
public class TabClickTracker {
    public static void onTabClick(int position) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            // On a JSON error the event is skipped, not sent without the position.
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException ignored) {
        }
    }
}
