// Stand-in for Tencent MMKV (served, but its native library cannot load under Robolectric):
// the members the app calls, kept for real in SharedPreferences, one file per MMKV id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context root;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context) {
        root = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return root.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * The level is ignored here, unlike MMKV, which applies it to its own logging.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (root == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    private SharedPreferences store() {
        // Each MMKV id is kept in a private SharedPreferences file named mmkv_ plus the id, not in
        // MMKV's memory-mapped file.
        return root.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /**
     * This always answers true and saves with apply(), which writes the file later, unlike MMKV,
     * whose encode reports whether the write succeeded.
     */
    public boolean encode(String key, String value) {
        store().edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        store().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        store().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return store().getInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return store().getLong(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public void clearAll() {
        store().edit().clear().apply();
    }

    // SharedPreferences-style members, as MMKV offers them
    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public MMKV remove(String key) {
        store().edit().remove(key).apply();
        return this;
    }
}
