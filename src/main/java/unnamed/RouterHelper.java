/*
 * Opens an ARouter route with a bundle attached as extras.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens a route with its extras. */
public final class RouterHelper {

    private RouterHelper() {
    }

    public static void navigateWithParams(String path, Bundle params) {
        // The extras are attached before navigation starts the route.
        ARouter.getInstance().build(path).with(params).navigation();
    }
}
