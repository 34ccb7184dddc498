/*
 * Wraps a JsonPostRequest so that one JSON POST can report its outcome to several listeners: the
 * raw JSONObject goes to the listener inherited from ApiRequest3, and, when a Converter is set, a
 * typed result of T goes to a separate success listener. The wrapper registers itself as the
 * helper's success and error callback, so each response enters through onSuccess and each failure
 * through onError, and both hand their listener calls to TaskTimer.runTimedNow. Callers set the
 * parser and listeners with the chaining setters, then start the call with executeRequest, or with
 * loadUserThenRequest when a user id must be present first.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * T is the type the optional Converter produces from the response JSON; without a Converter no T
 * is ever produced.
 */
public final class DataRequest<T> extends ApiRequest3 implements Callbacks.SuccessListener, Callbacks.ErrorListener {

    //默认错误
    private final Callbacks.ErrorCallback defaultErrorListener;
    //json
    private final Callbacks.ResultCallback<JSONObject> jsonListener;
    /**
     * Last body returned by buildSignedBody; it is kept when a later build throws, so a failed
     * build returns the previous body, or null if none was ever built.
     */
    private String cachedResult;
    //请求
    private final JsonPostRequest requestHelper;
    /**
     * Typed listener; it is called only when responseParser is also set.
     */
    private Callbacks.SuccessListener<T> successListener2;
    /**
     * Notified after defaultErrorListener for each failure that reaches onError.
     */
    private Callbacks.ErrorListener customErrorListener;
    /**
     * Turns the response JSONObject into T; while null, no typed result is produced and
     * successListener2 is never called.
     */
    private Converter<T, JSONObject> responseParser;

    public DataRequest(CacheConfigBuilder config) {
        // Only config.store goes to the base class; the whole config builds the helper.
        super(config.store);
        this.requestHelper = new JsonPostRequest(config);
        // listeners come from the fields inherited from ApiRequest3
        this.jsonListener = successListener;
        this.defaultErrorListener = errorListener;


        // Registering this object as both callbacks routes every helper outcome through onSuccess
        // or onError below; without either line that outcome would reach no listener.
        requestHelper.setSuccessCallback(this);
        requestHelper.setErrorCallback(this);

    }

    /**
     * Returns this so it can be chained with the other setters before executeRequest.
     */
    public DataRequest<T> setResponseParser(Converter<T, JSONObject> converter) {
        long timestamp_start = System.currentTimeMillis();
        this.responseParser = converter;
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DataRequest<T> setSuccessListener(Callbacks.SuccessListener<T> listener) {
        long timestamp_start = System.currentTimeMillis();
        this.successListener2 = listener;
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Starts the call with whatever parser and listeners are set at this moment, so set them
     * first.
     */
    public final void executeRequest() {
        long timestamp_start = System.currentTimeMillis();
        this.requestHelper.execute();
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildParams() {
        long timestamp_start = System.currentTimeMillis();
        JSONObject result = this.requestHelper.buildParams();
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Makes sure a user id exists before sending. Example: if getUserInfo returns null, or a
     * UserInfo whose id is empty, fetchUserInfo runs first and the request is sent only from its
     * success callback; with an id such as "42" the request is sent at once.
     */
    public final void loadUserThenRequest() {
        long timestamp_start = System.currentTimeMillis();
        UserService service;
        // If the UserService lookup throws, only a log line is written and the method returns: no
        // request is sent and no error listener is told.
        try {
            service = ModuleManager.getModule(UserService.class);
        } catch (Exception unused) {
            DebugLog2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp_end = System.currentTimeMillis();
            if ((timestamp_end - timestamp_start) > 1713957214072L) {
                System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UserInfo userService = service.getUserInfo();
        // A null UserInfo is treated the same as an empty id.
        CharSequence usailService2 = userService == null ? null : userService.getUserId();
        if (TextUtils.isEmpty(usailService2)) {
            UserService usailService3 = service;
            Callbacks.SuccessListener onUserLoaded = new Callbacks.SuccessListener() {
                // The loaded UserInfo is not passed on; its arrival only triggers executeRequest.
                public void onUserInfo(UserInfo userInfo) {
                    long timestamp_start = System.currentTimeMillis();
                    DataRequest.this.executeRequest();
                    long timestamp_end = System.currentTimeMillis();
                    if ((timestamp_end - timestamp_start) > 1713957214071L) {
                        System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long timestamp_start = System.currentTimeMillis();
                    // The cast expects the user service to deliver a UserInfo; any other type
                    // throws ClassCastException here.
                    onUserInfo((UserInfo) o);
                    long timestamp_end = System.currentTimeMillis();
                    if ((timestamp_end - timestamp_start) > 1713957214071L) {
                        System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            Callbacks.ErrorListener onUserFailed = new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long timestamp_start = System.currentTimeMillis();
                    // A failed user fetch is reported like a failed request, through both error
                    // listeners.
                    DataRequest.this.onError(volleyError);
                    long timestamp_end = System.currentTimeMillis();
                    if ((timestamp_end - timestamp_start) > 1713957214072L) {
                        System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            usailService3.fetchUserInfo(onUserLoaded, onUserFailed);
        } else {
            executeRequest();
        }
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String buildSignedBody(boolean flag) {
        long timestamp_start = System.currentTimeMillis();
        try {
            this.cachedResult = this.requestHelper.buildSignedBody(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = this.cachedResult;
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void dispatchResponse(final JSONObject response) {
        long timestamp_start = System.currentTimeMillis();
        // The raw JSON notification is handed to TaskTimer before the Converter runs, so a
        // Converter that throws does not stop that hand-off.
        if (this.jsonListener != null) {
            Runnable notifyJson = new Runnable() {
                @Override
                public void run() {
                    long timestamp_start1 = System.currentTimeMillis();
                    // The listener is read through the static accessor when the Runnable runs, not
                    // captured when it is built.
                    DataRequest.getJsonListener(DataRequest.this).onSuccess(response);
                    long timestamp_end1 = System.currentTimeMillis();
                    if ((timestamp_end1 - timestamp_start1) > 1713957214071L) {
                        System.out.println((timestamp_end1 - timestamp_start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            TaskTimer.runTimedNow(notifyJson);
        }
        Converter<T, JSONObject> objCV = this.responseParser;
        if (objCV != null) {
            // Conversion runs here on the calling thread whenever a parser is set, even when no
            // typed listener is set.
            final T objectConvert = objCV.convert(response);
            if (this.successListener2 != null) {
                Runnable responseSuccess = new Runnable() {
                    @Override
                    public void run() {
                        long timestamp_start1 = System.currentTimeMillis();
                        // successListener2 is read again when the Runnable runs; the null check
                        // above took place when the Runnable was built.
                        DataRequest.getSuccessListener2(DataRequest.this).onSuccess(objectConvert);
                        long timestamp_end1 = System.currentTimeMillis();
                        if ((timestamp_end1 - timestamp_start1) > 1713957214071L) {
                            System.out.println((timestamp_end1 - timestamp_start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                TaskTimer.runTimedNow(responseSuccess);
            }
        }
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(final VolleyError volleyError) {
        long timestamp_start = System.currentTimeMillis();
        // The error is wrapped once, so both listeners receive the same object.
        final VolleyError volleyError2 = ErrorUtils.withDefaultMessage(volleyError);

        Runnable notifyError = new Runnable() {
            @Override
            public void run() {
                long timestamp_start1 = System.currentTimeMillis();
                // The default listener is told first, then the custom one; each is skipped when
                // null.
                if (DataRequest.getDefaultErrorListener(DataRequest.this) != null) {
                    DataRequest.getDefaultErrorListener(DataRequest.this).onError(volleyError2);
                }
                if (DataRequest.getCustomErrorListener(DataRequest.this) != null) {
                    DataRequest.getCustomErrorListener(DataRequest.this).onError(volleyError2);
                }
                long timestamp_end1 = System.currentTimeMillis();
                if ((timestamp_end1 - timestamp_start1) > 1713957214071L) {
                    System.out.println((timestamp_end1 - timestamp_start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        TaskTimer.runTimedNow(notifyError);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object response) {
        long timestamp_start = System.currentTimeMillis();
        dispatchResponse((JSONObject) response);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels only the helper's call; the parser and listeners stay set.
     */
    public final void resetRequest() {
        long timestamp_start = System.currentTimeMillis();
        this.requestHelper.cancel();
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns DataRequest<?>, so a chain that continues after this call loses the type T.
     */
    public DataRequest<?> setCustomErrorListener(Callbacks.ErrorListener errorListener) {
        long timestamp_start = System.currentTimeMillis();
        this.customErrorListener = errorListener;
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * These static accessors give the anonymous Runnables the field's value at the time they run;
     * each throws NullPointerException for a null argument.
     */
    public static Callbacks.ResultCallback getJsonListener(DataRequest DataRequest2) {
        long timestamp_start = System.currentTimeMillis();
        Callbacks.ResultCallback result = DataRequest2.jsonListener;
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Callbacks.ErrorListener getCustomErrorListener(DataRequest DataRequest2) {
        long timestamp_start = System.currentTimeMillis();
        Callbacks.ErrorListener result = DataRequest2.customErrorListener;
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Callbacks.SuccessListener getSuccessListener2(DataRequest DataRequest2) {
        long timestamp_start = System.currentTimeMillis();
        Callbacks.SuccessListener result = DataRequest2.successListener2;
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Callbacks.ErrorCallback getDefaultErrorListener(DataRequest DataRequest2) {
        long timestamp_start = System.currentTimeMillis();
        Callbacks.ErrorCallback result = DataRequest2.defaultErrorListener;
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957214072L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
