/*
 * Plain holder for one cloud command: its type, its raw and parsed params, and its command id.
 */
package unnamed;

import org.json.JSONObject;

public class CloudMessage {

    public JSONObject paramsObject;

    public String type;

    public String params;

    public String commandId;

    @Override
    public String toString() {
        // send_time is always printed as 0; no field holds a send time.
        return "CloudMessage{" +
                "mParams='" + params + '\'' +
                ", mType=" + type +
                ", send_time=" + 0 +
                ", command_id='" + commandId + '\'' +
                '}';
    }
}
