/*
 * Wraps a JSON request so that its body is encoded with GZEncodeUtils.aEn3 before it is sent, and
 * its reply is decoded in parseNetworkResponse by Base64Decoder and then GZEncodeUtils.aDe3.
 * deliverResponse parses the decoded text and reads a nested result object. Only a success code
 * with a zero error code is passed to the parent. The parent then hands the text to the listener
 * built in the constructor, which parses it again and calls okListener. Every other outcome
 * becomes a CommonServerError. ApiTracker records each parsed response and each server error.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求结构化.
 *
 */
public class ApiRequest2 extends TextRequest2<String> {

    // 正常
    public static final int CODE_SUCCESS = 1;

    // 接口访问URL
    private String url;

    // 请求时提交的body部分
    private String requestBody;

    // 是否使用默认的URL
    private boolean useDefaultBaseUrl = true;

    private static final String ENDPOINT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest2(String url, JSONObject jsonObject, Callbacks.ResultCallback<JSONObject> okListener, Callbacks.ErrorCallback errorListener) {
        // Forwards -1 as the method, so the body encoding, listener wrapping and retry policy all
        // come from the five-argument constructor.
        this(-1, url, jsonObject, okListener, errorListener);
    }

    public ApiRequest2(
            int method,
            String url,
            JSONObject jsonObject,
            final Callbacks.ResultCallback<JSONObject> okListener,
            Callbacks.ErrorCallback errorListener
    ) {
        // The wrapped success listener drops the response when okListener is null; when the text
        // is not valid JSON it reports to errorListener instead of okListener.
        super(method, url, GZEncodeUtils.aEn3(jsonObject.toString()), response -> {
            if (okListener == null) {
                return;
            }

            try {
                JSONObject responseObject = new JSONObject(response);
                okListener.onResult(responseObject);
            } catch (JSONException e) {
                VolleyError volleyError = new VolleyError(e);
                errorListener.onError(volleyError);
            }
        }, errorListener);
        this.url = url;
        // Keeps the unencoded JSON text, not the encoded body that was sent, so that tracking and
        // debug output show readable request data.
        this.requestBody =jsonObject.toString();

        // Runs once during construction; a later setRetryPolicy call on this request replaces it.
        applyRetryPolicy();
    }

    /**
     * 将API Server返回的错误信息解析成错误POJO.
     *
     * @param methodName 请求的URL
     * @param rawJsonReq 请求的原始JSON
     * @param error API Server返回的结果JSON
     * @param rawJsonResp 请求的原始JSON返回
     * @param statusCode API Server请求状态码
     * @return 对应于错误类型的POJO对象
     */
    public static CommonServerError buildServerError(String methodName, String rawJsonReq, JSONObject error, String rawJsonResp, int statusCode) {
        // optInt and optString do not throw on a missing key; they fall back to 0 and an empty
        // string, so an error object without these fields still produces a CommonServerError.
        int code =
                error.optInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String message =
                error.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        CommonServerError commentVideoResultError =
                new CommonServerError(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error
                );
        // deliverResponse passes the API result code here, not an HTTP status.
        commentVideoResultError.setStatus(statusCode);
        commentVideoResultError.setErrorCode(code);
        commentVideoResultError.setMessage(message);
        commentVideoResultError.setResponse(rawJsonResp);

        // 将相关请求通过日志统计记录下来
        ApiTracker.getInstance().onServerError(methodName, rawJsonReq, error);
        return commentVideoResultError;
    }

    /**
     * 设定请求的Base URL.
     *
     * @param useDefaultBaseUrl 是否使用默认的Base URL
     */
    public void setUseDefaultBaseUrl(boolean useDefaultBaseUrl) {
        this.useDefaultBaseUrl = useDefaultBaseUrl;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            // Goes through this class's deliverError override, so a null body is also turned into
            // a CommonServerError with a JSON summary.
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }

            // 将响应信息转换成JSONObject
            JSONObject respInJO = new JSONObject(response);
            if (AppSettings.isDebug()) {
                String respUrlLog =
                        "\n" +
                                String.format(
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        url,
                                        requestBody,
                                        respInJO.toString()
                                );
            }

            // 检查API-Server是否正常处理了请求的内容
            JSONObject apiResult =
                    respInJO.getJSONObject(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // The nested result object read above must exist; otherwise getJSONObject throws and
            // the catch below delivers a ParseError. A missing result code reads as 0.
            int resultCode =
                    apiResult.optInt(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // A missing error code counts as 0, which this check treats as no error.
            int errorCode =
                    apiResult.optInt(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 0);
            // For example, result code 1 with no error code succeeds; result code 1 with error
            // code 5, or result code 0, goes to the server-error branch.
            if (resultCode == CODE_SUCCESS && errorCode == 0) {// 正常返回
                super.deliverResponse(response);
            } else { // API-Server处理异常
                CommonServerError commentVideoResultError =
                        buildServerError(url, requestBody, apiResult, response, resultCode);
                // Calls the parent directly, skipping this class's deliverError, so the code,
                // message and response set by buildServerError reach the listener unchanged.
                super.deliverError(commentVideoResultError);
            }

            // 将相关请求通过日志统计记录下来
            ApiTracker.getInstance().onResponse(url, requestBody, apiResult);
        } catch (JSONException exception) { // JSON解析异常
            // A parse failure skips the ApiTracker.onResponse call above, because the exception
            // jumps straight here.
            super.deliverError(new ParseError(exception));
        }
    }

    /**
     * 请求的方法链接.
     */
    @Override
    public String getUrl() {
        // Builds the URL each time it is read by putting one of two decoded prefixes before
        // getOriginUrl(), so setUseDefaultBaseUrl must be called before the request is dispatched.
        if (useDefaultBaseUrl) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
        } else {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getOriginUrl();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Replaces the incoming error with a CommonServerError. Only a JSON summary survives: a
        // fixed flag of 1, plus the server body when there is one.
        JSONObject errorObject = new JSONObject();
        try {
            errorObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);
        } catch (Exception e) {
        }

        // The body is added only when it parses as JSON; any parse failure is ignored and the
        // summary keeps just the flag.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                errorObject.put(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        new JSONObject(new String(error.networkResponse.data))
                );
            } catch (Exception e) {
            }
        }

        CommonServerError commentVideoResultError = new CommonServerError();
        commentVideoResultError.setResponse(errorObject.toString());
        super.deliverError(commentVideoResultError);

        // Request errors reach ApiTracker only in debug builds.
        if (AppSettings.isDebug()) {
            String errorUrl =
                    String.format(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            url,
                            requestBody,
                            error.toString()
                    );
            String errorLog = "\n" + errorUrl;

            ApiTracker.getInstance().onRequestError(url, errorUrl);
        }
    }

    @Override
    public Callbacks<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure in Base64 decoding, aDe3 or cache header parsing is returned as a
            // ParseError rather than thrown.
            return Callbacks.success(
                            GZEncodeUtils.aDe3(Base64Decoder.decode(response.data)),
                            CacheEntryParser.parseCacheHeaders(response)
            );
        } catch (Exception e) {
            return Callbacks.error(new ParseError(e));
        }
    }

    /**
     * 应用重试策略.
     */
    private void applyRetryPolicy() {

        // The first argument is 20 * 500 = 10000, followed by 0 and 0.0F.
        RetryPolicy retryPolicy =
                new RetryPolicy(
                        20 * 500,
                        0,
                        0.0F
                );

        setRetryPolicy(retryPolicy);
    }

}
