/*
 * Gives out the app's component services from one eagerly created singleton. Services registered
 * with ARouter are looked up on each call through findService, and the no-op objects below stand
 * in when they are absent. Ad SDK, ad creation, account, news and drama access are fixed inner
 * implementations over AppCore, RewardAdWrapper, RemoteConfigManager, AccountApi and
 * ModuleRegistry. MainService runs tasks on the main thread and holds runWhenReady tasks until
 * setReady, which Provider.initialize calls. Provider separately holds ad-init actions until
 * allowInit and start listeners until onAppStarted. Many differently named getters return the same
 * shared objects.
 */
package com.syvetor.basis.componentprovider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.main.IMainService;
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.talratra.guang.content.base.model.ContentConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.AccountApi;
import unnamed.AccountInfo;
import unnamed.AdCacheManager;
import unnamed.AdConfig;
import unnamed.AdDelegate;
import unnamed.AdListener3;
import unnamed.AdLoadParams;
import unnamed.AdSdkConfigFactory;
import unnamed.AppCore;
import unnamed.AuthToken;
import unnamed.Callbacks;
import unnamed.ConfigEntry;
import unnamed.ContentHost;
import unnamed.ContentLoadListener;
import unnamed.ContentLoaderFactory;
import unnamed.CpuAdSource;
import unnamed.DeviceInfoBuilder;
import unnamed.DramaInfo;
import unnamed.DramaListener;
import unnamed.DramaWidget;
import unnamed.RewardAdWrapper;
import unnamed.ErrorCallback2;
import unnamed.FragmentProvider2;
import unnamed.InfoCallback;
import unnamed.ModuleRegistry;
import unnamed.RemoteConfigManager;
import unnamed.ResultCallback10;
import unnamed.TextPair;
import unnamed.UserInfo2;

/**
 * 组件管理：把各组件提供的服务交给调用方。
 * 由 ARouter 注册的服务（IPushService 等）按接口查找；基础组件自己的能力由 {@link Provider} 提供。
 * Kotlin 以 ComponentManager.getInstance()/instance/get() 调用，Java 以 ComponentManager.Companion.getInstance() 调用。
 */
public class ComponentManager {

    /**
     * Created when the class loads; getInstance, get, instance() and Companion.getInstance all
     * return this same object.
     */
    public static final ComponentManager instance = new ComponentManager();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ComponentManager getInstance() {
            return instance;
        }
    }

    public static ComponentManager getInstance() {
        return instance;
    }

    public static ComponentManager get() {
        return instance;
    }

    public static ComponentManager instance() {
        return instance;
    }

    /**
     * MainService is an inner class; its getComponentId reads this manager's provider field when
     * called, not when constructed.
     */
    private final MainService mainService = new MainService();
    private final Provider provider = new Provider();

    /** 查找 ARouter 注册的服务；ARouter 未初始化或没有实现时为 null */
    public static <T> T findService(Class<? extends T> service) {
        try {
            // The result is handed back as T without a type check, and any exception is turned
            // into null. Callers cannot tell "not registered" from "lookup failed".
            return ARouter.getInstance().navigation(service);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- 主线程任务 ----

    public IMainService getMainService() {
        // Every alias in this group returns the same MainService, so readiness, queued tasks and
        // listeners are shared whichever name is used.
        return mainService;
    }

    public IMainService getMainProvider() {
        return mainService;
    }

    public IMainService getProvider() {
        return mainService;
    }

    public IMainService provider() {
        return mainService;
    }

    public IMainService getCommonProvider() {
        return mainService;
    }

    public IMainService getAppComponent() {
        return mainService;
    }

    public IMainService adService() {
        return mainService;
    }

    /** 组件初始化完成：执行等待就绪的任务 */
    public void setReady() {
        // Releases queued runWhenReady tasks to the main thread and calls the state listeners; see
        // MainService.setReady.
        mainService.setReady();
    }

    /**
     * volatile so a value written by switchComponent on one thread is seen by getCurrentComponent
     * on another.
     */
    private volatile int currentComponent;

    public int getCurrentComponent() {
        return currentComponent;
    }

    /** 切换当前组件 */
    public void switchComponent(int from, int to) {
        currentComponent = to;
    }

    /** 组件状态：就绪前为 pending，就绪时通知监听者 */
    public ComponentState getComponentProvider() {
        // The same MainService object as getMainService, seen through its readiness interface.
        return mainService;
    }

    /** 组件初始化状态；监听者收到的是新的 isPending 值 */
    public interface ComponentState {
        boolean isPending();

        boolean isReady();

        void addListener(ResultCallback10<Boolean> listener);

        void removeListener(ResultCallback10<Boolean> listener);
    }

    // ---- 账号 ----

    /** 当前账号；由账号组件设置，未设置时为未登录 */
    public interface AccountService {
        AccountInfo getUserInfo();

        String getUserId();

        String uid();

        String getAccessToken();

        String getRechargeId();

        String getActivityChannel();

        void preload();

        void refreshUserInfo();

        void clearSession();
    }

    /**
     * Final and always a SignedOut instance, so every account alias below returns the same
     * signed-out state.
     */
    private final AccountService accountService = new SignedOut();

    public AccountService getAccountService() {
        return accountService;
    }

    public AccountService getAccountProvider() {
        return accountService;
    }

    public AccountService accountProvider() {
        return accountService;
    }

    public AccountService getUserService() {
        return accountService;
    }

    public AccountService getUserProvider() {
        return accountService;
    }

    public AccountService getSession() {
        return accountService;
    }

    public AccountService getSessionService() {
        return accountService;
    }

    /** 未登录：没有用户 id 与令牌 */
    private static final class SignedOut implements AccountService {
        private final AccountInfo info = new AccountInfo();

        @Override
        public AccountInfo getUserInfo() {
            return info;
        }

        @Override
        public String getUserId() {
            // uid and getUserId both read the same AccountInfo.userId field, which clearSession
            // sets to null.
            return info.userId;
        }

        @Override
        public String uid() {
            return info.userId;
        }

        @Override
        public String getAccessToken() {
            // In this state the token, recharge id and activity channel are always null.
            return null;
        }

        @Override
        public String getRechargeId() {
            return null;
        }

        @Override
        public String getActivityChannel() {
            return null;
        }

        @Override
        public void preload() {
        }

        @Override
        public void refreshUserInfo() {
        }

        @Override
        public void clearSession() {
            // Only userId is cleared; the rest of the AccountInfo object is kept.
            info.userId = null;
        }
    }

    // ---- ARouter 服务 ----

    private final IMainBusinessService defaultBusiness = new SensorMainBusinessService();

    /**
     * 主业务服务（应用以 ARouter 注册）；没有注册时用默认回答。
     * DramaMainBusinessService 继承 SensorMainBusinessService，arouter-compiler 不把它放进按接口的索引，按它的路由找。
     */
    private IMainBusinessService mainBusiness() {
        // Looked up again on every call, never cached: first by interface, then by the fixed
        // route.
        IMainBusinessService service = findService(IMainBusinessService.class);
        if (service == null) {
            try {
                Object routed = ARouter.getInstance().build("/main_business/service/main").navigation();
                // A routed object of any other type counts as absent.
                service = routed instanceof IMainBusinessService ? (IMainBusinessService) routed : null;
            } catch (RuntimeException e) {
                service = null; // ARouter 还没有初始化
            }
        }
        // The fallback is one SensorMainBusinessService created with this manager and reused.
        return service != null ? service : defaultBusiness;
    }

    public IMainBusinessService getLifecycleProvider() {
        // Lifecycle, config and activity providers all go through the same main business lookup.
        return mainBusiness();
    }

    public IMainBusinessService getConfigProvider() {
        return mainBusiness();
    }

    public IMainBusinessService getActivityProvider() {
        return mainBusiness();
    }

    public IPushService getPushService() {
        // No fallback here: null when no push service is registered.
        return findService(IPushService.class);
    }

    /** 广告缓存服务；没有注册时按“没有缓存”回答 */
    public ISyhService getSyhService() {
        ISyhService service = findService(ISyhService.class);
        // NO_CACHE answers every getValidCaches call with an empty list.
        return service != null ? service : NO_CACHE;
    }

    /** 购买服务；没有注册时回答未支付 */
    public ISyhInnerBuyService getSyhInnerBuyService() {
        ISyhInnerBuyService service = findService(ISyhInnerBuyService.class);
        return service != null ? service : UNPAID;
    }

    private static final ISyhInnerBuyService UNPAID = new ISyhInnerBuyService() {
        @Override
        public void pay(Activity activity, PayRequest request, int payMode,
                        ResultCallback10<JSONObject> payCallback, ResultCallback10<JSONObject> statusCallback) {
            // Reports a null result to payCallback at once; statusCallback is not called.
            payCallback.onResult(null);
        }

        @Override
        public void init(Context context) {
        }
    };

    public ISyhService getCacheProvider() {
        return getSyhService();
    }

    private static final ISyhService NO_CACHE = new ISyhService() {
        @Override
        public List<ValidCache> getValidCaches(String positionId, int count) {
            // Collections.emptyList is immutable, so callers must not add to the returned list.
            return Collections.emptyList();
        }

        @Override
        public void init(Context context) {
        }
    };

    // ---- 广告 SDK、广告、账号、内容 SDK ----
    // 广告 SDK 是 AppCore（CoreSdk），广告是 RewardAdWrapper，资讯是 ModuleRegistry 的内容模块，账号绑定由 AccountApi 提交。
    // 用户信息与授权由 RemoteConfigManager 给出（授权经 LoginManager 到微信登录）。
    // 内容 SDK 服务（ThirdGGSdkService）由 ARouter 找到。

    /** 广告 SDK 的配置、初始化与启动 */
    public interface SdkProvider {
        void setDebugConfig(String value);

        void configure(Application app, boolean first);

        void init(Application app, AdLoadParams params);

        void start(Application app, AdLoadParams params);

        int getSDKVersionCode();

        String getSDKVersionName();
    }

    /** 按广告配置创建广告 */
    public interface AdFactory {
        void init(Application app);

        AdDelegate createAd(AdConfig config, AdListener3 listener);

        /** Whether the ad core already holds a loaded ad for this id (an ad loaded in advance) */
        boolean checkAvailable(String id);

        AdDelegate createFeedAd(AdConfig config);

        AdDelegate createRewardAd(AdConfig config);

        AdDelegate createSizedAd(Activity activity, JSONObject params, AdListener3 listener);

        void showAdOnActivity(Activity activity, JSONObject params, AdDelegate ad);
    }

    /** 账号：用户信息、第三方授权与绑定 */
    public interface UserManager {
        void requestUserInfo(InfoCallback callback, boolean useCache);

        void requestAuth(Context context, ErrorCallback2 callback);

        void bindAccount(AuthToken token, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener);
    }

    /** 短剧内容 SDK：剧目列表与详情页 */
    public interface DramaService {
        void loadDramaList(Context context, Function1<List<DramaInfo>, Unit> callback);

        void requestDramasByIds(Context context, List<Long> ids, Function1<List<DramaInfo>, Unit> callback);

        void createDramaDetailWidget(Context context, DramaInfo drama, int from, int preloadNum,
                                     View.OnClickListener closeListener, DramaListener listener,
                                     Function1<DramaWidget, Unit> callback);
    }

    /** 内容 SDK 的频道页 */
    public interface DramaProvider {
        void setupFragment(Fragment fragment, boolean needRefresh, int page);

        void loadChannelFragment(Context context, String channel, ConfigEntry entry, Function1<Fragment, Unit> callback);
    }

    /** 资讯内容：频道与频道页 */
    public interface NewsProvider {
        void requestChannels(Context context, TextPair params, Function1<List<String>, Unit> callback);

        void requestNewsFragment(Context context, String contentPosId, String channel, boolean needRefresh,
                                 int from, Function2<Fragment, Runnable, Unit> callback);
    }

    /** 广告：每个广告位一个 RewardAdWrapper，在 SDK 的广告链上加载与展示 */
    private static final class ChainAdFactory implements AdFactory {
        @Override
        public void init(Application app) {
        }

        @Override
        public AdDelegate createAd(AdConfig config, AdListener3 listener) {
            // The listener is stored on the caller's AdConfig, so that object is changed before
            // being wrapped.
            config.setListener(listener);
            return new RewardAdWrapper(config);
        }

        @Override
        public boolean checkAvailable(String id) {
            // True when the default AdCacheManager store holds an entry for this id.
            return AdCacheManager.getDefaultStore().hasCache(id);
        }

        @Override
        public AdDelegate createFeedAd(AdConfig config) {
            // Feed and reward ads are built the same way, from the config alone, with no listener
            // attached here.
            return new RewardAdWrapper(config);
        }

        @Override
        public AdDelegate createRewardAd(AdConfig config) {
            return new RewardAdWrapper(config);
        }

        @Override
        public AdDelegate createSizedAd(Activity activity, JSONObject params, AdListener3 listener) {
            // A fresh config is built with the activity as both activity and context, and the
            // listener is attached to it.
            AdConfig config = new AdConfig();
            config.setActivity(activity);
            config.setContext(activity);
            config.setListener(listener);
            return new RewardAdWrapper(config);
        }

        @Override
        public void showAdOnActivity(Activity activity, JSONObject params, AdDelegate ad) {
            // Display is left to the ad itself.
            ad.showAd(activity);
        }
    }

    /** 账号：用户信息与授权交给 RemoteConfigManager（useCache 时先用它存下的用户信息），绑定提交给 AccountApi */
    private static final class Account implements UserManager {
        @Override
        public void requestUserInfo(InfoCallback callback, boolean useCache) {
            // With useCache and a stored config, the result is delivered at once through
            // onSuccess; otherwise fetchConfig gets the same callback.
            UserInfo2 cached = useCache ? RemoteConfigManager.getInstance().getConfig() : null;
            if (cached != null) {
                callback.onSuccess(cached);
            } else {
                RemoteConfigManager.getInstance().fetchConfig(callback);
            }
        }

        @Override
        public void requestAuth(Context context, ErrorCallback2 callback) {
            RemoteConfigManager.getInstance().authWithThirdParty(context, callback);
        }

        @Override
        public void bindAccount(AuthToken token, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
            try {
                // Any exception from submitting is wrapped in a VolleyError and passed to
                // errorListener, so the caller has a single error path.
                AccountApi.getInstance().submitForm(token, listener, errorListener);
            } catch (Exception e) {
                errorListener.onError(new com.android.volley.VolleyError(e));
            }
        }
    }

    /**
     * 资讯：ModuleRegistry 的内容模块（ContentLoaderFactory，百度资讯），与 ContentActivity 用的是同一个。
     * 频道由模块的 loadInfo 给出；频道页是模块为内容位创建的加载器的 Fragment，刷新是它的 requestData。没有模块时没有频道与频道页。
     */
    private static final class ContentNews implements NewsProvider {
        @Override
        public void requestChannels(Context context, TextPair params, Function1<List<String>, Unit> callback) {
            ContentLoaderFactory module = ModuleRegistry.getModule(ContentLoaderFactory.class);
            if (module == null) {
                // Without a content module the callback gets null, not an empty list.
                callback.invoke(null);
                return;
            }
            // The host is built from params.second; only the channel list reaches the callback,
            // and a load error also becomes null.
            module.loadInfo(context, ContentHost.createBuilder(params.second).setCallback(new ContentLoadListener() {
                @Override
                public void onLoaded(FragmentProvider2 provider, List<String> channels) {
                    callback.invoke(channels);
                }

                @Override
                public void onLoadedError(String message) {
                    callback.invoke(null);
                }
            }).build(), new ContentConfig());
        }

        @Override
        public void requestNewsFragment(Context context, String contentPosId, String channel, boolean needRefresh,
                                        int from, Function2<Fragment, Runnable, Unit> callback) {
            ContentLoaderFactory module = ModuleRegistry.getModule(ContentLoaderFactory.class);
            if (module == null) {
                // Without a content module the callback is never invoked, unlike requestChannels,
                // which reports null.
                return;
            }
            Fragment fragment = module.createLoader(context, ContentHost.createBuilder(contentPosId).build(), null).createFragment(channel);
            // The Runnable is bound to this fragment's requestData when the fragment is a
            // CpuAdSource; otherwise null is passed, meaning there is no refresh action.
            callback.invoke(fragment, fragment instanceof CpuAdSource ? ((CpuAdSource) fragment)::requestData : null);
        }
    }

    /**
     * Fallback for both drama interfaces: list requests answer with an empty list and the detail
     * widget with null. The fragment methods do nothing; loadChannelFragment never calls back.
     */
    private static final class Absent implements DramaService, DramaProvider {
        @Override
        public void loadDramaList(Context context, Function1<List<DramaInfo>, Unit> callback) {
            callback.invoke(Collections.emptyList());
        }

        @Override
        public void requestDramasByIds(Context context, List<Long> ids, Function1<List<DramaInfo>, Unit> callback) {
            callback.invoke(Collections.emptyList());
        }

        @Override
        public void createDramaDetailWidget(Context context, DramaInfo drama, int from, int preloadNum,
                                            View.OnClickListener closeListener, DramaListener listener,
                                            Function1<DramaWidget, Unit> callback) {
            callback.invoke(null);
        }

        @Override
        public void setupFragment(Fragment fragment, boolean needRefresh, int page) {
        }

        @Override
        public void loadChannelFragment(Context context, String channel, ConfigEntry entry, Function1<Fragment, Unit> callback) {
        }
    }

    /**
     * 广告 SDK 由 AppCore 提供：init 以 AdSdkConfigFactory 按启动参数生成的配置启动 AppCore，
     * start（只在用户同意隐私政策之后调用）把同意告诉 AppCore；初始化前设置的调试值先缓存，初始化时生效。
     */
    private static final class CoreSdk implements SdkProvider {
        @Override
        public void setDebugConfig(String value) {
            // A value set here is held by AppCore and applies once AppCore is initialised.
            AppCore.setPendingValue(value);
        }

        @Override
        public void configure(Application app, boolean first) {
            // AppCore 在 init/start 时取得 Application，没有要预先配置的
        }

        @Override
        public void init(Application app, AdLoadParams params) {
            try {
                // Only ClassCastException is caught; any other exception from building the config
                // or initialising propagates to the caller.
                AppCore.initialize(app, AdSdkConfigFactory.getInstance().getAdConfig(params));
            } catch (ClassCastException e) {
                // AppCore 的存储键是隐藏字符串，都是同一个键 ""：读到别的类型的值时启动停在这里（README "Stops at run time"）
                Log.w("ComponentManager", "AppCore start stopped", e);
            }
        }

        @Override
        public void start(Application app, AdLoadParams params) {
            // Passes true with the application.
            AppCore.initWithApp(app, true);
        }

        @Override
        public int getSDKVersionCode() {
            return AppCore.getSdkVersionCode();
        }

        @Override
        public String getSDKVersionName() {
            // The version name comes from DeviceInfoBuilder, while the version code comes from
            // AppCore.
            return DeviceInfoBuilder.getSdkVersionName();
        }
    }

    /**
     * One Absent instance serves as the fallback for both DramaService and DramaProvider.
     */
    private final Absent absent = new Absent();
    /**
     * These implementations are fixed for the manager's lifetime; their getters return the same
     * objects on every call.
     */
    private final SdkProvider sdkProvider = new CoreSdk();
    private final AdFactory adProvider = new ChainAdFactory();
    private final UserManager userManager = new Account();
    private final NewsProvider newsProvider = new ContentNews();

    public SdkProvider getSdkProvider() {
        return sdkProvider;
    }

    public AdFactory getAdProvider() {
        return adProvider;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public NewsProvider getNewsProvider() {
        return newsProvider;
    }

    /** 内容 SDK 服务（ThirdGGSdkService，以 ARouter 注册）；没有注册时为 null */
    private static IThirdGGSdkService thirdSdkService() {
        return findService(IThirdGGSdkService.class);
    }

    /** 短剧内容：ThirdGGSdkService；没有注册时没有剧目与组件 */
    public DramaService getDramaService() {
        IThirdGGSdkService service = thirdSdkService();
        // A registered service that does not implement DramaService also falls back to absent.
        return service instanceof DramaService ? (DramaService) service : absent;
    }

    /** 频道页：ThirdGGSdkService 的资讯服务；没有注册时没有频道页 */
    public DramaProvider getDramaProvider() {
        IThirdGGSdkService service = thirdSdkService();
        // Same rule as getDramaService: a service without DramaProvider falls back to absent.
        return service instanceof DramaProvider ? (DramaProvider) service : absent;
    }

    public IThirdGGSdkService.DramaKSService getKsDramaProvider() {
        // Unlike the two getters above, there is no fallback: null when nothing is registered, and
        // a ClassCastException when the registered service does not implement DramaKSService.
        return (IThirdGGSdkService.DramaKSService) thirdSdkService();
    }

    public IThirdGGSdkService.DramaKSService getDramaKSService() {
        return getKsDramaProvider();
    }

    // ---- 基础组件能力 ----

    public Provider getAppProvider() {
        // Every alias in this group returns the one Provider instance, so flags such as
        // initAllowed and started are shared.
        return provider;
    }

    public Provider getAppInfoProvider() {
        return provider;
    }

    public Provider getDeviceIdProvider() {
        return provider;
    }

    public Provider getDeviceProvider() {
        return provider;
    }

    public Provider getEventProvider() {
        return provider;
    }

    public Provider getTaskProvider() {
        return provider;
    }

    public Provider getStartupProvider() {
        return provider;
    }

    public Provider getBasisProvider() {
        return provider;
    }

    public Provider getAdErrorConfig() {
        return provider;
    }

    public Provider getAdComponent() {
        return provider;
    }

    public Provider getSyhProvider() {
        return provider;
    }

    public Provider getDataProvider() {
        return provider;
    }

    public Provider getServiceProvider() {
        return provider;
    }

    public Provider getLogProvider() {
        return provider;
    }

    public Provider adSwitchRegistry() {
        return provider;
    }

    public Provider functionManager() {
        return provider;
    }

    public Provider findDeskService() {
        return provider;
    }

    /** 本应用的安装信息：版本号 */
    public static class AppInfo {
        public String getCode() {
            // Read through AppUtils on each call and returned as a decimal string; for example, 42
            // becomes "42".
            return String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode());
        }
    }

    /** 主线程任务：post 投递到主线程，其余在主线程执行；“就绪”类的等组件初始化完成 */
    private final class MainService implements IMainService, ComponentState {
        /**
         * Bound to the main looper: post always queues, even when the caller is already on the
         * main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<Runnable> pending = new ArrayList<>();
        private final List<ResultCallback10<Boolean>> listeners = new ArrayList<>();
        /**
         * Guarded by the pending list's monitor; pending, listeners and ready all share that one
         * lock.
         */
        private boolean ready;

        void setReady() {
            List<Runnable> tasks;
            List<ResultCallback10<Boolean>> waiting;
            // Tasks and listeners are copied under the lock and run outside it, so callbacks can
            // call back into this object without holding the lock or changing the lists being
            // iterated.
            synchronized (pending) {
                ready = true;
                tasks = new ArrayList<>(pending);
                // Cleared so each queued task runs once. Listeners are kept, so a later setReady
                // notifies them again.
                pending.clear();
                waiting = new ArrayList<>(listeners);
            }
            for (Runnable task : tasks) {
                // Queued tasks are always posted, even from the main thread, so they run later in
                // the order they were queued.
                post(task);
            }
            for (ResultCallback10<Boolean> listener : waiting) {
                listener.onResult(false);
            }
        }

        @Override
        public boolean isPending() {
            // Derived from ready under the same lock, so the two answers always disagree.
            return !isReady();
        }

        @Override
        public boolean isReady() {
            synchronized (pending) {
                return ready;
            }
        }

        @Override
        public void addListener(ResultCallback10<Boolean> listener) {
            synchronized (pending) {
                // Listeners are only called by setReady; adding one after readiness does not call
                // it immediately.
                listeners.add(listener);
            }
        }

        @Override
        public void removeListener(ResultCallback10<Boolean> listener) {
            synchronized (pending) {
                listeners.remove(listener);
            }
        }

        @Override
        public void post(Runnable task) {
            handler.post(task);
        }

        @Override
        public void execute(Runnable task) {
            // Runs inline on the main thread; otherwise the task is posted and runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                handler.post(task);
            }
        }

        @Override
        public void runTask(Runnable task) {
            execute(task);
        }

        @Override
        public void postAction(Runnable task) {
            post(task);
        }

        @Override
        public void runWhenReady(Runnable task) {
            // The check and the enqueue share the lock with setReady, so a task is either queued
            // before setReady copies the list or sees ready as true; it cannot fall between the
            // two.
            synchronized (pending) {
                if (!ready) {
                    pending.add(task);
                    return;
                }
            }
            // Once ready, the task runs inline on the main thread or is posted from any other
            // thread.
            execute(task);
        }

        @Override
        public void runOnReady(Runnable task) {
            runWhenReady(task);
        }

        @Override
        public void runAfterInit(Runnable task) {
            runWhenReady(task);
        }

        /** 设备 OAID（DeviceInfo.getComponentId，DeviceInfoBuilder.getDeviceOaid 读它），与设备标识能力的相同 */
        @Override
        public String getComponentId() {
            // Goes through the outer manager's provider, which re-reads the OAID from AppCore's
            // data store on each call.
            return provider.getOaid();
        }
    }

    /**
     * 基础组件的能力。没有远端配置时取默认值：广告初始化要等 {@link #allowInit()}（隐私同意之后），
     * 功能开关默认关闭。
     */
    public static class Provider {
        /**
         * initWaiters holds actions waiting for allowInit; deskListeners holds actions waiting for
         * onAppStarted.
         */
        private final List<Runnable> initWaiters = new ArrayList<>();
        private final List<Runnable> deskListeners = new ArrayList<>();
        private boolean initAllowed;
        private boolean started;

        // 广告初始化开关
        public synchronized boolean isInitAllowed() {
            return initAllowed;
        }

        public void doOnInitAllowed(Context context, Runnable action) {
            synchronized (this) {
                // Check and enqueue happen under the lock, so an action racing allowInit is either
                // queued and run by it or run here.
                if (!initAllowed) {
                    initWaiters.add(action);
                    return;
                }
            }
            // Runs on the calling thread when initialisation is already allowed.
            action.run();
        }

        /** 允许初始化（隐私同意之后由启动流程调用） */
        public void allowInit() {
            List<Runnable> waiters;
            synchronized (this) {
                initAllowed = true;
                // Waiters run once, on the thread that calls allowInit, outside the lock, in the
                // order they were added.
                waiters = new ArrayList<>(initWaiters);
                initWaiters.clear();
            }
            for (Runnable waiter : waiters) {
                waiter.run();
            }
        }

        public boolean isEnabled(String function) {
            // Every function switch reports off.
            return false;
        }

        // 应用
        public void initialize() {
            // Marks the shared MainService ready, which releases its queued runWhenReady tasks.
            ComponentManager.getInstance().setReady();
        }

        public void openApp() {
            // Sets started without running the queued listeners; only onAppStarted runs them.
            started = true;
        }

        public void onAppStarted(Application application) {
            started = true;
            List<Runnable> listeners;
            synchronized (this) {
                // Copied and cleared under the lock, then run once each, in the order added, on
                // the calling thread.
                listeners = new ArrayList<>(deskListeners);
                deskListeners.clear();
            }
            for (Runnable listener : listeners) {
                listener.run();
            }
        }

        /** 启动完成后执行（已启动则立即执行） */
        public void addListener(Runnable listener) {
            synchronized (this) {
                if (!started) {
                    deskListeners.add(listener);
                    return;
                }
            }
            // Runs at once on the caller's thread when the app has already started.
            listener.run();
        }

        public boolean hasMainTab() {
            // True once openApp or onAppStarted has run.
            return started;
        }

        public String getAndroidId() {
            return DeviceUtils.getAndroidID();
        }

        public String getProductId() {
            return "";
        }

        public String getSdkVersionName() {
            return "";
        }

        public String getCurrentSyhId() {
            return "";
        }

        public String getValue() {
            return "";
        }

        public void refresh() {
        }

        public void init() {
        }

        public void init(Application application) {
        }

        public void flushEvents() {
        }

        public void startTasks() {
        }

        public void onRewardFinished(boolean off, boolean vip) {
        }

        public void onRewardTimeout() {
        }

        public int getShowCount(String sourceId) {
            return 0;
        }

        /** 刷新当前账号的用户信息 */
        public void refreshUserInfo() {
            // Goes through the manager's account service, which is the signed-out instance whose
            // refreshUserInfo does nothing.
            ComponentManager.getInstance().getAccountService().refreshUserInfo();
        }

        private final AppInfo appInfo = new AppInfo();

        public AppInfo getAppInfo() {
            return appInfo;
        }

        // 设备标识
        private final MdidInfoBean mdidInfo = new MdidInfoBean();

        /** OaidFetcher 取到的 OAID（它存在 AppCore 的数据里） */
        public MdidInfoBean getMdidInfo() {
            // Writes the current stored OAID into the one shared MdidInfoBean on each call and
            // returns that same object.
            mdidInfo.setOaid(AppCore.getDataStore().getOaid());
            return mdidInfo;
        }

        public String getOaid() {
            return getMdidInfo().getOaid();
        }

        public String encodeId(String id) {
            // Returns the id unchanged.
            return id;
        }

        // 广告
        public boolean isReportEnabled() {
            return false;
        }

        public boolean isAdDisabled(String adId) {
            return false;
        }

        public int getPendingActionErrorCode() {
            return -1;
        }
    }
}
