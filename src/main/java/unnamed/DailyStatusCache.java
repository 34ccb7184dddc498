/*
 * Keeps one boolean fetched over the network and reuses it for callers until the UTC day changes.
 * initialize clears the cache and reports app and device info. setCallback answers from the cache
 * when the value was loaded today; otherwise it sends an ApiRequest, and handleResponse stores the
 * value and timestamp before notifying the caller. A failed request reports false and leaves the
 * cache as it was.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DailyStatusCache implements ContextInitializer {
    /**
     * Null until the first successful response and again after initialize; it is only read
     * together with loaded and lastCheckedMillis.
     */
    private Boolean cachedValue;
    private boolean loaded = false;
    private long lastCheckedMillis = 0;

    /**
     * Reads one boolean field of the response, false when the key is missing, and records it with
     * the current time so later setCallback calls on the same UTC day skip the network.
     */
    private void handleResponse(SuccessCallback<Boolean> successCallback, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean optBoolean = response.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false) : false;
        // The cache is filled before the callback runs, so a callback that calls setCallback again
        // gets the stored value instead of a new request.
        this.loaded = true;
        this.lastCheckedMillis = System.currentTimeMillis();
        this.cachedValue = Boolean.valueOf(optBoolean);
        if (successCallback != null) {
            successCallback.onSuccess(Boolean.valueOf(optBoolean));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // compares the UTC day of the given time with today's
    private boolean isSameDay(long millis) {
        long currentTimeMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Each side is floored to a multiple of 86400000 ms: now 90000000 and millis 86500000 both
        // give 86400000, so they match, while millis 86000000 gives 0 and does not.
        boolean sameDay = now - (now % 86400000) == millis - (millis % 86400000);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }

    @Override
    public void initialize(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Resetting lastCheckedMillis to 0 makes the lastCheckedMillis > 0 test in setCallback
        // fail, so the first call after initialize always sends a request.
        this.loaded = false;
        this.lastCheckedMillis = 0L;
        this.cachedValue = null;
        AppReporter.reportAppInfoWithDevice(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(final SuccessCallback<Boolean> successCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean cached;
        // A null callback never takes the cached path, so it still sends a request whose result is
        // cached for later callers.
        if (this.loaded && (cached = this.cachedValue) != null && this.lastCheckedMillis > 0 && isSameDay(this.lastCheckedMillis) && successCallback != null) {
            successCallback.onSuccess(cached);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208950L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // On failure the callback gets false but nothing is stored, so the next call sends the
        // request again.
        new ApiRequest(AppCore.getApp()).sendRequest(response -> handleResponse(successCallback, response), volleyError -> {
            long startMillis = System.currentTimeMillis();
            if (successCallback != null) {
                successCallback.onSuccess(false);
            }
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713957208950L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
