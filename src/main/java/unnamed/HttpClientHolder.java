/*
 * Lazily builds one OkHttpClient on first use and hands the same instance to every later caller,
 * with a timing check around the lookup.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    private static OkHttpClient client;

    /**
     * Gets an OkHttpClient singleton instance
     *
     * @return a http client singleton object which can be used to process network requests.
     */
    public static OkHttpClient getClient() {
        long startTimer = System.currentTimeMillis();
        // The unlocked check skips synchronization once the client exists; the second check inside
        // the lock stops two threads that both saw null from each building a client.
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    // All three timeouts are 15000 ms (15 seconds), and every request goes through
                    // LoggingInterceptor.
                    client = new OkHttpClient.Builder()
                            .writeTimeout(15000, TimeUnit.MILLISECONDS)
                            .readTimeout(15000, TimeUnit.MILLISECONDS)
                            .connectTimeout(15000, TimeUnit.MILLISECONDS)
                            .addInterceptor(new LoggingInterceptor())
                            .build();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957214070L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        return client;
    }
}
