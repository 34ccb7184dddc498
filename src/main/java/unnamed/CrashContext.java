/*
 * Holds the crash SDK's process-wide state in static fields: application, context, start time,
 * boot id, session, params, config, uploader, reporter and ApmCore. init resolves an Application
 * from the given context and passes it to initCore, which records the context and start time
 * through initAppContext and then builds the ApmCore. Several getters create a default object on
 * first use when nothing has been set, and the boot id and start time feed the generated report
 * names.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.apm.insight.CrashType;
import com.apm.insight.ICommonParams;
import com.apm.insight.runtime.ConfigManager;

import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashContext {

	/**
	 * Created by getApmCore from appContext when unset, and replaced by a new core in initCore.
	 */
	@SuppressLint("StaticFieldLeak")
	private static ApmCore apmCore;
	/**
	 * Stays null until the first putParam, so getParamMap can return null.
	 */
	private static volatile ConcurrentHashMap<Integer, String> paramMap;
	private static boolean debugMode;
	private static String processType = "default";
	private static Application application;
	private static Context appContext;
	private static long startTimeMillis;
	private static ConfigManager configManager = new ConfigManager();
	private static CommonParamsHolder paramsHolder = new CommonParamsHolder();

	private static volatile String sessionId;
	private static volatile int sessionType = 0;
	private static int processMode = 0;

	private static UploadStrategy uploader = null;

	public static CommonParamsHolder getParamsHolder() {
		return paramsHolder;
	}

	/**
	 * Random hex id for this run of the process, set by initAppContext or lazily by getBootId.
	 */
	private static volatile String bootId = null;
	private static Object lock = new Object();


	public static ConcurrentHashMap<Integer, String> getParamMap() {
		return paramMap;
	}

	public static void setUploader(UploadStrategy uploader) {
		CrashContext.uploader = uploader;
	}

	/**
	 * Reads "channel" from the ApmCore params, which may create the core first; a missing entry
	 * gives "unknown".
	 */
	public static String getChannel() {
		Object value = getApmCore().getParams().get("channel");
		if (value == null) {
			return "unknown";
		}
		return String.valueOf(value);
	}

	public static Application getApplication() {
		return application;
	}

	public static int getSessionType() {
		return sessionType;
	}

	public static int getProcessMode() {
		return processMode;
	}

	/**
	 * Because of short-circuiting, the channel is read only when debug mode is on.
	 */
	public static boolean isLocalTest() {
		return CrashContext.getConfigManager().isDebugMode() && CrashContext.getChannel().contains("local_test");
	}

	public static void setApmCore(ApmCore apmCore) {
		CrashContext.apmCore = apmCore;
	}

	/**
	 * Double-checked creation under the class lock, so concurrent first callers share one map. A
	 * null value throws NullPointerException, since ConcurrentHashMap rejects nulls, and a
	 * repeated key overwrites the earlier value.
	 */
	public static void putParam(int key, String value) {
		if (paramMap == null) {
			synchronized (CrashContext.class) {
				if (paramMap == null) {
					paramMap = new ConcurrentHashMap<>();
				}
			}
		}
		paramMap.put(key, value);
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static boolean isDebugMode2() {
		return debugMode;
	}

	public static String getProcessType() {
		return processType;
	}

	public static long getStartTimeMillis() {
		return startTimeMillis;
	}

	public static void setSession(int sessionType, String sessionId) {
		CrashContext.sessionType = sessionType;
		CrashContext.sessionId = sessionId;
	}

	/**
	 * If this runs before initAppContext, the factory is given a null appContext.
	 */
	public static ApmCore getApmCore() {
		if (apmCore == null) {
			apmCore = ApmCoreFactory.create(appContext);
		}
		return apmCore;
	}

	/**
	 * A null argument is ignored, so any Application already set is kept.
	 */
	public static void setApplication(Application application) {
		if (application != null) {
			CrashContext.application = application;
		}
	}

	public static void setDebugMode(boolean debugMode) {
		CrashContext.debugMode = debugMode;
	}

	public static void setProcessMode(int processMode) {
		CrashContext.processMode = processMode;
	}

	/**
	 * createUploadRequest reads the field directly, so an uploader that has never been set is
	 * treated there the same as this default.
	 */
	public static UploadStrategy getUploader() {
		if (uploader == null) {
			uploader = new DefaultUploadStrategy();
		}
		return uploader;
	}

	public static ConfigManager getConfigManager() {
		return configManager;
	}

	public static void setProcessType(String processType) {
		CrashContext.processType = processType;
	}

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * An Application that is already set wins, and ctx is then passed on unchanged. Otherwise ctx
	 * is used if it is an Application that has a base context, or else its application context is
	 * used. Each failing case throws IllegalArgumentException telling the caller to set the
	 * Application first.
	 */
	public synchronized static void init(@NonNull Context ctx, @NonNull ICommonParams params) {
		Application app;
		if (getApplication() != null) {
			app = getApplication();
		} else {
			if (ctx instanceof Application) {
				app = (Application) ctx;
				if (app.getBaseContext() == null) {
					throw new IllegalArgumentException("初始化时传入的Application还未attach, 请在init时传入attachBaseContext的参数, 并在init之前手动调用Npth.setApplication(Application).");
				}
			} else {
				try {
					app = (Application) ctx.getApplicationContext();
				} catch (Throwable e) {
					throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
				}
				if (app == null) {
					throw new IllegalArgumentException("初始化时传入了baseContext, 导致无法获取Application实例, 请在init之前手动调用Npth.setApplication(Application).");
				}
				// When ctx came from getApplicationContext, the Application's base context
				// replaces it, so that base context is what appContext stores.
				if (app.getBaseContext() != null) {
					ctx = app.getBaseContext();
				}
			}
		}
		initCore(app, ctx, params);
	}

	private static CrashReporter reporter = null;

	/**
	 * Built from appContext on the first call and reused after that.
	 */
	public static CrashReporter getReporter() {
		if (reporter == null) {
			synchronized (CrashContext.class) {
				reporter = new CrashReporter(appContext);
			}
		}
		return reporter;
	}

	/**
	 * Parts are joined with underscores. For example, time 1000, a type named "java", boot id
	 * "a1", isSkip false, start time 900 and the main process give 1000_java_a1_normal_900_ignore_
	 * followed by a random hex long. With isSkip true, "normal_" after the boot id is dropped.
	 */
	public static String buildReportName(long time, CrashType crashType, boolean isSkip, boolean isMainProcess) {
		return time + "_" +
				crashType.getName()
				+ '_' + getBootId() + '_' +
				(isSkip ? "" : "normal_") +
				getStartTimeMillis() + '_' +
				(isMainProcess ? "ignore_" : "normal_") +
				Long.toHexString(new Random().nextLong())
				+ "";
	}

	/**
	 * initAppContext runs first, so getApmCore can build from a set appContext; the new core wraps
	 * whichever core getApmCore returns.
	 */
	public static void initCore(Application app, Context ctx, ICommonParams param) {
		initAppContext(app, ctx);
		apmCore = new ApmCore(appContext, param, getApmCore());
	}

	/**
	 * A custom uploader selects ExternalUploadRequest, while no uploader or the default one gives
	 * HttpUploadRequest; the arguments pass through unchanged.
	 */
	public static UploadRequest createUploadRequest(String param, String param2, Map<String, String> param3, boolean param4) throws IOException {
		UploadStrategy uploadStrategy = uploader;
		if (uploadStrategy == null || uploadStrategy instanceof DefaultUploadStrategy) {
			return new HttpUploadRequest(param, param2, param3, param4);
		}
		return new ExternalUploadRequest(param, param2, param3, param4);
	}

	/**
	 * For example, boot id "a1" gives "a1_" followed by up to 16 hex digits.
	 */
	public static String generateUniqueId() {
		return getBootId() + "_" +
				Long.toHexString(new Random().nextLong())
				+ "";
	}

	/**
	 * Takes effect only while no Application is set. If setApplication ran earlier, appContext,
	 * startTimeMillis and bootId are not set here.
	 */
	public static void initAppContext(Application application, Context ctx) {
		if (CrashContext.application == null) {
			startTimeMillis = System.currentTimeMillis();
			appContext = ctx;
			CrashContext.application = application;
			// Overwrites any id that getBootId created before init.
			bootId = Long.toHexString(new Random().nextLong())
					+ "";
		}
	}

	public static String getBootId() {
		if (bootId == null) {
			// The volatile field is checked again under the lock, so concurrent first callers get
			// one shared id.
			synchronized (lock) {
				if (bootId == null) {
					bootId = Long.toHexString(new Random().nextLong())
							+ "";
				}
			}
		}
		return bootId;
	}

}
