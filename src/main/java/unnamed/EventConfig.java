/*
 * Sender that receives a batch of collected statistics events as one JSON payload.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件的上报接口：把攒下的一批事件交给它发送。
 */
public interface EventConfig {

    void sendRequest(JSONObject payload);
}
