/*
 * Reports events and small values to a server as JSON requests. Each post method builds its URL
 * with getUrl from one of the path constants and fills a JSONObject. It then sends the object
 * through a JsonClient built with mContext, the caller's success and error listeners and a retry
 * count of 1. The methods return right after send(), so results come only through the listeners.
 * getFunName and getHost override BaseNetworkApi; getHost supplies the report URL from
 * DeviceInfoHelper.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends BaseNetworkApi {

    /**
     * These path constants are decoded once, when the class loads. Each post method uses exactly
     * one of them, and no two methods share a path.
     */
    private static final String optionalPayloadPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String detailedEventPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String optionalFieldPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String optionalEventPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intEventPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String emptyPayloadPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String singleFieldPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiClient2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {

        long startTime = System.currentTimeMillis();

        // The name is decoded again on every call rather than cached.
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208950L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return decode;
    }

    @Override
    public String getHost() {

        long startTime = System.currentTimeMillis();

        // Reads the report URL at call time and keeps no copy, so a change in DeviceInfoHelper
        // applies to the next call.
        String reportUrl = DeviceInfoHelper.getReportUrl();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208950L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return reportUrl;
    }

    /**
     * 上报事件详情
     */
    public void postEventWithDetails(String category, String action, int count, int res, String eventId,
                              Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(detailedEventPath);
        JSONObject jsonObject = new JSONObject();
        try {

            // category and eventId are optional and are left out when null or empty. action, count
            // and res are always put. Because org.json drops a key whose value is null, a null
            // action leaves no action field.
            if (!TextUtils.isEmpty(category)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), res);
            if (!TextUtils.isEmpty(eventId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            }
        } catch (JSONException e) {
        }
        // If any put above threw, the exception was swallowed and the request still goes out with
        // the fields added before it.
        JsonClient client = JsonClient.newBuilder(mContext).setUrl(url).setParams(jsonObject).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build2();
        client.send();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208950L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报数据，参数为空时不带请求体
     */
    public void postOptionalPayload(String info, Callbacks.SuccessListener<JSONObject> listener,
                                    Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(optionalPayloadPath);
        // jsonObject stays null for null or empty info, and that null is what reaches setParams.
        // Non-empty info gives an object with a single field.
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(info)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
            } catch (JSONException ignored) {
            }
        }
        JsonClient client = JsonClient.newBuilder(mContext).setUrl(url).setParams(jsonObject).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build2();
        client.send();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208950L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报无参数
     */
    public void postEmptyPayload(Callbacks.SuccessListener<JSONObject> listener,
                                 Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(emptyPayloadPath);
        // Passes an empty JSONObject, not null, unlike postOptionalPayload and
        // postOptionalSingleField, which pass null when their argument is empty.
        JSONObject jsonObject = new JSONObject();

        JsonClient client = JsonClient.newBuilder(mContext).setUrl(url).setParams(jsonObject).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build2();
        client.send();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208950L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报int类型的数据
     */
    public void postIntEvent(String category, String eventId, int time, Callbacks.SuccessListener<JSONObject> listener,
                             Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(intEventPath);
        JSONObject jsonObject = new JSONObject();
        try {

            // The category field is optional, but the event id, the time and the constant 1 are
            // always written. For example, postIntEvent("", id, 30, ...) yields three fields: id,
            // 30 and 1.
            if (!TextUtils.isEmpty(category)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
        }
        JsonClient client = JsonClient.newBuilder(mContext).setUrl(url).setParams(jsonObject).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build2();
        client.send();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208950L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 单个参数上报的接口抽成一个方法
     */
    public void postSingleField(String dauId, Callbacks.SuccessListener<JSONObject> listener,
                                Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(singleFieldPath);
        JSONObject jsonObject = new JSONObject();
        try {
            // dauId is put unconditionally. Because a null value removes the key, a null dauId
            // sends an empty object rather than a null one.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dauId);
        } catch (JSONException ignored) {
        }
        JsonClient client = JsonClient.newBuilder(mContext).setUrl(url).setParams(jsonObject).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build2();
        client.send();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208950L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报可选的用户ID，为空时不带请求体
     */
    public void postOptionalSingleField(String userId, Callbacks.SuccessListener<JSONObject> listener,
                                        Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(optionalFieldPath);
        // Same rule as postOptionalPayload: an empty or null userId sends null params, and any
        // other value sends a single field.
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(userId)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            } catch (JSONException ignored) {
            }
        }
        JsonClient client = JsonClient.newBuilder(mContext).setUrl(url).setParams(jsonObject).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build2();
        client.send();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208950L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报可选事件类别
     */
    public void postOptionalEvent(String eventId, Callbacks.SuccessListener<JSONObject> listener,
                                  Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(optionalEventPath);
        // An empty eventId still sends an empty JSONObject here, whereas postOptionalSingleField
        // sends null in the matching case.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(eventId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            }
        } catch (JSONException e) {
        }
        JsonClient client = JsonClient.newBuilder(mContext).setUrl(url).setParams(jsonObject).setListener(listener)
                .setErrorListener(errorListener).setRetryCount(1).build2();
        client.send();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208950L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
