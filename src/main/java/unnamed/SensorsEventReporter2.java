/*
 * Builds an analytics event for a display position: trackPosition maps mode 0, 1 or 2 to a decoded
 * position string, stores it in a JSONObject under a decoded key, adds the withdraw-guide day
 * count from DataCenter when positive, and trackEvent sends the object through SensorsDataAPI
 * under a decoded event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据上报
 */
public class SensorsEventReporter2 {


    /**
     * 按展示位置上报事件
     */
    public static void trackPosition(int mode) {
        String eventPosition = "";
        switch (mode) {
            case 0:
                eventPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                eventPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }


        // Any mode other than 0, 1 or 2, or a position that decodes to empty, leaves eventPosition
        // empty, and nothing is tracked.
        if (!TextUtils.isEmpty(eventPosition)) {
            // A JSONException from put drops the whole event silently.
            try {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition);
                int days = DataCenter.Companion.getInstance().readWithdrawGuideDays();
                // Counts of 0 or less are left out of the payload instead of being sent.
                if (days > 0) {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), days);
                }

                trackEvent(object);
            } catch (JSONException ignore) {
            }
        }
    }

    private static void trackEvent(JSONObject object) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        if (FeatureFlags.isLogEnabled()) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        }
    }
}
