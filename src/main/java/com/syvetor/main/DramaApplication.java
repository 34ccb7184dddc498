package com.syvetor.main;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import unnamed.AdLoadParams;
import unnamed.AppInitializer2;
import unnamed.ClassMappings;
import unnamed.ClassRegistrar;
import unnamed.ComponentInitTask;

/**
 * The app's process start: sets going the app's own init classes (see README, "The start").
 */
public class DramaApplication extends Application {
    private static final String TAG = "DramaApplication";

    /** The route tables arouter-compiler makes (module "app") and the ones arouter-api brings. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Mappings and registrars come first, then the route tables, all before ARouter.init so
        // init finds them.
        ClassMappings.registerAll();
        ClassRegistrar.registerAllPairs();
        registerRouteTables();
        ARouter.init(this);
        AppInitializer2.getInstance().onAppStart();
        AppInitializer2.getInstance().init(new AdLoadParams());
        new ComponentInitTask(this).run();
    }

    /**
     * ARouter finds its tables by scanning the dex files, which a JVM host does not have, or through
     * its Gradle plugin, which this build does not run: hand them to it as that plugin would.
     */
    private static void registerRouteTables() {
        try {
            // register is private in LogisticsCenter, hence reflection; if it cannot be found or
            // called, the catch below is reached.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Only logged, so the app still starts; routes from these tables may then not resolve,
            // which findMainBusinessService in MainActivity falls back from.
            Log.e(TAG, "ARouter route tables not registered", e);
        }
    }
}
