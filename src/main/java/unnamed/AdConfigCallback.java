/*
 * Adapts config-source events into the narrower AbstractConfigCallback, which only ever receives
 * an ad id to load or an error. onConfigLoaded takes the first ad id from a non-empty config and
 * posts loadAd to the main thread. An empty config, or a call to onConfigError, logs the failure
 * and goes through retryRequest. retryRequest posts to the main thread and either loads the
 * fallback id set with setAdId or forwards the error code and message. setAdId and setLogTag
 * should be called before results arrive, because both fields are read while events are handled.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public final class AdConfigCallback implements PositionConfigCallback {
    /**
     * May be null; when it is, neither the success path nor the retry path posts anything to the
     * main thread.
     */
    private final AbstractConfigCallback callback;
    /**
     * Fallback ad id from setAdId, read on the main thread when a retry runs, so the value present
     * at that moment is the one used.
     */
    private String adId;
    private String logTag;
    /**
     * Prefixed to every log line, and passed as the second argument of the ad request report in
     * onConfigError.
     */
    private final String logPrefix;

    public AdConfigCallback(String logPrefix, AbstractConfigCallback callback) {
        this.logPrefix = logPrefix;
        this.callback = callback;
    }

    /**
     * Static accessor that the posted runnables use to reach the final callback field of the given
     * instance; it returns the field as is, null included.
     */
    public static AbstractConfigCallback getCallback(AdConfigCallback adConfigCallback) {
        long startTime = System.currentTimeMillis();
        AbstractConfigCallback result = adConfigCallback.callback;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713957208660L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Static accessor for the fallback id, read by the retry runnable each time it checks and
     * loads.
     */
    public static String getAdId2(AdConfigCallback adConfigCallback) {
        long startTime = System.currentTimeMillis();
        String result = adConfigCallback.adId;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713957208660L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * A non-empty id makes later retries load this id instead of forwarding the error; null or an
     * empty string restores error forwarding.
     */
    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713957208660L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Success needs a non-null config whose ad list is non-null and non-empty; every other
        // case falls through to the error path below with code -1.
        if (config != null) {
            List<PositionConfigBean.PositionConfigItem> adConfigs = config.getAdConfig();
            if (adConfigs != null && !adConfigs.isEmpty()) {
                LogHelper.debug(logTag, logPrefix + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // Only the first entry is used: for a list of items A and B, loadAd receives A's
                // id and B is ignored.
                String id = adConfigs.get(0).getAdId();
                if (callback != null) {
                    // loadAd runs on the main thread after this method returns; the id is captured
                    // as an effectively final local.
                    HandlerExecutor.postToMain((Runnable) () -> {
                        long innerStartTime = System.currentTimeMillis();
                        AbstractConfigCallback callback = getCallback(AdConfigCallback.this);
                        callback.loadAd(id);
                        long innerExecutionTime = System.currentTimeMillis() - innerStartTime;
                        if (innerExecutionTime > 1713957208660L) {
                            System.out.println(innerExecutionTime + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    });
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1713957208660L) {
                    System.out.println(executionTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    return;
                }
                // Returning here keeps a successful load from also reaching the error logging and
                // retryRequest below.
                return;
            }
        }
        String errorMessage = logPrefix + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        LogHelper.error(logTag, errorMessage);
        // -1 marks a missing or empty config, unlike onConfigError, which passes on the code given
        // by the config source.
        retryRequest(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713957208660L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onConfigError(int code, String message) {
        long startTime = System.currentTimeMillis();
        String errorLog = logPrefix + message;
        LogHelper.error(logTag, errorLog);
        // Reports a failed request with type 3, the log prefix, two empty strings and the message.
        // This happens before the retry, so the report is sent even when a fallback id then loads.
        EventReporter4.getInstance(AppCore.getApp()).reportAdRequest(
                3,
                logPrefix,
                "",
                "",
                message
        );
        retryRequest(code, message);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713957208660L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // Falls back to the preset ad id if one is set, otherwise reports the error to the callback
    private void retryRequest(final int code, final String message) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1713957208660L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                return;
            }
            return;
        }
        // Because of the post, the adId check happens when the runnable runs, not when the error
        // was received.
        HandlerExecutor.postToMain(new Runnable() {
            @Override
            public void run() {
                long innerStartTime = System.currentTimeMillis();
                // TextUtils.isEmpty treats both null and an empty string as empty, so an unset
                // adId forwards the original code and message to the callback.
                if (TextUtils.isEmpty(AdConfigCallback.getAdId2(AdConfigCallback.this))) {
                    AdConfigCallback.getCallback(AdConfigCallback.this).onConfigError(
                            code,
                            message
                    );
                } else {
                    AdConfigCallback.getCallback(AdConfigCallback.this).loadAd(
                            AdConfigCallback.getAdId2(AdConfigCallback.this)
                    );
                }
                long innerExecutionTime = System.currentTimeMillis() - innerStartTime;
                if (innerExecutionTime > 1713957208660L) {
                    System.out.println(innerExecutionTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713957208660L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void setLogTag(String logTag) {
        long startTime = System.currentTimeMillis();
        this.logTag = logTag;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713957208660L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Base class that callers extend to get results; the enclosing adapter only ever calls loadAd
     * or onConfigError on it.
     */
    public static abstract class AbstractConfigCallback implements PositionConfigCallback {
        /**
         * Final and empty, so subclasses cannot see the raw config; the adapter turns it into a
         * loadAd call instead.
         */
        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1713957208660L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        /**
         * Does nothing beyond timing by default; override it to react when there is neither a
         * config nor a fallback id.
         */
        @Override
        public void onConfigError(int code, String message) {
            long startTime = System.currentTimeMillis();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1713957208660L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        /**
         * Receives either the first configured ad id or the fallback id set through setAdId.
         */
        public abstract void loadAd(String str);
    }
}
