package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The app's own settings (channel, debug values), kept in their own MMKV store.
 */
public final class MediaPrefs {
    private static final String STORE_ID = "media_prefs";
    private static final MediaPrefs instance = new MediaPrefs();

    private MediaPrefs() {
    }

    public static MediaPrefs getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        // The default comes back when the key is absent.
        return store().decodeString(key, defValue);
    }

    public void putString(String key, String value) {
        store().encode(key, value);
    }

    private static MMKV store() {
        // Fetched on every call, so no store is held here. All keys share the "media_prefs" store.
        return MmkvManager.getInstance().getKv(STORE_ID);
    }
}
