/*
 * Acts as a lazily created singleton that caches per-platform credential records, with app key,
 * secure key, partner and app ID, keyed by platform concatenated with type. The constructor reads
 * a JSON string from an MMKV store and parses it with fastjson into that map. update replaces the
 * map and writes it back as JSON. Each getter looks up platform + type and returns the caller's
 * default when the map, the record or the requested field is missing or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class PlatformKeyStore {

    /**
     * Backing MMKV store; it is read once in the constructor and written on every update.
     */
    private final MMKV store;
    /**
     * Can be null if the stored JSON parses to nothing, so every getter checks for null before the
     * lookup. update replaces the whole map rather than merging into it.
     */
    private Map<String, ContentPlatformKey> keys;

    /**
     * Declared volatile so that, under double-checked locking, other threads only see a fully
     * constructed instance.
     */
    private static volatile PlatformKeyStore instance;

    /**
     * Runs once, under getInstance's lock. Gson's TypeToken is used only to build the generic Map
     * type that fastjson parses into.
     */
    private PlatformKeyStore() {
        store = MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        keys = JSON.parseObject(str, new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    public static PlatformKeyStore getInstance() {
        long aa = System.currentTimeMillis();
        if(instance == null) {
            synchronized(PlatformKeyStore.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance and reading the store.
                if(instance == null) {
                    instance = new PlatformKeyStore();
                }
            }
        }
        PlatformKeyStore v = instance;
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214059L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * The lookup key is plain concatenation, so platform "a" with type "b" reads the record stored
     * under "ab". TextUtils.isEmpty treats null and "" alike, so an empty appKey also yields
     * defValue.
     */
    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defValue) {
        long aa = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        if(key == null || TextUtils.isEmpty(key.appKey)) {
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957214059L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defValue;
        } else {
            String v = key.appKey;
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957214059L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
    }

    /**
     * Uses the same lookup and fallback as getAppKey, reading appSecureKey.
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defValue) {
        long aa = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        if(key == null || TextUtils.isEmpty(key.appSecureKey)) {
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957214059L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defValue;
        } else {
            String v = key.appSecureKey;
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957214059L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
    }

    /**
     * Uses the same lookup and fallback as getAppKey, reading appPartner.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defValue) {
        long aa = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        if(key == null || TextUtils.isEmpty(key.appPartner)) {
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957214059L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defValue;
        } else {
            String v = key.appPartner;
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957214059L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
    }

    /**
     * Uses the same lookup and fallback as getAppKey, reading appId.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defValue) {
        long aa = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        if(key == null || TextUtils.isEmpty(key.appId)) {
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957214059L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defValue;
        } else {
            String v = key.appId;
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957214059L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
    }

    /**
     * The caller's map becomes the live cache by reference. Later changes the caller makes to data
     * show up in lookups but are not persisted until update runs again. Passing null makes every
     * getter return its default.
     */
    public void update(Map<String, ContentPlatformKey> data) {
        long aa = System.currentTimeMillis();
        keys = data;
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(data));
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214059L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
