/*
 * Builds an ID by joining the Android ID (empty if the lookup throws), a random UUID, wall-clock
 * milliseconds and elapsed-realtime nanoseconds, then hashing the result with HashUtils.digest2.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.UUID;

public class UniqueIdFactory {
    public static String createUniqueId() {
        String androidId = "";
        try {
            androidId = ComponentManager.Companion.getInstance().getAppProvider().getAndroidId();
        } catch (Exception e) {
        }

        String sumString = androidId + UUID.randomUUID().toString() + System.currentTimeMillis()
                + SystemClock.elapsedRealtimeNanos();

        return HashUtils.digest2(sumString);
    }
}
