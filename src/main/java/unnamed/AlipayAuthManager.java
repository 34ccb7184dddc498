/*
 * Drives Alipay sign-in and payment through the Alipay SDK's AuthTask and PayTask. For sign-in,
 * showUpdateDialog returns the stored user id at once when UserService holds a valid token.
 * Otherwise requestLogin fetches auth info through ApiRequestService, and startAuthAsync runs
 * startAuth on TaskExecutor; the SDK result is then handled on the main thread, where a success
 * posts the ids to the server and stores the token. For payment, showUpdateTip runs startPay in
 * the background and maps the SDK result onto ResultCallback13, handing failed results to
 * parseAuthResponse. authRequester is only created in setApplication, so that call must come
 * before any request; outcomes are recorded through AppCore.trackEvent by sendStatusEvent and
 * sendAuthEvent.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the UpdateView callbacks with Alipay flows; the application reference it builds its
 * requester from is kept by ApplicationHolder.
 */
public class AlipayAuthManager extends ApplicationHolder implements UpdateView {
    /**
     * Built in setApplication and null until then, so every login, pay and report path depends on
     * setApplication having run first.
     */
    private ApiRequestService authRequester;
    /**
     * Tag for the log line written when requestLogin drops a call.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Epoch millis of the last login request sent; zero means none has been sent yet.
     */
    private long lastRequestTime;

    /**
     * Static accessor so the anonymous Runnable in startAuth can reach the requester field of the
     * enclosing instance.
     */
    public static ApiRequestService getAuthRequester(AlipayAuthManager authManager) {
        long start = System.currentTimeMillis();
        ApiRequestService requester = authManager.authRequester;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requester;
    }

    /**
     * Static bridge to sendStatusEvent, used from the anonymous Runnables in startAuth.
     */
    public static void reportStatus(AlipayAuthManager authManager, int status,
                                    String message, String userId, String loginId) {
        long start = System.currentTimeMillis();
        authManager.sendStatusEvent(status, message, userId, loginId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to sendAuthEvent, used from the server listeners inside startAuth.
     */
    public static void reportAuthResult(AlipayAuthManager authManager, boolean isSuccess,
                                        String message, String userId, String loginId) {
        long start = System.currentTimeMillis();
        authManager.sendAuthEvent(isSuccess, message, userId, loginId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to parseAuthResponse, used on the failure path of startPay.
     */
    public static void handleAuthResponse(AlipayAuthManager authManager,
                                          String authResponse, String accessKey) {
        long start = System.currentTimeMillis();
        authManager.parseAuthResponse(authResponse, accessKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches auth info from the server and hands it to startAuthAsync; every failure reaches the
     * callback through notifyError. Calls closer than one second apart are dropped, so with a
     * request sent at t=1000, a call at t=1500 is only logged while one at t=2000 goes out.
     */
    private void requestLogin(Activity activity, boolean isConfigured, ResultListener4 callback) {
        long start = System.currentTimeMillis();
        // lastRequestTime is set before the asynchronous request starts, so a second tap within
        // the second is dropped even while the first request is still waiting for its answer.
        if (this.lastRequestTime == 0 || System.currentTimeMillis() - this.lastRequestTime >= 1000) {
            this.lastRequestTime = System.currentTimeMillis();
            this.authRequester.requestJson(response -> {
                long responseStart = System.currentTimeMillis();
                try {
                    // A null response, or one without the expected key, counts as a failure and
                    // goes to notifyError.
                    if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // The field's value passes through TextCodec.decodeText before it is used
                        // as auth info.
                        String authInfo = TextCodec.decodeText(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // When the decoded text lacks a marker, one of two suffixes is appended,
                        // chosen by isConfigured; text that already contains the marker is passed
                        // on unchanged.
                        if (!authInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            authInfo = isConfigured ?
                                    authInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                    authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        startAuthAsync(activity, authInfo, callback);
                    } else {
                        notifyError(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifyError(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
                }
                long responseElapsed = System.currentTimeMillis() - responseStart;
                if (responseElapsed > 1713957208943L) {
                    System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long errorStart = System.currentTimeMillis();
                notifyError(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1713957208943L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // A throttled call returns without touching the callback, so the caller gets neither a
            // result nor an error for this attempt.
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the caller first, then records status 3, the code this class uses for failed steps.
     */
    private void notifyError(String msg, ResultListener4 callback) {
        long start = System.currentTimeMillis();
        callback.onError(msg);
        sendStatusEvent(3, msg, null, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a TaskExecutor thread because AuthTask.authV2 blocks until the SDK returns; every
     * callback and report is posted back with HandlerExecutor.postToMain.
     */
    private void startAuth(Activity activity, String authInfo, ResultListener4 callback) {
        long start = System.currentTimeMillis();
        try {
            // Looks up a class by name; if it is absent, ClassNotFoundException skips the SDK call
            // and the catch below reports an error on the main thread.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Status 1 is recorded before the SDK call in both branches, only with a message that
            // depends on TaskRunnerHelper.isActivityAvailable.
            if (TaskRunnerHelper.isActivityAvailable(activity.getApplicationContext())) {
                sendStatusEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                sendStatusEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }

            AuthTask authTask = new AuthTask(activity);
            // Blocks this thread until the SDK hands back its result map.
            Map<String, String> authResult = authTask.authV2(authInfo, true);

            HandlerExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    // AuthResult wraps the SDK map; getId gives the status compared below, while
                    // getPath and getHost give the two ids sent to the server.
                    AuthResult authResultObj = new AuthResult(authResult, true);
                    String resultStatus = authResultObj.getId();
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);

                    // Only an exact match with one success status goes on to the server call; any
                    // other status, null included, takes the else branch.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                        String userId = authResultObj.getPath();
                        String loginId = authResultObj.getHost();
                        // Status 2 records that the SDK step succeeded before the server has
                        // confirmed anything.
                        reportStatus(AlipayAuthManager.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), loginId, userId);
                        ApiRequestService requester = AlipayAuthManager.getAuthRequester(AlipayAuthManager.this);
                        // Sends both ids to the server; only when it answers is the token stored
                        // and the callback given its result, so a server error leaves UserService
                        // unchanged.
                        requester.postParams(userId, loginId, response -> {
                            long start1 = System.currentTimeMillis();
                            UserService userService = ModuleManager.getModule(UserService.class);
                            // loginId is saved as the token and is also what the caller receives
                            // as the AdKey key.
                            userService.setToken(loginId);
                            AdKey adKey = new AdKey();
                            adKey.setKey(loginId);
                            callback.onResult(adKey);
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                            reportAuthResult(AlipayAuthManager.this, true, message, loginId, userId);
                            long elapsed1 = System.currentTimeMillis() - start1;
                            if (elapsed1 > 1713957208943L) {
                                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }, error -> {
                            onAuthError(callback, loginId, userId, error);
                        });
                    } else {
                        // The tracking message is built from the status and getToken, while the
                        // caller only gets a fixed prefix followed by the status.
                        String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                resultStatus, authResultObj.getToken());
                        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        reportStatus(AlipayAuthManager.this, 3, message, null, null);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208943L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Handles a server rejection after a successful SDK step: the error text is
                // appended to a prefix, passed to the caller and recorded as a failed auth event
                // with both ids.
                private void onAuthError(ResultListener4 callback, String loginId, String userId, VolleyError error) {
                    long start = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    callback.onError(message);
                    reportAuthResult(AlipayAuthManager.this, false, message, loginId, userId);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208943L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Even when the class is missing, the error is delivered on the main thread like every
            // other outcome of this method.
            HandlerExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onError(message);
                    reportStatus(AlipayAuthManager.this, 3, message, null, null);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208943L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Payment counterpart of startAuth: runs on a TaskExecutor thread because payV2 blocks, then
     * maps the result map on the main thread to onComplete or onFailure.
     */
    private void startPay(Activity activity, String payInfo, ResultCallback13 callback, String operation) {
        long start = System.currentTimeMillis();
        try {
            // Same class lookup as in startAuth; if it fails, no PayTask is created.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            PayTask payTask = new PayTask(activity);
            Map<String, String> payResult = payTask.payV2(payInfo, true);

            HandlerExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    // A null result map fails with code 502.
                    if (payResult != null) {
                        String resultStatus = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String resultMsg = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The success status calls onComplete; any other status is parsed as the
                        // failure code, so a status of "123" gives onFailure(123, resultMsg).
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                            callback.onComplete();
                        } else {
                            try {
                                int code = Integer.parseInt(resultStatus);
                                callback.onFailure(code, resultMsg);
                            } catch (Exception ignored) {
                                // A status that is not an integer, null included, throws in
                                // parseInt and falls back to code 500 with a fixed message.
                                callback.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // After a failure the value under another key is passed with operation
                            // to parseAuthResponse; any exception there is swallowed so it cannot
                            // disturb the callback already made.
                            try {
                                AlipayAuthManager.handleAuthResponse(AlipayAuthManager.this,
                                        payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{})), operation);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        callback.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208942L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // A missing class gives code 501; unlike startAuth, this is called on the background
            // thread instead of being posted to the main thread.
            callback.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a code nested one object deep in the JSON text and posts the whole text with operation
     * through postPair unless that code equals one fixed value. Null or empty input does nothing,
     * and malformed JSON or a missing key only prints a stack trace.
     */
    private void parseAuthResponse(String authResponse, String operation) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(authResponse)) {
            try {
                String resultCode = new JSONObject(authResponse)
                        .getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultCode)) {
                    this.authRequester.postPair(authResponse, operation);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startAuthAsync(Activity activity, String authInfo, ResultListener4 callback) {
        long start = System.currentTimeMillis();
        // Returns at once; startAuth runs later on TaskExecutor and reports through the callback.
        TaskExecutor.execute(() -> startAuth(activity, authInfo, callback));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an event holding the success flag and message; ids are added only when non-empty, so
     * null or "" leave their key out. If a put throws, the remaining fields are skipped but the
     * event is still sent.
     */
    private void sendAuthEvent(boolean isSuccess, String message, String userId, String loginId) {
        long start = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(userId)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(loginId)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppCore.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like sendAuthEvent but with a numeric status, which in this class is 1 before the SDK call,
     * 2 after SDK success and 3 on failure, plus one fixed extra field.
     */
    private void sendStatusEvent(int status, String message, String userId, String loginId) {
        long start = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userId)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(loginId)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppCore.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login entry point: a valid stored token skips the SDK, returns the stored Ali user id as the
     * AdKey key and records a successful auth event; otherwise the throttled requestLogin takes
     * over.
     */
    @Override
    public void showUpdateDialog(Activity activity, boolean isConfigured, ResultListener4 callback) {
        long start = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService.isTokenValid()) {
            sendAuthEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            AdKey adKey = new AdKey();
            adKey.setKey(userService.getUserInfo().getAliUserId());
            callback.onResult(adKey);
        } else {
            requestLogin(activity, isConfigured, callback);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns filePath into a Uri and starts an activity for it with a decoded action;
     * FLAG_ACTIVITY_NEW_TASK is needed because startActivity from a non-Activity context requires
     * it.
     */
    @Override
    public void openApkInstaller(Context context, String filePath) {
        long start = System.currentTimeMillis();
        Uri apkUri = Uri.parse(filePath);
        Intent installIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), apkUri);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installIntent);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * super must store the application first, since the new ApiRequestService is built from
     * this.application.
     */
    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        this.authRequester = new ApiRequestService(this.application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Payment entry point; returns at once, and the outcome reaches the callback later from
     * startPay.
     */
    @Override
    public void showUpdateTip(Activity activity, String payInfo, String operation, ResultCallback13 callback) {
        long start = System.currentTimeMillis();
        TaskExecutor.execute(() -> startPay(activity, payInfo, callback, operation));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
