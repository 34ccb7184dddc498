package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object with a status code and the object it wraps.
 */
public class StatusObject extends JSONObject {

    /**
     * Returns this, typed as StatusObject, so puts chain without casts.
     */
    public StatusObject putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    public StatusObject putObject(String name, JSONObject value) throws JSONException {
        put(name, value);
        return this;
    }
}
