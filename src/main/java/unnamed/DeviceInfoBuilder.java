/*
 * Assembles a JSON object of device and app attributes (network type setting, model, app version
 * and label, channel, product id, OS version, time zone, WebView user agent and version,
 * manufacturer, cookie info, display info, device ids), plus a timestamp and a lowercase digest
 * over a settings value, an optional device id and that same timestamp. buildDeviceInfo builds a
 * fresh object on each call, but once setCacheEnabled(true) is called it hands off to
 * buildCachedJson. That method fills the static cachedJson once, refreshes only the changing
 * entries on later calls and returns a copy. The remaining methods nest that result in an
 * envelope, encrypt one of its entries, or build delimited strings from a chosen prefix, a value,
 * a 0/1 flag and the current time.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

/**
 * Builds device information JSON object.
 */
public class DeviceInfoBuilder {
    /**
     * Encoded device id reused by buildCachedJson: it is encoded only while this is empty and the
     * raw id is non-empty, so it stays fixed until resetCachedId sets it back to "".
     */
    private static String cachedId;
    /**
     * Process-wide switch read on every buildDeviceInfo call; while false, each call builds a new
     * object and cachedJson is left untouched.
     */
    private static boolean cacheEnabled = false;
    /**
     * Created on the first cached build with a non-null context and then mutated in place; callers
     * normally receive a parsed copy rather than this instance.
     */
    private static org.json.JSONObject cachedJson = null;
    private static StringBuilder sharedBuilder = null;

    /**
     * Build device information JSON.
     */
    public static org.json.JSONObject buildDeviceInfo(Context context, boolean includeImsi, boolean includeOaid) {
        // With caching on, the same flags go to buildCachedJson and none of the code below runs.
        if (cacheEnabled) {
            return buildCachedJson(context, includeImsi, includeOaid);
        }

        // Paired with the end reading further down to measure build time in milliseconds.
        long startTime = SystemClock.elapsedRealtime();
        org.json.JSONObject resultJson = new org.json.JSONObject();

        try {
            // A null context skips every entry, so the caller gets an empty object instead of an
            // exception.
            if (context != null) {
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getNetworkType());

                // This entry is written only when both flags are true; with just includeOaid it is
                // left out.
                if (includeImsi && includeOaid) {
                    resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getDeviceOaid(context));
                }

                // The device id is passed through the provider's encodeId; if that throws, the raw
                // id from getDeviceOaid is written instead.
                if (includeOaid) {
                    try {
                        resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                            ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeId(getDeviceOaid(context)));
                    } catch (Exception e) {
                        resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getDeviceOaid(context));
                    }
                }

                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MODEL);
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCleaner.getVersionName(context, context.getPackageName()));
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCleaner.getAppLabel(context, context.getPackageName()));
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ChannelResolver.getChannel(context));
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ComponentManager.Companion.getInstance().getAppInfoProvider().getProductId());
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.VERSION.SDK_INT);
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.VERSION.RELEASE);

                // Four entries get the fixed value -1.
                int unsetValue = -1;
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), unsetValue);
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), unsetValue);
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), unsetValue);
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), unsetValue);
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), SettingKeys.setting44);
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfo.getTimeZoneName());
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfo.getTimeZoneId());
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), WebViewManager.getUserAgent(context));
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getSdkVersionName());
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), WebViewManager.getWebViewVersion(context));
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MANUFACTURER);
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), WebViewManager.getCookieInfo(context));

                // The mdid record may be null, and its oaid and cdid are each added only when
                // non-null; the oaid entry is read through getOaidValue, which may prefer a stored
                // preference value.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getOaidValue(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mdidInfo.getCdid());
                    }
                }

                // Display info comes from the application's resources held by AppContextHolder,
                // not from the passed context.
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DisplayHelper.getInstance().getDisplayInfo(AppContextHolder.getApplication().getResources()));

                // One reading is used both for the stored timestamp and inside the digest below,
                // so the two always match.
                long currentTime = System.currentTimeMillis();
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), currentTime);

                // Build signature
                StringBuilder signBuilder = new StringBuilder();
                // The digest input is a literal, setting44, a literal, the device id only when
                // includeOaid is set, then a literal, the timestamp and two more literals; with
                // includeOaid false the id segment is simply absent.
                signBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(SettingKeys.setting44).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (includeOaid) {
                    signBuilder.append(getDeviceOaid(context));
                }
                signBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(currentTime)
                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}));

                String sign = HashUtils.digest2(signBuilder.toString()).toLowerCase();
                resultJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sign);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        // Elapsed time, for example 12 ms, is joined to a decoded label in a local string; the
        // returned object does not include it.
        long endTime = SystemClock.elapsedRealtime();
        long elapsed = endTime - startTime;
        String debugInfo = StringDecoder.decode(new byte[] {}, new byte[] {}) + elapsed;

        return resultJson;
    }

    /**
     * Compares the active prefix against one decoded constant; hasPrefixTwo and hasPrefixThree use
     * the same test with other constants.
     */
    public static boolean hasPrefixOne() {
        return getPrefix(FeatureFlags.getFlagGolf()).equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Layout is prefix, separator, value, literal, flag, literal, "0", literal, current millis;
     * the flag is 0 in debug mode and 1 otherwise, so debugMode false yields
     * "...1...0...<millis>".
     */
    public static String buildTokenString(String prefix, String value, String separator, boolean debugMode) {
        String result = prefix + separator + value + StringDecoder.decode(new byte[] {}, new byte[] {}) +
            (debugMode ? 0 : 1) + StringDecoder.decode(new byte[] {}, new byte[] {}) + "0" +
            StringDecoder.decode(new byte[] {}, new byte[] {}) + System.currentTimeMillis();
        return result;
    }

    public static boolean hasPrefixThree() {
        return getPrefix(FeatureFlags.getFlagGolf()).equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * With priority set, a non-empty IdSource id wins and an empty one falls back to a decoded
     * default; without priority setting48 is returned. The id must be non-null because isEmpty is
     * called on it directly.
     */
    public static String getPrefix(boolean priority) {
        if (priority) {
            String id = IdSource.getInstance().getId();
            if (!id.isEmpty()) {
                return id;
            }
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        return SettingKeys.setting48;
    }

    /**
     * Layout is prefix, value, two literals, code, literal, 0/1 flag (0 when debugMode), literal,
     * "0", literal, current millis; each call differs by its timestamp.
     */
    public static String buildSignString(int code, String value, String prefix, boolean debugMode) {
        String result = prefix + value + StringDecoder.decode(new byte[] {}, new byte[] {}) + 
            StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) +
            (debugMode ? 0 : 1) + StringDecoder.decode(new byte[] {}, new byte[] {}) + "0" +
            StringDecoder.decode(new byte[] {}, new byte[] {}) + System.currentTimeMillis();
        return result;
    }

    /**
     * Takes effect on the next buildDeviceInfo call; turning it off does not clear cachedJson or
     * cachedId.
     */
    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * Uses the configured int from AppConfig2 when the golf flag is on, otherwise the fixed
     * setting10.
     */
    public static int getNetworkType() {
        if (FeatureFlags.getFlagGolf()) {
            return AppConfig2.getInstance().getConfiguredInt();
        }
        return SettingKeys.setting10;
    }

    /**
     * Goes through buildDeviceInfoCached with includeImsi false, which still passes includeOaid
     * true, so only the entry needing both flags is omitted.
     */
    public static org.json.JSONObject buildDeviceInfoWithoutOaid(Context context) {
        return buildDeviceInfoCached(context, false);
    }

    /**
     * If the key is present, its string value is AES-encrypted, stored under a key and a key is
     * removed; any exception is swallowed and the object is returned as it stands at that point.
     */
    public static org.json.JSONObject buildEncryptedDeviceInfo(Context context) {
        org.json.JSONObject deviceInfo = buildDeviceInfoWithoutOaid(context);
        try {
            if (deviceInfo.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                String encrypted = AESUtils.encrypt(deviceInfo.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), ""));
                deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encrypted);
                deviceInfo.remove(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } catch (Exception ignored) {
        }
        return deviceInfo;
    }

    /**
     * Envelope holds an int 0, a 0/1 flag (0 in debug mode) and the given object; if building it
     * throws, the input is returned unwrapped.
     */
    public static StatusObject wrapInStatusObject(StatusObject statusObject, boolean debugMode) {
        StatusObject result = new StatusObject();
        try {
            result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), debugMode ? 0 : 1);
            result.putObject(StringDecoder.decode(new byte[] {}, new byte[] {}), statusObject);
        } catch (Exception e) {
            e.printStackTrace();
            return statusObject;
        }
        return result;
    }

    /**
     * Returns null when the preference has never been written.
     */
    public static String getStoredValue() {
        return MediaPrefs.getInstance().getString(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
    }

    /**
     * Nests a fresh or cached device-info object under one key; includeImsi is always false here,
     * so the entry needing both flags never appears.
     */
    public static org.json.JSONObject buildWrappedDeviceInfo(Context context, boolean includeOaid) {
        org.json.JSONObject result = new org.json.JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), buildDeviceInfo(context, false, includeOaid));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like getPrefix, but an id equal to one decoded constant is swapped for another before the
     * empty check, and an empty id falls back to setting48 rather than a decoded default.
     */
    public static String getPrefixOrFallback(boolean priority) {
        if (priority) {
            String id = IdSource.getInstance().getId();
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(id)) {
                id = StringDecoder.decode(new byte[] {}, new byte[] {});
            }
            if (!id.isEmpty()) {
                return id;
            }
        }
        return SettingKeys.setting48;
    }

    /**
     * getFixedPrefix ignores its argument; priority is also passed as debugMode, so priority true
     * puts flag 0 into the string.
     */
    public static String buildSignedValueAlt(int code, String value, boolean priority) {
        return buildSignString(code, value, getFixedPrefix(priority), priority);
    }

    /**
     * The suffix and current millis are appended only when the URL lacks a marker substring, so
     * applying this twice adds at most one suffix; null is returned unchanged.
     */
    public static String appendTimestampIfMissing(String url) {
        if (url != null && !url.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return url + StringDecoder.decode(new byte[] {}, new byte[] {}) + System.currentTimeMillis();
        }
        return url;
    }

    /**
     * Prefix comes from getPrefix, so priority chooses between the IdSource id and setting48.
     */
    public static String prefixWith(String value, boolean priority) {
        return getPrefix(priority) + value;
    }

    /**
     * Forces the next cached build with includeOaid to encode the device id again.
     */
    public static void resetCachedId() {
        cachedId = "";
    }

    public static String getSdkVersionName() {
        return ComponentManager.Companion.getInstance().getAppInfoProvider().getSdkVersionName();
    }

    /**
     * Same envelope as wrapInStatusObject but built on org.json; on failure the original object is
     * returned unwrapped.
     */
    public static org.json.JSONObject wrapWithCode(org.json.JSONObject object, boolean debugMode) {
        org.json.JSONObject result = new org.json.JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), debugMode ? 0 : 1);
            result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), object);
        } catch (Exception e) {
            e.printStackTrace();
            return object;
        }
        return result;
    }

    /**
     * priority both selects the prefix via getPrefix and sets the flag, which is 0 when priority
     * is true.
     */
    public static String buildSignedValueWithPrefix(int code, String value, boolean priority) {
        return buildSignString(code, value, getPrefix(priority), priority);
    }

    /**
     * Returns "" unless the AppConfig2 preference flag is on; with the golf flag also on, a
     * non-empty stored preference wins, otherwise DeviceInfo.getComponentId is used.
     */
    public static String getDeviceOaid(Context context) {
        if (AppConfig2.getInstance().getPrefFlagDefaultFalse()) {
            if (FeatureFlags.getFlagGolf()) {
                String stored = MediaPrefs.getInstance().getString(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
                if (!TextUtils.isEmpty(stored)) {
                    return stored;
                }
            }
            return DeviceInfo.getComponentId(context);
        }
        return "";
    }

    /**
     * Three substrings are tested in order and the first match decides the result; an id matching
     * none, an empty id or priority false all yield setting49.
     */
    public static String getPrefixCandidate(boolean priority) {
        if (priority) {
            String id = IdSource.getInstance().getId();
            if (!id.isEmpty()) {
                if (id.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    return StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                if (id.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    return StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                if (id.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    return StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                return SettingKeys.setting49;
            }
        }
        return SettingKeys.setting49;
    }

    /**
     * includeOaid is true while includeImsi stays false, because buildWrappedDeviceInfo fixes it.
     */
    public static org.json.JSONObject buildDeviceInfoWithOaid(Context context) {
        return buildWrappedDeviceInfo(context, true);
    }

    /**
     * Synchronized on the class, so concurrent cached builds update the shared cachedJson one at a
     * time; the fresh path in buildDeviceInfo is not synchronized.
     */
    public static synchronized org.json.JSONObject buildCachedJson(Context context, boolean includeImsi, boolean includeOaid) {
        long startTime = SystemClock.elapsedRealtime();

        try {
            if (context != null) {
                // These entries are filled only while cachedJson is null, so values like the user
                // agent and channel reflect the first call for the rest of the process.
                if (cachedJson == null) {
                    cachedJson = new org.json.JSONObject();
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getNetworkType());
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MODEL);
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCleaner.getVersionName(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCleaner.getAppLabel(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ChannelResolver.getChannel(context));
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.VERSION.SDK_INT);
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.VERSION.RELEASE);
                    int unsetValue = -1;
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), unsetValue);
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), unsetValue);
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), unsetValue);
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), unsetValue);
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), SettingKeys.setting44);
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfo.getTimeZoneName());
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfo.getTimeZoneId());
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), WebViewManager.getUserAgent(context));
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MANUFACTURER);
                }

                // The entry is removed before the conditional put, so a call without both flags
                // does not leave behind the value from an earlier call.
                cachedJson.remove(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (includeImsi && includeOaid) {
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getDeviceOaid(context));
                }

                cachedJson.remove(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (includeOaid) {
                    String oaid = getDeviceOaid(context);
                    // Encoding happens once; if the raw id later changes, the old cachedId is
                    // still written until resetCachedId is called.
                    if (TextUtils.isEmpty(cachedId) && !TextUtils.isEmpty(oaid)) {
                        cachedId = ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeId(oaid);
                    }
                    // The catch writes the raw id in place of the encoded one.
                    try {
                        cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), cachedId);
                    } catch (Exception e) {
                        cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), oaid);
                    }
                }

                // Product id is fetched only while its entry is empty, so an empty result from an
                // earlier call is retried on the next one.
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        ComponentManager.Companion.getInstance().getAppInfoProvider().getProductId());
                }

                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getSdkVersionName());
                }

                // WebView version and cookie info are removed and re-read on every call, unlike
                // the entries filled once above.
                cachedJson.remove(StringDecoder.decode(new byte[] {}, new byte[] {}));
                cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), WebViewManager.getWebViewVersion(context));
                cachedJson.remove(StringDecoder.decode(new byte[] {}, new byte[] {}));
                cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), WebViewManager.getCookieInfo(context));

                // These mdid entries are put but never removed here, so once written they stay in
                // the cache even if a later record lacks them.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getOaidValue(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mdidInfo.getCdid());
                    }
                }

                cachedJson.remove(StringDecoder.decode(new byte[] {}, new byte[] {}));
                cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    DisplayHelper.getInstance().getDisplayInfo(AppContextHolder.getApplication().getResources()));

                long currentTime = System.currentTimeMillis();
                // Timestamp is replaced on each call; the same value goes into the digest below.
                cachedJson.remove(StringDecoder.decode(new byte[] {}, new byte[] {}));
                cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), currentTime);

                // Same digest scheme as buildDeviceInfo, but one literal segment follows the
                // timestamp here instead of two.
                StringBuilder signBuilder = new StringBuilder();
                signBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(SettingKeys.setting44)
                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (includeOaid) {
                    signBuilder.append(getDeviceOaid(context));
                }
                signBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(currentTime)
                    .append(StringDecoder.decode(new byte[] {}, new byte[] {}));

                String sign = HashUtils.digest2(signBuilder.toString()).toLowerCase();
                cachedJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sign);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        long endTime = SystemClock.elapsedRealtime();

        org.json.JSONObject result;
        try {
            // Round-tripping through toString gives the caller a separate copy, so its edits do
            // not reach the shared cache; if parsing fails, the shared instance itself is
            // returned.
            result = new org.json.JSONObject(cachedJson.toString());
        } catch (org.json.JSONException e) {
            return cachedJson;
        }

        long elapsed = endTime - startTime;
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String debugInfo = StringDecoder.decode(new byte[] {}, new byte[] {}) + elapsed;
        return result;
    }

    /**
     * Calls buildDeviceInfo with includeOaid true, so whether the cache is used still depends only
     * on cacheEnabled.
     */
    public static org.json.JSONObject buildDeviceInfoCached(Context context, boolean includeImsi) {
        return buildDeviceInfo(context, includeImsi, true);
    }

    /**
     * Like buildSignString with the prefix from getPrefix(golf flag), but a literal segment stands
     * where the 0/1 flag and "0" would be.
     */
    public static String buildPrefixedSign(int code, String value) {
        return getPrefix(FeatureFlags.getFlagGolf()) + value + StringDecoder.decode(new byte[] {}, new byte[] {}) + 
            StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) +
            StringDecoder.decode(new byte[] {}, new byte[] {}) + System.currentTimeMillis();
    }

    /**
     * debugMode also serves as the priority for getPrefix, so debug mode selects the IdSource id
     * when it is non-empty.
     */
    public static String buildTokenWithPrefix(String value, String separator, boolean debugMode) {
        return buildTokenString(getPrefix(debugMode), value, separator, debugMode);
    }

    /**
     * Prefix comes from getPrefixCandidate, which falls back to setting49 rather than setting48.
     */
    public static String buildSignedValue(int code, String value, boolean priority) {
        return buildSignString(code, value, getPrefixCandidate(priority), priority);
    }

    public static boolean hasPrefixTwo() {
        return getPrefix(FeatureFlags.getFlagGolf()).equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the same decoded constant whatever priority is.
     */
    public static String getFixedPrefix(boolean priority) {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Follows getDeviceOaid's flag checks, but falls back to the mdid record's oaid; both callers
     * here check that the record and its oaid are non-null first.
     */
    public static String getOaidValue(Context context) {
        if (AppConfig2.getInstance().getPrefFlagDefaultFalse()) {
            if (FeatureFlags.getFlagGolf()) {
                String stored = MediaPrefs.getInstance().getString(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
                if (!TextUtils.isEmpty(stored)) {
                    return stored;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo().getOaid();
        }
        return "";
    }
}
