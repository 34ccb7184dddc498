/*
 * Sends POST requests to one commerce endpoint in three body shapes: an action plus encrypted
 * params and a flag, a flag plus the raw body, or the raw body alone. Each method builds the URL
 * with getHostCommerceNew and assembles a fresh JSONObject. It then hands that object, the same
 * retry values and the caller's listeners to the builder from BaseNetworkApi, finishing with
 * postPlain. Nothing is returned; outcomes reach the caller only through the listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商业化请求
 */
public class CommerceRequest extends BaseNetworkApi {

    /**
     * Tag used for LogHelper.debug by all three request methods.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public CommerceRequest(Context context) {
        super(context);
    }

    /**
     * Returns a string produced by StringDecoder, overriding the getFunName inherited through
     * BaseNetworkApi.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957208864L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 使用指定的action和params作为请求参数，对params在参数不为空的情况下进行加密，并进行post请求
     *
     * @param action        请求action
     * @param params        请求参数，传null则不对这个参数做任何处理
     * @param listener      成功回调
     * @param errorListener 异常回调
     */
    public void requestWithParams(final String action, final JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The action is always added. When params is given, its toString() form is encrypted and
        // stored beside a true flag, so a null params yields a body holding only the action.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), action);
            if (params != null) {
                String encrypt = CipherUtils.encrypt(params.toString());
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), encrypt);
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If encryption or a put throws, the raw params object is stored under a decoded key
            // as a fallback, and the body then carries params unencrypted. A failure of this
            // fallback put is only printed, and the request is still sent with whatever the body
            // holds.
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), params);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Logs the plain action and params rather than the encrypted body, only in debug mode and
        // only when params is non-null. Any formatting error is swallowed, so logging cannot stop
        // the request.
        if (AppCore.isDebug()) {
            if (params != null) {
                try {
                    JSONObject jsonDebug = new JSONObject();
                    jsonDebug.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), action);
                    jsonDebug.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params);
                    LogHelper.debug(logTag, JsonFormatter2.formatJson(jsonDebug.toString()));
                } catch (Exception e) {
                    // 调试日志失败时忽略
                }
            }
        }

        // The same values 15000, 1 and 1.0F appear in all three request methods, so changing one
        // method's policy does not reach the others.
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0F);
        // This method reads no result from the built request; success or failure reaches the
        // caller only through listener and errorListener.
        requestBuilder()
                .setUrl(url)
                .setJsonObject(jsonObject)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .postPlain();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957208864L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用指定的body作为请求参数，附加标志位后进行post请求
     *
     * @param params        请求参数
     * @param listener      成功回调
     * @param errorListener 异常回调
     */
    public void requestWithBody(final JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        final JSONObject jsonObject = new JSONObject();
        // No encryption here: a true flag is set and params is stored as is. With org.json,
        // putting a null params removes that key, so a null body yields only the flag.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike requestWithParams, the whole body is logged without checking AppCore.isDebug;
        // whether it prints is left to LogHelper.
        LogHelper.debug(logTag, JsonFormatter2.formatJson(jsonObject.toString()));
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0F);
        requestBuilder()
                .setUrl(url)
                .setJsonObject(jsonObject)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .postPlain();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957208864L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用指定的body作为请求参数，不对body做处理，直接进行请求
     *
     * @param params        请求参数
     * @param listener      成功回调
     * @param errorListener 异常回调
     */
    public void requestWithData(final JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        final JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only params under one decoded key, with no flag and no action. With
            // org.json, a null params leaves the object empty.
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged without a debug check, as in requestWithBody.
        LogHelper.debug(logTag, JsonFormatter2.formatJson(jsonObject.toString()));
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0F);
        requestBuilder()
                .setUrl(url)
                .setJsonObject(jsonObject)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .postPlain();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713957208864L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
