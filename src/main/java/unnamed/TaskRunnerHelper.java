package unnamed;

import android.content.Context;

/**
 * Whether the Alipay app is there to take the sign-in.
 */
public class TaskRunnerHelper {

    /**
     * The context is not read; the answer comes only from AppContextHolder.
     */
    public static boolean isActivityAvailable(Context context) {
        return AppContextHolder.isAlipayInstalled();
    }
}
