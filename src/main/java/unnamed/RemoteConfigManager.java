/*
 * Keeps two account records, a profile parsed into UserInfo2 and account data parsed into
 * AccountInfo, in memory and in an MMKV store, and fetches them through AccountApi when they are
 * absent. requestInfo posts to the main thread, where queueCallback either answers from cachedInfo
 * or queues the callback and starts one fetch guarded by requesting. The response or error is
 * posted back to the main thread, which stores the result and drains every queued callback. Other
 * methods record the user id to a key-value store and analytics, or forward auth callbacks to
 * LoginManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RemoteConfigManager {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile RemoteConfigManager instance;

    /**
     * Profile cache, filled lazily from MMKV by getConfig and overwritten by saveConfig after each
     * successful fetchConfig.
     */
    private UserInfo2 config;
    private AccountInfo cachedInfo;
    /**
     * Callbacks waiting on the in-flight account fetch. The list has no lock, so it is filled and
     * drained only inside tasks run through ThreadUtils2's main-thread helpers.
     */
    private List<RequestCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Set while an account fetch is in flight. queueCallback's compareAndSet lets exactly one
     * caller start the request, and every completion path clears it before draining.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * 推送服务！
     */
    private final IPushService pushService = ComponentManager.Companion.getInstance().getPushService();

    /**
     * Posted so that the drain of pendingCallbacks runs on the same main thread that fills it; the
     * success path below does the same.
     */
    private void onRequestError(VolleyError volleyError) {
        ThreadUtils2.runOnMainThreadAlways(() -> failPending(volleyError));
    }

    private void onRequestSuccess(JSONObject jsonObject) {
        ThreadUtils2.runOnMainThreadAlways(() -> completePending(jsonObject));
    }

    private RemoteConfigManager() {
    }

    /**
     * Drops the singleton so the next getInstance builds a fresh one with empty caches and an
     * empty queue. Holders of the old reference keep using it.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance = null;
        }
    }

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the profile under the decoded prefix plus the String hashCode of the device prefix,
     * which is the key getConfig reads. For example, a device prefix "ab" hashes to 97*31+98 =
     * 3105, so "3105" is appended.
     */
    private void saveConfig(UserInfo2 info) {
        this.config = info;
        MMKV prefs = MmkvManager.getInstance().getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(this.config).toString();
        String lastKey = DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + lastKey.hashCode(), json);
    }

    private void clearSession() {
        WebViewSetup.clearUserId();
        ComponentManager.Companion.getInstance().getSessionService().clearSession();
    }

    /**
     * optString returns an empty string when the field is absent. If parsing then yields null, the
     * caller gets onFailure and nothing is saved. Both outcomes are posted to the main thread.
     */
    private void parseConfigResponse(InfoCallback infoCallback, JSONObject jsonObject) {
        String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo2 cfg = JSON.parseObject(data, UserInfo2.class);
        if (cfg == null) {
            if (infoCallback != null) {
                ThreadUtils2.runOnMainThreadAlways(() -> infoCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            saveConfig(cfg);
            if (infoCallback != null) {
                ThreadUtils2.runOnMainThreadAlways(() -> infoCallback.onSuccess(cfg));
            }
        }
    }

    /**
     * An empty keyLabel falls back to the device prefix. The key is hashed with HashUtils.digest2
     * rather than hashCode, and getCachedInfo reads with the device prefix. The two keys therefore
     * match only when keyLabel is empty or equals that prefix.
     */
    private void saveCachedInfo(String keyLabel, AccountInfo info) {
        this.cachedInfo = info;
        WebViewSetup.setUserId(this.cachedInfo.userId);

        MMKV prefs = MmkvManager.getInstance().getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(this.cachedInfo).toString();
        String finalKey = TextUtils.isEmpty(keyLabel) ? DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) : keyLabel;
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.digest2(finalKey), json);
    }

    /**
     * Clears the flag before notifying so that a later requestInfo can start a new fetch. The list
     * is cleared afterwards so each queued callback hears only once.
     */
    private void failPending(VolleyError volleyError) {
        requesting.set(false);
        for (RequestCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(volleyError.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Same drain as failPending, used when the fetch call itself threw, so there is no VolleyError
     * message and a fixed decoded text is sent instead.
     */
    private void failPendingWithoutDetail() {
        requesting.set(false);
        for (RequestCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * A missing or unparsable record leaves information null. In that case nothing is cached, each
     * non-null waiter still gets onResponse(null), and the next requestInfo fetches again.
     */
    private void completePending(JSONObject jsonObject) {
        String infoStr = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AccountInfo information = JSON.parseObject(infoStr, AccountInfo.class);
        // An absent label becomes an empty string, which saveCachedInfo replaces with the device
        // prefix.
        String pendingKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (information != null) {
            saveCachedInfo(pendingKey, information);
        }
        requesting.set(false);
        for (RequestCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onResponse(information);
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * A cached record answers synchronously, with no network call. Otherwise a null callback is
     * not queued, but it can still trigger a fetch that only fills the cache.
     */
    private void queueCallback(RequestCallback callback) {
        if (cachedInfo != null) {
            if (callback != null) {
                callback.onResponse(cachedInfo);
            }
        } else {
            if (callback != null) {
                pendingCallbacks.add(callback);
            }
            if (requesting.compareAndSet(false, true)) {
                try {
                    AccountApi.getInstance().fetchWithCounter(
                            jsonObject -> onRequestSuccess(jsonObject),
                            volleyError -> onRequestError(volleyError)
                    );
                } catch (Exception ex) {
                    // Setup threw before any response could arrive, so without this the flag would
                    // stay set and block later fetches. The drain resets it and fails the waiters.
                    ThreadUtils2.runOnMainThreadAlways(() -> failPendingWithoutDetail());
                }
            }
        }
    }

    /**
     * Unlike requestInfo, there is no cache check and no dedup, so every call issues a request.
     * Network failures are posted to the main thread, but a setup exception reports onFailure
     * directly on the calling thread.
     */
    public void fetchConfig(InfoCallback infoCallback) {
        try {
            AccountApi.getInstance().fetchProfile(
                    jsonObject -> parseConfigResponse(infoCallback, jsonObject),
                    volleyError -> {
                        if (infoCallback != null) {
                            ThreadUtils2.runOnMainThreadAlways(() -> infoCallback.onFailure(volleyError.getMessage()));
                        }
                    }
            );
        } catch (Exception ex) {
            ex.printStackTrace();
            if (infoCallback != null) {
                infoCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void onUserIdChanged(String newUserId) {
    }

    /**
     * Reads the stored user id once. If it is empty, the code retries exactly once after 2000 ms
     * and passes whatever it finds, possibly null, to onUserIdChanged.
     */
    public void syncUserId() {
        try {
            String storedUserId = KeyValueStore.getInstance(AppContextHolder.getContext())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(storedUserId)) {
                // Nothing stored yet: read again after a short delay
                ThreadUtils2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String delayedUserId = KeyValueStore.getInstance(AppContextHolder.getContext())
                                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        RemoteConfigManager.this.onUserIdChanged(delayedUserId);
                    }
                }, 2000L);
            } else {
                onUserIdChanged(storedUserId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null id is ignored entirely. An analytics event fires only for a non-empty id that differs
     * from the account service's current id. The id, even an empty one, is still written to the
     * key-value store and applied.
     */
    public void trackLogin(String userId) {
        if (userId == null) {
            return;
        }
        String oldUserId = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals(oldUserId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        properties
                );
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        KeyValueStore kvCache = KeyValueStore.getInstance(AppContextHolder.getContext());
        kvCache.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        kvCache.apply();
    }

    /**
     * All queue handling goes through the main-thread helper, which keeps pendingCallbacks and
     * cachedInfo access on one thread.
     */
    public void requestInfo(RequestCallback callback) {
        ThreadUtils2.runOnMainThread(() -> queueCallback(callback), false);
    }

    /**
     * Lazy load from MMKV using the same hashCode key as saveConfig. It returns null when nothing
     * is stored or the JSON does not parse, and the next call retries the read.
     */
    public UserInfo2 getConfig() {
        if (this.config == null) {
            String finalKey = DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf());
            MMKV prefs = MmkvManager.getInstance().getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String jsonVal = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + finalKey.hashCode(), null);
            this.config = JSON.parseObject(jsonVal, UserInfo2.class);
        }
        return this.config;
    }

    /**
     * Forwards every outcome unchanged. errorCallback is used without a null check, so callers
     * must pass one.
     */
    public void authWithThirdParty(Context context, ErrorCallback2 errorCallback) {
        LoginManager.getInstance().payWeixin(context, new ErrorCallback2() {
            @Override
            public void onSuccess(AuthToken token) {
                errorCallback.onSuccess(token);
            }

            @Override
            public void onCancel() {
                errorCallback.onCancel();
            }

            @Override
            public void onError(String errorMsg) {
                errorCallback.onError(errorMsg);
            }
        });
    }

    /**
     * Forwards each outcome to authResultCallback, which likewise must be non-null.
     */
    public void authWithAlipay(Context context, AlipayAuthCallback authResultCallback) {
        LoginManager.getInstance().authorizeWeixin(context, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean authBean) {
                authResultCallback.onAuthSuccess(authBean);
            }

            @Override
            public void onCancel() {
                authResultCallback.onCancel();
            }

            @Override
            public void onError(String errorCode) {
                authResultCallback.onError(errorCode);
            }
        });
    }

    /**
     * Reads the digest2 key written by saveCachedInfo, then falls back to the hashCode form of the
     * same prefix. A hit from the fallback is kept in memory but is not rewritten under the
     * digest2 key.
     */
    public AccountInfo getCachedInfo() {
        if (this.cachedInfo == null) {
            String finalKey = DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf());
            MMKV prefs = MmkvManager.getInstance().getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String jsonVal = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.digest2(finalKey), null);
            this.cachedInfo = JSON.parseObject(jsonVal, AccountInfo.class);
            if (this.cachedInfo == null) {
                String legacyJson = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + finalKey.hashCode(), null);
                this.cachedInfo = JSON.parseObject(legacyJson, AccountInfo.class);
            }
        }
        return this.cachedInfo;
    }

}
