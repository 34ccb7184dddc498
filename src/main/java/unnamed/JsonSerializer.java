/*
 * Saves, loads and removes string values in one MMKV instance, reading the key, the data and a
 * default from fields of a JSONObject. Each stored entry is addressed by a decoded prefix plus the
 * key field's value. Loads fall back to the store from KeyValueStore.getDefaultPrefs, under the
 * same prefixed key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonSerializer {
    /**
     * Names the MMKV instance that all three methods look up through MmkvManager.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void removeValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        MMKV kv = MmkvManager.getInstance().getKv(storageKey);
        // If the manager returns no instance, nothing is removed and no error is raised.
        if (kv != null) {
            kv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    public static boolean saveValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String data = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        MMKV kv = MmkvManager.getInstance().getKv(storageKey);
        if (kv != null) {
            // Returns MMKV's encode result, and returns false when no instance is available.
            return kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, data);
        } else {
            return false;
        }
    }

    public static String loadValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String defKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String data = "";
        // The default is empty when the JSON object has no default field.
        String def = jsonObject.optString(defKey, "");

        MMKV kv = MmkvManager.getInstance().getKv(storageKey);
        if (kv != null) {
            // When no instance exists, data keeps its initial empty value.
            data = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, def);
        }

        // Falls back to the older key-value store when MMKV has nothing beyond the default
        if (def.equals(data)) {
            // A stored value equal to the default also triggers this lookup: with a default of
            // "x", an MMKV value of "x" reads the older store, while "y" is returned as is.
            return KeyValueStore.getDefaultPrefs(AppContextHolder.getContext())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, def);
        } else {
            return data;
        }
    }
}
