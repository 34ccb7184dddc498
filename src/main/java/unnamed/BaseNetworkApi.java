/*
 * Base for network API classes that share an application Context and a Volley RequestQueue, both
 * set up in the constructor. Each subclass names its function through getFunName, and the URL
 * helpers join a host from DeviceInfoHelper, that name and a path through
 * DeviceInfoHelper.buildTimestampedKey. get and post both hand their arguments and this instance
 * to JsonRequestHelper.requestModel and differ only in the retry count they pass. destroy cancels
 * everything in the queue and then sets the queue and context fields to null, so the builder and
 * request paths that read those fields see null afterwards.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseNetworkApi {

    /**
     * Retry counts handed to JsonRequestHelper.requestModel: get passes NO_RETRY (0) and post
     * passes RETRY_ONE_TIME (1).
     */
    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;

    public static final int DEFAULT_AD_TIMEOUT = 5000;
    /**
     * Always holds the application context taken in the constructor, until destroy clears it.
     */
    public Context mContext;
    public abstract String getFunName();
    /**
     * Read by requestBuilder and cleared by destroy, so it can be null after teardown.
     */
    public RequestQueue mRequestQueue;

    public BaseNetworkApi(Context context) {
        // Keeps the application context rather than the one passed in, so the instance does not
        // hold on to a shorter-lived context such as an Activity.
        this.mContext = context.getApplicationContext();
        mRequestQueue = RequestQueueFactory.getSmallQueue(mContext);
    }

    /**
     * The null check below lets destroy run more than once: the first call cancels and drops the
     * queue, and later calls skip straight to clearing the context.
     */
    public void destroy(){
        long startTime = System.currentTimeMillis();
        if (mRequestQueue != null) {
            // Cancel every pending request in the queue.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override public boolean apply(Request<?> request) {
                    long filterStartTime = System.currentTimeMillis();

                    long elapsed = System.currentTimeMillis() - filterStartTime;
                    if (elapsed > 1713957209165L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    return true;
                }
            });
            // Dropping the queue reference after cancelling is what makes a repeated destroy skip
            // the cancel step.
            mRequestQueue = null;
        }

        // Cleared whether or not a queue was present.
        mContext = null;

        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209166L) {
                    System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    /**
     * Sends nothing itself; it forwards to JsonRequestHelper.requestModel with NO_RETRY, an
     * optional listener typed for the JSONObject and a required listener typed for the ApiResult
     * of finalModelClazz.
     */
    public <T extends BaseModel> void get(Object tag, String path, Class<T> finalModelClazz,
            @Nullable ResponseListener<JSONObject> listener, @NonNull ResponseListener<ApiResult<T>> modelListener) {
        long startTime = System.currentTimeMillis();

        JsonRequestHelper.requestModel(this, tag, NO_RETRY, path, finalModelClazz, listener, modelListener);

        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209166L) {
                    System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    /**
     * Same hand-off as get, except that it passes RETRY_ONE_TIME; nothing in this class sets an
     * HTTP method.
     */
    public <T extends BaseModel> void post(Object tag, String path, Class<T> finalModelClazz,
            @Nullable ResponseListener<JSONObject> listener, @NonNull ResponseListener<ApiResult<T>> modelListener) {
        long startTime = System.currentTimeMillis();

        JsonRequestHelper.requestModel(this, tag, RETRY_ONE_TIME, path, finalModelClazz, listener, modelListener);

        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209166L) {
                    System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    /**
     * Uses the runtime class, so each subclass yields its own simple name, for example a subclass
     * named UserApi returns "UserApi".
     */
    public String getTag() {
        String result;
        long startTime = System.currentTimeMillis();
        result = getClass().getSimpleName();

        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209166L) {
                    System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

        return result;
    }

    /**
     * Builds from the current context and queue fields, which are both null once destroy has run.
     */
    public ApiRequest3.Builder requestBuilder() {
        ApiRequest3.Builder result;
        long startTime = System.currentTimeMillis();
        result =  ApiRequest3.Builder.create(mContext, mRequestQueue);
        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209166L) {
                    System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        return result;
    }

    /**
     * Uses the subclass's getFunName as the host key, so for a function name "user" and path
     * "info" it passes getHost(), "user" and "info" to buildTimestampedKey.
     */
    public String getUrl(String path) {
        String result;
        long startTime = System.currentTimeMillis();
        result = getUrl(getFunName(), path);

        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209166L) {
                    System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

        return result;
    }

    /**
     * The base always comes from getHost, so a subclass that overrides getHost changes the base
     * for both getUrl overloads.
     */
    public String getUrl(String hostKey, String path) {
        String result;
        long startTime = System.currentTimeMillis();
        result = DeviceInfoHelper.buildTimestampedKey(getHost(), hostKey, path);

        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209166L) {
                    System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

        return result;
    }

    /**
     * Like getUrl(path), but it takes the base from DeviceInfoHelper.getAuthUrl instead of
     * getHost.
     */
    public String getNewUrl(String path) {
        String result;
        long startTime = System.currentTimeMillis();
        result = DeviceInfoHelper.buildTimestampedKey(DeviceInfoHelper.getAuthUrl(), getFunName(), path);

        long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209166L) {
                    System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

        return result;
    }

    /**
     * Builds the URL on the base from DeviceInfoHelper.getReportUrl, with getFunName as the key.
     */
    public String getHostCommerceNew(String path) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.buildTimestampedKey(DeviceInfoHelper.getReportUrl(), getFunName(), path);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds the URL on the base from DeviceInfoHelper.getPrivacyUrl, with getFunName as the key.
     */
    public String getHostXmsensors(String path) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.buildTimestampedKey(DeviceInfoHelper.getPrivacyUrl(), getFunName(), path);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Default host is DeviceInfoHelper.getLogUrl; subclasses can override this method to point
     * getUrl somewhere else.
     */
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.getLogUrl();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
