package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * The app's own settings (channel, debug values), kept in the app's default key-value store.
 */
public final class MediaPrefs {
    private static final MediaPrefs instance = new MediaPrefs();

    private MediaPrefs() {
    }

    public static MediaPrefs getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return KeyValueStore.getInstance(Utils.getApp()).getString(key, defValue);
    }

    public void putString(String key, String value) {
        KeyValueStore store = KeyValueStore.getInstance(Utils.getApp());
        store.putString(key, value);
        store.commit2();
    }
}
