/*
 * Builds and sends POST requests (method 1, which is Volley's Request.Method.POST) through the
 * request builder inherited from BaseNetworkApi. Each sending method forms its URL with
 * DeviceInfoHelper.buildTimestampedKey from the report URL, a decoded segment and one of this
 * class's path constants. It then chains setUrl, setJsonObject, the two listeners and setMethod
 * before build().postPlain(). postPair sends a two-field body and handles the outcome itself.
 * requestJson sends no body, and postParams sends a two-field body, and both pass their outcome to
 * the caller's listeners. getFunName supplies the base class with a name.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestService extends BaseNetworkApi {
    private static final String funNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path segments: dataApiPath is used by requestJson, pathWithParams by postParams, and
     * pathNoParams by postPair.
     */
    private static final String dataApiPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathWithParams = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathNoParams = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequestService(Context context) {
        super(context);
    }

    /**
     * Decodes the name again on each call rather than caching it, so every call yields an equal
     * but newly built string.
     */
    @Override // unnamed.BaseNetworkApi
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208946L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * If a put throws JSONException, the exception is dropped and the request still goes out with
     * whatever was added. If only the second put fails, the body carries just the first field.
     */
    public void postPair(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildTimestampedKey = DeviceInfoHelper.buildTimestampedKey(DeviceInfoHelper.getReportUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), pathNoParams);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        } catch (JSONException unused) {
        }
        // Both listeners ignore the outcome, so a caller of postPair cannot learn whether the
        // request succeeded.
        requestBuilder().setUrl(buildTimestampedKey).setJsonObject(jSONObject).setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
            @Override // unnamed.Callbacks.SuccessListener
            public void onSuccess(JSONObject jSONObject2) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713957208946L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            @Override // unnamed.Callbacks.ErrorListener
            public void onError(VolleyError volleyError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713957208945L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setMethod(1).build().postPlain();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713957208946L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes a null JSON object, so the request carries no body. The caller's listeners are the
     * only way its result or error comes back.
     */
    public void requestJson(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildTimestampedKey = DeviceInfoHelper.buildTimestampedKey(DeviceInfoHelper.getReportUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), dataApiPath);
        requestBuilder().setUrl(buildTimestampedKey).setJsonObject(null).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().postPlain();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208946L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any exception while filling the body is printed and swallowed, so the request is sent even
     * if one or both fields are missing.
     */
    public void postParams(String str, String str2, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL is built after the body here, the reverse of postPair. Neither step depends on
        // the other, so the order has no effect.
        String buildTimestampedKey = DeviceInfoHelper.buildTimestampedKey(DeviceInfoHelper.getReportUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), pathWithParams);
        // The success and error listeners come from the caller unchanged. This method returns
        // before either one runs.
        requestBuilder().setUrl(buildTimestampedKey).setJsonObject(jSONObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().postPlain();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208946L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
