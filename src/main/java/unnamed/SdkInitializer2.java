/*
 * Runs the one-time SDK start-up in the main process and exposes the resulting page hook. init
 * first checks the guard flag and the process, then marks the SDK initialized and verifies
 * requirements. It then initializes all registered modules, sets debug logging from the options,
 * creates the dispatcher and updates the network controller, in that order. getConfig returns that
 * dispatcher, or a no-op hook before init has set it. All of this state lives in two static
 * fields.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 内容的广告类初始化类<br>
 */
public final class SdkInitializer2 {
    /**
     * 标记SDK是否已经初始化
     */
    private static boolean initialized;
    /**
     * This field is set only by init and stays null until then, a case getConfig covers with a
     * no-op hook.
     */
    private static PageHook config;

    private SdkInitializer2() {
        // The constructor throws even when reached by reflection, so the class is used only
        // through its static methods.
        throw new RuntimeException(SdkInitializer2.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化SDK
     * @param context 应用上下文
     */
    public static void init(Application context, Options options) {
        long tsStartMs = System.currentTimeMillis();
        // A second call logs an error and returns early, so options passed in later calls are
        // ignored.
        if (initialized) {
            DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
            if (tsTimeDiff > 1713957208983L) {
                System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A call from any process other than the main one is logged and ignored. initialized stays
        // false, so a later call from the main process still runs.
        if (!AppCore.isMainProcess(context)) {
            DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
            if (tsTimeDiff > 1713957208983L) {
                System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is set before verification, so if verifyRequirements throws, later calls to
        // init return early instead of retrying.
        initialized = true;
        // 校验SDK必需项
        verifyRequirements();
        // 集中注册SDK内的模块
        ModuleRegistry.initAll(context, options);
        // 根据配置设置SDK日志的打印
        DebugLog2.setEnabled(options != null && options.isEnabled());
        // 注册广告的流程
        config = new AdDispatcher();

        // 初始化网络层
        ContentNetworkController.update(context);
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208983L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 验证SDK库所必需的项
     */
    private static void verifyRequirements() {
        long tsStartMs = System.currentTimeMillis();
        // The checks run only when debug logging is already on. init calls this before setEnabled,
        // so the logging state is the one from before this init call.
        if (!DebugLog2.isEnabled()) {
            long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
            if (tsTimeDiff > 1713957208983L) {
                System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This fails when AppCore is neither ready nor still initializing, so the core must be
        // started first.
        if (!AppCore.isReady() && !AppCore.isInitializing()) {
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
            if (tsTimeDiff > 1713957208983L) {
                System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw runtimeException;
        }
        AppInfoProvider2 appInfoProvider2 = ModuleManager.getModule(AppInfoProvider2.class);
        // The provider's version code must be at least 30001. For example, a value of 30000 logs
        // an error and throws.
        if (appInfoProvider2.getSDKVersionCode() < 30001) {
            DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
            if (tsTimeDiff > 1713957208983L) {
                System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw runtimeException;
        }
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208983L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取SDK名称
     * @return SDK名称
     */
    @NonNull
    public static String getSdkName() {
        long tsStartMs = System.currentTimeMillis();
        String sdkName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208983L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkName;
    }

    /**
     * 获取SDK版本号
     * @return SDK版本号int值
     */
    public static int getVersionCode() {
        long tsStartMs = System.currentTimeMillis();
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208983L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This version code is a constant and does not depend on the provider check in
        // verifyRequirements.
        return 3001;
    }

    @NonNull
    public static PageHook getConfig() {
        long tsStartMs = System.currentTimeMillis();
        // Before init has set the hook, or when init returned early, this logs an error and
        // returns a new no-op hook on each call. Callers therefore never receive null.
        if (config == null) {
            DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PageHook.NoOpHook result = new PageHook.NoOpHook();
            long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
            if (tsTimeDiff > 1713957208983L) {
                System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long tsTimeDiff = System.currentTimeMillis() - tsStartMs;
        if (tsTimeDiff > 1713957208983L) {
            System.out.println(tsTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
