/*
 * Sends JSON requests through one shared OkHttp client and turns each reply into a success or
 * error callback. postJson makes a POST when a payload is given, with the body optionally encoded
 * by GZEncodeUtils, or a GET otherwise, enqueues it and returns the Call at once. On OkHttp's
 * callback thread the body is parsed, decoded if needed, and a nested object is read for status
 * and code. Only status 1 with code 0 reaches the success listener. Transport failure, a missing
 * body, a parse failure or a non-success status each builds a CommonServerError for the error
 * listener, and every outcome passes through the flag-gated log helpers.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {

    public static final String CONSTANT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Same value as the status that onResponse requires for success.
     */
    public static final int STATUS_SUCCESS = 1;

    /**
     * Shared by every request; null until getClient first builds it.
     */
    private static OkHttpClient client;


    /**
     * Lazily creates the {@code OkHttpClient} instance used for all requests.
     */
    private static OkHttpClient getClient() {
        // Built once with a 10 second connect timeout and retry on connection failure; later calls
        // reuse the same instance.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * Log the response.
     */
    public static void logResponse(Call call, JSONObject payload, JSONObject response) {
        logSuccess(call, payload, response);
    }

    /**
     * Log an error that occurred while calling {@code call}.
     */
    public static void logError(Call call, JSONObject payload, Exception exception) {
        // Takes any Exception, so onResponse also passes CommonServerError instances here.
        logFailure(call, payload, exception);
    }

    /**
     * Sends the payload with its body gzip-encoded.
     */
    public static Call postCompressedJson(String url, JSONObject payload, Callbacks.ResultCallback<JSONObject> successListener,
            Callbacks.ErrorCallback errorListener) {
        // Always asks for the encoded form, which also makes onResponse try to decode the reply.
        return postJson(true, url, payload, successListener, errorListener);
    }

    /**
     * Sends the request asynchronously; a payload makes it a POST, otherwise it is a GET.
     */
    public static Call postJson(boolean encoded, String url, JSONObject payload,
            Callbacks.ResultCallback<JSONObject> successListener, Callbacks.ErrorCallback errorListener) {
        // A null payload leaves the builder on OkHttp's default GET method, with no body.
        Request.Builder builder = new Request.Builder().url(url);
        if (payload != null) {
            // When encoded is true the body is the aEn3 output of payload.toString(); otherwise it
            // is the raw JSON text.
            MediaType type = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.post(encoded ? RequestBody.create(type, GZEncodeUtils.aEn3(payload.toString()))
                    : RequestBody.create(type, payload.toString()));
        }
        Request request = builder.build();
        Call call = getClient().newCall(request);
        // enqueue returns immediately; the callbacks below run later on an OkHttp thread, so both
        // listeners are invoked off the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call failedCall, @NonNull IOException e) {
                // No response arrived at all, so the exception text becomes the error's response.
                JsonHttpClient.logError(failedCall, payload, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call finishedCall, @NonNull Response response) {
                ResponseBody body = response.body();
                // A null body skips parsing and goes to the generic error at the end.
                if (body != null) {
                    // status defaults to 0, so a reply without it never succeeds; code also
                    // defaults to 0, so a missing code does not block success.
                    int code = 0;
                    int status = 0;
                    JSONObject object = null;
                    JSONObject data = null;
                    CommonServerError error = null;
                    try {
                        // Reads the whole body as text; this consumes it, so the body is not read
                        // again below.
                        String text = body.string();
                        if (encoded) {
                            // Plain JSON is used as is, anything else is decoded first
                            if (text.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && text.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                object = new JSONObject(text);
                            } else {
                                try {
                                    // If decoded text is not valid JSON the raw text is parsed
                                    // instead; other exceptions from aDe3 skip this fallback and
                                    // reach the outer catch.
                                    object = new JSONObject(GZEncodeUtils.aDe3(text));
                                } catch (JSONException decodeException) {
                                    object = new JSONObject(text);
                                }
                            }
                        } else {
                            object = new JSONObject(text);
                        }
                        // getJSONObject throws when the nested object is absent or not an object,
                        // which routes to the error path below.
                        data = object.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception exception) {
                        error = new CommonServerError();
                        // If parsing worked but extraction failed, the message is the full reply
                        // JSON; if parsing failed, it is the exception message.
                        if (object != null) {
                            error.setMessage(object.toString());
                        } else {
                            error.setMessage(exception.getMessage());
                        }
                    }
                    if (error != null) {
                        JsonHttpClient.logError(finishedCall, payload, error);
                        if (errorListener != null) {
                            errorListener.onError(error);
                        }
                    } else if (status == 1 && code == 0) {
                        JsonHttpClient.logResponse(finishedCall, payload, object);
                        if (successListener != null) {
                            successListener.onSuccess(object);
                        }
                    } else {
                        // Non-success replies are logged as responses, not errors; data is
                        // non-null here because a null error means extraction succeeded.
                        JsonHttpClient.logResponse(finishedCall, payload, object);
                        if (errorListener != null) {
                            CommonServerError serverError = JsonHttpClient.toServerError(data, object.toString(), status);
                            errorListener.onError(serverError);
                        }
                    }
                } else {
                    // A reply without a body is reported with a fixed decoded message.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    JsonHttpClient.logError(finishedCall, payload, error);
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Log a failed call. The lines are built but not printed.
     */
    private static void logFailure(@NonNull Call call, JSONObject payloads, Exception e) {
        // Nothing is built unless FeatureFlags.getFlagGolf() is true; a null payload appends an
        // empty string.
        if (FeatureFlags.getFlagGolf()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(payloads == null ? "" : payloads.toString())
                    .toString();
            String errorLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Log a success message. The lines are built but not printed.
     */
    private static void logSuccess(@NonNull Call call, JSONObject payloads, JSONObject response) {
        // Same gating and layout as logFailure, with the response object in place of the exception
        // message.
        if (FeatureFlags.getFlagGolf()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(payloads == null ? "" : payloads.toString())
                    .toString();
            String responseLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Builds a CommonServerError from the given error object.
     */
    public static CommonServerError toServerError(JSONObject subobject, String response, int status) {
        // Called by onResponse for non-success replies; subobject must be non-null because
        // buildServerError reads it directly.
        return buildServerError(subobject, response, status);
    }

    /**
     * Build an appropriate ServerError object from a json subobject.
     */
    private static CommonServerError buildServerError(JSONObject subobject, String response, int status) {
        // optInt falls back to 0 when the error code field is missing or not numeric.
        int errorCode = subobject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = subobject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The constructor message is a decoded prefix plus the subobject's JSON; status comes from
        // the caller and response holds the full reply text.
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + subobject);
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMessage);
        serverError.setResponse(response);
        return serverError;
    }
}
