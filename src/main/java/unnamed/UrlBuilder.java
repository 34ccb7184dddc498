/*
 * Builds org.json objects describing the device, app and user, and picks endpoint strings from a
 * configuration value. Each URL getter fetches the AppInfoProvider2 module through getDeviceConfig
 * and returns one of four StringDecoder results, chosen by whether getTimeoutMillis() is 0, 2, 3
 * or anything else. buildDeviceInfoJson reads that module, the UserService module, DeviceInfo3 and
 * Build, and passes the identifier, IMEI and app version through CipherUtils before storing them.
 * attachDeviceInfo places that object inside a caller's JSON and then wraps the result with
 * wrapJsonObject. Every key name and fixed value comes from a StringDecoder.decode call, and the
 * class keeps no mutable state, so its methods can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method is static and both fields are constants, so callers need no instance and share
 * nothing through this class beyond the modules that ModuleManager hands back.
 */
public class UrlBuilder {

    /**
     * Equals 0, which is the first value the URL getters compare getTimeoutMillis() against.
     */
    public static final int MODE_DEFAULT = 0;
    /**
     * Deprecated alias that holds the same value as MODE_DEFAULT.
     */
    @Deprecated
    public static final int LEGACY_MODE = 0;

    /**
     * Returns the value for the configured mode (0, 2, 3 or any other).
     */
    public static String getServerUrl() {
        long startTime = System.currentTimeMillis();
        // If ModuleManager has no AppInfoProvider2, config is null and the first comparison throws
        // NullPointerException to the caller, since nothing in this method catches it.
        AppInfoProvider2 config = getDeviceConfig();
        // getTimeoutMillis() is called again for each comparison, so a value outside 0, 2 and 3
        // costs three calls before the final branch is reached, and each branch returns its own
        // StringDecoder result.
        if (config.getTimeoutMillis() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            // Only prints above a threshold that elapsed time never reaches
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Builds a JSON object with device and app details.
     */
    public static JSONObject buildDeviceInfoJson(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        // The module is fetched directly here and is not null-checked, so a missing module makes
        // isPersonalized() throw inside the outer try; the final catch swallows that, and result
        // is returned empty.
        AppInfoProvider2 config = ModuleManager.getModule(AppInfoProvider2.class);
        UserService userService = ModuleManager.getModule(UserService.class);
        // A null context skips all the work, so the caller gets an empty JSONObject and never
        // null.
        if (context != null) {
            try {
                String identifier;
                // In personalized mode a fixed StringDecoder string replaces any real identifier.
                // Otherwise the country code from config is tried first, and DeviceInfo3 is used
                // when that is null or empty.
                if (config.isPersonalized()) {
                    identifier = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    identifier = config.getCountryCode();
                    if (TextUtils.isEmpty(identifier)) {
                        identifier = DeviceInfo3.getDeviceIdentifier(context);
                    }
                }
                // This inner try means a failure here drops only the two identifier keys, while
                // the rest of the object is still filled.
                try {
                    // An empty identifier is stored as "" and is not encrypted, so the key exists
                    // whenever no exception occurs; if encrypt throws, neither this key nor the
                    // Convert.encode key below is written.
                    String encrypted = !TextUtils.isEmpty(identifier) ? CipherUtils.encrypt(identifier) : "";
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
                    String converted = !TextUtils.isEmpty(identifier) ? Convert.encode(identifier) : "";
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A separate try again, so a failing IMEI read or encryption costs at most this
                // one key rather than the whole object.
                try {
                    String imei = DeviceInfo3.getImei(context);
                    String encryptedImei = "";
                    if (!TextUtils.isEmpty(imei)) {
                        encryptedImei = CipherUtils.encrypt(imei);
                    }
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedImei);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The key and the value of this pair both come from StringDecoder, so the pair is
                // the same on every device.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // These getter values are stored as returned. With Android's org.json, putting a
                // null value removes the key rather than storing null, so a null getter result
                // leaves its key absent.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPackageName());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getChannel());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSplashId());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOaid());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
                // The version name is looked up through AppUtils2 for the context's own package,
                // not for the package name the config reports.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRetryCount());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNetworkType());
                // Unlike the identifier and IMEI keys, the app version key is left out entirely
                // when the value is empty, and an encryption failure drops only this key.
                try {
                    String appVersion = config.getAppVersion();
                    if (!TextUtils.isEmpty(appVersion)) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), CipherUtils.encrypt(appVersion));
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                String sessionId = config.getSessionId();
                // URLEncoder.encode takes a charset name. If the StringDecoder result is not a
                // supported name, UnsupportedEncodingException jumps to the outer catch, and every
                // key after this one is skipped.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(sessionId) ? "" : URLEncoder.encode(sessionId, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The Build fields are read straight from the platform and stored without
                // encryption.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // getAppName() is called twice, once for the check and once for the value, and the
                // key is omitted when the name is null or empty.
                if (!TextUtils.isEmpty(config.getAppName())) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppName());
                }
                // The user id is added only when both the UserService module and its current
                // UserInfo exist; otherwise the key is absent and no error occurs.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // The region is written last, so it is present only if nothing above threw out of
                // the outer try.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRegion());
            } catch (JSONException e4) {
                e4.printStackTrace();
            } catch (UnsupportedEncodingException e5) {
                e5.printStackTrace();
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209168L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds the device details to the given object and wraps it.
     */
    public static JSONObject attachDeviceInfo(JSONObject json, Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // The caller's object is changed in place before wrapping. A null json throws
            // NullPointerException, which escapes because this catch covers only JSONException.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfoJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The returned value is a new wrapper around json, so the caller's own reference still
        // points at the inner object, which now carries the device data.
        JSONObject wrapped = wrapJsonObject(json);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209169L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * Returns the value for the configured mode (0, 2, 3 or any other).
     */
    public static String getReportUrl() {
        long startTime = System.currentTimeMillis();
        // Uses the same module lookup and the same four-way choice on getTimeoutMillis() as the
        // other URL getters, and a null module again ends in NullPointerException.
        AppInfoProvider2 config = getDeviceConfig();
        if (config.getTimeoutMillis() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Returns the nested object, or null when the input is null.
     */
    @Nullable
    public static JSONObject optNestedObject(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject nested = null;
        // A null input returns null right away without any StringDecoder call.
        if (json == null) {
            nested = null;
        } else {
            // optJSONObject returns null when the key is missing or maps to something that is not
            // an object, so callers must check the result even when the input is not null.
            nested = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209169L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nested;
    }

    /**
     * Returns one of four StringDecoder results picked by getTimeoutMillis(): 0, 2, 3, or anything
     * else, and the last group includes 1 and negative values.
     */
    public static String getLogUrl() {
        long startTime = System.currentTimeMillis();
        AppInfoProvider2 config = getDeviceConfig();
        if (config.getTimeoutMillis() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Branch matching is by exact equality on getTimeoutMillis(), so a value such as 1 or 4 falls
     * through to the final branch.
     */
    public static String getUploadUrl() {
        long startTime = System.currentTimeMillis();
        AppInfoProvider2 config = getDeviceConfig();
        if (config.getTimeoutMillis() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Joins the three parts, appends a separator chosen by what they contain, then the current time.
     */
    public static String buildTimestampedKey(String key, String input, String secret) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // StringBuilder.append writes the text null for a null String, so a null part becomes
        // those four letters instead of causing a failure.
        builder.append(key).append(input).append(secret);
        // The separator depends on whether a marker string appears anywhere in the joined text.
        // The search runs over all three parts together, so a match can span the boundary between
        // two parts.
        if (builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A suffix and the current time in milliseconds end the string, so two calls with equal
        // parts in the same millisecond give equal results. For example, parts "a", "b" and "c" at
        // time 5000 yield "abc", then the chosen separator, the suffix, and then "5000".
        String result = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209169L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value for the configured mode (0, 2, 3 or any other).
     */
    public static String getConfigUrl() {
        long startTime = System.currentTimeMillis();
        // Nothing is cached between calls, so every invocation looks up the module and reads
        // getTimeoutMillis() again.
        AppInfoProvider2 config = getDeviceConfig();
        if (config.getTimeoutMillis() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Looks up the app configuration module.
     */
    private static AppInfoProvider2 getDeviceConfig() {
        long startTime = System.currentTimeMillis();
        // Whatever ModuleManager returns, including null, is passed through unchecked, and each
        // URL getter dereferences it at once.
        AppInfoProvider2 config = ModuleManager.getModule(AppInfoProvider2.class);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209168L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

// Wraps the object one level deeper; returns it unchanged if that fails
    public static JSONObject wrapJsonObject(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        // With Android's org.json a null json makes put remove the key instead of throwing, so a
        // null input yields an empty wrapper and not null.
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // The parameter is reassigned only after put succeeds, which lets the single return
            // below hand back the wrapper.
            json = wrapper;
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209169L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Returns the value for the configured mode (0, 2, 3 or any other).
     */
    public static String getAuthUrl() {
        long startTime = System.currentTimeMillis();
        // Same lookup and comparison order as the other URL getters: 0 first, then 2, then 3, then
        // the fallback branch.
        AppInfoProvider2 config = getDeviceConfig();
        if (config.getTimeoutMillis() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

// Wraps the array in a new object
    public static JSONObject wrapJsonArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            // Unlike wrapJsonObject, this method returns the wrapper even when put fails, so the
            // caller gets an empty object and never the bare array.
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209169L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Uses the same order as the non-personalized branch of buildDeviceInfoJson, with the config
     * country code first and DeviceInfo3 when that is null or empty. It has no personalized check,
     * and a missing module throws NullPointerException to the caller.
     */
    public static String getDeviceIdentifier(Context context) {
        long startTime = System.currentTimeMillis();
        String identifier = ModuleManager.getModule(AppInfoProvider2.class).getCountryCode();
        if (TextUtils.isEmpty(identifier)) {
            identifier = DeviceInfo3.getDeviceIdentifier(context);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209169L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return identifier;
    }

    /**
     * Returns the value for the configured mode (0, 2, 3 or any other).
     */
    public static String getPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        // As with the other URL getters, the result depends only on the current getTimeoutMillis()
        // value, read again on every call.
        AppInfoProvider2 config = getDeviceConfig();
        if (config.getTimeoutMillis() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getTimeoutMillis() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209169L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
}
