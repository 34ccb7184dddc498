/*
 * Keeps a single shared instance that owns one GlobalConfigRequest and turns its network callbacks
 * into ResultCallback16 calls carrying AdConfig3. loadConfig passes the fetcher's result straight
 * through. fetchConfig receives raw JSON and parses it with fastjson into AdConfig3 before
 * reporting success. Both report errors as the error's message string. The Context from the first
 * successful getInstance call fixes the fetcher's context; later calls ignore theirs.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * 配置请求仓库类。
 */
public class ConfigRepository {
    private static final String emptyString = "";
    /**
     * volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * object published by another thread.
     */
    private static volatile ConfigRepository instance;
    private final GlobalConfigRequest fetcher;

    private ConfigRepository(Context context) {
        // Only the application context is kept, so the shared instance does not hold on to a
        // short-lived Context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        this.fetcher = new GlobalConfigRequest(applicationContext);
    }

    public static ConfigRepository getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (instance == null) {
            try {
                synchronized (ConfigRepository.class) {
                    if (instance == null) {
                        instance = new ConfigRepository(context);
                    }
                }
            } catch (Throwable e) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713957208533L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // A failure while constructing is rethrown unchanged and leaves instance null, so
                // a later call tries again.
                throw e;
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957208533L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 加载全局配置。
     *
     * @param callback 返回回调。
     */
    public void loadConfig(ResultCallback16<AdConfig3> callback) {
        long startTime = System.currentTimeMillis();
        // The fetcher's success result goes to callback.onSuccess unchanged, while the error
        // lambda passes on only error.getMessage().
        fetcher.fetchGlobalConfig(
                callback::onSuccess,
                error -> {
                    long startTime2 = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1713957208533L) {
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957208533L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取配置
     *
     * @param callback 返回回调。
     */
    public void fetchConfig(ResultCallback16<AdConfig3> callback) {
        long startTime = System.currentTimeMillis();
        fetcher.fetchConfigWithJson(
                response -> {
                    long startTime2 = System.currentTimeMillis();
                    // Parses the response's toString() form with fastjson. If parsing throws,
                    // onSuccess is skipped, and this lambda does not call onError either.
                    AdConfig3 config = JSON.parseObject(response.toString(), AdConfig3.class);
                    callback.onSuccess(config);
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1713957208533L) {
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long startTime2 = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long endTime2 = System.currentTimeMillis();
                    long elapsedTime2 = endTime2 - startTime2;
                    if (elapsedTime2 > 1713957208533L) {
                        System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957208533L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
