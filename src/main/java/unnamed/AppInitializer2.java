/*
 * Runs application startup in stages on one shared instance. onAppStart sets up MMKV, the Umeng
 * pre-init, request settings and foreground tracking. init stores the launch parameters, prepares
 * the SDK provider and starts background tasks. The analytics, crash, ad and user setup in
 * initSensorsAndAnalytics runs from init when a stored preference flag is set, or from startSdk.
 * Both paths set the static initialized flag, and startSdk returns early once it is set.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer2 {
	private static final AppInitializer2 instance = SingletonHolder.getInstance();
	private final Application app;

	public static class SingletonHolder {
		private static final AppInitializer2 instance = new AppInitializer2();

		private SingletonHolder() {
		}

		public static AppInitializer2 getInstance() {
			return AppInitializer2.SingletonHolder.instance;
		}
	}
	private static boolean initialized = false;
	/**
	 * Null until init stores it; initMainActivity and trackStartup write targetClass on it, so
	 * they need init to have run first.
	 */
	private AdLoadParams launchConfig;

	//region init
	private AppInitializer2() {
		app = AppContextHolder.getApplication();
	}

	public static AppInitializer2 getInstance() {
		return instance;
	}


	public void onAppStart() {
		//初始化MMKV
		MmkvManager.getInstance().initMmkv();
		initUmengSdk();
		//配置远程请求
		initRequestConfig();

		AppForegroundTracker.getInstance().registerLifecycleCallbacks(app);
	}

	/**
	 * 初始化UM SDK
	 */
	private void initUmengSdk() {
		// The app key is manifest metadata under a decoded key; preInit only prepares Umeng, and
		// the full UMConfigure.init with the same key and channel follows in initCrashReporting.
		UMConfigure.setLogEnabled(FeatureFlags.getFlagGolf());


		String appkey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));

		String channel = String.valueOf(ChannelResolver.getChannel(app));

		UMConfigure.preInit(app, appkey, channel);
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
	}

	/**
	 * Order: allow ad init, report startup, set up crash reporting, refresh user info when a token
	 * exists and renewal is not due, open the app, start logging, identify the Sensors user by
	 * oaid, send device info, then init ads.
	 */
	private void initSensorsAndAnalytics() {
		ComponentManager.Companion.getInstance().adSwitchRegistry().allowInit(); // 隐私同意之后允许广告初始化
		trackStartup(); // 启动日志上报
		initCrashReporting(); // 崩溃上报
		ComponentManager.Companion component = ComponentManager.Companion;
		if (!TextUtils.isEmpty(component.getInstance().getUserProvider().getAccessToken()) && !AppConfig2.getInstance().isRenewalDue()) {
			component.getInstance().getAppProvider().refreshUserInfo();
		}
		component.getInstance().getAppProvider().openApp();
		component.getInstance().getLogProvider().init();
		String oaid = DeviceInfoBuilder.getDeviceOaid(AppContextHolder.getApplication());
		//设置用户标识
		SensorsDataAPI.sharedInstance().identify(SettingKeys.setting44 + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
		//一些设备信息采集
		try {
			JSONObject jsonObject = new JSONObject();
			int paddingDuration = 0;
			int participationTime = 0;
			// With an empty oaid only the manufacturer is sent; otherwise the lowercased last oaid
			// character, its TextUtilsHelper.charIndex and the oaid's digitSum are added. Any
			// exception here is dropped so startup carries on.
			if (!TextUtils.isEmpty(oaid)) {
				final char lastOaidCharacter = Character.toLowerCase(oaid.charAt(oaid.length() - 1)); // 获取oaid最后一位字符
				paddingDuration = TextUtilsHelper.charIndex(lastOaidCharacter);
				participationTime = TextUtilsHelper.digitSum(oaid);
				jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastOaidCharacter);
				jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paddingDuration);
				jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), participationTime);
			}
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
			WebViewSetup.send(jsonObject, true);
		} catch (Exception e) {

		}

		ComponentManager.Companion.getInstance().getAdProvider().init(app);
		new OverScroller(AppContextHolder.getApplication());
	}

	/**
	 * The failure callback answers with the golf feature flag rather than a fixed value.
	 */
	private void initRequestConfig() {
		RequestConfig requestConfig = RequestConfig.builder()
				.withFlag(false)
				.withCount(0)
				.withTimeout(7)
				.withKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.build();

		FileLogger.request(new RequestCallback2(requestConfig) {
			@Override
			public boolean onFailure(int code, @Nullable String message) {
				return FeatureFlags.getFlagGolf();
			}
		});
	}

	private void initMainActivity() {
		// When the golf flag is on, a stored non-empty value is handed to the SDK provider as
		// debug config before configure(app, true).
		if(FeatureFlags.getFlagGolf()){
			String serverTimeStr = DeviceInfoBuilder.getStoredValue();
			if (!TextUtils.isEmpty(serverTimeStr)) {
				ComponentManager.Companion.getInstance().getSdkProvider().setDebugConfig(serverTimeStr);
			}
		}
		ComponentManager.Companion.getInstance().getSdkProvider().configure(app, true);
		new LogSwitches().applySwitches();


		launchConfig.targetClass = MainActivity.class;

		ComponentManager.Companion.getInstance().getSdkProvider().init(app, launchConfig);
		ComponentManager.Companion.getInstance().getEventProvider().init(app);
	}

	private void trackStartup() {
		String campaign = ComponentManager.Companion.getInstance().getUserProvider().getActivityChannel();
		// An empty activity channel falls back to the channel from ChannelResolver.
		if (TextUtils.isEmpty(campaign)) {
			campaign = ChannelResolver.getChannel(AppContextHolder.getApplication());
		}
		try {
			JSONObject properties = new JSONObject();
			properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), campaign);
			SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The SDK provider is configured with false here, unlike the true used in
		// initMainActivity, then started with launchConfig aimed at MainActivity.
		ComponentManager.Companion.getInstance().getSdkProvider().configure(app, false);

		launchConfig.targetClass = MainActivity.class;

		ComponentManager.Companion.getInstance().getSdkProvider().start(app, launchConfig);

		ComponentManager.Companion.getInstance().getStartupProvider().onAppStarted(AppContextHolder.getApplication());

		reportPendingEvents();
	}

	private void startBackgroundTasks() {
		ComponentManager.Companion.getInstance().getTaskProvider().startTasks();
	}

	private void initCrashReporting() {
		String appkey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));

		String channel = String.valueOf(ChannelResolver.getChannel(AppContextHolder.getApplication()));

		String versionCode = Integer.toString(AppCleaner.getVersionCode(AppContextHolder.getApplication(), AppContextHolder.getApplication().getPackageName()));
		String versionName = AppCleaner.getVersionName(AppContextHolder.getApplication(), AppContextHolder.getApplication().getPackageName());
		// With the golf flag on this is AppConfig2's configured int, else SettingKeys.setting10;
		// e.g. 3 becomes "3". The crash callback appends this same string to a decoded prefix.
		final String crashBuild = Integer.toString(FeatureFlags.getFlagGolf() ? AppConfig2.getInstance().getConfiguredInt() : SettingKeys.setting10);

		UMConfigure.init(AppContextHolder.getApplication(), appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, SettingKeys.setting64);
		UMCrash.setAppVersion(versionName, crashBuild, versionCode);
		UMCrash.registerUMCrashCallback(new UMCrashCallback() {
			@Override
			public String onCallback() {
				return StringDecoder.decode(new byte[]{}, new byte[]{}) + crashBuild;
			}
		});
		FileLogger2.getInstance().report(channel, versionName, crashBuild);
	}

	/**
	 * 启动SDK
	 */
	public void startSdk() {
		if(initialized){
			return;
		}
		initialized = true;

		// Collection is enabled only after initSensorsAndAnalytics, and the user is identified
		// again with the same prefix and oaid.
		AppConfig2.getInstance().markPrefEnabled();
		initSensorsAndAnalytics();
		//开启神策数据采集
		SensorsDataAPI.sharedInstance().enableDataCollect();
		//神策用户标识
		SensorsDataAPI.sharedInstance().identify(
				SettingKeys.setting44 +
						StringDecoder.decode(new byte[]{}, new byte[]{}) +
						DeviceInfoBuilder.getDeviceOaid(AppContextHolder.getApplication())
		);
	}

	public void init(AdLoadParams launchConfig) {
		// Stored first because initMainActivity and, through initSensorsAndAnalytics, trackStartup
		// both write to it.
		this.launchConfig = launchConfig;
		ComponentManager.Companion component = ComponentManager.Companion;
		component.getInstance().getAppProvider().openApp();
		DensityUtil.init(app);
		WebViewSetup.init(app);

		// User preload is pushed back onto the main thread; clearing app prefs runs on the
		// dispatcher.
		ThreadUtils2.postToDispatcher(() -> {
			ThreadUtils2.runOnMainThreadAlways(() -> ComponentManager.Companion.getInstance().getUserProvider().preload());
			KeyValueStore.clearAllAppPrefs();
		});

		initMainActivity();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), component.getInstance().getSdkProvider().getSDKVersionCode());
			jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), component.getInstance().getSdkProvider().getSDKVersionName());
			SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);       // 注册给定的通用属性；（从此后被触发的所有事件都会包含该属性）
		} catch (JSONException e) {
		}
		// In this branch the analytics setup runs directly, and the static flag makes a later
		// startSdk return at once.
		if (AppConfig2.getInstance().getPrefFlagDefaultFalse()) {
			initialized = true;
			initSensorsAndAnalytics();
		}
		// Background tasks start last, whether or not that branch ran.
		startBackgroundTasks();
	}

	public void reportPendingEvents() {
		ComponentManager.Companion.getInstance().getEventProvider().flushEvents();
	}
	//endregion
}
