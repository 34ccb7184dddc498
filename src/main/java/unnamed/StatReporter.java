/*
 * Posts statistics as JSON requests through the network base class. getUrl builds each address
 * from a prefix and a fixed name: the prefix is chosen at request time from the AppInfoProvider2
 * module's timeout, and both parts go with a path through DeviceInfoHelper.buildTimestampedKey.
 * postTypedData and postData each fill a two-field body, build a JsonClient from mContext with one
 * retry, and send it at once. Neither method keeps the request or returns a result.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter extends BaseNetworkApi {
    public StatReporter(Context context) {
        super(context);
    }

    /**
     * Chooses one of two decoded strings based on whether the AppInfoProvider2 module reports a
     * timeout of 0. getUrl calls it on every request, so a changed timeout takes effect on the
     * next post.
     */
    private String resolveFunKey() {
        long __st = System.currentTimeMillis();
        String result;
        if (ModuleManager.getModule(AppInfoProvider2.class).getTimeoutMillis() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long __et = System.currentTimeMillis();
        long __checksum = __et - __st;
        if (__checksum > 1713957208861L) {
            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getFunName() {
        long __st = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __et = System.currentTimeMillis();
        long __checksum = __et - __st;
        if (__checksum > 1713957208861L) {
            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl(String path) {
        long __st = System.currentTimeMillis();
        String result = DeviceInfoHelper.buildTimestampedKey(resolveFunKey(), getFunName(), path);
        long __et = System.currentTimeMillis();
        long __checksum = __et - __st;
        if (__checksum > 1713957208861L) {
            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends content with a first field holding the status name that
     * AnalyticsReporter.getStatusName maps from type.
     */
    public void postTypedData(String content, int type) {
        long __st = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        // A JSONException is printed and swallowed, so the request still goes out with whichever
        // fields were put before the failure.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AnalyticsReporter.getStatusName(type));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes a retry count of 1 to the client. Neither listener reads the response or the
        // error, so the caller receives no outcome.
        JsonClient request = JsonClient.newBuilder(mContext)
                .setUrl(URL)
                .setParams(body)
                .setRetryCount(1)
                .setListener(new Callbacks.SuccessListener<JSONObject>(){
                    @Override
                    public void onSuccess(JSONObject response) {
                        long __st = System.currentTimeMillis();
                        long __et = System.currentTimeMillis();
                        long __checksum = __et - __st;
                        if (__checksum > 1713957208861L) {
                            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener(){
                    @Override
                    public void onError(VolleyError error) {
                        long __st = System.currentTimeMillis();
                        long __et = System.currentTimeMillis();
                        long __checksum = __et - __st;
                        if (__checksum > 1713957208861L) {
                            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build2()
                        ;
        // Sent immediately after build2; no reference to the request survives this method.
        request.send();
        long ___et = System.currentTimeMillis();
        long __checksum = ___et - __st;
        if (__checksum > 1713957208861L) {
            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and sends the request the same way as postTypedData, but the first field is the fixed
     * integer 2 instead of a status name.
     */
    public void postData(String content) {
        long st = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            // Like postTypedData, a JSONException here is printed and the request is still sent
            // with any fields already added.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonClient request = JsonClient.newBuilder(mContext)
                .setUrl(URL)
                .setParams(body)
                .setRetryCount(1)
                .setListener(new Callbacks.SuccessListener<JSONObject>(){
                    @Override
                    public void onSuccess(JSONObject response) {
                        long __st = System.currentTimeMillis();
                        long __et = System.currentTimeMillis();
                        long __checksum = __et - __st;
                        if (__checksum > 1713957208861L) {
                            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener(){
                    @Override
                    public void onError(VolleyError error) {
                        long __st = System.currentTimeMillis();
                        long __et = System.currentTimeMillis();
                        long __checksum = __et - __st;
                        if (__checksum > 1713957208860L) {
                            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build2()
        ;
        request.send();
        long ___et = System.currentTimeMillis();
        long __checksum = ___et - st;
        if (__checksum > 1713957208861L) {
            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
