/*
 * Handles "patch" cloud messages. The JSON params are parsed, and shared actions go to
 * handleCommonAction first; otherwise the "url" value and a second field go to updater, and
 * success or failure is reported from the updater's entry.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PatchResponseHandler extends BaseModule {
    public StringPairListener updater;

    @Override
    public boolean handleResponse(CloudMessage message) throws JSONException {
        // Malformed params throw JSONException before the updater is checked.
        JSONObject payload = new JSONObject(message.params);
        if (updater == null) {
            return false;
        } else if (handleCommonAction(payload, message)) {
            return true;
        } else {
            String key = payload.optString("url");
            String value = payload.optString("");
            updater.onPairReceived(key, value);
            ToggleEntry entry = updater.getEntry();
            if (entry.enabled) {
                notifySuccess(message);
            } else {
                notifyFailure(entry.label, entry.extras, message);
            }
            return true;
        }
    }

    @Override
    public String getType() {
        return "patch";
    }
}
