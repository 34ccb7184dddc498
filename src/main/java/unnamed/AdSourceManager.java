/*
 * Keeps one manager that builds ad platform controllers from configured credentials and stores
 * them in a map keyed by platform name, next to static registries of controller classes and source
 * info. The constructor runs reloadPlatforms, which calls addPlatformIfValid for each credential
 * set. That path goes through loadPlatformAdapter and createPlatform, which uses the factory or
 * falls back to an AdPlacementCallback placeholder, and it records the upper-cased name in
 * enabledIds. registerConfiguredPlatforms later adds platforms from the global config cache, by
 * reflection for names in platformClasses and through the factory otherwise. initAll, initPlatform
 * and updatePlatform load controllers that are not yet enabled, and most methods time themselves
 * through logIfSlow.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告平台管理中心（适配层）
 * 核心职责：
 * 1. 根据平台标识（ADName）创建与初始化对应的广告平台实例；
 * 2. 支持多平台注册与反射式扩展；
 * 3. 提供状态查询与回调分发。
 */
public class AdSourceManager {
    /**
     * Set once by initialize; getInstance throws until then, so initialize must run first.
     */
    private static AdSourceManager instance;

    // 已创建的广告平台缓存：key=ADName, value=实例
    private Map<String, AdBaseController> platforms;

    // 平台类注册表：key=ADName, value=Class<?>
    private static final Map<String, Class<? extends AdBaseController>> platformClasses = new HashMap<>();

    // 平台信息缓存：key=MethodInfo.key, value=MethodInfo
    private static final Map<String, MethodInfo> sourceInfos = new HashMap<>();

    // 配置提供者
    private AdConfig6 provider;
    /**
     * initAll loads platforms in the order of this array, and only names listed here are visited
     * by initAll.
     */
    private final String[] initOrder = {};
    /**
     * Set at the end of initAll so later calls return at once; no shown method clears it.
     */
    private boolean initialized = false;

    // 已启用平台的标识集合
    private Set<String> enabledIds;

    /**
     * 私有构造函数，只能通过 initialize() 创建实例
     * @param fn 配置提供者
     */
    private AdSourceManager(AdConfig6 fn) {
        // The provider must be assigned before reloadPlatforms, because that method reads every
        // app id and key from it.
        this.provider = fn;
        // Must exist before reloadPlatforms, since addPlatformIfValid adds enabled names to it.
        this.enabledIds = new HashSet<>();
        reloadPlatforms();
    }

    /**
     * Returns false and creates nothing when any id is null or empty. A zero-length ids array
     * passes, because anyEmpty returns false for it. The controller is stored under the name
     * exactly as given, while enabledIds gets the upper-cased form, so "abc" is stored as "abc"
     * and enabled as "ABC".
     */
    private boolean addPlatformIfValid(String platform, String... ids) {
        long startTime = System.currentTimeMillis();
        // An empty credential skips the platform entirely, so no entry, not even a placeholder, is
        // put in platforms.
        if (anyEmpty(ids)) {
            logIfSlow(1713957208742L, startTime);
            return false;
        }

        //根据平台标识符创建广告平台管理接口
        boolean result = loadPlatformAdapter(platform);
        // On failure the placeholder is already in platforms, so getPlatform returns it rather
        // than null, but the name is not enabled.
        if (!result) {
            logIfSlow(1713957208742L, startTime);
            return false;
        }

        // 版本检查并启用
        if (checkVersion(platform)) {
            enabledIds.add(platform.toUpperCase());
        }

        logIfSlow(1713957208742L, startTime);
        return true;
    }

    /**
     * Always stores the result, placeholder included, and replaces any earlier controller under
     * the same name. The return value is true only for a real adapter, which is detected by the
     * placeholder type.
     */
    private boolean loadPlatformAdapter(String platform) {
        long startTime = System.currentTimeMillis();
        // 创建广告平台管理接口
        AdBaseController controller = createPlatform(platform);
        // 存入广告管理池
        platforms.put(platform, controller);
        // 如果 controller 不是占位符，则表示加载成功
        boolean result = !(controller instanceof AdPlacementCallback);
        logIfSlow(1713957208742L, startTime);
        return result;
    }

    /**
     * Looks up the static table filled by registerSourceInfo and returns null for a key that was
     * never registered.
     */
    public static @Nullable
    MethodInfo getSourceInfo(String key) {
        long startTime = System.currentTimeMillis();
        MethodInfo methodInfo = sourceInfos.get(key);
        logIfSlow(1713957208742L, startTime);
        return methodInfo;
    }

    /**
     * 初始化管理中心（单例）
     * 必须在使用前调用
     *
     * @param fn 配置提供者（用于获取 AppId、AppKey 等）
     * @return AdSourceManager 实例
     */
    public static AdSourceManager initialize(AdConfig6 fn) {
        // Double-checked creation. Only the first call's fn is used; later calls ignore their
        // argument and return the existing instance.
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(fn);
                }
            }
        }
        AdSourceManager adSourceManager = instance;
        logIfSlow(1713957208742L, startTime);
        return adSourceManager;
    }

    /**
     * 获取单例实例，未初始化时抛出异常
     */
    public static AdSourceManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            // Thrown when the manager is used before initialize has created it.
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logIfSlow(1713957208742L, startTime);
            throw runtimeException;
        }
        AdSourceManager adSourceManager = instance;
        logIfSlow(1713957208742L, startTime);
        return adSourceManager;
    }

    /**
     * 通过预注册的类动态创建平台实例
     *
     * @param platform     平台名称，用于从 platformClasses 中取类
     * @param credentials 初始化凭证（AppId、AppKey 等）
     */
    private void addPlatformByClass(String platform, String... credentials) {
        // Throws IllegalArgumentException when no class was registered under this name.
        long startTime = System.currentTimeMillis();
        Class<? extends AdBaseController> clazz = platformClasses.get(platform);
        if (clazz == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logIfSlow(1713957208742L, startTime);
            throw illegalArgumentException;
        }

        // The credentials are only checked here and are never handed to the instance. If any of
        // them is empty, the method logs a warning and creates nothing.
        if (anyEmpty(credentials)) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdBaseController source = null;
            try {
                // Uses the class's no-argument constructor. Any failure is printed and logged,
                // which leaves source null so nothing is stored or enabled.
                source = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.warn(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (source != null) {
                // The map key comes from the instance's getAdName, which may differ from platform,
                // while enabledIds gets platform upper-cased; checkVersion is not applied on this
                // path.
                platforms.put(source.getAdName(), source);
                enabledIds.add(platform.toUpperCase());
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getClass().getSimpleName());
            }
        }
        logIfSlow(1713957208742L, startTime);
    }

    /**
     * 注册广告平台元信息
     *
     * @param info 以 key 为索引保存的平台信息
     */
    /** Registers an ad source's controller class under its platform name (AppCore.registerAdSource); addPlatformByClass makes it from there. */
    public void register(String platform, Class<? extends AdBaseController> sourceClass) {
        // The map is static, so the class is shared by every instance; registering a name again
        // replaces the earlier class.
        platformClasses.put(platform, sourceClass);
    }

    /**
     * Ignores a null info or one with an empty key. A second info with the same key replaces the
     * first.
     */
    public static void registerSourceInfo(MethodInfo info) {
        long startTime = System.currentTimeMillis();
        if (info == null || TextUtils.isEmpty(info.key)) {
            logIfSlow(1713957208742L, startTime);
            return;
        }
        sourceInfos.put(info.key, info);
        logIfSlow(1713957208742L, startTime);
    }

    /**
     * 版本合法性校验
     * - 仅在调试模式下启用
     * - 已登记版本低于当前要求版本时抛出异常
     *
     * @param platform 平台名称
     * @return 始终为 true（不合法时抛出异常）
     */
    private boolean checkVersion(String platform) {
        // Outside debug mode it returns true without consulting AdSdkRegistry.
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            logIfSlow(1713957208742L, startTime);
            return true;
        }

        // 在调试模式下进行版本校验
        AdSdkRegistry.AdTargetInfo registeredTarget = AdSdkRegistry.resolveTarget(platform);
        AdSdkRegistry.AdTargetInfo currentTarget = AdSdkRegistry.createTargetInfo(platform);

        // A platform with no registered target passes. Otherwise the registered code must be at
        // least the current one: registered 3 against current 5 throws, while 5 against 5 passes.
        if (registeredTarget != null) {
            if (registeredTarget.getTargetCode() < currentTarget.getTargetCode()) {
                RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTarget.getTargetName());
                logIfSlow(1713957208742L, startTime);
                throw runtimeException;
            }
        }
        logIfSlow(1713957208742L, startTime);
        return true;
    }

    /**
     * 将结果通知给回调（回调为空时忽略）
     */
    private void notifyCallback(final ResultCallback3 callback, boolean isSuccess, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            logIfSlow(1713957208742L, startTime);
            return;
        }
        // Called synchronously on the caller's thread with the given flag and message.
        callback.onComplete(isSuccess, errorMsg);
        logIfSlow(1713957208742L, startTime);
    }

    /**
     * Returns false for a null or zero-length array, so a call with no values passes the check.
     * Returns true at the first null or "" element: ("id", "") gives true.
     */
    private boolean anyEmpty(String... params) {
        long startTime = System.currentTimeMillis();
        if (params == null || params.length == 0) {
            logIfSlow(1713957208742L, startTime);
            return false;
        }
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                logIfSlow(1713957208742L, startTime);
                return true;
            }
        }
        logIfSlow(1713957208742L, startTime);
        return false;
    }
    /**
     * A static entry point that lets the anonymous callback in initPlatform reach the private
     * notifyCallback of the given manager.
     */
    public static void dispatchCallback(AdSourceManager adSourceManager, ResultCallback3 resultCallback3, boolean z, String str) {
        long startTime = System.currentTimeMillis();
        adSourceManager.notifyCallback(resultCallback3, z, str);
        logIfSlow(1713957208742L, startTime);
    }
    private void reloadPlatforms() {
        long startTime = System.currentTimeMillis();
        // Clears controllers but not enabledIds, so names enabled before a reload stay in the set.
        if (platforms == null) {
            platforms = new HashMap<>();
        } else {
            platforms.clear();
        }
        //批量创建广告平台
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getFirstSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getSecondSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getThirdSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getFourthSourceAppId(), provider.getFourthSourceAppKey());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getFifthSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getSixthSourceAppId(), provider.getSixthSourceAppKey());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getSeventhSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getEighthSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getNinthSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getTenthSourceAppId(), provider.getTenthSourceAppKey());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getEleventhSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getTwelfthSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getFourteenthSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getFifteenthSourceAppId());
        addPlatformIfValid(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getSixteenthSourceAppId(), provider.getSixteenthSourceAppKey());
        // Platforms are loaded at construction only when isInitAllowed agrees; otherwise a later
        // initAll, initPlatform or updatePlatform call does the loading.
        if (isInitAllowed()) {
            initAll();
        }
        logIfSlow(1713957208742L, startTime);
    }

    /**
     * Returns false when there is no app config or when AuthManager reports active, and true
     * otherwise.
     */
    private boolean isInitAllowed() {
        long startTime = System.currentTimeMillis();
        boolean z;
        if (AppCore.getAppConfig() == null) {
            z = false;
            logIfSlow(1713957208742L, startTime);
            return z;
        }
        if (AuthManager.getInstance().isActive()) {
            z = false;
            logIfSlow(1713957208742L, startTime);
            return z;
        }
        z = true;
        logIfSlow(1713957208742L, startTime);
        return z;
    }

    /**
     * Same reflective creation as addPlatformByClass, but without the credential check or the
     * logging; a failed constructor leaves nothing stored.
     */
    private void instantiatePlatform(String platform, Class<? extends AdBaseController> clazz) {
        long startTime = System.currentTimeMillis();
        AdBaseController source = null;
        try {
            source = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source != null) {
            platforms.put(source.getAdName(), source);
            enabledIds.add(platform.toUpperCase());
        }
        logIfSlow(1713957208742L, startTime);
    }

    /**
     * 获取当前已启用的广告平台标识集合（只读）
     */
    public Set<String> getEnabledIds() {
        long startTime = System.currentTimeMillis();
        // A read-only view backed by enabledIds, so later additions show through to callers
        // holding it.
        Set<String> unmodifiableSet = Collections.unmodifiableSet(enabledIds);
        logIfSlow(1713957208742L, startTime);
        return unmodifiableSet;
    }

    /**
     * 创建广告平台实例（封装创建逻辑）
     *
     * @param platform 平台名称（ADName）
     * @return 平台实例，工厂无对应实现时返回占位实现
     */
    public AdBaseController createPlatform(String platform) {
        // Never returns null: when the factory has no adapter for the name, a placeholder built
        // with that name is returned instead.
        long startTime = System.currentTimeMillis();
        // 创建广告平台管理接口
        AdBaseController adWrapper = AdLoaderFactory.getAdWrapper(platform);
        //如果广告平台管理接口为空，则创建默认实现
        if (adWrapper != null) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
        } else {
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // loadPlatformAdapter recognises this type with instanceof and treats the platform as
            // not loaded.
            adWrapper = new AdPlacementCallback(platform);
        }
        logIfSlow(1713957208742L, startTime);
        return adWrapper;
    }

    /**
     * 初始化所有已注册的平台
     * 按 initOrder 的顺序初始化，只执行一次
     */
    public void initAll() {
        long startTime = System.currentTimeMillis();
        if (initialized) {
            logIfSlow(1713957208742L, startTime);
            return;
        }
        // Names without a controller are skipped. Only controllers that are neither enabled nor
        // ready get doLoad.
        for (String platform : initOrder) {
            AdBaseController source = getPlatform(platform);
            if (source != null && !source.isEnabled()) {
                synchronized (platform) {
                    // The check is repeated inside the lock so a thread that waited does not load
                    // a platform another thread has just enabled.
                    if (!source.isEnabled()) {
                        if (!source.isReady()) {
                            source.doLoad(AppCore.getApp(), AppCore.getAppConfig());
                        }
                    }
                }
            }
        }
        // Set even if some doLoad calls did not enable their platform, so initAll never retries
        // them.
        initialized = true;
        logIfSlow(1713957208742L, startTime);
    }

    /**
     * 初始化指定平台
     * 线程安全，避免重复初始化
     */
    public void initPlatform(String platform, ResultCallback3 callback) {
        // A missing platform reports failure, an enabled one reports success with an empty message
        // at once, and any other platform gets requestAd, whose result is forwarded to callback. A
        // null callback is accepted and ignored by notifyCallback.
        long startTime = System.currentTimeMillis();
        AdBaseController source = getPlatform(platform);
        if (source == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (source.isEnabled()) {
                notifyCallback(callback, true, "");
            } else {
                synchronized (platform) {
                    if (!source.isEnabled()) {
                        // 请求初始化，结果转发给 callback
                        source.requestAd(AppCore.getApp(), AppCore.getAppConfig(), new AdBaseController.ResultCallback() {
                            @Override
                            public void onResult(boolean z, String str) {
                                long callbackStart = System.currentTimeMillis();
                                dispatchCallback(AdSourceManager.this, callback, z, str);
                                AdSourceManager.logIfSlow(1713957208741L, callbackStart);
                            }
                        });
                    } else {
                        notifyCallback(callback, true, "");
                    }
                }
            }
        }
        logIfSlow(1713957208742L, startTime);
    }

    /**
     * 获取指定平台实例
     *
     * @param platform 平台名称
     * @return 实例，无则返回 null
     */
    public AdBaseController getPlatform(String platform) {
        long startTime = System.currentTimeMillis();
        // An exact, case-sensitive lookup by the name used when the controller was stored, which
        // for factory-made controllers is not the upper-cased form kept in enabledIds.
        AdBaseController adBaseController = platforms.get(platform);
        logIfSlow(1713957208742L, startTime);
        return adBaseController;
    }

    /**
     * 根据全局广告配置注册尚未启用的平台
     * - 已在注册表中登记类的平台通过反射创建
     * - 其余平台通过工厂创建
     */
    public void registerConfiguredPlatforms() {
        // For each config entry, skips it when the name is already enabled or the config is null.
        // Otherwise it builds credentials and picks reflection or the factory.
        long startTime = System.currentTimeMillis();
        // 获取全局广告配置表（从 AdSourceRegistry）
        Map<String, AdSourceIDConfig> configs = AdSourceConfigCache.getInstance().getConfigs();

        //遍历所有配置，尝试注册尚未启用的平台
        for (String platform : configs.keySet()) {
            AdSourceIDConfig config = configs.get(platform);
            // The config key is compared as is against upper-cased entries, so a lower-case key
            // that was enabled earlier is not skipped here.
            if (enabledIds.contains(platform) || config == null) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Collects appId, appKey and appSecret in that order and drops empty values, so
                // args has zero to three entries: appId "a", appKey "" and appSecret "s" give
                // ["a", "s"]. Because empty values are dropped, the later empty check never fails.
                // Even with all three empty, the zero-length args still passes.
                List<String> credentials = new ArrayList<>();
                // 提取 AppId、AppKey、AppSecret 构成初始化参数
                if (!TextUtils.isEmpty(config.appId)) {
                    credentials.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    credentials.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    credentials.add(config.appSecret);
                }
                String[] args = credentials.toArray(new String[0]);
                if (AppCore.isDebug()) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + " " + config.toString());
                    // 只记录凭证数量，不输出凭证内容
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + " " + args.length);
                }

                // The check uses the map key, but creation uses config.platform, so
                // addPlatformByClass throws if config.platform has no registered class.
                if (platformClasses.containsKey(platform)) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    addPlatformByClass(config.platform, args);
                } else {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    addPlatformIfValid(config.platform, args);
                }
            }
        }
        logIfSlow(1713957208742L, startTime);
    }

    /**
     * 获取所有已创建的广告平台列表
     *
     * @return 平台实例列表（可能为空，不为 null）
     */
    public List<AdBaseController> getAllPlatforms() {
        long startTime = System.currentTimeMillis();
        // A copy of the current controllers, placeholders included. Later changes to platforms do
        // not show in it, and it is empty rather than null when nothing was created.
        ArrayList arrayList = new ArrayList(platforms.values());
        logIfSlow(1713957208742L, startTime);
        return arrayList;
    }

    /**
     * 将开关状态传给所有平台
     *
     * @param isEnabled 是否启用
     */
    public void propagateFlag(boolean isEnabled) {
        long startTime = System.currentTimeMillis();
        if (this.platforms == null) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            logIfSlow(1713957208742L, startTime);
            return;
        }
        // Every stored controller, including placeholders, gets reportState with the same flag.
        for (AdBaseController adBaseController : this.platforms.values()) {
            adBaseController.reportState(isEnabled);
        }
        logIfSlow(1713957208742L, startTime);
    }

    /**
     * 加载指定平台（尚未启用时）
     *
     * @param platform 平台名称
     */
    public void updatePlatform(String platform) {
        // Unlike initAll, this method does not consult isReady or the initialized flag, and it
        // loads any stored controller that is not enabled.
        long startTime = System.currentTimeMillis();
        AdBaseController controller = getPlatform(platform);
        if (controller != null && !controller.isEnabled()) {
            synchronized (platform) {
                if (!controller.isEnabled()) {
                    controller.doLoad(AppCore.getApp(), AppCore.getAppConfig());
                }
            }
        }
        logIfSlow(1713957208742L, startTime);
    }

    // 耗时超过阈值时打印耗时
    private static void logIfSlow(long threshold, long startTime) {
        // Times are in milliseconds, and only an elapsed time strictly greater than the threshold
        // is printed.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
