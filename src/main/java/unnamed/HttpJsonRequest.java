/*
 * BaseNetworkApi subclass whose function name comes from StringDecoder and whose host is the
 * report URL from DeviceInfoHelper. Its two post methods each build a JSON body with one or two
 * fields and send it through JsonClient with the same retry settings. If building the body throws
 * a JSONException, nothing is sent and the error goes to the error listener as a VolleyError. Each
 * method also times itself against a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpJsonRequest extends BaseNetworkApi {
    /**
     * The given context goes only to the base class; the posting methods build their clients from
     * AppCore.getApp().
     */
    public HttpJsonRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long jobStartTimeMillis = System.currentTimeMillis();

        // The name is decoded again on every call; nothing is cached.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208867L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return funName;
    }

    @Override
    public String getHost() {
        long jobStartTimeMillis = System.currentTimeMillis();

        // Read from DeviceInfoHelper on every call, so a change to the report URL takes effect on
        // the next request.
        String host = DeviceInfoHelper.getReportUrl();

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208867L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return host;
    }

    /**
     * Puts key and value into the body under two decoded field names. Under org.json rules, a null
     * key or value leaves that field out of the body.
     */
    public void postPairParams(String key, String value,
                               Callbacks.SuccessListener<JSONObject> listener,
                               Callbacks.ErrorListener errorListener) {
        long jobStartTimeMillis = System.currentTimeMillis();

        // The URL is resolved through the base class's getUrl before the body is built.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // Sending happens inside the try block, so a failed put prevents the request. The
            // client uses a retry count of 1 and a TimeoutRetryPolicy built from 15000, 1 and 1f.
            JsonClient.newBuilder(AppCore.getApp())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .setHandler(new TimeoutRetryPolicy(15000, 1, 1f))
                    .build2()
                    .send();
        } catch (JSONException e) {
            // With a null errorListener, a body-building failure is dropped without any report.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208867L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postPairParams, but with a single body field.
     */
    public void postSingleParam(String value,
                               Callbacks.SuccessListener<JSONObject> listener,
                               Callbacks.ErrorListener errorListener) {
        long jobStartTimeMillis = System.currentTimeMillis();

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            JsonClient.newBuilder(AppCore.getApp())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .setHandler(new TimeoutRetryPolicy(15000, 1, 1f))
                    .build2()
                    .send();
        } catch (JSONException e) {
            // As in postPairParams, the failure reaches the caller only when an errorListener was
            // given.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208867L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
