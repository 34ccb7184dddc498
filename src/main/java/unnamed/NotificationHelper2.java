/*
 * Reports push-notification events to Sensors Analytics. Each public method builds a JSON property
 * object with buildEventJson, adds the headline, subtitle, session id and, for
 * trackPushWithContent, the element content, then hands it to sendEvent. trackPush sends state 1
 * (STATE_SHOW) and trackPushWithContent state 2 (STATE_CLICK). A JSONException while building the
 * properties drops the event without reporting anything.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper2
{
    private static final int STATE_SHOW = 1;
    private static final int STATE_CLICK = 2;

    public static void trackPush(String pushHeadline, String pushSubtitle, String sessionId)
    {
        try {
            JSONObject object = buildEventJson(STATE_SHOW, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sendEvent(object);
        } catch (JSONException e){
        }
    }

    /**
     * Starts every event with the same three properties: the state label, its numeric value and
     * one fixed key-value pair; callers add their own fields on top.
     */
    private static JSONObject buildEventJson(int activityStateValue, String activityState) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return object;
    }


    public static void trackPushWithContent(String pushHeadline, String pushSubtitle, String elementContent, String sessionId)
    {
        try {
            JSONObject object = buildEventJson(STATE_CLICK, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elementContent);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sendEvent(object);
        } catch (JSONException e) {

        }
    }

    /**
     * Tracks the properties through the SensorsDataAPI shared instance under one event name,
     * whatever the state.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), properties);

        if(FeatureFlags.getFlagGolf()){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String format = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
