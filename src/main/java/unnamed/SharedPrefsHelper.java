/*
 * Wraps one named SharedPreferences file with typed read and write helpers. Every write goes
 * through its own editor and commit, so each save is written synchronously before the method
 * returns, and only remove reports the commit's result. Reads return fixed defaults for missing
 * keys (0, 0L, 0f, false or an empty string), except getBooleanOr, which takes the caller's
 * default. A key must be read with the same type it was saved with, since SharedPreferences throws
 * ClassCastException on a mismatch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    private SharedPreferences prefs;

    public SharedPrefsHelper(Context ctx, String name) {

        // MODE_PRIVATE keeps the file to this app; helpers built with the same name in one process
        // read and write the same preferences.
        prefs = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void saveInt(String key, int value) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);

        // commit blocks until the value is persisted; its boolean result is ignored here, so a
        // failed write goes unreported by the save methods.
        editor.commit();
        long end = System.currentTimeMillis();
        if (end - start > 1713957209192L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void saveLong(String key, long value) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor ed = prefs.edit();
        ed.putLong(key, value);
        ed.commit();
        long end = System.currentTimeMillis();
        if (end - start > 1713957209192L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getInt(String key) {
        long start = System.currentTimeMillis();
        // A missing key reads as 0, indistinguishable from a stored 0; a key saved with saveLong
        // and read here throws ClassCastException rather than converting.
        int result = prefs.getInt(key, 0);
        long end = System.currentTimeMillis();
        if (end - start > 1713957209192L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();
        // Missing keys read as false; use getBooleanOr or contains when absence must differ from a
        // stored false.
        boolean val = prefs.getBoolean(key, false);
        long end = System.currentTimeMillis();
        if (end - start > 1713957209192L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return val;
    }

    public long getLong(String key) {
        long start = System.currentTimeMillis();
        long val = prefs.getLong(key, 0);
        long end = System.currentTimeMillis();
        if (end - start > 1713957209192L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return val;
    }

    public boolean remove(String key) {
        long t1 = System.currentTimeMillis();
        SharedPreferences.Editor ed = prefs.edit();
        ed.remove(key);
        // Returns commit's result, so false means the removal was not persisted; removing an
        // absent key still commits normally.
        boolean res = ed.commit();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1713957209192L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    public float getFloat(String key) {
        long s = System.currentTimeMillis();
        float val = prefs.getFloat(key, 0f);
        long e = System.currentTimeMillis();
        if (e - s > 1713957209192L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return val;
    }

    public void saveString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
        long end = System.currentTimeMillis();
        if (end - start > 1713957209192L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    public void saveFloat(String key, float value) {
        long t3 = System.currentTimeMillis();
        SharedPreferences.Editor ed = prefs.edit();
        ed.putFloat(key, value);
        ed.commit();
        long t4 = System.currentTimeMillis();
        if (t4 - t3 > 1713957209192L) {
            System.out.println(t4 - t3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same lookup as getBoolean but the caller picks the fallback, e.g. getBooleanOr("k", true)
     * returns true when "k" was never saved.
     */
    public boolean getBooleanOr(String key, boolean defaultValue) {
        long b = System.currentTimeMillis();
        boolean result = prefs.getBoolean(key, defaultValue);
        long e = System.currentTimeMillis();
        if (e - b > 1713957209192L) {
            System.out.println(e - b + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void saveBoolean(String key, boolean value) {
        long s = System.currentTimeMillis();
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean(key, value);
        ed.commit();
        long e = System.currentTimeMillis();
        if (e - s > 1713957209192L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long s = System.currentTimeMillis();
        // Checks presence regardless of stored type, the only way to tell a missing key from a
        // stored default value.
        boolean res = prefs.contains(key);
        long e = System.currentTimeMillis();
        if (e - s > 1713957209192L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    public String getString(String key) {
        long start = System.currentTimeMillis();
        // A missing key yields an empty string rather than null, so absence and a stored empty
        // value look the same without contains.
        String val = prefs.getString(key, "");
        long end = System.currentTimeMillis();
        if (end - start > 1713957209192L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return val;
    }
}
