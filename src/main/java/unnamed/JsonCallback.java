package unnamed;

import org.json.JSONObject;

/**
 * Receives one JSONObject; each implementation decides what to do with it.
 */
public interface JsonCallback {
    void handle(JSONObject jsonObject);
}
