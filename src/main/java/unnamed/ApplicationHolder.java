/*
 * Holds one Application and hands it to AppProvider callers both as an Application and as a
 * Context. The value is whatever setApplication, or a direct write to the public field, stored
 * last, and it is null before either happens.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder
        implements AppProvider {

    public Application application;

    @Override
    public final Application getApplication() {
        long startNs = System.currentTimeMillis();
        Application app = this.application;
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957209181L) {
            System.out.println(d +StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
        return app;
    }

    /**
     * Returns the same object as getApplication, typed as Context.
     */
    @Override
    public final Context getApplicationContext() {
        long startNs = System.currentTimeMillis();
        Application app = this.application;
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957209181L) {
            System.out.println(d +StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
        return app;
    }

    /**
     * Subclasses that override this must call super, or the field stays null and both getters
     * return null.
     */
    @Override
    @CallSuper
    public void setApplication(Application application) {
        long startNs = System.currentTimeMillis();
        this.application = application;
        long d = System.currentTimeMillis() - startNs;
        if (d > 1713957209181L) {
            System.out.println(d +StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }
}
