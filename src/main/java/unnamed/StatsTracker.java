/*
 * Gathers the results of the startup stages in one static JSON object and sends it as a single
 * Sensors Data event when endSession runs. After that, stage reports are dropped and a later
 * endSession does nothing, so the event goes out at most once per process.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动阶段（权限申请）统计：各阶段结果先记下，首页展示时一次上报并结束本次统计。
 */
public class StatsTracker {
    /**
     * Lives for the whole process and is never cleared.
     */
    private static final JSONObject stages = new JSONObject();
    private static boolean sessionOpen = true;

    private static void put(String stage, Object value) {
        // Once the session is closed, writes are ignored, so the object that was sent stays as it
        // was.
        if (!sessionOpen) {
            return;
        }
        try {
            stages.put(stage, value);
        } catch (JSONException ignored) {
        }
    }

    public static boolean isEnabled() {
        return sessionOpen;
    }

    public static void reportStage2_1() {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public static void reportStage2_2() {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public static void reportStage2_1x(boolean granted) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), granted);
    }

    public static void reportStage2_21Or22(boolean granted) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), granted);
    }

    public static void reportStage3Flag(boolean finished) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}), finished);
    }

    public static void endSession() {
        if (!sessionOpen) {
            return;
        }
        // Closed before tracking, so a repeated call cannot send the event twice.
        sessionOpen = false;
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), stages);
    }
}
