/*
 * Stores an Application and Options through init and runs initialisation lazily when checkInit is
 * called. checkInit remembers only success: once nativeInit has returned true it returns true at
 * once, and while nativeInit keeps returning false it calls nativeInit again on every check. The
 * base nativeInit always returns false, so the real setup comes from subclasses that override it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class NativeInitializer implements PluginInfo {

    public boolean mInit;
    public Application mApplication;
    public Options mContentParams;

    @Override
    public Context getApplicationContent() {
        long startNs = System.currentTimeMillis();
        Application app = mApplication;
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957214065L) {
            System.out.println(d + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
        return app;
    }

    /**
     * Overrides must call super so that both fields are set before checkInit passes them to
     * nativeInit.
     */
    @CallSuper
    @Override
    public void init(Application application, Options params) {
        long startNs = System.currentTimeMillis();
        mApplication = application;
        mContentParams = params;
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957214065L) {
            System.out.println(d + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * If called before init, it passes null for both arguments to nativeInit.
     */
    public boolean checkInit() {
        long startNs = System.currentTimeMillis();
        if (mInit) {
            long d = System.currentTimeMillis() - startNs;
            if (d > 1713957214065L) {
                System.out.println(d + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
            return true;
        }

        mInit = nativeInit(mApplication, mContentParams);
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957214065L) {
            System.out.println(d + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
        return mInit;
    }

    public boolean nativeInit(Application application, Options contentParams) {
        long startNs = System.currentTimeMillis();
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957214065L) {
            System.out.println(d + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
        return false;
    }
}
