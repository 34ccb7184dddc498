/*
 * Obtains a device token from the TDRisk SDK and hands it to waiting listeners on the main thread.
 * initBlackBox starts the SDK on a background task and asks for the token twice, once through an
 * asynchronous callback and once by a direct call, and both answers go through deliverResult.
 * requestBlackBox answers at once from a token already held in memory or one saved in MmkvStore
 * less than seven days ago. Otherwise it queues the listener and, after a delay stored by
 * updateTime, serves every waiting listener with whatever token is in memory. The static fields
 * (blackBox, callbackResult, syncResult, listeners, resolved) are shared by all these paths and
 * are the only link between them.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token last handed to listeners, returned by getBlackBox. It stays null until deliverResult,
     * the immediate path of requestBlackBox or the delayed flush assigns it; storing a result in
     * callbackResult or syncResult alone does not set it.
     */
    private static String blackBox;
    /**
     * Source codes paired with a token. The shown code passes the literals 0 and 1 rather than
     * these constants, and -1, the same value as SOURCE_UNKNOWN, goes to reportCombined.
     */
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_DIRECT = 1;
    public static final int SOURCE_UNKNOWN = -1;
    /**
     * Token from the SDK callback, paired with source 0; getCachedBlackBox checks it before
     * syncResult.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Listeners waiting for a token. The copy-on-write list lets the main-thread loops iterate a
     * snapshot while requestBlackBox adds entries from another thread.
     */
    private static final List<ResultListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * True once the waiting listeners have been served; deliverResult and the delayed flush both
     * skip work when it is already set. requestBlackBox clears it on every call.
     */
    private static final AtomicBoolean resolved = new AtomicBoolean(false);
    /**
     * Set by the first deliverResult run, so only that run sends reportStatus.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Baseline in elapsed realtime for the durations sent to AnalyticsReporter; initBlackBox
     * resets it.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    public static Pair<String, Integer> syncResult;

    /**
     * Queued listeners are called on the main thread, but the immediate path of requestBlackBox
     * calls this on the thread that made the request.
     */
    public interface ResultListener {
        void onBlackBoxReady(String str);
    }

    /**
     * Posts to the main thread and serves listeners only if the token is non-empty, at least one
     * listener is queued and resolved is still false. Example: if the callback yields an empty
     * string and the direct call yields a token, only the direct call's run serves listeners. With
     * no listener queued, the token is not copied into blackBox here.
     */
    private static void deliverResult(final String result, final int source, final long since) {
        long startMillis = System.currentTimeMillis();
        HandlerExecutor.postToMain(new Runnable() {
            @Override
            public void run() {
                long startMillis = System.currentTimeMillis();
                if (!TextUtils.isEmpty(result) && BlackBoxManager.listeners.size() > 0 && !BlackBoxManager.resolved.get()) {
                    // resolved is set before the loop, so a second delivery posted afterwards
                    // finds it true and does nothing.
                    BlackBoxManager.resolved.set(true);
                    BlackBoxManager.blackBox = result;
                    for (ResultListener listener : BlackBoxManager.listeners) {
                        listener.onBlackBoxReady(result);
                    }
                    // Clearing after the loop means each queued listener is called at most once.
                    BlackBoxManager.listeners.clear();
                    AnalyticsReporter.reportCombined(!TextUtils.isEmpty(result), -1, SystemClock.elapsedRealtime() - since);
                    Logger2.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                }
                // Runs on the first delivery whether or not any listener was served, and reports
                // the duration since the given start along with the source.
                if (!BlackBoxManager.initStarted.get()) {
                    BlackBoxManager.initStarted.set(true);
                    AnalyticsReporter.reportStatus(false, SystemClock.elapsedRealtime() - since, source);
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1713957208862L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1713957208862L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713957208862L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The options are built on the calling thread with installed-package and sensor collection
     * switched off, then the SDK start and both token requests run in one posted background task.
     */
    public static void initBlackBox(final Context context) {
        long startMillis = System.currentTimeMillis();
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTime = SystemClock.elapsedRealtime();
        TDRisk.Builder appKey = new TDRisk.Builder().partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{})).appKey(StringDecoder.decode(new byte[]{}, new byte[]{})).country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor();
        HandlerExecutor.postTask(new Runnable() {
            @Override
            public void run() {
                long taskStartMillis = System.currentTimeMillis();
                try {
                    // A failed start is caught so the token requests below still run; debug builds
                    // also show a toast.
                    TDRisk.initWithOptions(context, appKey);
                } catch (Exception e) {
                    if (AppCore.isDebug()) {
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    Logger2.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    e.printStackTrace();
                }
                // The callback stores its token with source 0, tries to deliver it, saves
                // non-empty tokens with a timestamp for the seven-day check in requestBlackBox,
                // and posts the token through StatReporter.
                TDRisk.getBlackBox(new TDRiskCallback() {
                    @Override
                    public void onEvent(String recections) {
                        long callbackStartMillis = System.currentTimeMillis();
                        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + recections);
                        BlackBoxManager.callbackResult = new Pair<>(recections, 0);
                        BlackBoxManager.publishResult(recections, 0, BlackBoxManager.startTime);
                        if (!TextUtils.isEmpty(recections)) {
                            MmkvStore.saveTextAndTimestamp(recections);
                        }
                        StatReporter funApi = new StatReporter(context);
                        funApi.postData(recections);
                        long elapsedMillis = System.currentTimeMillis() - callbackStartMillis;
                        if (elapsedMillis > 1713957208862L) {
                            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                try {
                    // The direct call can return before the callback fires. If it throws,
                    // syncResult is left unchanged and nothing is delivered from this path.
                    String devId = TDRisk.getBlackBox();
                    Logger2.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + devId);
                    BlackBoxManager.syncResult = new Pair<>(devId, 1);
                    BlackBoxManager.deliverResult(devId, 1, BlackBoxManager.startTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long elapsedMillis = System.currentTimeMillis() - taskStartMillis;
                if (elapsedMillis > 1713957208862L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        String tag = LOG_TAG;
        Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713957208862L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns only a token that has reached listeners; it is null before any delivery, even if the
     * SDK has already answered.
     */
    public static String getBlackBox() {
        long startMillis = System.currentTimeMillis();
        String result = blackBox;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713957208862L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reflects only the latest request cycle, since requestBlackBox resets the flag.
     */
    public static boolean isResultReady() {
        long startMillis = System.currentTimeMillis();
        boolean ready = resolved.get();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713957208862L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * resolved is cleared first so a new request can be served again. A null listener just marks
     * the cycle resolved and returns.
     */
    public static void requestBlackBox(final ResultListener listener) {
        long startMillis = System.currentTimeMillis();
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        AtomicBoolean atomicBoolean = resolved;
        atomicBoolean.set(false);
        if (listener == null) {
            atomicBoolean.set(true);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1713957208862L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // An in-memory token from the callback or the direct call is preferred over the saved one.
        String red = getCachedBlackBox();
        if (TextUtils.isEmpty(red)) {
            // The timestamp is the one saved by the SDK callback; 604800000 ms is 7 × 86,400,000
            // ms.
            long timestamp = MmkvStore.getTimestamp();
            // the stored value is only used if it was saved within the last seven days
            if (System.currentTimeMillis() - timestamp < 604800000) {
                red = MmkvStore.getText();
                Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + red);
            } else {
                Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Delay in milliseconds before the queued listeners are flushed, as stored by updateTime.
        long counter = MmkvStore.getCounter();
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        // A counter of 0 means no waiting, so the listener is answered at once even with an empty
        // token. Example: empty token and counter 3000 queues the listener and flushes it about
        // three seconds later.
        if (!TextUtils.isEmpty(red) || counter == 0) {
            atomicBoolean.set(true);
            blackBox = red;
            // Called directly on the requesting thread, without posting to the main thread.
            listener.onBlackBoxReady(red);
            AnalyticsReporter.reportCombined(!TextUtils.isEmpty(red), -1, SystemClock.elapsedRealtime() - startTime);
            Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + red);
        } else {
            listeners.add(listener);
            HandlerExecutor.postDelayedToWorker(new Runnable() {
                @Override
                public void run() {
                    long workerStartMillis = System.currentTimeMillis();
                    // Skips the flush when deliverResult has already served the listeners during
                    // the delay or nothing is queued.
                    if (!BlackBoxManager.resolved.get() && BlackBoxManager.listeners.size() >= 1) {
                        HandlerExecutor.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                long mainStartMillis = System.currentTimeMillis();
                                // Unlike deliverResult, the flush serves listeners even when the
                                // token is empty, so the wait ends once the delay has passed.
                                BlackBoxManager.resolved.set(true);
                                String json = BlackBoxManager.getCachedBlackBox();
                                BlackBoxManager.blackBox = json;
                                for (ResultListener listener : BlackBoxManager.listeners) {
                                    listener.onBlackBoxReady(json);
                                }
                                // Logged before clearing so the message carries the number of
                                // listeners served.
                                Logger2.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json + StringDecoder.decode(new byte[]{}, new byte[]{}) + BlackBoxManager.listeners.size());
                                BlackBoxManager.listeners.clear();
                                AnalyticsReporter.reportCombined(!TextUtils.isEmpty(json), -1, SystemClock.elapsedRealtime() - BlackBoxManager.startTime);
                                long elapsedMillis = System.currentTimeMillis() - mainStartMillis;
                                if (elapsedMillis > 1713957208862L) {
                                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                        long elapsedMillis = System.currentTimeMillis() - workerStartMillis;
                        if (elapsedMillis > 1713957208862L) {
                            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    long elapsedMillis = System.currentTimeMillis() - workerStartMillis;
                    if (elapsedMillis > 1713957208862L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, counter);
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713957208862L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the delay that later requestBlackBox calls read back from MmkvStore as their wait
     * time.
     */
    public static void updateTime(long counter) {
        long startMillis = System.currentTimeMillis();
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        MmkvStore.putCounter(counter);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713957208862L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the callback token if one exists, otherwise the direct-call token, otherwise the
     * empty string. Each time it finds a stored pair it reports that pair's source, even if the
     * token inside is empty.
     */
    private static String getCachedBlackBox() {
        long startMillis = System.currentTimeMillis();
        Pair<String, Integer> pair = callbackResult;
        if (pair != null) {
            AnalyticsReporter.reportCombined(true, pair.second, SystemClock.elapsedRealtime() - startTime);
            String value = callbackResult.first;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1713957208862L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        Pair<String, Integer> pair2 = syncResult;
        if (pair2 != null) {
            AnalyticsReporter.reportCombined(true, pair2.second, SystemClock.elapsedRealtime() - startTime);
            String value = syncResult.first;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1713957208862L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713957208862L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Public entry point for feeding a token into deliverResult, with the same checks on
     * emptiness, waiting listeners and the resolved flag.
     */
    public static void publishResult(String result, int source, long since) {
        long startMillis = System.currentTimeMillis();
        deliverResult(result, source, since);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713957208862L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
