/*
 * Sends a JSON body as a network request and sorts each reply into success or server error.
 * parseNetworkResponse turns the raw bytes into a JSONObject. onResponse then reads a nested error
 * object and passes the reply to the base success path only when its status is STATUS_SUCCESS and
 * its error code is 0; otherwise buildErrorFromResponse turns it into a CommonServerError. Parsed
 * replies and server errors go to RequestRecorder. The URL is a decoded base, chosen by debugMode,
 * followed by getPath().
 */
package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends BaseRequest {
    /**
     * Status value that, together with an error code of 0, marks a reply as successful.
     */
    public static final int STATUS_SUCCESS = 1;

    /**
     * Selects which decoded base getUrl uses; it is changed only through setDebug, which
     * createDebug calls after construction.
     */
    private boolean debugMode = false;
    private String tag;
    /**
     * Serialized body, kept for log lines and for RequestRecorder entries.
     */
    private String requestBody;

    public ApiJsonRequest(String tag, JSONObject jsonRequest,
                          Callbacks.SuccessListener<JSONObject> listener,
                          Callbacks.ErrorListener errorListener) {
        super(tag, jsonRequest, listener, errorListener);
        this.tag = tag;

        // A null body becomes an empty object so the toString calls below work, but the base
        // constructor has already received the null argument.
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        requestBody = jsonRequest.toString();

        DebugLog.logVerbose(jsonRequest.toString());
        setRetryPolicy();
    }

    public ApiJsonRequest(int method, String tag, JSONObject jsonRequest,
                          Callbacks.SuccessListener<JSONObject> listener,
                          Callbacks.ErrorListener errorListener) {
        super(method, tag, jsonRequest, listener, errorListener);
        this.tag = tag;

        // This constructor does no null substitution, so a null jsonRequest throws
        // NullPointerException here.
        requestBody = jsonRequest.toString();

        setRetryPolicy();
    }

    public static ApiJsonRequest createDebug(String tag, JSONObject jsonRequest,
                                      Callbacks.SuccessListener<JSONObject> listener,
                                      Callbacks.ErrorListener errorListener) {
        // Built with the default-method constructor and then switched to debug mode, so getUrl
        // uses the debug base.
        ApiJsonRequest instance = new ApiJsonRequest(tag, jsonRequest, listener, errorListener);
        instance.setDebug(true);
        return instance;
    }

    private void setRetryPolicy() {
        // 不要重试
        setRetryPolicy(new RetryPolicy(10 * 1000, 0, 0));
    }

    /**
     * The opt reads give 0 and an empty message when the fields are missing, instead of throwing.
     * responseCode becomes the error's status. onResponse passes the tag as url and the server
     * status as responseCode.
     */
    public static CommonServerError buildErrorFromResponse(String url, String reuqestBody, JSONObject obj, JSONObject errorPart, int responseCode) {
        int errorCode = errorPart.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = errorPart.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only error code 4 also shows the message to the user as a toast.
        if (errorCode == 4) {
            ToastHelper.show(AppContextHolder.getInstance(), message);
        }
        // The exception text is a decoded prefix followed by the whole error object as JSON.
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPart.toString());
        error.setStatus(responseCode);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        if (FeatureFlags.isLogEnabled()) {
            final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String LOG_FORMAT = StringDecoder.decode(new byte[]{}, new byte[]{});
            Log.i(TAG, LOG_FORMAT + errorCode + "   " + message + "   " + url);
        }
        RequestRecorder.getInstance().recordError(url, reuqestBody, obj);
        return error;
    }

    public void setDebug(boolean debug) {
        debugMode = debug;
    }

    @Override
    public void onResponse(JSONObject obj) {
        //解析通用错误
        try {
            DebugLog.logVerbose(obj.toString());

            if (FeatureFlags.isLogEnabled()) {
                final String LOG_FORMAT = StringDecoder.decode(new byte[]{}, new byte[]{});
                String sLog = String.format(LOG_FORMAT, tag, requestBody, obj.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                sLog = "\n" + sLog;
            }

            // getJSONObject throws when the error object is missing, which lands in the catch
            // below as a ParseError. optInt defaults status to 0, so a missing status counts as
            // failure.
            JSONObject error = obj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int status = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int errorCode = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Example: status 1 with error code 0 succeeds. Status 1 with error code 7, or status
            // 0 with any code, takes the error path.
            if (status == STATUS_SUCCESS && errorCode == 0) {
                super.onResponse(obj);
            } else {//服务端返回错误

                super.onErrorResponse(buildErrorFromResponse(tag, requestBody, obj, error, status));
            }
            // Runs after the reply has been dispatched, so the logging cannot affect which
            // listener fires.
            if (FeatureFlags.isLogEnabled()) {
                int code = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code > 500) {
                    final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String LOG_FORMAT = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Log.i(TAG, LOG_FORMAT + code + "   " + getDebugInfo());
                }
            }
            // Reached for both successful and server-error replies, but skipped when a
            // JSONException was thrown earlier.
            RequestRecorder.getInstance().recordResponse(tag, requestBody, obj);
        } catch (JSONException e) {
            //服务端返回的数据无法解析
            e.printStackTrace();
            // Calling super bypasses this class's onErrorResponse override, so parse failures are
            // not sent to recordFailure.
            super.onErrorResponse(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        if (debugMode) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The base error listener is notified first; the failure is formatted and recorded only
        // when logging is enabled.
        super.onErrorResponse(error);
        if (FeatureFlags.isLogEnabled()) {
            final String LOG_FORMAT = StringDecoder.decode(new byte[]{}, new byte[]{});
            String sLog = String.format(LOG_FORMAT, tag, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = "\n" + sLog;
            RequestRecorder.getInstance().recordFailure(tag, sLog);
        }
    }

    @Override
    public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception from byte decoding or JSON parsing is returned as a ParseError result
            // instead of being thrown. The cache entry is derived from the same response.
            String jsonString = ResponseDecoder.decode(response.data);
            return Callbacks.success(new JSONObject(jsonString), CacheEntryParser.parse(response));
        } catch (Exception e) {
            return Callbacks.error(new ParseError(e));
        }
    }
}
