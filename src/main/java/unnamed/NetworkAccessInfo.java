/*
 * Collects network access information for a JSON report. It writes one "access" entry, taken from
 * t4.illIIl(context, true), under the collector name "Net".
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.bdtracker.t4;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取当前设备网络接入点的相关信息
 */
public class NetworkAccessInfo extends JsonInfoCollector {
    public final Context context;

    /**
     * Instantiates a new network access info collector.
     */
    public NetworkAccessInfo(Context context) {
        super(true, true);
        this.context = context;
    }

    /**
     * Turns off lint's permission check for this call, so nothing at build time verifies that the
     * permission is held.
     */
    @SuppressLint("MissingPermission")
    @Override
    public boolean collect(JSONObject json) throws JSONException {
        JsonUtils2.put(json, "access", t4.illIIl(context, true));
        // Reports success whenever put returns normally; a JSONException propagates to the caller.
        return true;
    }

    @Override
    public String getName() {
        return "Net";
    }
}
