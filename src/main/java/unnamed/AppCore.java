/*
 * A static facade through which an Android host app starts and uses an ad, account and reporting
 * SDK. Process-wide state lives in static fields: the Application, the AdConfig6 settings, the
 * callback listener, one shared identity store, a session value, and the initializing/initialized
 * flags. Most public calls are forwarded to a singleton manager or to a module fetched through
 * ModuleManager. Startup runs through initialize and/or initAsync; both gate on the process name
 * and share initCore, which runs once when each entry point is called once, in either order. Only
 * initAsync sets initialized, after which it replays any value cached by setPendingValue. Guarded
 * methods either throw via checkInitialized, log and return a default unless initializing or
 * ready, or require full initialization.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.core.launch.HandleDoLaunchContent;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppCore {

    private static final int MODE_ONE = 1;
    private static final int RETRY_LIMIT = 2;

    /**
     * One shared AdInfo2 for the whole process that every identity setter below mutates in place.
     * getDataStore hands out this same live object, so a caller that holds it sees later writes.
     */
    private static AdInfo2 dataStore = new AdInfo2();
    private static String pendingValue = null; // 初始化前设置的值,初始化完成后再应用
    /**
     * Replaced as a whole by each setSession call. It stays null until the first call, which
     * hasSession and getSessionHolder callers must allow for.
     */
    private static TimestampedValue session;
    /**
     * Set to true only at the end of initAsync, once every component it starts has been set up. It
     * is never reset, which is what makes a second initAsync return at once and lets flushPending
     * push the cached value through setPendingValue.
     */
    private static boolean initialized;
    private static boolean enabled;
    /**
     * Set to true when initialize runs initCore and back to false when initAsync finishes. In that
     * window the "initializing or ready" guards already let calls through, while the isReady-only
     * guards still refuse them.
     */
    private static boolean initializing;
    /**
     * Assigned by initialize, initAsync and setupApp. Until then it is null, and methods that pass
     * it on (getDeviceId, getAppChannel, the EventReporter4 calls) receive null.
     */
    private static Application appContext;
    private static String channelName;
    /**
     * Holds the current process name; the getter only re-reads it while this value is empty.
     */
    private static String cachedDeviceId;
    /**
     * The settings passed to initialize, initAsync or setAppConfig; the last writer wins. Methods
     * that call straight into it without a null check (getAppKey, getSessionKey,
     * getDeviceInfoJson, initCore, startServices, initTimeRecorder) need one of those calls to
     * have run first.
     */
    private static AdConfig6 hostConfig;
    /**
     * Receives user-info results from syncUserInfo. Because it is read when the callback fires, a
     * listener set after a fetch starts still gets that fetch's result.
     */
    private static AuthCallback appListener;

    /**
     * Private so the class is used only through its static members.
     */
    private AppCore() {
    }

    /**
     * 是否正在初始化
     *
     * @return true表示正在初始化
     */
    public static boolean isInitializing() {
        // Reads the flag that initialize raises and initAsync clears. Several guards below accept
        // this flag as an alternative to isReady.
        long methodStartTime = System.currentTimeMillis();
        try {
            return initializing;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置应用配置
     *
     * @param config AdConfig6实例
     */
    public static void setAppConfig(AdConfig6 config) {
        // Replaces the settings outright with no initialization check. Calling it after startup
        // changes what every later hostConfig reader sees, but it does not re-run initCore.
        long methodStartTime = System.currentTimeMillis();
        try {
            hostConfig = config;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取渠道名
     *
     * @return 渠道名
     */
    public static String getChannelName() {
        // Returns whatever setChannelName stored, or null if it was never called. This value is
        // separate from the channel that getChannel resolves from the config.
        long methodStartTime = System.currentTimeMillis();
        String result;
        try {
            result = channelName;
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置渠道名
     *
     * @param name 渠道名
     */
    public static void setChannelName(String name) {
        // Only stores the name; nothing else in this class reads channelName apart from
        // getChannelName.
        long methodStartTime = System.currentTimeMillis();
        try {
            channelName = name;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取应用上下文
     *
     * @return Application实例
     */
    public static Application getApp() {
        // Before initialize, initAsync or setupApp has stored the Application, this falls back to
        // the one held by the blankj Utils helper, so callers get an Application even before
        // startup.
        long methodStartTime = System.currentTimeMillis();
        Application result;
        try {
            if (appContext == null) {
                result = Utils.getApp();
                return result;
            }
            result = appContext;
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取应用配置
     *
     * @return AdConfig6实例
     */
    public static AdConfig6 getAppConfig() {
        // Returns the stored settings as they are, which is null before any initialization or
        // setAppConfig call.
        long methodStartTime = System.currentTimeMillis();
        AdConfig6 result;
        try {
            result = hostConfig;
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** The settings the SDK was started with (AdEventLogger's name for getAppConfig). */
    public static AdConfig6 getConfig() {
        // Reads the same field as getAppConfig, without that method's surrounding try/finally.
        return hostConfig;
    }

    /**
     * 获取回调监听器
     *
     * @return AuthCallback实例
     */
    public static AuthCallback getListenerConfig() {
        // May return null. syncUserInfo checks for this before forwarding results.
        long methodStartTime = System.currentTimeMillis();
        AuthCallback result;
        try {
            result = appListener;
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置回调监听器
     *
     * @param listener 回调监听器
     */
    public static void setListenerConfig(AuthCallback listener) {
        // Besides storing the listener for syncUserInfo, this hands it to the AdResponseHandler
        // module. That module must be registered, because the lookup result is used without a null
        // check.
        long methodStartTime = System.currentTimeMillis();
        try {
            appListener = listener;
            ModuleManager.getModule(AdResponseHandler.class).onAdSuccess(listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 登录
     *
     * @param context  上下文
     * @param listener 回调监听器
     */
    public static void login(Context context, AuthCallback listener) {
        // Delegates to the AdResponseHandler module's showAd with a fixed mode value of 1. The
        // listener passed here is used for this call only and does not replace appListener.
        long methodStartTime = System.currentTimeMillis();
        try {
            ModuleManager.getModule(AdResponseHandler.class).showAd(context, 1, listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置时间戳值
     *
     * @param value     字符串值
     * @param timestamp 时间戳
     */
    public static void setSession(String value, long timestamp) {
        // Each call builds a fresh TimestampedValue, so an earlier holder returned by
        // getSessionHolder is not updated by a later call.
        long methodStartTime = System.currentTimeMillis();
        try {
            session = new TimestampedValue(value, timestamp);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取时间戳值
     *
     * @return TimestampedValue实例
     */
    public static TimestampedValue getSessionHolder() {
        // Returns the current holder, or null before the first setSession.
        long methodStartTime = System.currentTimeMillis();
        try {
            return session;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 时间戳值是否存在且不为空
     */
    public static boolean hasSession() {
        // Copies the field into a local first, so both the null test and the value test run on the
        // same holder even if setSession replaces it in between. For example, a holder with value
        // "" yields false, and so does a null holder.
        long methodStartTime = System.currentTimeMillis();
        try {
            TimestampedValue current = session;
            return current != null && !TextUtils.isEmpty(current.getValue());
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 分发活动生命周期
     *
     * @param activity Activity实例
     */
    public static void dispatchActivity(Activity activity) {
        // Throws through checkInitialized unless initAsync has finished. After that, it passes the
        // activity to onAttach on every platform controller that AdSourceManager currently lists,
        // in list order.
        long methodStartTime = System.currentTimeMillis();
        try {
            checkInitialized();
            List<AdBaseController> platforms = AdSourceManager.getInstance().getAllPlatforms();
            for (int i = 0; i < platforms.size(); i++) {
                platforms.get(i).onAttach(activity);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取当前进程名
     * 优先从缓存中获取，如果缓存为空则重新读取
     *
     * @param context 应用上下文
     * @return 进程名
     */
    public static String getDeviceIdOrFetch(Context context) {
        // Despite the name, the cached value is the process name from AppUtils2.getProcessName. It
        // is read once and then reused; a null or empty result is fetched again on the next call.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(cachedDeviceId)) {
                cachedDeviceId = AppUtils2.getProcessName(context);
            }
            return cachedDeviceId;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取当前应用的进程名
     */
    public static String getDeviceId() {
        // Uses the stored Application as the context, so the lookup receives null until
        // initialization has stored one. isMainProcess and isProcessAllowed both rely on this
        // value.
        long methodStartTime = System.currentTimeMillis();
        try {
            return getDeviceIdOrFetch(appContext);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取标识，为空时取设备标识
     *
     * @param context 应用上下文
     * @return 标识字符串
     */
    public static String getAppVersion(Context context) {
        // Returns the placement id held in the shared data store when one is set, and otherwise
        // the device identifier from DeviceInfo3. For example, after addData("") it falls back to
        // the device identifier.
        long methodStartTime = System.currentTimeMillis();
        try {
            String version = getDataStore().getPlacementId();
            if (TextUtils.isEmpty(version)) {
                version = DeviceInfo3.getDeviceIdentifier(context);
            }
            return version;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取数据存储实例
     *
     * @return AdInfo2实例
     */
    public static AdInfo2 getDataStore() {
        // Returns the live shared store, not a copy.
        long methodStartTime = System.currentTimeMillis();
        try {
            return dataStore;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置数据并返回存储实例
     *
     * @param placementId 数据
     * @return 数据存储实例
     */
    public static AdInfo2 addData(String placementId) {
        // Stores the placement id that getAppVersion prefers. It returns the shared store so that
        // calls can be chained.
        long methodStartTime = System.currentTimeMillis();
        try {
            dataStore.setPlacementId(placementId);
            return dataStore;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** Keeps the device's OAID once it is fetched (OaidFetcher). */
    public static void setDataKey(String oaid) {
        // Writes into the shared store, overwriting any earlier value; there is no initialization
        // check.
        dataStore.setOaid(oaid);
    }

    /** Keeps the id that the device-id SDK gave (SdkInitializer). */
    public static void writeData(String deviceId) {
        // Writes into the shared store; getDeviceUuid reads the same field back.
        dataStore.setDeviceId(deviceId);
    }

    /** The id that the device-id SDK gave, as the reports send it. */
    public static String getDeviceUuid() {
        // Returns null or an empty value until writeData has run, depending on AdInfo2's default.
        return dataStore.getDeviceId();
    }

    /** The app's channel, as the device-id SDK and the config requests are told it. */
    public static String getDeviceToken() {
        // Despite the name, this returns the resolved app channel from getAppChannel.
        return getAppChannel();
    }

    /**
     * Writes the extra id into the shared store and returns that store for chaining.
     */
    public static AdInfo2 setExtraId(String value) {
        long methodStartTime = System.currentTimeMillis();
        try {
            dataStore.setExtraId(value);
            return dataStore;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes the secondary id into the shared store and returns that store for chaining.
     */
    public static AdInfo2 setSecondaryId(String value) {
        long methodStartTime = System.currentTimeMillis();
        try {
            dataStore.setSecondaryId(value);
            return dataStore;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 显示协议页面
     *
     * @param activity 当前Activity实例
     */
    public static void showAgreement(Activity activity) {
        // Accepted while initialize has started or after initAsync has finished; otherwise it only
        // logs an error. The activity is handed to ReflectiveBridge.initWithActivity.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (isInitializing() || isReady()) {
                ReflectiveBridge.initWithActivity(activity);
            } else {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 请求更新
     *
     * @param activity  当前Activity实例
     * @param forceMode 是否强制更新
     * @param listener  回调监听器
     */
    public static void requestAuth(Activity activity, boolean forceMode, ResultListener4 listener) {
        // Opens the UpdateView module's dialog with the caller's force flag; the module must be
        // registered.
        long methodStartTime = System.currentTimeMillis();
        try {
            ModuleManager.getModule(UpdateView.class).showUpdateDialog(activity, forceMode, listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as requestAuth with the force flag fixed to true.
     */
    public static void requestAuthForced(Activity activity, ResultListener4 listener) {
        long methodStartTime = System.currentTimeMillis();
        try {
            ModuleManager.getModule(UpdateView.class).showUpdateDialog(activity, true, listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取平台名称
     *
     * @return 平台名称
     */
    public static String getPlatformName() {
        // Returns a fixed string decoded on each call.
        long methodStartTime = System.currentTimeMillis();
        try {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            return name;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化SDK
     *
     * @param app    Application实例
     * @param config AdConfig6配置对象
     */
    @MainThread
    public static void initialize(Application app, AdConfig6 config) {
        // The Application is stored before the process check, so even a refused process keeps
        // appContext set while skipping all the setup below. Everything after that point requires
        // a non-null config.
        long methodStartTime = System.currentTimeMillis();
        try {
            appContext = app;
            if (!isProcessAllowed(app)) {
                return;
            }
            // 1、初始化SDK配置
            hostConfig = config;
            LogHelper.setEnabled(config.isDebugEnabled());
            AppContext.setApplication(app);
            AuthManager.getInstance().loadFromStorage();

            // 2、获取设备信息
            if (!EnvironmentCheck.StateGate.isNotBlocked()) {
                DeviceInfo3.initDeviceInfoAsync(appContext);
            }

            // 3、初始化核心组件和模块
            if (!initialized) {
                initializing = true;
                initCore();
            }

            // 4、记录隐私政策状态
            AdEventLogger.logPrivacyCompliance(PrivacyManager.getInstance().isPrivacyAgreed());

            // 5、只在主进程中执行
            if (isMainProcess(appContext)) {
                if (config.isFeatureEnabled() && !EnvironmentCheck.StateGate.passesCheck()) {
                    startServices();
                }
                syncUserInfo();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The order matters: Utils and MMKV are set up before ModuleManager and the log config, which
     * may depend on them. hostConfig must be non-null, because getLogConfigs and getRequestOptions
     * are called on it directly. Lifecycle trackers, the activity stack monitor and keep-alive are
     * attached only in the main process. Any process that reaches this point uploads common info
     * and starts ErrorCollector, StartupTask and AdConfigManager.
     */
    private static void initCore() {
        long methodStartTime = System.currentTimeMillis();
        try {
            Utils.init(appContext);
            MMKV.initialize(appContext);
            if (isDebug()) {
                MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
            }
            ModuleManager.init(appContext);
            LogConfigE[] logConfigs = hostConfig.getLogConfigs();
            // A null log config in the settings means the defaults from ReflectiveBridge are used
            // instead. An empty array is not null, so it is passed through as it is.
            if (logConfigs == null) {
                LogConfigE[] defaultConfigs = ReflectiveBridge.getLogConfigs();
                LogConfigManager.getInstance().setConfigs(defaultConfigs);
            } else {
                LogConfigManager.getInstance().setConfigs(logConfigs);
            }
            boolean mainProcess = isMainProcess(appContext);
            if (mainProcess) {
                // The tracker receives the current settings at construction. Registering it
                // together with ActivityLifecycleTracker gives both of them every activity
                // callback from here on.
                ActivityTracker tracker = new ActivityTracker(hostConfig);
                appContext.registerActivityLifecycleCallbacks(tracker);
                appContext.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
                ActivityStackMonitor.getInstance().init(appContext);
            }
            EventReporter4.getInstance(appContext).uploadCommonInfo();
            if (mainProcess) {
                AdConfig6 config = hostConfig;
                // Keep-alive needs both the main process and the config flag. It registers
                // ForegroundCallbacks before starting, so that foreground changes are seen from
                // the start.
                if (config != null && config.isKeepAliveEnabled()) {
                    appContext.registerActivityLifecycleCallbacks(new ForegroundCallbacks());
                    KeepAlive.init();
                    KeepAlive.start();
                }
            }
            AdConfig6 config = hostConfig;
            if (config != null) {
                // Copies the debug setting into a static flag for code that reads DebugFlags
                // instead of the config.
                DebugFlags.enabled = config.isDebugEnabled();
            }
            ErrorCollector.init(appContext);
            new StartupTask().run();
            AdConfigManager.getInstance().initialize();
            RequestConfig.apply(hostConfig.getRequestOptions());
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取环境类型
     *
     * @return 环境代码,未配置时返回1
     */
    public static int getEnvironment() {
        // Falls back to 1 when no config is stored. For example, before initialization,
        // getEnvironment returns 1 and isCustomEnvironment returns false.
        long methodStartTime = System.currentTimeMillis();
        int code;
        try {
            AdConfig6 config = hostConfig;
            code = config == null ? 1 : config.getEnvironmentCode();
            return code;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 环境代码是否不为1
     */
    public static boolean isCustomEnvironment() {
        // True for any code other than 1, so a config reporting 2 (or any other value) counts as
        // custom.
        long methodStartTime = System.currentTimeMillis();
        try {
            int environment = getEnvironment();
            boolean result = true;
            if (environment == 1) {
                result = false;
            }
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取用户编号
     *
     * @return 用户编号,未登录返回0
     */
    public static int getUserNum() {
        // Returns 0 when the UserService module is missing or has no user info yet, so 0 also
        // covers "not fetched".
        long methodStartTime = System.currentTimeMillis();
        try {
            UserService userService = ModuleManager.getModule(UserService.class);
            if (userService != null) {
                UserInfo userInfo = userService.getUserInfo();
                if (userInfo != null) {
                    return userInfo.getMustangUserNum();
                }
            }
            return 0;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 清除会话
     */
    public static void clearSession() {
        // Needs full initialization; merely initializing is not enough here. Otherwise it logs and
        // does nothing.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppStateHolder.getInstance().clear();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Needs full initialization. Otherwise it logs and skips the AppStateHolder refresh.
     */
    public static void refreshAppState() {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppStateHolder.getInstance().refresh();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 根据配置返回对应的值
     */
    public static String getTokenOrEmpty() {
        // Picks one of two fixed decoded strings. The first applies only when a config exists and
        // is not local-only; a missing config takes the second.
        long methodStartTime = System.currentTimeMillis();
        String token;
        try {
            AdConfig6 config = hostConfig;
            if (config != null && !config.isLocalOnly()) {
                token = StringDecoder.decode(new byte[]{}, new byte[]{});
                return token;
            }
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
            return token;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置待应用的值,未初始化时先缓存
     *
     * @param path 值
     */
    public static void setPendingValue(String path) {
        // Before initAsync finishes, the value is only cached, and a later call replaces an
        // earlier one, so only the last value survives until flushPending. After initialization,
        // empty input is ignored; otherwise the value is applied to the config and posted through
        // ApiManager.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!initialized) {
                pendingValue = path;
                return;
            }
            checkInitialized();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            AdConfig6 config = hostConfig;
            if (config != null) {
                config.applyPendingValue(path);
            }
            ApiManager.getInstance(appContext).postStatus(path);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化App
     *
     * @param app Application实例
     * @param b   开关参数
     */
    public static void initWithApp(Application app, boolean b) {
        // Stores the Application and records privacy consent with the given flag as the first
        // value and true as the second. initAsync calls it with false.
        long methodStartTime = System.currentTimeMillis();
        try {
            setupApp(app, b, true);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the Application before passing both flags to PrivacyManager, so getApp and
     * getDeviceId see it from here on.
     */
    public static void setupApp(Application app, boolean first, boolean second) {
        long methodStartTime = System.currentTimeMillis();
        try {
            appContext = app;
            PrivacyManager.getInstance().setPrivacyAgreed(first, second);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取SDK版本号
     *
     * @return SDK版本号
     */
    public static int getSdkVersionCode() {
        // Returns a fixed version constant compiled into the class.
        long methodStartTime = System.currentTimeMillis();
        try {
            return 30042;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置状态
     *
     * @param status 状态码
     */
    public static void setStatus(int status) {
        // Passes the status straight to AuthManager.loadDelayed; there is no initialization check.
        long methodStartTime = System.currentTimeMillis();
        try {
            AuthManager.getInstance().loadDelayed(status);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registers the listener with AuthManager under the given type; no check or deduplication is
     * done here.
     */
    public static void registerAuthListener(int type, AuthStateListener listener) {
        long methodStartTime = System.currentTimeMillis();
        try {
            AuthManager.getInstance().addListener(type, listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards to AuthManager.refresh with no initialization check.
     */
    public static void refreshAuth() {
        long methodStartTime = System.currentTimeMillis();
        try {
            AuthManager.getInstance().refresh();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always passes false as the second argument to AuthManager.query.
     */
    public static void queryAuth(AuthQueryListener listener) {
        long methodStartTime = System.currentTimeMillis();
        try {
            AuthManager.getInstance().query(listener, false);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards the key and listener unchanged to AuthManager.queryByKey.
     */
    public static void queryAuthByKey(String key, AuthKeyListener listener) {
        long methodStartTime = System.currentTimeMillis();
        try {
            AuthManager.getInstance().queryByKey(key, listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes a fixed code of 6 to AuthManager.invalidate.
     */
    @Deprecated
    public static void invalidateAuth() {
        long methodStartTime = System.currentTimeMillis();
        try {
            AuthManager.getInstance().invalidate(6);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 处理状态码,部分状态码被忽略
     */
    public static void handleAuthCode(int code, String message) {
        // Codes 5, 6, 7, 10, 10029 and 10030 are dropped here; every other code goes to
        // AuthManager. For example, code 3 is forwarded and 10029 is not.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (code != 5 && code != 6 && code != 7 && code != 10 && code != 10029 && code != 10030) {
                AuthManager.getInstance().onCode(code, message);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 刷新会话
     */
    public static void refreshSession() {
        // Sends a bare event through the EventReporter4 instance for the stored Application; no
        // initialization check is done.
        long methodStartTime = System.currentTimeMillis();
        try {
            EventReporter4.getInstance(appContext).reportBareEvent();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports the string event through EventReporter4 with the stored Application.
     */
    public static void reportEvent(String event) {
        long methodStartTime = System.currentTimeMillis();
        try {
            EventReporter4.getInstance(appContext).reportStringEvent(event);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports the event together with the duration as its numeric value.
     */
    public static void reportEventWithDuration(String event, long duration) {
        long methodStartTime = System.currentTimeMillis();
        try {
            EventReporter4.getInstance(appContext).reportEventWithValue(event, duration);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化SDK
     *
     * @param app    Application实例
     * @param config AdConfig6配置对象
     */
    @MainThread
    public static void initAsync(Application app, AdConfig6 config) {
        // Records privacy as not agreed through initWithApp, then returns early if a previous
        // initAsync already finished. In debug builds a non-empty appId must parse as an int,
        // otherwise NumberFormatException ends initialization. Flags are set after every component
        // is started, and flushPending runs only afterwards, so the cached value passes
        // setPendingValue's initialized check.
        long methodStartTime = System.currentTimeMillis();
        try {
            initWithApp(app, false);
            if (initialized) { // 如果已经初始化，直接返回
                return;
            }
            if (config.isDebugEnabled()) {
                String appId = config.getAppId();
                if (!TextUtils.isEmpty(appId)) {
                    Integer.parseInt(appId);
                }
            }

            Utils.init(app);
            appContext = app;

            LogHelper.setEnabled(config.isDebugEnabled());
            hostConfig = config;
            AppContext.setApplication(app);

            // DailyLimiter and the settings are set up before the process check. A refused process
            // still has these, though none of the later components.
            DailyLimiter.initOnce(app);
            SystemClock.currentThreadTimeMillis();
            if (!isProcessAllowed(app)) {
                return;
            }
            // Runs before AuthManager and the device info load; any reflection failure is caught
            // inside.
            enableHiddenApi();
            AuthManager.getInstance().loadFromStorage();
            DeviceInfo3.initDeviceInfoAsync(appContext);
            // Skips initCore when initialize already ran it, so lifecycle callbacks and keep-alive
            // are registered only once.
            if (!initializing) {
                initCore();
            }
            SdkInitializer.getInstance().init(appContext, config);
            AdEventLogger.logAdStatus(config);
            AdPositionCache.loadSlotCache();
            AdConfigManager.getInstance().initConfig();
            AdConfigManager.getInstance().checkAndLoad();
            AdConfigManager.getInstance().resumePendingInit();
            CacheInit.initCache(appContext);
            AdSourceManager.initialize(config);
            // From here on, isReady is true and the initializing window is closed. Methods guarded
            // by checkInitialized stop throwing.
            initialized = true;
            initializing = false;
            // Launch reporting, process lifecycle observation, the deferred background work and
            // BlackBoxManager all run only in the main process.
            if (isMainProcess(appContext)) {
                EventReporter4.getInstance(app).reportLaunch();
                ProcessLifecycleObserver.init();
                initDeferred(app);
                BlackBoxManager.initBlackBox(appContext);
            }
            // A negative boot delay leaves the preloader's expiry setting untouched; zero or more
            // is passed on as minutes.
            if (config.getBootDelay() >= 0) {
                AdPreloader.getInstance().setExpireMinutes(config.getBootDelay());
            }
            // Replays the value cached by setPendingValue before initialization, then lets
            // PendingAppCache schedule any pending work of its own.
            flushPending();
            PendingAppCache.getInstance().scheduleIfPending();
            if (isDebug()) {
                ReflectiveBridge.initApplication(app);
                SignatureVerifier.uploadSignature(app);
            }

            // Registers a VideoPathWatcher on every successful initAsync; no reference to the
            // watcher is kept.
            new VideoPathWatcher().registerObserver(app);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Queues work on TaskExecutor, so this returns before any of it runs. The task re-reads
     * hostConfig at each step, so a config replaced in the meantime is honoured. Each flag is
     * checked before calling startServices or initTimeRecorder, because those throw when their
     * flag is off.
     */
    private static void initDeferred(Application application) {
        long methodStartTime = System.currentTimeMillis();
        try {
            TaskExecutor.execute(() -> {
                long lambdaStartTime = System.currentTimeMillis();
                try {
                    AdConfig6 config = hostConfig;
                    if (config != null && config.isFeatureEnabled()) {
                        startServices();
                    }
                    AdConfig6 currentConfig = hostConfig;
                    if (currentConfig != null && currentConfig.isTimeRecordEnabled()) {
                        initTimeRecorder();
                    }
                    if (hostConfig != null) {
                        syncUserInfo();
                    }
                    StartupCheck.run();
                    // Logs the resolved channel and getAppVersion's value, which is the placement
                    // id or device identifier, for the given Application.
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppChannel()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppVersion(application));
                } finally {
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
                    if (lambdaElapsed > 1713957208753L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 同步用户资料
     *
     * @param context 应用上下文
     */
    public static void syncProfile(Context context) {
        // Needs full initialization. It then asks LogoutManager to fetch data without a callback,
        // so the caller receives no result.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogoutManager.getInstance(context).fetchData(null, null);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false and logs when called before initialize or initAsync. Otherwise it reads the
     * stored logout flag from LogoutManager.
     */
    @Deprecated
    public static boolean isLoggedOut() {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isInitializing() && !isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return LogoutManager.getInstance(appContext).readLogoutFlag();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shows the logout tip directly, with no check of whether the user is logged out, once
     * initializing or ready.
     */
    @Deprecated
    public static void logout(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isInitializing() && !isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            LogoutManager.getInstance(activity).showLogoutTip(activity);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 需要时显示退出登录提示页
     */
    @Deprecated
    public static void checkLogoutTip(Activity activity) {
        // Asks LogoutManager for the logout status asynchronously and opens LogoutTipActivity on
        // the same activity only when the answer is true.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isInitializing() && !isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            LogoutManager.getInstance(activity).checkLogoutStatus(loggedOut -> {
                long lambdaStartTime = System.currentTimeMillis();
                try {
                    if (loggedOut) {
                        LogoutTipActivity.start(activity);
                    }
                } finally {
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
                    if (lambdaElapsed > 1713957208753L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 屏蔽/开启通知提醒
     *
     * @param isOpen 是否开启提醒
     */
    public static void setNotifyEnabled(boolean isOpen) {
        // Only true has an effect: it starts the pool refresh. Passing false does nothing, even
        // when ready.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (isOpen) {
                    AppStateHolder.getInstance().startPoolRefresh();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Accepted while initializing or ready; otherwise it logs and drops the event instead of
     * queuing it.
     */
    public static void trackEvent(String event, JSONObject object) {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isInitializing() && !isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            StatsReporter2.getInstance().trackEventWithData(event, object);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends the object through StatsReporter2 with no callbacks, once initializing or ready.
     */
    public static void reportStats(JSONObject object) {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isInitializing() && !isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            StatsReporter2.getInstance().sendRequest(object, null, null);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Merges the object into StatsReporter2's stored data instead of sending it.
     */
    public static void reportCustomStats(JSONObject object) {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isInitializing() && !isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            StatsReporter2.getInstance().mergeStoredData(object);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards the object to StatsReporter2.reportData under the same guard as the other stats
     * calls.
     */
    public static void reportDetailStats(JSONObject object) {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isInitializing() && !isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            StatsReporter2.getInstance().reportData(object);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 未初始化时只记录日志,仍继续注册
     */
    public static void registerRewardListener(Activity activity, RewardListener listener) {
        // The guard only logs; registration still happens. Each registration resets the reward
        // counter to 0 first. The activity argument is not used.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isInitializing() && !isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            RewardCounter.setCount(0);
            RewardManager.getInstance().register(listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false both before startup and when no reward is available, so callers cannot tell
     * the two apart.
     */
    public static boolean hasReward() {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isInitializing() && !isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return RewardManager.getInstance().isRewardAvailable();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 打开配置好的页面
     */
    public static void openServicePage(Activity activity) {
        // Needs full initialization. It builds a launch request as a JSON string, with a decoded
        // key/value pair plus a nested object holding the server URL joined with the app name and
        // a boolean true, then hands it to HandleDoLaunchContent. Any failure is printed and
        // swallowed.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!isReady()) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            try {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        UrlBuilder.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppName());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                HandleDoLaunchContent.launch(activity, object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the caller's string to HandleDoLaunchContent unchanged; no initialization check is
     * done.
     */
    public static void launchPage(Context context, String params) {
        long methodStartTime = System.currentTimeMillis();
        try {
            HandleDoLaunchContent.launch(context, params);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets the AdCacheMonitor listener for the given type.
     */
    public static void setAdCacheListener(int type, AdCacheListener listener) {
        long methodStartTime = System.currentTimeMillis();
        try {
            AdCacheMonitor.setListener(type, listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The observer is added with no lifecycle owner, so it stays registered until AdCacheMonitor
     * removes it.
     */
    public static void addAdCacheObserver(@NonNull AdCacheObserver observer) {
        long methodStartTime = System.currentTimeMillis();
        try {
            AdCacheMonitor.addObserver(observer);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes a possibly null owner through to AdCacheMonitor together with the observer.
     */
    public static void observeAdCache(@Nullable LifecycleOwner owner, @NonNull AdCacheObserver observer) {
        long methodStartTime = System.currentTimeMillis();
        try {
            AdCacheMonitor.observe(owner, observer);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registers the controller class under the name in AdSourceManager; dispatchActivity later
     * reaches whatever platforms that manager lists.
     */
    public static void registerAdSource(String name, Class<? extends AdBaseController> factory) {
        long methodStartTime = System.currentTimeMillis();
        try {
            AdSourceManager.getInstance().register(name, factory);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does nothing without a stored config. Otherwise it obtains the manager through
     * AdSourceManager.initialize with the current config and propagates the flag.
     */
    public static void setAdSourceEnabled(boolean enable) {
        long methodStartTime = System.currentTimeMillis();
        try {
            AdConfig6 config = hostConfig;
            if (config == null) {
                return;
            }
            AdSourceManager.initialize(config).propagateFlag(enable);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取服务
     *
     * @return 未初始化或服务未找到时返回null
     */
    @Nullable
    public static ContextInitializer getAccountService() {
        // Returns null until initAsync has finished, and also when the SdkConfig module is not
        // registered.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (initialized) {
                SdkConfig sdkConfig = ModuleManager.getModule(SdkConfig.class);
                if (sdkConfig != null) {
                    return sdkConfig;
                }
            }
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Nullable
    public static FunctionInnerBuy getInnerBuyFunction() {
        // Returns null until initAsync has finished, and also when the InnerBuyService module is
        // not registered.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (initialized) {
                InnerBuyService innerBuyService = ModuleManager.getModule(InnerBuyService.class);
                if (innerBuyService != null) {
                    return innerBuyService;
                }
            }
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取用户Id
     *
     * @return 用户Id
     */
    public static String getUserId() {
        // Returns null when the UserService module is missing or no user info has been fetched.
        long methodStartTime = System.currentTimeMillis();
        try {
            UserService userService = ModuleManager.getModule(UserService.class);
            if (userService != null) {
                UserInfo userInfo = userService.getUserInfo();
                if (userInfo != null) {
                    return userInfo.getUserId();
                }
            }
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Calls getUserInfo twice, so the returned id comes from the second read.
     */
    public static String getAliUserId() {
        long methodStartTime = System.currentTimeMillis();
        try {
            UserService userService = ModuleManager.getModule(UserService.class);
            if (userService != null && userService.getUserInfo() != null) {
                return userService.getUserInfo().getAliUserId();
            }
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 用户信息为空时重新拉取
     */
    public static void ensureUserInfo() {
        // Fetches only when the UserService module exists and has no cached user info. The fetch
        // itself is still skipped without privacy consent.
        long methodStartTime = System.currentTimeMillis();
        try {
            UserService userService = ModuleManager.getModule(UserService.class);
            if (userService == null) {
                return;
            }
            if (userService.getUserInfo() != null) {
                return;
            }
            syncUserInfo();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The UserService module must be registered; the lookup result is used without a null check.
     */
    public static void addUserInfoListener(UserInfoListener listener) {
        long methodStartTime = System.currentTimeMillis();
        try {
            ModuleManager.getModule(UserService.class).addListener(listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Nothing is fetched without privacy consent, and the listener then gets no call at all. On
     * success, the info is logged and passed to the current listener. On a Volley error, the
     * message is logged and the listener receives null.
     */
    private static void syncUserInfo() {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!PrivacyManager.getInstance().isPrivacyAgreed()) {
                return;
            }
            ModuleManager.getModule(UserService.class).fetchUserInfo(new Callbacks.SuccessListener<UserInfo>() {
                // Kept separate from onSuccess, which only wraps it. Calling info.toString assumes
                // a non-null result.
                public void handleUserInfo(UserInfo info) {
                    long callbackStartTime = System.currentTimeMillis();
                    try {
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
                        if (getListenerConfig() != null) {
                            getListenerConfig().onUserInfo(info);
                        }
                    } finally {
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1713957208751L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onSuccess(UserInfo o) {
                    long callbackStartTime = System.currentTimeMillis();
                    try {
                        handleUserInfo(o);
                    } finally {
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1713957208751L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError e) {
                    long callbackStartTime = System.currentTimeMillis();
                    try {
                        LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                        if (getListenerConfig() != null) {
                            getListenerConfig().onUserInfo(null);
                        }
                    } finally {
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1713957208751L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * False both when the BindService module is missing and when it reports unbound.
     */
    public static boolean isBound() {
        long methodStartTime = System.currentTimeMillis();
        try {
            BindService bindService = ModuleManager.getModule(BindService.class);
            if (bindService == null) {
                return false;
            }
            return bindService.isBound();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 when the BindService module is missing.
     */
    public static long getBindTime() {
        long methodStartTime = System.currentTimeMillis();
        try {
            BindService bindService = ModuleManager.getModule(BindService.class);
            if (bindService == null) {
                return 0L;
            }
            return bindService.getBindTime();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null when the BindService module is missing.
     */
    public static String getBindName() {
        long methodStartTime = System.currentTimeMillis();
        try {
            BindService bindService = ModuleManager.getModule(BindService.class);
            if (bindService == null) {
                return null;
            }
            return bindService.getBindName();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * With no BindService module, the callback, if any, is answered at once with false, two
     * decoded strings and an empty JSONObject, and nothing is bound.
     */
    public static void bind(String first, String second, BindService.Callback callback) {
        long methodStartTime = System.currentTimeMillis();
        try {
            BindService bindService = ModuleManager.getModule(BindService.class);
            if (bindService == null) {
                if (callback != null) {
                    callback.onResult(false,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new JSONObject());
                }
                return;
            }
            bindService.bind(first, second, callback);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Handles a missing module the same way as bind, answering a non-null callback immediately
     * with a failure result.
     */
    public static void bindWithCode(String code, BindService.Callback callback) {
        long methodStartTime = System.currentTimeMillis();
        try {
            BindService bindService = ModuleManager.getModule(BindService.class);
            if (bindService == null) {
                if (callback != null) {
                    callback.onResult(false,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new JSONObject());
                }
                return;
            }
            bindService.bindWithCode(code, callback);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 重置计数器
     */
    public static void resetCounters() {
        // Calls increment on the AlgStrategyManager singleton.
        long methodStartTime = System.currentTimeMillis();
        try {
            AlgStrategyManager.getInstance().increment();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取session
     */
    public static String getSessionKey() {
        // Throws until initAsync has finished, then reads the session key from the settings.
        long methodStartTime = System.currentTimeMillis();
        try {
            checkInitialized();
            return hostConfig.getSessionKeyValue();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Makes no initialization check, so hostConfig must already be set.
     */
    public static String getAppKey() {
        long methodStartTime = System.currentTimeMillis();
        try {
            return hostConfig.getAppKey();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Throws until initAsync has finished, then returns the icon resource id from the settings.
     */
    public static int getAppIconId() {
        long methodStartTime = System.currentTimeMillis();
        try {
            checkInitialized();
            return hostConfig.getAppIconId();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Throws until initAsync has finished. The settings must also hold a host callback, because
     * onCall is invoked on it directly.
     */
    public static void notifyHost() {
        long methodStartTime = System.currentTimeMillis();
        try {
            checkInitialized();
            hostConfig.getHostCallback().onCall();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns "" instead of null when no config is stored.
     */
    public static String getHostAppName() {
        long methodStartTime = System.currentTimeMillis();
        try {
            AdConfig6 config = hostConfig;
            if (config != null) {
                return config.getHostAppName();
            }
            return "";
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns "" instead of null when no config is stored.
     */
    public static String getProductId() {
        long methodStartTime = System.currentTimeMillis();
        try {
            AdConfig6 config = hostConfig;
            if (config != null) {
                return config.getProductId();
            }
            return "";
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Resolves the channel with the stored Application, so before startup only the config and the
     * fixed default are consulted.
     */
    public static String getAppChannel() {
        long methodStartTime = System.currentTimeMillis();
        try {
            return getChannel(appContext);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取渠道,依次取配置、调试渠道、安装包渠道,都为空时取默认值
     */
    public static String getChannel(Context context) {
        // The config's appId is the starting value. With a context in a debug build, a non-null
        // debug channel from ReflectiveBridge replaces it even when appId is set. An empty result
        // then falls back to ChannelResolver, and after that to a fixed decoded default. With a
        // null context, only the appId or the default can be returned.
        long methodStartTime = System.currentTimeMillis();
        try {
            AdConfig6 config = hostConfig;
            String channel;
            if (config != null) {
                channel = config.getAppId();
            } else {
                channel = null;
            }
            if (context != null) {
                if (isDebug()) {
                    String debugChannel = ReflectiveBridge.getDebugChannel();
                    if (debugChannel != null) {
                        channel = debugChannel;
                    }
                }
                if (TextUtils.isEmpty(channel)) {
                    channel = ChannelResolver.getChannel(context);
                }
            }
            if (TextUtils.isEmpty(channel)) {
                channel = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return channel;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * hostConfig must be set, because getProductId is called on it outside the inner catch and
     * only JSONException is caught around it. When the device identifier is empty, both the hashed
     * and the encoded fields are set to "". A failure in hashing or encoding leaves the fields
     * added so far in the returned object.
     */
    public static JSONObject getDeviceInfoJson() {
        long methodStartTime = System.currentTimeMillis();
        try {
            JSONObject object = new JSONObject();
            try {
                String deviceId = DeviceInfo3.getDeviceIdentifier(appContext);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hostConfig.getProductId());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    String hashed = !TextUtils.isEmpty(deviceId) ? DigestHex.hashUpper(deviceId) : "";
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashed);
                    String encoded = !TextUtils.isEmpty(deviceId) ? Convert.encodeDeviceId(deviceId) : "";
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 生成带时间戳和签名的公共参数
     */
    public static String getSignedParams(Context context) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // The timestamp is added before signing, so the signature covers it. The signature is
            // added afterwards, so it does not cover itself.
            JSONObject object = UrlBuilder.buildDeviceInfoJson(context);
            try {
                long timestamp = System.currentTimeMillis();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                String sign = Convert.signParams(object);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
                ParamsPrinter.print(object);
            } catch (JSONException e) {
                // 忽略,返回已填充的部分
            }
            return object.toString();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns whatever Convert.signRequestBody produces for the non-null body.
     */
    public static String signRequestBody(@NonNull String body) {
        long methodStartTime = System.currentTimeMillis();
        try {
            return Convert.signRequestBody(body);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to TextCodec.encodeText.
     */
    public static String encodeText(String text) {
        long methodStartTime = System.currentTimeMillis();
        try {
            return TextCodec.encodeText(text);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the four values to AdKeyStore in the same order.
     */
    public static void setAdKeys(String first, String second, String third, String fourth) {
        long methodStartTime = System.currentTimeMillis();
        try {
            AdKeyStore.set(first, second, third, fourth);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Posts on the default EventBus a BusEvent of type 0 that wraps both strings, so any
     * subscriber to BusEvent receives it.
     */
    public static void postMessage(String first, String second) {
        long methodStartTime = System.currentTimeMillis();
        try {
            EventBus.getDefault().post(new BusEvent(0, new MessageData(first, second)));
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the time recorded under the key from the TimeRecorder singleton.
     */
    public static long getRecordedTime(String key) {
        long methodStartTime = System.currentTimeMillis();
        try {
            return TimeRecorder.getInstance().getTime(key);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Records the key with the TimeRecorder singleton.
     */
    public static void recordTime(String key) {
        long methodStartTime = System.currentTimeMillis();
        try {
            TimeRecorder.getInstance().record(key);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 配置未开启时抛出IllegalStateException
     */
    public static void initTimeRecorder() {
        // Throws when time recording is off in the settings, so callers must check the flag first,
        // as initDeferred does. hostConfig must also be set.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!hostConfig.isTimeRecordEnabled()) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            TimeRecorder.getInstance().init(appContext);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 配置未开启时抛出IllegalStateException
     */
    public static void startServices() {
        // Throws when the feature flag is off; initialize and initDeferred both check it first. It
        // then starts the asynchronous OAID load for the stored Application.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!hostConfig.isFeatureEnabled()) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            OaidFetcher.getInstance(appContext).loadOaid(appContext, new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1713957208751L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Checks the given signature against the stored Application through SignatureVerifier.
     */
    public static boolean verifySignature(String signature) {
        long methodStartTime = System.currentTimeMillis();
        try {
            return SignatureVerifier.verifySignature(appContext, signature);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the top activity that ActivityTracker reports.
     */
    public static Activity getTopActivity() {
        long methodStartTime = System.currentTimeMillis();
        try {
            return ActivityTracker.getTopActivity();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the value from CacheEcpmTracker.getArpu.
     */
    public static BigDecimal getBalance() {
        long methodStartTime = System.currentTimeMillis();
        try {
            return CacheEcpmTracker.getInstance().getArpu();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static SdkTools getTools() {
        long methodStartTime = System.currentTimeMillis();
        try {
            return SdkTools.getInstance();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void showPrivacyDialog(Activity activity, PrivacyDialogListener listener) {
        long methodStartTime = System.currentTimeMillis();
        try {
            PrivacyManager.getInstance().checkAndShowPrivacy(activity, listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void showPrivacyPolicy(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        try {
            PrivacyManager.getInstance().loadPolicy(activity);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void showUserAgreement(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        try {
            PrivacyManager.getInstance().showRevokeDialog(activity);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reflects PrivacyManager's current state, which initAsync sets to not agreed through
     * initWithApp.
     */
    public static boolean isPrivacyAgreed() {
        long methodStartTime = System.currentTimeMillis();
        try {
            return PrivacyManager.getInstance().isPrivacyAgreed();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns PrivacyManager's result for adding the listener.
     */
    public static boolean addPrivacyListener(PrivacyListener listener) {
        long methodStartTime = System.currentTimeMillis();
        try {
            return PrivacyManager.getInstance().addListener(listener);
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean isEnabled() {
        long methodStartTime = System.currentTimeMillis();
        try {
            return enabled;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True only after initAsync has run to the end. initialize alone never makes this true.
     */
    public static boolean isReady() {
        long methodStartTime = System.currentTimeMillis();
        try {
            return initialized;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * False when no config is stored, so debug-only steps stay off before startup.
     */
    public static boolean isDebug() {
        long methodStartTime = System.currentTimeMillis();
        try {
            AdConfig6 config = hostConfig;
            if (config == null) {
                return false;
            }
            return config.isDebugEnabled();
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 当前进程名与包名一致即为主进程
     */
    public static boolean isMainProcess(Context context) {
        // Android names an app's default process after its package, so only that process matches.
        // For example, package "com.example.app" running in "com.example.app:push" gives false.
        long methodStartTime = System.currentTimeMillis();
        try {
            return TextUtils.equals(getDeviceId(), context.getPackageName());
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Derives a string from the process name with a regex replacement and refuses the process when
     * a fixed decoded string contains it. A null process name, or any exception along the way,
     * leaves the process allowed.
     */
    private static boolean isProcessAllowed(Application application) {
        long methodStartTime = System.currentTimeMillis();
        try {
            boolean allowed = true;
            try {
                String processName = getDeviceId();
                if (processName != null) {
                    String suffix = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).contains(suffix)) {
                        allowed = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return allowed;
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does nothing below Android P. It then makes a String constructor of a decoded class
     * accessible, and separately obtains an instance from a static method of another decoded class
     * and sets a boolean field on it to true. Each attempt catches and prints its own failure, so
     * initAsync continues either way.
     */
    private static void enableHiddenApi() {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return;
            }
            try {
                Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getDeclaredConstructor(String.class)
                        .setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method declaredMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                declaredMethod.setAccessible(true);
                Object instance = declaredMethod.invoke(null);
                Field declaredField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                declaredField.setAccessible(true);
                declaredField.setBoolean(instance, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 未初始化时抛出RuntimeException
     */
    private static void checkInitialized() {
        // Throws until initAsync has finished, so initialize alone is not enough for
        // dispatchActivity, getSessionKey, getAppIconId or notifyHost.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!initialized) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 应用初始化前缓存的值
     */
    private static void flushPending() {
        // Runs after initialized is set, so setPendingValue applies the cached value instead of
        // caching it again. The field is cleared only afterwards. An empty or null cached value is
        // skipped.
        long methodStartTime = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(pendingValue)) {
                setPendingValue(pendingValue);
                pendingValue = null;
            }
        } finally {
            long elapsed = System.currentTimeMillis() - methodStartTime;
            if (elapsed > 1713957208752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A single no-argument hook with one method; notifyHost calls onCall on the callback held in
     * the settings.
     */
    public interface HostCallback {
        void onCall();
    }
}
