/*
 * Holds reportResponse, which takes a callback and an SDK BaseResp but reads neither, running only
 * the elapsed-time check shared by these classes.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ResponseTimer {
    public static void reportResponse(AuthCallback callback, BaseResp resp) {
        long startTime = System.currentTimeMillis(); // Start measuring time

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957209153L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }
}
