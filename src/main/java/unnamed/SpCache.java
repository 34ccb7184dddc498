/*
 * Stores strings and JSON models in a named SharedPreferences file, each wrapped in a JSON object
 * that carries an absolute expiry time under expire_ts. Writers turn a relative duration into that
 * time, with -1 marking an entry that never expires. Readers return the value only while the
 * expiry is still in the future, and otherwise delete the entry. The prefs field is the one store
 * all four methods share. Readers swallow every error and return null, so callers cannot tell a
 * corrupt, missing or expired entry apart.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class SpCache {
    /**
     * Public and not final, so outside code may replace it or set it to null; every method checks
     * it again before use.
     */
    public SharedPreferences prefs;

    public SpCache(@NotNull Application applicationContext, @NotNull String spName) {
        ParamChecker.checkParam(applicationContext, "applicationContext");
        ParamChecker.checkParam(spName, "spName");
        this.prefs = PrefsProvider.getPrefs(applicationContext, spName, 0);
    }

    @Nullable
    public final String getCachedString(@NotNull String key) {
        ParamChecker.checkParam(key, "key");
        String result = null;
        try {
            SharedPreferences prefs = this.prefs;
            if (prefs != null) {
                String cacheString = prefs.getString(key, null);
                if (cacheString != null) {
                    JSONObject cacheContent = new JSONObject(cacheString);
                    // optLong gives 0 when expire_ts is absent or not a number, and 0 counts as
                    // expired, so such an entry is removed on read.
                    long time = cacheContent.optLong("expire_ts");
                    long now = System.currentTimeMillis();
                    // For example, an entry stored at 1000 with a 60000 duration has expire_ts
                    // 61000: a read at 30000 returns the data, while a read at 61000 or later
                    // deletes the key and returns null.
                    if (time == -1 || time > 0 && now < time) {
                        result = cacheContent.optString("data");
                    } else {
                        SharedPreferences currentPrefs = this.prefs;
                        if (currentPrefs != null) {
                            SharedPreferences.Editor editor = currentPrefs.edit();
                            if (editor != null) {
                                SharedPreferences.Editor removed = editor.remove(key);
                                if (removed != null) {
                                    removed.apply();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable tr) {
            // ignore
        }
        return result;
    }

    public final void putString(@NotNull String key, @Nullable String value, long expireMillis) throws JSONException {
        ParamChecker.checkParam(key, "key");
        JSONObject cacheContent = new JSONObject();
        // A null value removes the data key from the object, so reading it back through optString
        // yields an empty string rather than null.
        cacheContent.put("data", value);
        // -1 is kept as the never-expires marker; any other duration, including 0 or a negative
        // one, is added to the current time, so 0 or less has already expired by the next read.
        long expireTime = expireMillis == -1 ? expireMillis : System.currentTimeMillis() + expireMillis;
        cacheContent.put("expire_ts", expireTime);

        SharedPreferences prefs = this.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                // apply writes asynchronously, so the entry is visible in memory at once but may
                // not have reached disk yet.
                SharedPreferences.Editor updated = editor.putString(key, cacheContent.toString());
                if (updated != null) {
                    updated.apply();
                }
            }
        }
    }

    public final void putModel(@NotNull String key, @NotNull JsonModel data, long expireMillis) throws JSONException {
        ParamChecker.checkParam(key, "key");
        ParamChecker.checkParam(data, "data");
        // The expiry is written into the model's own JSON, so a model field named expire_ts would
        // be overwritten.
        JSONObject cacheContent = data.toJson();
        long expireTime = expireMillis == -1 ? expireMillis : System.currentTimeMillis() + expireMillis;
        cacheContent.put("expire_ts", expireTime);

        SharedPreferences prefs = this.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putString(key, cacheContent.toString());
                if (updated != null) {
                    updated.apply();
                }
            }
        }
    }

    @Nullable
    public final <T extends JsonModel> T getModel(@NotNull String key, @NotNull Class<T> clazz) {
        ParamChecker.checkParam(key, "key");
        ParamChecker.checkParam(clazz, "clazz");
        T result = null;
        try {
            SharedPreferences prefs = this.prefs;
            if (prefs != null) {
                String cacheString = prefs.getString(key, null);
                if (cacheString != null) {
                    JSONObject cacheContent = new JSONObject(cacheString);
                    long time = cacheContent.optLong("expire_ts");
                    long now = System.currentTimeMillis();
                    if (time == -1 || time > 0 && now < time) {
                        // The parser receives the whole stored object with expire_ts included,
                        // next to the model's own fields.
                        result = JsonModel.PARSER.fromJson(cacheContent, clazz);
                    } else {
                        SharedPreferences currentPrefs = this.prefs;
                        if (currentPrefs != null) {
                            SharedPreferences.Editor editor = currentPrefs.edit();
                            if (editor != null) {
                                SharedPreferences.Editor removed = editor.remove(key);
                                if (removed != null) {
                                    removed.apply();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable tr) {
            // ignore
        }
        return result;
    }

}
