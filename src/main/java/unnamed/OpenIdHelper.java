/*
 * Obtains a device open id through the cn.shuzilm.core Main library and reports it to an
 * OpenIdCallback. requestOpenId arms a 3000 ms timeout on the main looper, initializes Main, and
 * after 200 ms on a worker asks for the open id and, when the manufacturer check passes, also the
 * HMS id. Each listener stores its id through a static setter and calls notifyResult, which runs
 * deliverResult. deliverResult returns early until every requested id differs from PLACEHOLDER_ID,
 * then cancels the timeout and reports one id. The fields are shared by the timeout runnable, the
 * worker task and the listeners, and the timeout clears the callback so late results are dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdHelper {
    /**
     * Same value as the 200L delay before the worker task in requestOpenId.
     */
    public static final int DELAY_MILLIS = 200;
    /**
     * Same value that deliverResult passes to onFailure when the chosen id fails isInvalidId.
     */
    public static final int ERROR_INVALID_ID = -1;
    /**
     * Same value that onTimeout passes to onFailure.
     */
    public static final int TIMEOUT_CODE = 500;
    /**
     * Delay before onTimeout runs on the main looper, unless deliverResult removes it first.
     */
    private static final long TIMEOUT_MILLIS = 3000;
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Whether deliverResult must also wait for an HMS id; the worker task sets it from the
     * manufacturer check.
     */
    private boolean hmsEnabled = false;
    private String openAnmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Nulled by onTimeout, after which deliverResult still runs but calls nothing.
     */
    private OpenIdCallback callback;
    private Handler handler;
    /**
     * Kept so deliverResult can remove the pending timeout from handler.
     */
    private Runnable timeoutRunnable;

    public interface OpenIdCallback {
        void onFailure(int code);

        void onSuccess(@NonNull String id);
    }

    public OpenIdHelper(OpenIdCallback callback) {
        this.callback = callback;
    }

    /**
     * The static setters write one field and return the value given; the anonymous classes in
     * requestOpenId use them to update this helper.
     */
    public static String setHmsId(OpenIdHelper helper, String id) {
        long currentTimeMillis = System.currentTimeMillis();
        helper.hmsId = id;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Called by both listeners; each call retries delivery with whatever ids have arrived so far.
     */
    public static void notifyResult(OpenIdHelper helper) {
        long currentTimeMillis = System.currentTimeMillis();
        helper.deliverResult();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setHmsEnabled(OpenIdHelper helper, boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        helper.hmsEnabled = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static String setOpenAnmsId(OpenIdHelper helper, String id) {
        long currentTimeMillis = System.currentTimeMillis();
        helper.openAnmsId = id;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    // Waits until all requested ids have arrived, then prefers a valid HMS id over the open id.
    private void deliverResult() {
        long currentTimeMillis = System.currentTimeMillis();
        // The open id has not arrived, so nothing is reported; the next listener call retries.
        if (PLACEHOLDER_ID.equals(this.openAnmsId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With HMS requested, delivery also waits for its id, even when the open id is already
        // here.
        if (this.hmsEnabled && PLACEHOLDER_ID.equals(this.hmsId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: if hmsId is null it passes both waits and is picked here, then fails
        // isInvalidId, so openAnmsId becomes the result.
        String result = PLACEHOLDER_ID.equals(this.hmsId) ? this.openAnmsId : this.hmsId;
        if (isInvalidId(this.hmsId)) {
            result = this.openAnmsId;
        }
        // Removing the timeout before reporting keeps onTimeout from also firing for this request;
        // clearing handler and timeoutRunnable makes a repeated delivery skip this block.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.timeoutRunnable);
            this.timeoutRunnable = null;
            this.handler = null;
        }
        // A result that fails isInvalidId is reported as -1; any other result goes to onSuccess.
        // The callback is not cleared on either path.
        if (isInvalidId(result)) {
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            OpenIdCallback openIdCallback = this.callback;
            if (openIdCallback != null) {
                openIdCallback.onFailure(-1);
            }
        } else {
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            OpenIdCallback openIdCallback2 = this.callback;
            if (openIdCallback2 != null) {
                openIdCallback2.onSuccess(result);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main looper after TIMEOUT_MILLIS. It reports 500 once and nulls callback, so a
     * deliverResult that runs later finds no callback to call.
     */
    private void onTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.callback == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.callback.onFailure(500);
        LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isInvalidId(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null or empty strings, and three fixed values, count as invalid; deliverResult applies
        // this to both hmsId and the chosen result.
        boolean invalid = TextUtils.isEmpty(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invalid;
    }

    public void requestOpenId(final Context context, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call replaces handler and timeoutRunnable, so deliverResult can only remove the
        // timeout armed by the latest call.
        this.handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                OpenIdHelper.this.onTimeout();
            }
        };
        this.timeoutRunnable = runnable;
        this.handler.postDelayed(runnable, TIMEOUT_MILLIS);
        // Main is initialized and configured here, before the worker task queries it.
        Main.init(context, key);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The queries run on a worker through HandlerExecutor 200 ms later, while the timeout is
        // already counting.
        HandlerExecutor.postDelayedToWorker(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Both ids are reset before either query is issued.
                OpenIdHelper.setOpenAnmsId(OpenIdHelper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                OpenIdHelper.setHmsId(OpenIdHelper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // hmsEnabled is set before getHMSOpenAnmsID is called, so deliverResult knows to
                // wait for the HMS id; on the other branch only the open id is awaited.
                if (DeviceInfo3.isBuildManufacturerMatchAlt()) {
                    OpenIdHelper.setHmsEnabled(OpenIdHelper.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            // The HMS id is stored even if invalid; deliverResult falls back to
                            // the open id in that case.
                            OpenIdHelper.setHmsId(OpenIdHelper.this, id);
                            OpenIdHelper.notifyResult(OpenIdHelper.this);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                            if (elapsed > 1713957208774L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    OpenIdHelper.setHmsEnabled(OpenIdHelper.this, false);
                }
                // The open id is requested on every path, because deliverResult cannot report
                // until it arrives.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Whichever listener fires second normally completes delivery; the first
                        // usually returns early in deliverResult.
                        OpenIdHelper.setOpenAnmsId(OpenIdHelper.this, id);
                        OpenIdHelper.notifyResult(OpenIdHelper.this);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                        if (elapsed > 1713957208774L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1713957208774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 200L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
