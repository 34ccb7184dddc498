/*
 * Runs a device-ID handshake. init checks the API key, restores a saved ID into AppCore, sets up
 * Main and asks it for a query ID. The asynchronous result reaches onQueryIdResult, which retries
 * once on an empty or all-zero ID. Otherwise it hands a valid ID to handleDeviceId and reports the
 * outcome to the configured callback. handleDeviceId stores a new ID and either fetches remote
 * data for it or, while no user info exists, parks it in pendingId until flushPendingId runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SdkInitializer {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SdkInitializer instance;
    /**
     * Assigned by init only after the API-key check passes. The query, toast and preference paths
     * read it, so they rely on a successful init.
     */
    private Context context;
    /**
     * Counts invalid query-ID results and is never reset. The first failure makes it 1, which is
     * still at most 1, so one retry runs. The second makes it 2, so the failure is reported
     * instead. Later inits on the same singleton get no retries.
     */
    private int initCount = 0;
    /**
     * Holds an ID that arrived before user info existed. A later new ID overwrites it, and
     * flushPendingId consumes it.
     */
    private String pendingId;

    private void handleDeviceId(String deviceId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Comparing against the stored ID first means an unchanged ID causes no write and no
        // fetch, only a warning.
        if (!deviceId.equals(AppCore.getDataStore().getDeviceId())) {
            // Written before the user-info check, so the new ID is stored even when the fetch is
            // deferred.
            AppCore.writeData(deviceId);
            if (ModuleManager.getModule(UserService.class).getUserInfo() == null) {
                this.pendingId = deviceId;
                LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis2 > 1713957208860L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            fetchRemoteId(deviceId);
        } else {
            LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713957208860L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchRemoteId(String deviceId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Runs asynchronously. Success saves the ID through saveResponse. Failure only logs the
        // network response, so nothing is persisted and no retry happens here.
        ModuleManager.getModule(UserService.class).getJson(deviceId, jSONObject -> {
            saveResponse(deviceId, jSONObject);
        }, volleyError -> {
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.networkResponse);
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
            if (jCurrentTimeMillis3 > 1713957208860L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713957208860L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the result of requestQueryId. Example: "000" and " 0 " are invalid, while "0a1" is
     * valid because 'a' is not '0'.
     */
    private void onQueryIdResult(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // an ID made up only of zeros counts as invalid
        boolean hasValidId = false;
        if (!TextUtils.isEmpty(str)) {
            // The value is trimmed before the scan, so surrounding whitespace does not count as a
            // non-zero character. A null or empty value never enters the loop.
            for (char c : str.trim().toCharArray()) {
                if (c != '0') {
                    hasValidId = true;
                    break;
                }
            }
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        if (!hasValidId) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // The toast appears only in debug builds with a network connection, which keeps an
            // offline failure from being shown as an error message.
            if (AppCore.isDebug() && DeviceInfo3.isNetworkConnected(this.context)) {
                ToastUtils2.showToastWithDuration(this.context, message, true);
            }
            int i = this.initCount + 1;
            this.initCount = i;
            if (i <= 1) {
                // Starts a fresh asynchronous query and returns at once, so the callback is not
                // notified until that retry reports.
                requestQueryId();
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis2 > 1713957208860L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        // Reached with a valid ID, or after the retry budget is spent. In the latter case
        // handleDeviceId is skipped and the callback gets false.
        if (hasValidId) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleDeviceId(str);
        }
        ResultCallback8 resultCallback = AppCore.getAppConfig().getResultCallback();
        if (resultCallback != null) {
            // Reports whatever ID the store holds rather than str. After a failure this may still
            // be an ID that init restored.
            resultCallback.onResult(hasValidId, AppCore.getDataStore().getDeviceId());
        }
        AdEventLogger.logSdkVersion(hasValidId);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713957208860L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SdkInitializer getInstance() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Local copy so that the common path reads the volatile field once without taking the
        // lock.
        SdkInitializer sdkInitializer = instance;
        if (sdkInitializer == null) {
            synchronized (SdkInitializer.class) {
                try {
                    // Second check inside the lock stops two threads that both saw null from each
                    // creating an instance.
                    if (instance == null) {
                        instance = new SdkInitializer();
                    }
                } catch (Throwable th) {
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1713957208860L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        SdkInitializer sdkInitializer2 = instance;
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713957208860L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkInitializer2;
    }

    private void requestQueryId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Returns before the result arrives. onQueryIdResult runs later from the lambda.
        Main.getQueryID(this.context, AppCore.getDeviceToken(), null, 1, str -> {
            onQueryIdResult(str);
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713957208860L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveResponse(String deviceId, JSONObject response) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Only the device ID is stored. The JSON response argument is not read.
        new SharedPrefsHelper(this.context, StringDecoder.decode(new byte[]{}, new byte[]{})).saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713957208860L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void init(Application app, AdConfig6 config) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String apiKey = config.getApiKey();
        // A missing key ends init. The callback gets false with a null ID, context stays unset and
        // no query is made.
        if (TextUtils.isEmpty(apiKey)) {
            ResultCallback8 resultCallback = config.getResultCallback();
            if (resultCallback != null) {
                resultCallback.onResult(false, null);
            }
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713957208860L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.context = app;
        String string = new SharedPrefsHelper(app, StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restoring the saved ID before the query lets handleDeviceId recognise an unchanged ID
        // and skip rewriting and refetching it.
        if (!TextUtils.isEmpty(string)) {
            AppCore.writeData(string);
        }
        // Main is set up with the key and two config entries before requestQueryId asks it for an
        // ID.
        Main.init(app, apiKey);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713957208860L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushPendingId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Does nothing when no ID is pending. User info is not checked again here, so callers
        // invoke this once it exists.
        if (!TextUtils.isEmpty(this.pendingId)) {
            fetchRemoteId(this.pendingId);
            // Cleared right after the fetch starts, so repeated calls do not fetch the same ID
            // again.
            this.pendingId = null;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713957208860L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
