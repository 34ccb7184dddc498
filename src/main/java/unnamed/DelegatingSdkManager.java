/*
 * Forwards SDK setup calls to a DailyStatusCache that it creates when the application is set.
 * setApplication must run before initialize or setCallback, because both of those call straight
 * into the instance created there.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class DelegatingSdkManager extends ApplicationHolder implements SdkConfig {

    /**
     * Null until setApplication runs, so calling initialize or setCallback first throws
     * NullPointerException.
     */
    private DailyStatusCache sdkCore;

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        // A new instance is made on every setApplication call, so later calls go to the fresh
        // instance and not to one that already received a callback.
        sdkCore = new DailyStatusCache();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        sdkCore.initialize(context);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setCallback(SuccessCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        sdkCore.setCallback(callback);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208944L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
