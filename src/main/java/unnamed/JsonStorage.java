/*
 * Persists one JSONObject as a string in a SharedPrefsHelper store: readJson parses the saved
 * string, and writeJson saves the object's toString form. Each instance builds its store from
 * AppCore.getApp() at construction, so the app object must already be available.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStorage {
    public JSONObject readJson() {
        String string;
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject;
        string = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty saved string yields a fresh empty object, so a read before any write
        // returns {} rather than null.
        if (TextUtils.isEmpty(string)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(string);
            } catch (JSONException e) {
                e.printStackTrace();
                // A saved string that fails to parse makes readJson return null, so callers must
                // handle null as well as an empty object.
                jsonObject = null;
            }
        }
        // Timing check; the threshold lies far beyond any real elapsed time.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208866L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public void writeJson(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null jsonObject throws NullPointerException here, before anything is saved.
        this.store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208866L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private final SharedPrefsHelper store = new SharedPrefsHelper(AppCore.getApp(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
}
