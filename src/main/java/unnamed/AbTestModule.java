/*
 * Handles "abtest" cloud requests: it parses the params as JSON, writes a field/value into the
 * AbTestConfig handler, optionally persists it, then runs the enabled or disabled path based on
 * the handler's resulting toggle.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于处理AB测试的模块
 */
public class AbTestModule extends BaseModule {

    public AbTestConfig handler;

    @Override
    public boolean handleRequest(CloudMessage request) throws JSONException {
        JSONObject jsonObject = new JSONObject(request.params);
        // The params are parsed before this check, so malformed JSON throws even when no handler
        // is attached.
        if (handler == null) {
            return false;
        }
        // The base class gets the first chance to handle the request; if it does, no field is set.
        if(handleJsonResult(jsonObject, request)){
            return true;
        }
        String field = jsonObject.optString("field");
        if (TextUtils.isEmpty(field)) {
            return false;
        }
        // Unlike optString, get throws JSONException when "value" is missing.
        Object value = jsonObject.get("value");
        handler.setValue(field, value);
        if (handler.isSaveToSp()) {
            String spKey = jsonObject.optString("spKey");
            handler.saveToSp(spKey, value);
        }
        ToggleEntry entry = handler.getResult();
        if (entry.enabled) {
            handleEnabled(request);
        } else {
            handleDisabled(entry.label, entry.extras, request);
        }
        return true;
    }

    @Override
    public String getModuleName() {
        return "abtest";
    }
}
