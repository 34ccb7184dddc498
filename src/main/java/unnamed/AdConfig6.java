/*
 * Holds the host app's start-up settings as plain fields written by the nested AdConfigBuilder.
 * After build, setEnabled and applyPendingValue can still change the object. The builder creates
 * one AdConfig6 up front, and each fluent call stores one value and returns the builder; build
 * hands back that same object. Several getters read one field under two names, and some getters
 * and builder methods name the same field differently. All three debug checks compare debugFlag
 * with 1.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The ad SDK's settings that the host app starts it with ({@link AppCore#initialize}): app and ad
 * network ids, switches and host hooks. Made with {@link #builder()}; unset values stay empty.
 */
public class AdConfig6 {
    private String appId;
    private String appKey;
    private String appName;
    private String apiKey;
    private String userAgent;
    private String sessionKey;
    private String channel;
    private String tag;
    private String productId;
    private String productCode;
    private String packageName;
    private String openIdConfig;
    private String firstState;
    private String secondState;
    private String adSource;
    private String adListener;
    private String vipInfo;
    private String wxAppId;
    /**
     * This field starts as an empty string, so getSupportGroupPackages returns "" when the builder
     * never set it. The other String fields stay null when unset.
     */
    private String supportGroupPackages = "";
    private String configId;
    private String csjAppId;
    private String gdtAppId;
    private String ksAppId;
    private String ksAppKey;
    private String ksAppWebKey;
    private String baiduAppId;
    private String baiduAppKey;
    private int networkType;
    private int environmentCode;
    private int bootDelay;
    private int appIconId;
    private int mode;
    /**
     * Only the value 1 counts as debug in isDebug, isDebugEnabled and isDebugMode; 0, 2 or any
     * other value reads as off.
     */
    private int debugFlag;
    private boolean enabled;
    private boolean newHost;
    private boolean ready;
    private boolean featureEnabled;
    private boolean keepAlive;
    private boolean localOnly;
    private boolean testMode;
    private boolean timeRecord;
    private boolean launchDeferred;
    private boolean remoteMapping;
    private boolean reportDisabled;
    private boolean refreshSession;
    private boolean logEnabled;
    private boolean locationEnabled;
    private boolean overridden;
    private boolean activated;
    private Class<?> adapterClass;
    private Class<?> launcherClass;
    private LogConfigE[] logConfigs;
    private ResultCallback8 resultCallback;
    private RequestConfig requestOptions;
    private HostCallback hostCallback;
    private String fifthSourceAppId;
    private String sixthSourceAppId;
    private String sixthSourceAppKey;
    private String seventhSourceAppId;
    private String eighthSourceAppId;
    private String ninthSourceAppId;
    private String tenthSourceAppId;
    private String tenthSourceAppKey;
    private String eleventhSourceAppId;
    private String twelfthSourceAppId;
    private String fourteenthSourceAppId;
    private String fifteenthSourceAppId;
    private String sixteenthSourceAppId;
    private String sixteenthSourceAppKey;
    /**
     * Keyed by ad network name. A second appIds call with the same name replaces the earlier list.
     */
    private final Map<String, List<String>> appIds = new HashMap<>();
    /**
     * Values are appended in arrival order, and duplicates are kept.
     */
    private final List<String> pendingValues = new ArrayList<>();
    private List<String> whitelist;
    private int controlMode;
    private RevokeListener revokeListener;
    // the host app's keys and device details the SDK is started with (AdSdkConfigFactory)
    private String slotId;
    private String sdkName;
    private String tokenKey;
    private String platform;
    private String region;
    private String appLabel;
    private String userId;
    private String cacheKey;
    private String extraKey;
    private String mediaKey;
    private String bannerKey;
    private String ttKey;
    private String dmKey;
    private String metaData;
    private String metaKey;
    private String sourceUid;
    private String bootId;
    private String sessionTag;
    private String deviceBrand;
    private String modelName;
    private String meteorAppId;
    private boolean flags;
    private int priority;
    private int adType;
    private ValidationTask validator;
    private Supplier<String> oaidSupplier;

    /** What the host app does when the SDK calls it back ({@link AppCore#notifyHost()}). */
    public interface HostCallback {
        void onCall();
    }

    /** What the host app does when the user revokes the privacy consent ({@link PrivacyManager#showRevokeDialog}). */
    public interface RevokeListener {
        void onRevoke();
    }

    /** The users (tokens) the privacy control leaves out; none unless the host app names them. */
    public List<String> getWhitelist() {
        // Returns the field as it is, which is null rather than an empty list when no list was
        // given, so callers must check for null.
        return whitelist;
    }

    /** The privacy control mode (0: off) the host app configures. */
    public int getControlMode() {
        return controlMode;
    }

    public RevokeListener getRevokeListener() {
        return revokeListener;
    }

    /**
     * Each call makes a new builder holding its own new AdConfig6, so two builders never write
     * into the same config.
     */
    public static AdConfigBuilder builder() {
        return new AdConfigBuilder();
    }

    public boolean isDebug() {
        // For example, debugFlag(1) makes this true, while debugFlag(0) or debugFlag(2) leave it
        // false.
        return debugFlag == 1;
    }

    public boolean isDebugEnabled() {
        // Same test as isDebug, so the three debug checks always agree.
        return debugFlag == 1;
    }

    public boolean isDebugMode() {
        return debugFlag == 1;
    }

    /** The ids an ad network (by name) is configured with; empty when none. */
    public List<String> getAppIds(String network) {
        // An unknown name, or null, finds nothing, and a new empty list is returned without being
        // stored. Adding to that list therefore registers no ids. A known name returns the stored
        // list itself.
        List<String> ids = appIds.get(network);
        return ids != null ? ids : new ArrayList<>();
    }

    /** A value the server sent before the SDK was ready, kept until it is read. */
    public void applyPendingValue(String value) {
        // Appends even null or repeated values; two calls with "a" leave two entries.
        pendingValues.add(value);
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Reads the same appId field as getAppId.
     */
    public String getAppIdValue() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Reads the same appName field as getAppName.
     */
    public String getHostAppName() {
        return appName;
    }

    /**
     * Filled by the builder's secret method.
     */
    public String getApiKey() {
        return apiKey;
    }

    public String getUserAgentValue() {
        return userAgent;
    }

    public String getSessionKeyValue() {
        return sessionKey;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getOpenIdConfig() {
        return openIdConfig;
    }

    public String getFirstState() {
        return firstState;
    }

    public String getSecondState() {
        return secondState;
    }

    public String getAdSourceValue() {
        return adSource;
    }

    public String getAdListenerValue() {
        return adListener;
    }

    public String getVipInfo() {
        return vipInfo;
    }

    /**
     * Returns the value the builder's wxAppId method stored.
     */
    public String pauseTracking() {
        return wxAppId;
    }

    /**
     * Returns "" when the builder never set it, and null only when null was passed explicitly.
     */
    public String getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public String getConfigId() {
        return configId;
    }

    /**
     * Returns the value the builder's csjAppId method stored.
     */
    public String getFirstSourceAppId() {
        return csjAppId;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    /**
     * Reads the same gdtAppId field as getGdtAppId.
     */
    public String getSecondSourceAppId() {
        return gdtAppId;
    }

    public String getKsAppId() {
        return ksAppId;
    }

    /**
     * Reads the same ksAppId field as getKsAppId.
     */
    public String getThirdSourceAppId() {
        return ksAppId;
    }

    public String getKsAppKey() {
        return ksAppKey;
    }

    public String getKsAppWebKey() {
        return ksAppWebKey;
    }

    /**
     * Returns baiduAppId, the same value as getFourthSourceAppId.
     */
    public String getLongStat() {
        return baiduAppId;
    }

    public String getFourthSourceAppId() {
        return baiduAppId;
    }

    public String getFourthSourceAppKey() {
        return baiduAppKey;
    }

    /**
     * Returns 0 when the builder's networkType was never called.
     */
    public int getNetworkTypeCode() {
        return networkType;
    }

    public int getEnvironmentCode() {
        return environmentCode;
    }

    public int getBootDelay() {
        return bootDelay;
    }

    public int getAppIconId() {
        return appIconId;
    }

    public int getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNewHostEnabled() {
        return newHost;
    }

    /**
     * Writes the same field as the builder's enabled method, and it can be called on a config that
     * is already built.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public boolean isKeepAliveEnabled() {
        return keepAlive;
    }

    public boolean isLocalOnly() {
        return localOnly;
    }

    public boolean isTestModeEnabled() {
        return testMode;
    }

    public boolean isTimeRecordEnabled() {
        return timeRecord;
    }

    public boolean isLaunchDeferred() {
        return launchDeferred;
    }

    public boolean isRemoteMappingEnabled() {
        return remoteMapping;
    }

    public boolean isReportDisabled() {
        return reportDisabled;
    }

    public boolean refreshSession() {
        // Only reads the flag set by the builder's refreshSession; it refreshes nothing.
        return refreshSession;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isOverridden() {
        return overridden;
    }

    public boolean isActivated() {
        return activated;
    }

    public Class<?> getListenerClass() {
        // Returns the class given to the builder's adapterClass method.
        return adapterClass;
    }

    public Class<?> initCore() {
        // Only returns the class given to the builder's launcherClass method; it starts nothing.
        return launcherClass;
    }

    public LogConfigE[] getLogConfigs() {
        // Returns the array as stored, or null when none was given.
        return logConfigs;
    }

    public ResultCallback8 getResultCallback() {
        return resultCallback;
    }

    public RequestConfig getRequestOptions() {
        return requestOptions;
    }

    public HostCallback getHostCallback() {
        return hostCallback;
    }

    public String getFifthSourceAppId() {
        return fifthSourceAppId;
    }

    public String getSixthSourceAppId() {
        return sixthSourceAppId;
    }

    public String getSixthSourceAppKey() {
        return sixthSourceAppKey;
    }

    public String getSeventhSourceAppId() {
        return seventhSourceAppId;
    }

    public String getEighthSourceAppId() {
        return eighthSourceAppId;
    }

    public String getNinthSourceAppId() {
        return ninthSourceAppId;
    }

    public String getTenthSourceAppId() {
        return tenthSourceAppId;
    }

    public String getTenthSourceAppKey() {
        return tenthSourceAppKey;
    }

    public String getEleventhSourceAppId() {
        return eleventhSourceAppId;
    }

    public String getTwelfthSourceAppId() {
        return twelfthSourceAppId;
    }

    public String getFourteenthSourceAppId() {
        return fourteenthSourceAppId;
    }

    public String getFifteenthSourceAppId() {
        return fifteenthSourceAppId;
    }

    public String getSixteenthSourceAppId() {
        return sixteenthSourceAppId;
    }

    public String getSixteenthSourceAppKey() {
        return sixteenthSourceAppKey;
    }

    /**
     * Each method writes straight into the one AdConfig6 the builder owns. Values are not checked,
     * so null is stored as given, and a later call for the same setting overwrites the earlier
     * one.
     */
    public static class AdConfigBuilder {
        /**
         * Created once per builder; build returns this instance rather than a copy.
         */
        private final AdConfig6 config = new AdConfig6();

        public AdConfigBuilder appId(String value) {
            config.appId = value;
            return this;
        }

        public AdConfigBuilder appKey(String value) {
            config.appKey = value;
            return this;
        }

        public AdConfigBuilder appName(String value) {
            config.appName = value;
            return this;
        }

        public AdConfigBuilder secret(String value) {
            // The value is stored as apiKey and read back by getApiKey.
            config.apiKey = value;
            return this;
        }

        public AdConfigBuilder userAgent(String value) {
            config.userAgent = value;
            return this;
        }

        public AdConfigBuilder sessionKey(String value) {
            config.sessionKey = value;
            return this;
        }

        public AdConfigBuilder channel(String value) {
            config.channel = value;
            return this;
        }

        public AdConfigBuilder tag(String value) {
            config.tag = value;
            return this;
        }

        public AdConfigBuilder productId(String value) {
            config.productId = value;
            return this;
        }

        public AdConfigBuilder productCode(String value) {
            config.productCode = value;
            return this;
        }

        public AdConfigBuilder packageName(String value) {
            config.packageName = value;
            return this;
        }

        public AdConfigBuilder openIdConfig(String value) {
            config.openIdConfig = value;
            return this;
        }

        public AdConfigBuilder firstState(String value) {
            config.firstState = value;
            return this;
        }

        public AdConfigBuilder secondState(String value) {
            config.secondState = value;
            return this;
        }

        public AdConfigBuilder adSource(String value) {
            config.adSource = value;
            return this;
        }

        public AdConfigBuilder adListener(String value) {
            config.adListener = value;
            return this;
        }

        public AdConfigBuilder vipInfo(String value) {
            config.vipInfo = value;
            return this;
        }

        public AdConfigBuilder wxAppId(String value) {
            // Read back through pauseTracking.
            config.wxAppId = value;
            return this;
        }

        public AdConfigBuilder supportGroupPackages(String value) {
            // Passing null here replaces the "" default with null.
            config.supportGroupPackages = value;
            return this;
        }

        public AdConfigBuilder configId(String value) {
            config.configId = value;
            return this;
        }

        public AdConfigBuilder csjAppId(String value) {
            // Read back through getFirstSourceAppId.
            config.csjAppId = value;
            return this;
        }

        public AdConfigBuilder gdtAppId(String value) {
            config.gdtAppId = value;
            return this;
        }

        public AdConfigBuilder ksAppId(String value) {
            config.ksAppId = value;
            return this;
        }

        public AdConfigBuilder ksAppKey(String value) {
            config.ksAppKey = value;
            return this;
        }

        public AdConfigBuilder ksAppWebKey(String value) {
            config.ksAppWebKey = value;
            return this;
        }

        public AdConfigBuilder baiduAppId(String value) {
            // Read back through both getLongStat and getFourthSourceAppId.
            config.baiduAppId = value;
            return this;
        }

        public AdConfigBuilder baiduAppKey(String value) {
            config.baiduAppKey = value;
            return this;
        }

        public AdConfigBuilder networkType(int value) {
            config.networkType = value;
            return this;
        }

        public AdConfigBuilder environmentCode(int value) {
            config.environmentCode = value;
            return this;
        }

        public AdConfigBuilder bootDelay(int value) {
            config.bootDelay = value;
            return this;
        }

        public AdConfigBuilder appIconId(int value) {
            config.appIconId = value;
            return this;
        }

        public AdConfigBuilder mode(int value) {
            config.mode = value;
            return this;
        }

        public AdConfigBuilder debugFlag(int value) {
            // Only 1 turns the three debug checks on.
            config.debugFlag = value;
            return this;
        }

        public AdConfigBuilder newHost(boolean value) {
            config.newHost = value;
            return this;
        }

        public AdConfigBuilder enabled(boolean value) {
            // The same field setEnabled changes after build.
            config.enabled = value;
            return this;
        }

        public AdConfigBuilder ready(boolean value) {
            config.ready = value;
            return this;
        }

        public AdConfigBuilder featureEnabled(boolean value) {
            config.featureEnabled = value;
            return this;
        }

        public AdConfigBuilder keepAlive(boolean value) {
            config.keepAlive = value;
            return this;
        }

        public AdConfigBuilder localOnly(boolean value) {
            config.localOnly = value;
            return this;
        }

        public AdConfigBuilder testMode(boolean value) {
            config.testMode = value;
            return this;
        }

        public AdConfigBuilder timeRecord(boolean value) {
            config.timeRecord = value;
            return this;
        }

        public AdConfigBuilder launchDeferred(boolean value) {
            config.launchDeferred = value;
            return this;
        }

        public AdConfigBuilder remoteMapping(boolean value) {
            config.remoteMapping = value;
            return this;
        }

        public AdConfigBuilder reportDisabled(boolean value) {
            config.reportDisabled = value;
            return this;
        }

        public AdConfigBuilder refreshSession(boolean value) {
            config.refreshSession = value;
            return this;
        }

        public AdConfigBuilder logEnabled(boolean value) {
            config.logEnabled = value;
            return this;
        }

        public AdConfigBuilder locationEnabled(boolean value) {
            config.locationEnabled = value;
            return this;
        }

        public AdConfigBuilder overridden(boolean value) {
            config.overridden = value;
            return this;
        }

        public AdConfigBuilder activated(boolean value) {
            config.activated = value;
            return this;
        }

        public AdConfigBuilder adapterClass(Class<?> value) {
            config.adapterClass = value;
            return this;
        }

        public AdConfigBuilder launcherClass(Class<?> value) {
            config.launcherClass = value;
            return this;
        }

        public AdConfigBuilder logConfigs(LogConfigE[] value) {
            config.logConfigs = value;
            return this;
        }

        public AdConfigBuilder resultCallback(ResultCallback8 value) {
            config.resultCallback = value;
            return this;
        }

        public AdConfigBuilder requestOptions(RequestConfig value) {
            config.requestOptions = value;
            return this;
        }

        public AdConfigBuilder hostCallback(HostCallback value) {
            config.hostCallback = value;
            return this;
        }

        public AdConfigBuilder fifthSourceAppId(String value) {
            config.fifthSourceAppId = value;
            return this;
        }

        public AdConfigBuilder sixthSourceAppId(String value) {
            config.sixthSourceAppId = value;
            return this;
        }

        public AdConfigBuilder sixthSourceAppKey(String value) {
            config.sixthSourceAppKey = value;
            return this;
        }

        public AdConfigBuilder seventhSourceAppId(String value) {
            config.seventhSourceAppId = value;
            return this;
        }

        public AdConfigBuilder eighthSourceAppId(String value) {
            config.eighthSourceAppId = value;
            return this;
        }

        public AdConfigBuilder ninthSourceAppId(String value) {
            config.ninthSourceAppId = value;
            return this;
        }

        public AdConfigBuilder tenthSourceAppId(String value) {
            config.tenthSourceAppId = value;
            return this;
        }

        public AdConfigBuilder tenthSourceAppKey(String value) {
            config.tenthSourceAppKey = value;
            return this;
        }

        public AdConfigBuilder eleventhSourceAppId(String value) {
            config.eleventhSourceAppId = value;
            return this;
        }

        public AdConfigBuilder twelfthSourceAppId(String value) {
            config.twelfthSourceAppId = value;
            return this;
        }

        public AdConfigBuilder fourteenthSourceAppId(String value) {
            config.fourteenthSourceAppId = value;
            return this;
        }

        public AdConfigBuilder fifteenthSourceAppId(String value) {
            config.fifteenthSourceAppId = value;
            return this;
        }

        public AdConfigBuilder sixteenthSourceAppId(String value) {
            config.sixteenthSourceAppId = value;
            return this;
        }

        public AdConfigBuilder sixteenthSourceAppKey(String value) {
            config.sixteenthSourceAppKey = value;
            return this;
        }

        public AdConfigBuilder appIds(String network, List<String> ids) {
            // The list is stored under the network name as given. If null is stored, getAppIds
            // sees null and returns a new empty list.
            config.appIds.put(network, ids);
            return this;
        }

        public AdConfigBuilder slotId(String value) {
            config.slotId = value;
            return this;
        }

        public AdConfigBuilder sdkName(String value) {
            config.sdkName = value;
            return this;
        }

        public AdConfigBuilder tokenKey(String value) {
            config.tokenKey = value;
            return this;
        }

        public AdConfigBuilder platform(String value) {
            config.platform = value;
            return this;
        }

        public AdConfigBuilder region(String value) {
            config.region = value;
            return this;
        }

        public AdConfigBuilder appLabel(String value) {
            config.appLabel = value;
            return this;
        }

        public AdConfigBuilder userId(String value) {
            config.userId = value;
            return this;
        }

        public AdConfigBuilder cacheKey(String value) {
            config.cacheKey = value;
            return this;
        }

        public AdConfigBuilder extraKey(String value) {
            config.extraKey = value;
            return this;
        }

        public AdConfigBuilder mediaKey(String value) {
            config.mediaKey = value;
            return this;
        }

        public AdConfigBuilder bannerKey(String value) {
            config.bannerKey = value;
            return this;
        }

        public AdConfigBuilder ttKey(String value) {
            config.ttKey = value;
            return this;
        }

        public AdConfigBuilder dmKey(String value) {
            config.dmKey = value;
            return this;
        }

        public AdConfigBuilder metaData(String value) {
            config.metaData = value;
            return this;
        }

        public AdConfigBuilder metaKey(String value) {
            config.metaKey = value;
            return this;
        }

        public AdConfigBuilder sourceUid(String value) {
            config.sourceUid = value;
            return this;
        }

        public AdConfigBuilder bootId(String value) {
            config.bootId = value;
            return this;
        }

        public AdConfigBuilder sessionTag(String value) {
            config.sessionTag = value;
            return this;
        }

        public AdConfigBuilder deviceBrand(String value) {
            config.deviceBrand = value;
            return this;
        }

        public AdConfigBuilder modelName(String value) {
            config.modelName = value;
            return this;
        }

        public AdConfigBuilder meteorAppId(String value) {
            config.meteorAppId = value;
            return this;
        }

        public AdConfigBuilder flags(boolean value) {
            config.flags = value;
            return this;
        }

        public AdConfigBuilder priority(int value) {
            config.priority = value;
            return this;
        }

        public AdConfigBuilder adType(int value) {
            config.adType = value;
            return this;
        }

        public AdConfigBuilder validator(ValidationTask value) {
            config.validator = value;
            return this;
        }

        public AdConfigBuilder oaidSupplier(Supplier<String> value) {
            config.oaidSupplier = value;
            return this;
        }

        public AdConfig6 build() {
            // Returns the builder's own config, so calling build twice gives the same object.
            // Builder calls made after build still change that object.
            return config;
        }
    }
}
