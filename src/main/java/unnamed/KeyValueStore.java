/*
 * Wraps one named SharedPreferences file together with a single Editor created when the file is
 * opened. The put methods stage changes on that editor, and nothing is saved until commit2 runs a
 * synchronous commit or apply posts a commit to a worker thread through ThreadUtils2. The static
 * factories open the default, cache, login and config files and build a new wrapper on each call,
 * while getInstance keeps one lazily created wrapper. clearAll wipes the login, config and default
 * files, the MmkvManager store and WebView storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

/**
 * 使用 key-value形式保存数据
 */
public final class KeyValueStore {

    /**
     * Null only when open failed. remove2, the listener methods and getAll require it to be
     * non-null.
     */
    private SharedPreferences preferences;
    /**
     * One editor is shared by every put, so staged changes pile up until committed. Two wrappers
     * on the same file hold separate editors.
     */
    private SharedPreferences.Editor editor;
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile KeyValueStore instance;

    private KeyValueStore() {

    }

    /**
     * Each factory call opens a fresh wrapper with its own editor, so puts made on one wrapper are
     * not saved by a commit on another.
     */
    public static KeyValueStore getDefaultPrefs(Context context) {
        return open(context, StringCipher.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static KeyValueStore getCachePrefs(Context context) {
        return open(context, StringCipher.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * 清除所有数据
     */
    public static void clearAll(Context context) {
        // Each clear2 commits synchronously on the calling thread, and the cache file is not
        // cleared. A null context makes open return null, and this call then throws.
        getLoginPrefs(context).clear2();
        getConfigPrefs(context).clear2();
        getDefaultPrefs(context).clear2();
        //Mmkv清除
        MmkvManager.getInstance().clearAll();
        //清除webview缓存
        clearWebStorage();
    }

    public static KeyValueStore getLoginPrefs(Context context) {
        return open(context, StringCipher.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * 清除存储的webview缓存
     */
    private static void clearWebStorage() {
        // Removes Web Storage data for all origins.
        WebStorage.getInstance().deleteAllData();
    }

    public static void clearAllAppPrefs() {
        KeyValueStore.getDefaultPrefs(AppContextHolder.getContext());
        KeyValueStore.getLoginPrefs(AppContextHolder.getContext());
        KeyValueStore.getConfigPrefs(AppContextHolder.getContext());
    }

    public static KeyValueStore getConfigPrefs(Context context) {
        return open(context, StringCipher.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    private static void commitInBackground(final SharedPreferences.Editor editor) {
        // The runnable holds on to the editor, so puts staged on the same wrapper before the
        // worker runs can land in this commit.
        ThreadUtils2.postWorker(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * Returns null when context is null or getSharedPreferences throws, so callers of the
     * factories must check for null.
     */
    public static KeyValueStore open(Context context, String name, int mode) {
        if (context != null) {
            try {
                KeyValueStore prefs = new KeyValueStore();
                prefs.preferences = context.getSharedPreferences(name, mode);
                prefs.editor = prefs.preferences.edit();
                return prefs;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Double-checked locking: the first caller's context opens the file, and contexts passed later
     * are ignored. If open returned null, instance stays null and the next call retries.
     */
    public static KeyValueStore getInstance(Context context) {
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = KeyValueStore.open(context, StringCipher.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    public boolean contains(String key) {
        if (preferences != null && key != null) {
            return preferences.contains(key);
        }
        return false;
    }

    public boolean commit2() {
        // Writes synchronously on the calling thread. Returns false when there is no editor or the
        // write failed.
        return editor != null && editor.commit();
    }

    public void apply() {
        if (editor != null) {
            // Unlike SharedPreferences.Editor.apply, this posts a full commit to a worker thread,
            // and the result is not reported.
            commitInBackground(editor);
        }
    }

    public void remove2(String key) {
        // Commits at once through a new editor, separate from the shared one, so puts staged
        // earlier are neither saved nor dropped by this call.
        preferences.edit().remove(key).commit();
    }

    /**
     * Staged only; the value is lost unless commit2 or apply follows.
     */
    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
        }
    }

    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(String key, Set<String> values) {
        if (editor != null) {
            editor.putStringSet(key, values);
        }
    }

    /**
     * Every getter returns the default when preferences is null. SharedPreferences getters throw
     * ClassCastException if the key holds a value of another type.
     */
    public String getString(String key, String defValues) {
        if (preferences != null) {
            return preferences.getString(key, defValues);
        }
        return defValues;
    }

    public int getInt(String key, int defValues) {
        if (preferences != null) {
            return preferences.getInt(key, defValues);
        }
        return defValues;
    }

    public boolean getBoolean(String key, boolean defValues) {
        if (preferences != null) {
            return preferences.getBoolean(key, defValues);
        }
        return defValues;
    }

    public long getLong(String key, long defValues) {
        if (preferences != null) {
            return preferences.getLong(key, defValues);
        }
        return defValues;
    }

    public float getFloat(String key, float defValues) {
        if (preferences != null) {
            return preferences.getFloat(key, defValues);
        }
        return defValues;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> defValues) {
        if (preferences != null) {
            return preferences.getStringSet(key, defValues);
        }
        return defValues;
    }

    /**
     * Clears and commits synchronously through the shared editor, creating it first if it is
     * missing. Puts already staged on that editor are committed too and survive, because
     * SharedPreferences applies a clear before the other edits in the same commit.
     */
    public void clear2() {
        if (editor != null) {
            editor.clear().commit();
        } else if (preferences != null) {
            editor = preferences.edit();
            editor.clear().commit();
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        // Recreates the shared editor only when it is missing and preferences exist.
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences keeps listeners only weakly, so the caller must hold a strong
        // reference or callbacks can stop arriving.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }
}
