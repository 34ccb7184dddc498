/*
 * Declares the app- and environment-level values an implementation must supply: mode flags,
 * identity and device strings, network, consent and region state, retry and timeout settings, and
 * configuration JSON. It also declares hooks to report events, set extra config, initialise an SDK
 * with a version name, and return a JsonResultListener subclass. Because it extends AppProvider,
 * implementers must satisfy that contract too.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface AppInfoProvider2 extends AppProvider {

    boolean isProductEnvironment();

    boolean isDebug();

    boolean isTestMode();

    boolean isOfflineMode();

    String getAppName();

    String getAppId();

    String getAppSource();

    String getPackageName();

    String getDeviceId();

    String getChannel();

    String getOaid();

    String getAppVersion();

    int getSDKVersionCode();

    boolean isPersonalized();

    int getRetryCount();

    int getTimeoutMillis();

    String getSplashId();

    String getSessionId();

    String getUserAgent();

    String getCountryCode();

    void reportEvent(String key, JSONObject extra);

    String getAdListenerRef();

    List<String> getTagList();

    boolean isConsentGranted();

    int getNetworkType();

    void setExtraConfig(JSONObject extraJson);

    JSONObject getConfigJson();

    void initSdk(Context context, String versionName);

    boolean isGdprApplied();

    String getRegion();

    boolean isAdEnabled();

    Class<? extends JsonResultListener> getAdClass();
}
