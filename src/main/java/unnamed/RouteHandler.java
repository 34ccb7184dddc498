/*
 * Handles 'route' cloud messages by reading a schema from the params JSON and forwarding the
 * message according to the router's result.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由消息处理
 */
public class RouteHandler extends BaseHandler {

    public RouteRegistry router = null;

    /**
     * 返回该消息对应的消息类型名称
     */
    @Override
    public String getType() {
        return "route";
    }

    /**
     * 处理下发的路由信息
     */
    @Override
    public boolean handle(CloudMessage message) throws JSONException {
        // Params that are not a JSON object throw JSONException; a missing schema reads as empty
        // and takes the fallback.
        JSONObject params = new JSONObject(message.params);
        String schema = params.optString("schema");
        if (TextUtils.isEmpty(schema)) {
            sendFallback("", message);
            return true;
        }

        // Without a router, a message that has a schema is reported as unhandled.
        if (router != null) {
            router.select(schema);
            Result m = router.resolve();
            if (m.enabled) {
                sendDirect(message);
            } else {
                sendWithParams(m.label, m.extras, message);
            }
            return true;
        }

        return false;
    }
}
