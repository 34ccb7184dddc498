/*
 * Persists a raw JSON string in an MMKV store and parses it into AdRevenueStats with fastjson.
 * saveRaw and getRaw share the store and key names fixed once in the static initializer, and
 * getConfig reads through getRaw.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigCache {
    private static final String storeName;
    private static final String keyName;

    static {
        storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static AdRevenueStats getConfig() {
        String s = getRaw();

        AdRevenueStats cfg;
        try {
            cfg = JSON.parseObject(s, AdRevenueStats.class);
            return cfg;
        } catch (Exception e) {
            // Any parse failure yields null instead of propagating the exception.
            return null;
        }

    }

    public static void saveRaw(String data) {
        MMKV kv = MmkvManager.getInstance().getKv(storeName);
        if (kv != null) {
            kv.encode(keyName, data);
        }

    }

    public static String getRaw() {
        // Stays empty when no store is available or the key has never been written.
        String result = "";
        MMKV kv = MmkvManager.getInstance().getKv(storeName);
        if (kv != null) {
            result = kv.decodeString(keyName, "");
        }

        return result;
    }
}
