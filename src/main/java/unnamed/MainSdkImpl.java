/*
 * Answers an SDK's questions about the host app through AppInfoProvider2: almost every method
 * hands the call to AppCore (its data store, app config or static getters), AdPositionCache,
 * PrivacyManager, EventReporter or PushMessageHandler and returns the result. Only
 * getSDKVersionCode, getRegion and getOaid return a constant without a lookup. The class has no
 * fields of its own; the Application is kept by ApplicationHolder through setApplication, and most
 * getters read AppCore state, so they give meaningful values only once that state is set up. Every
 * method wraps its work in the same wall-clock timing block, and log text plus several constants
 * come from StringDecoder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class MainSdkImpl extends ApplicationHolder implements AppInfoProvider2 {
    /**
     * Builds the list text for the getTagList debug log: a decoded opening piece, then each
     * element via StringBuilder.append(Object), so a null element prints as "null", followed by a
     * decoded separator, then a decoded closing piece. The separator also follows the last
     * element, so [a, b] becomes opening + a + sep + b + sep + closing. A null or empty list skips
     * the loop and yields only opening + closing.
     */
    private String joinList(List<?> items) {
        // Start of the timing pattern used by each method: the difference between this reading and
        // the one taken after the work is compared against a fixed long constant. Only when it is
        // larger are the elapsed milliseconds and a decoded suffix printed to System.out. The
        // check never changes what the method returns.
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (items != null && items.size() > 0) {
            for (Object item : items) {
                builder.append(item);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = builder.toString();
        long endTime = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so a clock change during the call can make the
        // difference negative, and a negative difference never exceeds the threshold.
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public boolean isAdEnabled() {
        long startTime = System.currentTimeMillis();
        // Reads the cached ad config; a null result is logged with its own message and leads to a
        // false return.
        AdConfig3 config = AdPositionCache.loadAdConfig();
        boolean enabled = false;
        if (config == null) {
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Picks one of two decoded labels by whether uploadMarkStatus is 1; the label only
            // feeds the log line, and the return value is worked out again below.
            String statusText = config.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText);
        }
        // Enabled only when a config exists and its status is exactly 1. Status 0, 2 or any other
        // value, like a missing config, returns false.
        if (config != null && config.uploadMarkStatus == 1) {
            enabled = true;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return enabled;
    }

    @Override
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        // The value reported as the app name is the data store's extra id, passed through
        // unchanged.
        String result = AppCore.getDataStore().getExtraId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public Class<? extends JsonResultListener> getAdClass() {
        long startTime = System.currentTimeMillis();
        // The config returns a raw Class, which reaches the bounded wildcard return type through
        // an unchecked conversion, so the JsonResultListener bound is not checked here. There is
        // no null guard, so the app config must already be present.
        Class listenerClass = AppCore.getAppConfig().getListenerClass();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return listenerClass;
    }

    @Override
    public boolean isPersonalized() {
        long startTime = System.currentTimeMillis();
        // Personalization mirrors the privacy agreement held by the PrivacyManager singleton: true
        // exactly when isPrivacyAgreed is true.
        boolean isPrivacyAgreed = PrivacyManager.getInstance().isPrivacyAgreed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return isPrivacyAgreed;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        // The value reported as the app version is the data store's secondary id.
        String result = AppCore.getDataStore().getSecondaryId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        // The value reported as the device id is AppCore's version lookup for the current app, so
        // it changes with the installed build, not with the device.
        String appVersion = AppCore.getAppVersion(AppCore.getApp());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return appVersion;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        // Fixed constant that does not depend on config, build metadata or the Application.
        return 30042;
    }

    @Override
    public boolean isOfflineMode() {
        long startTime = System.currentTimeMillis();
        // Offline mode depends only on whether an app config exists: true when getAppConfig
        // returns null, false for any non-null config, whatever it holds.
        AdConfig6 config = AppCore.getAppConfig();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return config == null;
    }

    @Override
    public void reportEvent(String eventName, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // Name and payload go to EventReporter.sendObject unchanged; nothing is checked or copied
        // here.
        EventReporter.sendObject(eventName, payload);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        // The value reported as the channel is the device token held by AppCore.
        String result = AppCore.getDeviceToken();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public int getNetworkType() {
        long startTime = System.currentTimeMillis();
        // Read straight from the config with no null guard, unlike getUserAgent, so it expects
        // getAppConfig to return a config.
        int typeCode = AppCore.getAppConfig().getNetworkTypeCode();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return typeCode;
    }

    @Override
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String userAgent = null;
        // Guarded so that a missing config gives a null user agent and no exception.
        if (AppCore.getAppConfig() != null) {
            userAgent = AppCore.getAppConfig().getUserAgentValue();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return userAgent;
    }

    @Override
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        // Same unguarded config access as getNetworkType; the flag comes entirely from the config.
        boolean testMode = AppCore.getAppConfig().isTestModeEnabled();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return testMode;
    }

    @Override
    public boolean isGdprApplied() {
        long startTime = System.currentTimeMillis();
        // The GDPR flag is AppCore.isEnabled passed through.
        boolean isEnabled = AppCore.isEnabled();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return isEnabled;
    }

    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        // Returns a literal with no lookup, so the region never varies at runtime.
        return "";
    }

    @Override
    public int getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        // The value reported as the timeout is AppCore's environment integer, returned without
        // scaling or range checks.
        int environment = AppCore.getEnvironment();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return environment;
    }

    @Override
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        // The value reported as the package name is AppCore's device UUID; Context.getPackageName
        // is not used in this slot.
        String deviceUuid = AppCore.getDeviceUuid();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return deviceUuid;
    }

    @Override
    public void initSdk(Context context, String payload) {
        long startTime = System.currentTimeMillis();
        // The only initialization step here is handing the context and payload to
        // PushMessageHandler.handlePayload; nothing else runs before or after it.
        PushMessageHandler.handlePayload(context, payload);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public boolean isProductEnvironment() {
        long startTime = System.currentTimeMillis();
        // The product-environment flag is AppCore.isInitializing, so it follows AppCore's
        // initialization state.
        boolean isInitializing = AppCore.isInitializing();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return isInitializing;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // Delegates to ApplicationHolder, which keeps the Application; this override only adds the
        // timing block.
        super.setApplication(application);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        // This override also decides which branch getRetryCount takes, because that method calls
        // isDebug() on this object.
        boolean debug = AppCore.isDebug();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return debug;
    }

    @Override
    public String getAdListenerRef() {
        long startTime = System.currentTimeMillis();
        String trackingRef = null;
        if (AppCore.getAppConfig() != null) {
            // Same null guard as getUserAgent: a missing config gives null and no exception.
            trackingRef = AppCore.getAppConfig().getAdListenerValue();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return trackingRef;
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Unguarded config access: the app id comes from the config, which must be present.
        String appId = AppCore.getAppConfig().getAppIdValue();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return appId;
    }

    @Override
    public boolean isConsentGranted() {
        long startTime = System.currentTimeMillis();
        // Consent is the negation of AppCore.isDebug, so for the same AppCore state it is always
        // the opposite of isDebug(): false in debug runs, true otherwise.
        boolean isRelease = !AppCore.isDebug();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return isRelease;
    }

    @Override
    public String getSplashId() {
        long startTime = System.currentTimeMillis();
        // The value reported as the splash id is AppCore's app channel, which is not the same call
        // as getChannel's device token or getSessionId's channel name.
        String channel = AppCore.getAppChannel();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return channel;
    }

    @Override
    public void setExtraConfig(JSONObject parameters) {
        long startTime = System.currentTimeMillis();
        // Builds an ErrorResponse with a fixed decoded error type and two fields from the incoming
        // JSON, then reports it. parameters must be non-null, and because optString returns a
        // default instead of throwing for absent keys, missing keys still produce a report.
        ErrorResponse payload = new ErrorResponse();
        payload.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resultInfo = parameters.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorSrc = parameters.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        payload.resultInfo = resultInfo;
        payload.errorSrc = errorSrc;
        // The whole object goes to EventReporter.reportObject, while reportEvent goes through
        // sendObject with a name and JSON.
        EventReporter.reportObject(payload);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        // The context is fetched before the debug branch because the fallback path needs it for
        // the version-code lookup.
        Context context = AppCore.getApp();
        // In debug builds a positive configured value takes precedence over the version code
        if (isDebug()) {
            // The string is parsed twice, once to test and once to return, and a non-numeric value
            // makes Integer.parseInt throw NumberFormatException out of the method. For example,
            // "3" returns 3, while "0", "-2" or null fall through to the version code.
            String retryValue = ReflectiveBridge.readStringConfig();
            if (retryValue != null && Integer.parseInt(retryValue) > 0) {
                int value = Integer.parseInt(retryValue);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713957208826L) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(endTime - startTime);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(sb.toString());
                }
                return value;
            }
        }
        // Version code of the app's own package, looked up through AppUtils2 with the application
        // context.
        int versionCode = AppUtils2.getVersionCode(context, context.getPackageName());
        // This second timing block has its own names because the first block's variables are
        // scoped to the debug branch.
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1713957208826L) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(endTime2 - startTime);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb2.toString());
        }
        return versionCode;
    }

    @Override
    public List<String> getTagList() {
        long startTime = System.currentTimeMillis();
        // Same cached config source as isAdEnabled, loaded again on each call.
        AdConfig3 config = AdPositionCache.loadAdConfig();
        // Stays null when no config is cached, so callers must handle a null list as well as an
        // empty one.
        List<String> tags = null;
        if (config == null) {
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The config's filterEventList reference is returned as is; no copy is made here.
            tags = config.filterEventList;
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(tags));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return tags;
    }

    @Override
    public String getOaid() {
        long startTime = System.currentTimeMillis();
        // The value reported as the OAID is a decoded constant, not a lookup from any device
        // identifier service.
        String oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return oaid;
    }

    @Override
    public JSONObject getConfigJson() {
        long startTime = System.currentTimeMillis();
        // The config JSON is AppCore's device-info JSON object, returned as AppCore supplies it.
        JSONObject deviceInfo = AppCore.getDeviceInfoJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return deviceInfo;
    }

    @Override
    public String getAppSource() {
        long startTime = System.currentTimeMillis();
        // Unguarded config access, like getAppId: the app source is the config's ad source value.
        String adSource = AppCore.getAppConfig().getAdSourceValue();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return adSource;
    }

    @Override
    public String getCountryCode() {
        long startTime = System.currentTimeMillis();
        // Country code read from AppCore's data store, with no fallback here.
        String countryCode = AppCore.getDataStore().getCountryCode();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return countryCode;
    }

    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // The value reported as the session id is AppCore's channel name, so it does not change
        // between sessions unless that name changes.
        String sessionId = AppCore.getChannelName();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208826L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return sessionId;
    }
}
