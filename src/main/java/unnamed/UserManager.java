/*
 * Keeps the signed-in user's profile in memory and in an MMKV store, and shares one profile load
 * among every caller waiting for it. requestUserInfo is the main entry point. It answers at once
 * from memory, reuses a recent stored copy, or starts one fetch whose result goes through
 * applyFetchedUser or handleLoadFailure into applyUserInfo. That method sets the binding flags,
 * persists fresh data and drains the queued callbacks. Persistent listeners added with
 * addUserListener hear each outcome, a ctime value and an optional override live in the same
 * store, and separate sync and login calls replace the profile without notifying the queues.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.Callbacks.ErrorCallback;
import unnamed.Callbacks.ResultCallback;

public class UserManager {

    /**
     * Network helper used by every request in this class; each result comes back through the
     * success and error callbacks passed to it.
     */
    private final ConfigApi2 api;
    /**
     * Last nonzero ctime from the server, loaded from the store at construction and rewritten only
     * by saveCtime.
     */
    private long ctime;
    /**
     * Returned by getEffectiveCtime in place of ctime when it is above zero; persisted so it
     * survives restarts.
     */
    private long timeOverride;
    /**
     * Current profile, null until a load, a cache hit or a sync/login response sets it; the query
     * methods refuse to run while it is null.
     */
    private UserInfo userInfo;
    /**
     * Binding flags copied out of the profile; login skips its request entirely while weixinBound
     * is set.
     */
    private boolean weixinBound, aliBound;
    /**
     * Callers waiting on the single in-flight requestUserInfo load. Copy-on-write lists let a
     * callback queue a new request while the list is being walked, and both lists are emptied once
     * the load resolves.
     */
    private final List<Callbacks.ResultCallback<UserInfo>> successCallbacks;
    private final List<Callbacks.ErrorCallback> errorCallbacks;
    /**
     * Set when a load fails with no stored fallback, so addUserListener reports the error at once
     * instead of queuing; requestUserInfo resets it before the next fetch.
     */
    private boolean loginFailed = false;
    /**
     * Set when the profile came from the stored copy, meaning refreshPendingUser still owes one
     * fresh fetch.
     */
    private boolean refreshPending = false;
    /**
     * Long-lived observers; unlike the callback queues they are never cleared here, so each one
     * hears every later load result.
     */
    private List<UserInfoListener> userListeners;

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeOverrideKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String userKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public UserManager(Context context) {
        api = new ConfigApi2(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();

        // Restores ctime and the override from the store; MMKV's decodeLong gives 0 for a missing
        // key, which getEffectiveCtime treats as no override.
        MMKV mMK = MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = mMK.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timeOverride = mMK.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Delivers the profile immediately when loaded, reports the failure immediately when the last
     * load failed with no stored copy, and otherwise queues the listener for applyUserInfo or
     * handleLoadFailure to notify. It does not start a load itself.
     */
    public void addUserListener(UserInfoListener callback) {
        long startTime = System.currentTimeMillis();

        if (userInfo != null) {
            callback.onUserInfo(userInfo);
        } else if (loginFailed) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (userListeners != null) {
                userListeners.add(callback);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();

        boolean result = aliBound;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Single point where a load result lands. Fresh server data (fromCache false) also moves the
     * server clock, stores ctime and persists the profile; a stored copy skips those writes
     * because it already came from the store. Queued success callbacks run only for a non-null
     * profile, but both queues are cleared and every listener is notified either way, receiving
     * null if parsing produced nothing.
     */
    private void applyUserInfo(UserInfo info, boolean fromCache) {
        long startTime = System.currentTimeMillis();

        userInfo = info;

        if (userInfo != null) {
            AuthManager.getInstance().onAppState(true);
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            if (!fromCache) {
                ServerTimeUtil.setServerTime(userInfo.getCurrentTimeStamp());
                saveCtime(userInfo.getCtime());
                saveUserInfo(userInfo);
            }

            // Runs for both fresh and cached profiles, after the binding flags are set and before
            // any callback fires.
            SdkInitializer.getInstance().flushPendingId();

            for (ResultCallback<UserInfo> callback : successCallbacks) {
                if (callback != null) {
                    callback.onSuccess(userInfo);
                }
            }
        }
        // Clearing ends the current round, so a later requestUserInfo made while no profile is
        // loaded starts a new one.
        successCallbacks.clear();
        errorCallbacks.clear();

        if (userListeners != null) {
            for (UserInfoListener callback : userListeners) {
                callback.onUserInfo(userInfo);
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero is ignored, so this cannot clear an existing override. Any other value, negative
     * included, is stored and persisted, but getEffectiveCtime only uses values above zero: after
     * setTimeOverride(-5) it still returns ctime.
     */
    public void setTimeOverride(long time) {
        long startTime = System.currentTimeMillis();

        if (time == 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208873L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        timeOverride = time;
        MmkvHelper.openStore(storeName).encode(timeOverrideKey, timeOverride);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the profile's deviceId field with the current app version before saving.
     * readCachedUser rejects a stored copy whose stamp differs, so a profile saved under another
     * app version is not reused. The object is modified in place, so the in-memory profile carries
     * the stamp too.
     */
    private void saveUserInfo(final UserInfo userInfo) {
        long startTime = System.currentTimeMillis();

        userInfo.setDeviceId(AppCore.getAppVersion(AppCore.getApp()));
        // The JSON and the save time are written inside a task handed to HandlerExecutor, not
        // inline in this method.
        HandlerExecutor.postTask(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                MMKV mMK = MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mMK.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                // Save time that requestUserInfo compares against its 30-minute window.
                mMK.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713957208872L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the in-memory profile and flag; the stored copy keeps the old binding until the
     * next saveUserInfo. Does nothing for an empty id or while no profile is loaded.
     */
    public void bindAliUser(String aliUserId) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208873L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        aliBound = true;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isWeixinBound() {
        long startTime = System.currentTimeMillis();

        boolean result = weixinBound;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Has three outcomes: answer now from memory, serve a recent stored copy, or join or start the
     * shared network load. Callers queued here are answered later through applyUserInfo or
     * handleLoadFailure.
     */
    public void requestUserInfo(ResultCallback<UserInfo> success, ErrorCallback error) {
        long startTime = System.currentTimeMillis();

        // A loaded profile answers synchronously and nothing is queued, so error is never used on
        // this path.
        if (userInfo != null) {
            if (success != null) {
                success.onSuccess(userInfo);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208873L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Empty queues mean no load is in flight, so this caller starts one; otherwise it only
        // joins the queue of the running load. Only non-null callbacks are queued, so a first call
        // passing two nulls leaves the queues empty and the next call starts its own load.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (success != null) {
                successCallbacks.add(success);
            }

            if (error != null) {
                errorCallbacks.add(error);
            }

            // Debug builds always skip the stored copy and go to the network.
            if (!AppCore.isDebug()) {
                UserInfo info = readCachedUser();
                MMKV localMMK = MmkvHelper.openStore(storeName);
                // Example: a copy saved 1,200,000 ms ago (20 minutes) is under 1000 * 1800 =
                // 1,800,000 and is reused, while one saved 2,000,000 ms ago falls through to a
                // fetch. A missing save time reads as 0, making the difference huge, so the copy
                // is not reused.
                long lastTime = localMMK.decodeLong(userInfoKey);
                // reuse the cached user if it was saved within the last 30 minutes
                if (info != null && System.currentTimeMillis() - lastTime < 1000 * 1800) {
                    LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Marks the stored copy as served, so refreshPendingUser later fetches real
                    // data.
                    refreshPending = true;
                    // Resolves the queue this call just joined, synchronously, with fromCache
                    // true.
                    applyUserInfo(info, true);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713957208873L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Cleared so listeners added while this fetch runs are queued instead of failed.
            loginFailed = false;
            api.fetchDefaultData(this::applyFetchedUser, this::handleLoadFailure);
        } else {
            if (success != null) {
                successCallbacks.add(success);
            }

            if (error != null) {
                errorCallbacks.add(error);
            }
            LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the response text with fastjson into UserInfo; this is server data, so it is
     * persisted and the clock is set.
     */
    private void applyFetchedUser(JSONObject json){
        long startTime = System.currentTimeMillis();

        applyUserInfo(JSON.parseObject(json.toString(), UserInfo.class), false);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Falls back to the stored profile with no age check, only the version check in
     * readCachedUser. Without a usable copy it marks the failure, turns the auth state off, and
     * notifies the error callbacks and listeners with the request error.
     */
    private void handleLoadFailure(VolleyError error) {
        long startTime = System.currentTimeMillis();

        UserInfo info = readCachedUser();
        if (info != null) {
            applyUserInfo(info, true);
        } else {
            loginFailed = true;
            AuthManager.getInstance().onAppState(false);

            for (ErrorCallback callback : errorCallbacks) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            if (userListeners != null) {
                for (UserInfoListener callback : userListeners) {
                    callback.onError(error.getMessage());
                }
            }
        }
        // Needed in the failure branch; in the fallback branch applyUserInfo has already emptied
        // both queues.
        successCallbacks.clear();
        errorCallbacks.clear();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for an empty entry, a version mismatch or any exception, parse errors included,
     * and callers treat null as no usable copy. The stored timestamp is replaced with the local
     * time, so users of the profile see now rather than the saved server time.
     */
    private UserInfo readCachedUser() {
        long startTime = System.currentTimeMillis();

        try {
            MMKV localMMK = MmkvHelper.openStore(storeName);
            String json = localMMK.decodeString(userKey);
            if (TextUtils.isEmpty(json))
                return null;
            UserInfo info = JSON.parseObject(json, UserInfo.class);
            // A copy with an empty deviceId passes this check.
            if (!TextUtils.isEmpty(info.getDeviceId()) && !info.getDeviceId().equals(AppCore.getAppVersion(AppCore.getApp()))) {
                return null;
            }
            info.setCurrentTimeStamp(System.currentTimeMillis());
            return info;
        } catch (Exception e) {
            return null;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208873L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Zero counts as no value: the previous ctime is kept both in memory and in the store.
     */
    private void saveCtime(long time) {
        long startTime = System.currentTimeMillis();

        if (time == 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208873L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ctime = time;
        MmkvHelper.openStore(storeName).encode(ctimeKey, ctime);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for login. It replaces and persists the profile and stores its ctime.
     * weixinBound can only be raised to true here, never cleared, and aliBound and the callback
     * queues are left as they were.
     */
    private void applyRefreshedUser(JSONObject resp) {
        long startTime = System.currentTimeMillis();

        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resp);
        userInfo = JSON.parseObject(resp.toString(), UserInfo.class);
        saveUserInfo(userInfo);

        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for syncUser: same updates as applyRefreshedUser, then the stored profile is
     * passed to the caller's callback.
     */
    private void applyServerUser(ResultCallback<UserInfo> callback, JSONObject resp) {
        long startTime = System.currentTimeMillis();

        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resp);
        userInfo = JSON.parseObject(resp.toString(), UserInfo.class);

        saveUserInfo(userInfo);

        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (callback != null) {
            callback.onSuccess(userInfo);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for refreshPendingUser. It swaps in the fresh profile and both flags and
     * resets the server clock, but does not persist the profile, store ctime or notify anyone. A
     * null parse keeps the cached profile.
     */
    private void refreshUserFromJson(JSONObject resp) {
        long startTime = System.currentTimeMillis();

        UserInfo info = JSON.parseObject(resp.toString(), UserInfo.class);
        if (info != null) {
            userInfo = info;
            weixinBound = info.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            ServerTimeUtil.setServerTime(userInfo.getCurrentTimeStamp());
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-off fetch: the parsed profile goes only to the callback, while userInfo, the flags and
     * the store are left unchanged.
     */
    public void fetchUser(ResultCallback<UserInfo> callback,ErrorCallback error) {
        long startTime = System.currentTimeMillis();

        api.fetchData(json -> {
            long callbackStartTime = System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(JSON.parseObject(json.toString(), UserInfo.class));
            }
            long callbackEndTime = System.currentTimeMillis();
            if (callbackEndTime - callbackStartTime > 1713957208873L) {
                System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long errorStartTime = System.currentTimeMillis();
            if (callback != null) {
                LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                error.onError(e);
            }
            long errorEndTime = System.currentTimeMillis();
            if (errorEndTime - errorStartTime > 1713957208873L) {
                System.out.println(errorEndTime - errorStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs at most once per cache hit because the flag is cleared before the request, so repeated
     * calls do not stack requests. A failed refresh is dropped and not retried, since the flag is
     * already false.
     */
    public void refreshPendingUser() {
        long startTime = System.currentTimeMillis();

        if (refreshPending) {
            refreshPending = false;
            api.fetchDefaultData(UserManager.this::refreshUserFromJson,new Callbacks.ErrorListener(){

                @Override
                public void onError(VolleyError error) {
                    long startTime = System.currentTimeMillis();

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713957208872L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            });
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: with timeOverride 0 and ctime 500 it returns 500; after setTimeOverride(900) it
     * returns 900.
     */
    public long getEffectiveCtime() {
        long startTime = System.currentTimeMillis();

        if (timeOverride > 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208873L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timeOverride;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    /**
     * A null config fails synchronously with a new VolleyError and sends nothing. On success the
     * response is stored through applyServerUser before success is called.
     */
    public void syncUser(ServiceConfig codeConfig, ResultCallback<UserInfo> success, ErrorCallback error) {
        long startTime = System.currentTimeMillis();

        if (codeConfig == null) {
            if (error != null) {
                error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208873L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ServiceConfig.Option option = codeConfig.getOptions();
        // Missing options send empty strings for both fields rather than failing.
        String language = (option != null) ? option.getName() : "";
        String area = (option != null) ? option.getPath() : "";
        api.postFormData(area, language, codeConfig.getEmail(), codeConfig.getRegion(), json -> applyServerUser(success, json), e -> {
            long errorStartTime = System.currentTimeMillis();
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            if (error != null) {
                error.onError(e);
            }
            long errorEndTime = System.currentTimeMillis();
            if (errorEndTime - errorStartTime > 1713957208873L) {
                System.out.println(errorEndTime - errorStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Raw server ctime, ignoring any override.
     */
    public long getCtime() {
        long startTime = System.currentTimeMillis();

        long result = ctime;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Null until a profile has been loaded, so callers must check.
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();

        UserInfo result = userInfo;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Refuses to run without a loaded profile, reporting a VolleyError synchronously.
     * errorCallback is called with no null check, so callers must always pass one. Otherwise it
     * posts a one-entry map holding value and hands both listeners straight to the request.
     */
    public void queryByKeyValue(String value, Callbacks.SuccessListener<JSONObject> callback, Callbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208873L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        api.postMapData(params, callback, errorCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same guard and request shape as queryByKeyValue, with errorCallback required for the same
     * reason.
     */
    public void queryByValue(String value, Callbacks.SuccessListener<JSONObject> callback, Callbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208873L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        api.postMapData(params, callback, errorCallback);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Skipped entirely once weixinBound is set. Otherwise it posts the four values and lets
     * applyRefreshedUser replace and persist the profile on success.
     */
    public void login( String email,String areaCode, String accountName, String device) {
        long startTime = System.currentTimeMillis();

        if (weixinBound) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208873L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A failure is only logged: the profile stays as it was and no caller is told.
        api.postFormData(email, areaCode, accountName, device, UserManager.this::applyRefreshedUser, e -> {
            long callbackStartTime = System.currentTimeMillis();
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            long callbackEndTime = System.currentTimeMillis();
            if (callbackEndTime - callbackStartTime > 1713957208873L) {
                System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208873L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
