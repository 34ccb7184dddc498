/*
 * Holds the Application that AppCore sets at start, and passes the debug, device id and
 * environment queries on to AppCore.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * SDK 的 Application 入口（AppCore 初始化时设置），调试与环境取自 AppCore
 */
public final class AppContext {

    /**
     * Null until setApplication runs, so getApp and getContext return null before then.
     */
    private static Application application;

    private AppContext() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApp() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static boolean isDebug() {
        return AppCore.isDebug();
    }

    public static String getDeviceUuid() {
        return AppCore.getDeviceUuid();
    }

    public static int getEnvironment() {
        return AppCore.getEnvironment();
    }
}
