/*
 * Sends signed, encoded JSON requests through one shared OkHttp client and delivers the outcome to
 * listeners on the main thread. post builds a device-info object, adds a timestamp and a signature
 * from Convert.sign, and sends that object as a single header; the API arguments are wrapped in an
 * outer object, encoded with Convert.encode and posted as the body. The asynchronous callbacks
 * decode the reply, read its status code, and call the success listener when it is zero or the
 * error listener otherwise, logging through logSuccess or logError right before any listener is
 * called. Each method measures its own elapsed time and prints it when a fixed threshold is
 * passed.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient3 {
    /**
     * Created lazily by getClient on first use and then reused by every request.
     */
    private static OkHttpClient client;

    /**
     * Tag passed to LogHelper.debug by both logRequest and logFailure.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns as soon as the call is enqueued; results arrive later on the main thread. Either
     * listener may be null, and then that outcome is dropped without any logging.
     */
    public static void post(Context context, String apiUrl, JSONObject apiArgs, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        // Start time for the elapsed-time check at the end of this method.
        final long methodStartTimestamp = System.currentTimeMillis();

        // The device-info object is changed in place: the signature is computed after the
        // timestamp is added but before the signature field is added, so it covers the timestamp
        // and not itself.
        JSONObject deviceInfoJsonObject = DeviceInfoHelper.buildDeviceInfoJson(context);
        // 添加请求时间戳
        try {
            // A JSONException from either put is swallowed, so the header is still sent with
            // whatever fields were added before the failure.
            deviceInfoJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String convertedData = Convert.sign(deviceInfoJsonObject);
            deviceInfoJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedData);
        } catch (JSONException ignored) {
        }
        // Captured by the callbacks so the logs show exactly the header value that was sent.
        String headerJson = deviceInfoJsonObject.toString();
        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii is used because Headers.Builder.add rejects values with non-ASCII
        // characters.
        headersBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);
        Headers headers = headersBuilder.build();

        // headers() replaces any headers already on the builder, so this single header is the only
        // custom one.
        Request.Builder requestBuilder = new Request.Builder().url(apiUrl).headers(headers);

        // With no arguments no body is set, and OkHttp sends the request as a GET instead of a
        // POST.
        if(apiArgs != null) {
            JSONObject apiFinalArgs = new JSONObject();
            try {
                // The caller's arguments are nested under one key; if the put fails the stack
                // trace is printed and the outer object is sent without them.
                apiFinalArgs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is the encoded text of the wrapped object, not raw JSON, so the server must
            // decode it before parsing.
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(apiFinalArgs.toString()));

            requestBuilder.post(requestBody);
        }

        Request request = requestBuilder.build();

        // enqueue runs these callbacks on an OkHttp worker thread, which is why every listener
        // call is posted to the main thread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Only the message of the IOException is kept in the VolleyError, so its cause and
                // stack trace do not reach the listener.
                final long methodStartTimestamp = System.currentTimeMillis();

                // 输出请求参数以及返回的错误请求
                if (errorListener != null) {
                    HandlerExecutor.postToMain(() -> {
                        final long taskStartTimestamp = System.currentTimeMillis();

                        logError(call, headerJson, apiArgs, e);

                        errorListener.onError(new VolleyError(e.getMessage()));

                        final long long2 = System.currentTimeMillis() - taskStartTimestamp;
                        if (long2 > 1713957209175L) {
                            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }

                final long long1 = System.currentTimeMillis() - methodStartTimestamp;
                if (long1 > 1713957209175L) {
                    System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                final long methodStartTimestamp = System.currentTimeMillis();

                try {
                    // A response with no body is reported below as a ParseError instead of being
                    // parsed.
                    ResponseBody body = response.body();
                    if (body != null) {
                        // 首先解析返回的结果
                        String string = body.string();
                        // Text that does not decode to valid JSON throws here and is reported
                        // through the catch block as a ParseError.
                        JSONObject jsonObject = new JSONObject(Convert.decode(string));
                        // optInt returns 0 when the field is missing or not a number, so a reply
                        // without a status field takes the success path.
                        int statusCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (statusCode == 0) {
                            final Callbacks.SuccessListener<JSONObject> sl = successListener;
                            if(sl != null) {
                                // The listener gets the nested object from the reply;
                                // optJSONObject gives null when that field is missing or not an
                                // object.
                                HandlerExecutor.postToMain(() -> {
                                    final long taskStartTimestamp = System.currentTimeMillis();

                                    logSuccess(call, headerJson, apiArgs, jsonObject);

                                    // 如果返回的状态码表明请求成功，则正常返回
                                    sl.onSuccess(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));

                                    final long long2 = System.currentTimeMillis() - taskStartTimestamp;
                                    if (long2 > 1713957209175L) {
                                        System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // 否则返回错误原因
                            String errString = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The server's status code and message go into the error; optString
                            // yields an empty message when the field is missing.
                            YGServerError error = new YGServerError();
                            error.setErrorCode(statusCode);
                            error.setMessage(errString);
                            final Callbacks.ErrorListener el = errorListener;
                            if(el != null) {
                                HandlerExecutor.postToMain(() -> {
                                    final long taskStartTimestamp = System.currentTimeMillis();

                                    // The full decoded reply is logged here, so the server's error
                                    // body appears in the debug log.
                                    logSuccess(call, headerJson, apiArgs, jsonObject);

                                    el.onError(error);

                                    final long long2 = System.currentTimeMillis() - taskStartTimestamp;
                                    if (long2 > 1713957209175L) {
                                        System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is wrapped as a ParseError around a NullPointerException,
                        // and the stack trace is copied so it points at this method.
                        NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError volleyError = new ParseError(e);
                        volleyError.setStackTrace(e.getStackTrace());
                        final Callbacks.ErrorListener el = errorListener;
                        if(el != null) {
                            HandlerExecutor.postToMain(() -> {
                                final long taskStartTimestamp = System.currentTimeMillis();

                                logError(call, headerJson, apiArgs, e);

                                el.onError(volleyError);

                                final long long2 = System.currentTimeMillis() - taskStartTimestamp;
                                if (long2 > 1713957209175L) {
                                    System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Catches failures while reading or parsing the reply, such as an IOException
                    // from string() or a JSONException. Exceptions thrown later inside the posted
                    // lambdas run on the main thread and are not caught here.
                    if (LogHelper.getEnabled()) {
                        e.printStackTrace();
                    }
                    // Wrapping in ParseError lets listeners tell a bad reply apart from a network
                    // failure, which arrives as a plain VolleyError.
                    ParseError parseError = new ParseError(e);
                    parseError.setStackTrace(e.getStackTrace());
                    final Callbacks.ErrorListener el = errorListener;
                    if(el != null) {
                        HandlerExecutor.postToMain(() -> {
                            final long taskStartTimestamp = System.currentTimeMillis();

                            logError(call, headerJson, apiArgs, e);

                            el.onError(parseError);

                            final long long2 = System.currentTimeMillis() - taskStartTimestamp;
                            if (long2 > 1713957209175L) {
                                System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }

                // Measures only the parsing and posting on the worker thread, not the listener
                // calls, which run later.
                final long long1 = System.currentTimeMillis() - methodStartTimestamp;
                if (long1 > 1713957209175L) {
                    System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Covers only building and enqueuing the request, not the network round trip.
        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957209175L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出请求输出日志
     */
    private static void logRequest(@NonNull Call call, String headerJson, JSONObject apiArgs, JSONObject apiResult) {
        final long methodStartTimestamp = System.currentTimeMillis();

        // Writes nothing unless logging is enabled; otherwise it writes the method, URL,
        // arguments, header and result, each after a fixed label, between two banner lines.
        if (LogHelper.getEnabled()) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // call.request() is the request as built in post, so the logged method and URL match
            // what was sent.
            Request request = call.request();

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());

            // Null arguments are logged as empty text, so a GET request still gets a line here.
            LogHelper.debug(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(apiArgs == null ? "" : apiArgs.toString()).toString());

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);

            // String concatenation prints a null result as the text null instead of throwing.
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + apiResult);

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957209175L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry used by post's callbacks; it only delegates to logRequest and times the call.
     */
    public static void logSuccess(Call call, String headerJson, JSONObject apiArgs, JSONObject apiResult) {
        final long methodStartTimestamp = System.currentTimeMillis();

        logRequest(call, headerJson, apiArgs, apiResult);

        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957209175L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出请求失败日志
     */
    private static void logFailure(@NonNull Call call, String headerJson, JSONObject apiArgs, Exception e) {
        final long methodStartTimestamp = System.currentTimeMillis();

        // Uses the same layout as logRequest, but the last line is the exception message instead
        // of a reply.
        if (LogHelper.getEnabled()) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());

            LogHelper.debug(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(apiArgs == null ? "" : apiArgs.toString()).toString());

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957209175L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry used by post's callbacks for network and parse failures; it delegates to
     * logFailure.
     */
    public static void logError(Call call, String headerJson, JSONObject apiArgs, Exception e) {
        final long methodStartTimestamp = System.currentTimeMillis();

        logFailure(call, headerJson, apiArgs, e);

        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957209175L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the client on first call with a 30-second connect timeout, the TimingEventListener
     * factory and retry on connection failure; later calls return the same instance.
     */
    public static OkHttpClient getClient() {
        final long methodStartTimestamp = System.currentTimeMillis();

        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true).build();
        }
        OkHttpClient okHttpClient = client;

        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957209175L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }
}
