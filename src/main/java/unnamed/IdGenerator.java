/*
 * Makes random identifiers: request ids are MD5 hashes of the Android id, a random UUID and two
 * clock readings; numeric ids are random nine-digit integers.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {
    public static String generateRequestId() {
        final long methodStartTimestamp = System.currentTimeMillis();

        String androidId;
        // If the Android id lookup throws, the id leaves it out and still varies through the UUID
        // and the two clock values.
        try {
            androidId = DeviceInfo3.getAndroidId(ModuleManager.getModule(AppInfoProvider2.class).getApplication());
        } catch (Exception e) {
            androidId = "";
        }
        String requestId = Md5Util.stringMd5(androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());

        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957209187L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /** A new id for a play session (DramaPlayActivity): a request id. */
    public static String newSessionId() {
        return generateRequestId();
    }

    public static int generateRandomNumber() {
        final long methodStartTimestamp = System.currentTimeMillis();

        // nextInt(899999999) gives 0 to 899999998; adding 100000000 gives 100000000 to 999999998,
        // so the result always has nine digits.
        int v = new Random(System.nanoTime()).nextInt(899999999) + 100000000;

        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957209187L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }
}
