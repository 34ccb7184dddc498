/*
 * Posts token requests over HTTP, keeps their results in an MMKV store and reports each outcome to
 * an optional AdSource2.AdCallback, all through one shared instance. A successful requestPairToken
 * fires an activation call whose result is ignored and saves the passed tArgs string as the token.
 * A successful requestToken saves the elapsedRealtime time of success, which getRemainingValidity
 * turns into seconds left in a 60-second window. getToken and hasToken read the saved string back.
 * Failures from both requests go through notifyResult, which reports false with the server's code
 * and message when it has them.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class AuthTokenManager {

    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private so that the only instance lives in InstanceHolder; that holder class is initialized
     * on the first getInstance call, which the JVM makes thread-safe without locking.
     */
    private AuthTokenManager() {
    }

    public static AuthTokenManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void requestPairToken(String tArgs, String stPushSign, AdSource2.AdCallback callback) {
        new HttpJsonRequest(AppCore.getApp())
                .postPairParams(tArgs, stPushSign, response -> fetchAndStoreToken(tArgs, callback, response),
                        error -> handleFetchError(callback, error));
    }

    private void fetchAndStoreToken(String tArgs, AdSource2.AdCallback callback, JSONObject response) {
        // The activation outcome is ignored in both callbacks, and the token below is stored
        // without waiting for either of them.
        AppCore.getInnerBuyFunction().activateCode(tArgs, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // result not used
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int errorCode, String errorMessage, String url) {
                // result not used
            }
        });

        // The stored token is the tArgs argument itself, not a value read from the response; the
        // raw response is handed to the callback.
        MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(tokenKey, tArgs);
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        }
    }

    private void handleFetchError(AdSource2.AdCallback callback, VolleyError error) {
        notifyResult(error, callback);
    }

    public void requestToken(String stPushSign, AdSource2.AdCallback callback) {
        new HttpJsonRequest(AppCore.getApp())
                .postSingleParam(stPushSign, response -> {
                    // Only this path writes the timestamp, so only a successful requestToken
                    // starts the window that remainingValidSeconds measures.
                    MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timestampKey, SystemClock.elapsedRealtime());
                    if (callback != null) {
                        callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
                    }
                }, error -> handleRefreshError(callback, error));
    }

    private void handleRefreshError(AdSource2.AdCallback callback, VolleyError error) {
        notifyResult(error, callback);
    }

    private void notifyResult(VolleyError error, AdSource2.AdCallback callback) {
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Other failures, such as network errors, keep the default code and message; the callback
        // then gets an empty JSONObject rather than null.
        if (error instanceof YGServerError) {
            code = String.valueOf(((YGServerError) error).getErrorCode());
            msg = error.getMessage();
        }
        if (callback != null) {
            callback.onResult(false, code, msg, new JSONObject());
        }
    }

    public long getRemainingValidity() {
        return remainingValidSeconds(60);
    }

    // Seconds left of the validity window counted from the last successful request
    private long remainingValidSeconds(long expectedSeconds) {
        // A non-positive window falls back to 60 seconds.
        long e = expectedSeconds <= 0 ? 60 : expectedSeconds;
        long lastSuccessTime = MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timestampKey, 0);
        if (lastSuccessTime == 0) {
            return 0;
        }
        long gap = SystemClock.elapsedRealtime() - lastSuccessTime;
        // elapsedRealtime counts from boot, so a time stored before a reboot can be larger than
        // the current clock; a gap of zero or less yields 0.
        if (gap <= 0L) {
            return 0;
        }
        // Rounds up: with 60 s and a 45,500 ms gap, (60000 - 45500) / 1000 = 14.5, giving 15; a
        // 70,000 ms gap gives -10, which is clamped to 0 below.
        long remain = (long) Math.ceil((e * 1000.0 - gap) / 1000D);
        return (remain >= 0L) ? remain : 0L;
    }

    public String getToken() {
        // A missing key gives the empty string, which hasToken treats as no token.
        String result = MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(tokenKey, "");
        return result;
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    public static final class InstanceHolder {
        private static final AuthTokenManager instance = new AuthTokenManager();

        private InstanceHolder() {
        }

        public static AuthTokenManager getInstance() {
            return instance;
        }
    }

}
