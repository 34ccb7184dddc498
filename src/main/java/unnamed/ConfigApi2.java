/*
 * Sends config POST requests through BaseNetworkApi's request builder, each to an endpoint
 * resolved by getNewUrl. getNewUrl passes UrlBuilder's report URL, this API's function name and
 * the endpoint path to buildTimestampedKey. fetchData and fetchDefaultData set a null JSON object,
 * postMapData sends a map as a JSON array of key/value objects, and postFormData sends four device
 * identifiers in one object. Each method returns nothing, and results reach the caller only
 * through the success and error listeners.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.SuccessListener;

public class ConfigApi2 extends BaseNetworkApi {
    /**
     * These four endpoint paths are produced by StringDecoder once, when the class loads, and are
     * always passed through getNewUrl before use.
     */
    private static final String reportUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String postUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String mapPostUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigApi2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long _st = System.currentTimeMillis();
        String _ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208873L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public String getNewUrl(String url) {
        // Every endpoint is built on UrlBuilder.getReportUrl(), including the ones that are not
        // used for reporting.
        long _st = System.currentTimeMillis();
        String _ret = UrlBuilder.buildTimestampedKey(UrlBuilder.getReportUrl(), getFunName(), url);
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208873L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void fetchData(SuccessListener<JSONObject> callback, ErrorListener errorListener) {
        long _st = System.currentTimeMillis();
        // The request is built and sent in one chain with the JSON object set to null, so this
        // call adds no body values.
        requestBuilder()
                .setUrl(getNewUrl(requestUrl))
                .setJsonObject(null)
                .setSuccessListener(callback)
                .setErrorListener(errorListener)
                .build().postPlain();
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208873L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postMapData(Map<String, String> paramMap, SuccessListener<JSONObject> callback, ErrorListener errorListener) {
        long _st = System.currentTimeMillis();
        JSONArray array = new JSONArray();
        // Each entry becomes its own two-field object, so a map of n entries yields n array
        // elements in the map's iteration order; an empty map sends an empty array.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException e) {
                // A failed put is only printed, and the partly filled object is still added to the
                // array.
                e.printStackTrace();
            }
            array.put(json);
        }

        // The array, not an object, is the payload here, set through setJsonArray.
        requestBuilder()
                .setUrl(getNewUrl(mapPostUrl))
                .setJsonArray(array)
                .setSuccessListener(callback)
                .setErrorListener(errorListener)
                .build().postPlain();
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208873L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchDefaultData(SuccessListener<JSONObject> callback, ErrorListener errorListener) {
        long _st = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(postUrl))
                .setJsonObject(null)
                .setSuccessListener(callback)
                .setErrorListener(errorListener)
                .build().postPlain();
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208873L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postFormData(String androidid, String appid, String idfa, String imei, SuccessListener<JSONObject> callback, ErrorListener errorListener) {
        long _st = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        // Under org.json, put with a null value removes the key, so a null identifier is left out
        // of the body.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidid);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appid);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idfa);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
        } catch (Exception e) {
            // Any failure while filling the body is only printed, and the request is still sent
            // with whatever was added.
            e.printStackTrace();
        }
        // The reportUrl endpoint receives this body, through the same getNewUrl path as the other
        // requests.
        requestBuilder()
                .setUrl(getNewUrl(reportUrl))
                .setJsonObject(body)
                .setSuccessListener(callback)
                .setErrorListener(errorListener)
                .build()
                .postPlain();
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208873L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
