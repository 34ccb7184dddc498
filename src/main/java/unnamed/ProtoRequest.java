/*
 * Sends protobuf-encoded HTTP requests through Volley and hands the decoded protobuf responses to
 * callbacks. A caller gets a Builder from newBuilder with the response prototype, adds the request
 * message, URL and flags, and create() turns it into a ProtoRequest. When createRequest is later
 * called with an auth header, it wraps the request in a ProtoVolleyRequest bound to notifySuccess
 * and notifyError. That inner request serializes the body message and attaches the auth header. It
 * keeps the raw response bytes from the network step and parses them only at delivery, either
 * straight into the prototype's type or first as a NetProtobuf.Response envelope whose code
 * selects success or a server error.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The type parameter is the expected response message type; the outgoing payload is a separate
 * message whose type need not match it.
 */
public class ProtoRequest<T extends Message> extends JsonRequest2<ProtoRequest<T>, T> {
    /**
     * Used only as a factory: its newBuilderForType decodes the response bytes, so it must be set
     * by the time a response is parsed.
     */
    private final T prototype;
    /**
     * Outgoing payload; when null, getBody returns null and the logs show an empty body.
     */
    private final Message body;
    /**
     * Copied from the builder's enableCache flag and passed as the binary flag of
     * ProtoVolleyRequest, where true means the response is parsed without the NetProtobuf.Response
     * envelope.
     */
    private boolean cacheEnabled;

    /**
     * Copies the builder's message references once, so later setter calls on the builder do not
     * change these three fields.
     */
    public ProtoRequest(Builder<T> builder) {
        super(builder);
        // The builder's extra message becomes the outgoing body, while its main message, read
        // next, only defines the response type.
        body = Builder.getExtraMessage(builder);
        prototype = (T) Builder.getMessage(builder);
        cacheEnabled = Builder.isCacheEnabled(builder);
        this.retryLimit = 0;
    }

    /**
     * Runs as the success callback of ProtoVolleyRequest: when logging is on it writes out the
     * method, URL, request body, auth header and response as JSON, then forwards the decoded
     * message to listener2 if one was set.
     */
    private void notifySuccess(String authHeader, Message response) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        if (LogHelper.getEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url2);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (body != null ? new JsonFormat().printToString(body) : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authHeader);
            // A null response takes the short log line, so JsonFormat is never handed null;
            // responses of two particular class names take the same short path.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            }
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Without a listener the decoded response is dropped after logging.
        if (listener2 != null) {
            ((Callbacks.SuccessListener) listener2).onSuccess(response);
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime;
        if (duration > 1713957209176L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a builder on the small request queue with no response callback and records msg as the
     * response prototype, not as the request body; the body is set separately with
     * setExtraMessage.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T msg) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        Builder<T> result = Builder.withMessage(new Builder<>(context, RequestQueueFactory.getSmallQueue(context), null), msg);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime;
        if (duration > 1713957209176L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Error counterpart of notifySuccess: logs the same request details plus the error message,
     * then passes the error on unchanged to errorListener if present.
     */
    private void notifyError(String authHeader, VolleyError error) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        if (LogHelper.getEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url2);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (body != null ? new JsonFormat().printToString(body) : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authHeader);
            // A null error logs an empty message instead of throwing.
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Without an error listener the failure is only visible in the log.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime;
        if (duration > 1713957209176L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the Volley request for one send; authHeader is captured by both callbacks, so either
     * outcome is logged with the header the request actually carried.
     */
    @Override
    public Request<?> createRequest(String authHeader, JSONObject jsonBody) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Each lambda closes over this ProtoRequest, so the callbacks use listener2 and
        // errorListener as they are when the response arrives.
        Callbacks.SuccessListener<Message> listener = response -> notifySuccess(authHeader, response);
        Callbacks.ErrorListener errorListener = error -> notifyError(authHeader, error);
        // Argument order matters: cacheEnabled fills the binary slot, body becomes the request
        // message and prototype the response prototype.
        Request<?> request = new ProtoVolleyRequest<>(method, url2, authHeader, body, prototype, cacheEnabled, listener, errorListener);
        // A retry policy from handler2 wins; otherwise each attempt starts with a 10 second
        // timeout and one retry is allowed, and with backoff multiplier 1.0 Volley adds 10 × 1.0
        // seconds, so the retry waits 20 seconds.
        if (handler2 != null) {
            request.setRetryPolicy(handler2);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0F));
        }
        if (LogHelper.getEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url2);
            // When paramArray2 is set, it is logged in place of the protobuf body.
            if (paramArray2 != null) {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray2.toString());
            } else {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (body != null ? new JsonFormat().printToString(body) : ""));
            }
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authHeader);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long duration = endTime - startTime;
        if (duration > 1713957209176L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * Volley request whose response type is raw bytes: parseNetworkResponse only captures the
     * bytes and cache headers, and all protobuf decoding and error mapping happen in
     * deliverResponse.
     */
    public static class ProtoVolleyRequest<T extends Message> extends Request<byte[]> {
        /**
         * Same value as Volley's Request.Method.GET.
         */
        public static final int METHOD_GET = 0;
        /**
         * Serialized again on each getBody call; null means the request has no body.
         */
        private final MessageLite requestMessage;
        private final Callbacks.SuccessListener<T> listener;
        private final T responsePrototype;
        /**
         * Sent as the only header when non-empty; null or empty falls back to the base class
         * headers.
         */
        private final String authHeader;
        private final Object lock = new Object();
        /**
         * True skips the envelope: the raw bytes are parsed directly as the response type.
         */
        private final boolean binary;

        public ProtoVolleyRequest(int method, String url, String authHeader, MessageLite requestMessage, T responsePrototype, boolean binary, Callbacks.SuccessListener<T> listener, @Nullable Callbacks.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authHeader = authHeader;
            this.requestMessage = requestMessage;
            this.listener = listener;
            this.responsePrototype = responsePrototype;
            this.binary = binary;
        }

        /**
         * Decodes data into a new message of the prototype's type and hands it to the listener; a
         * malformed payload throws before the listener runs, and a null listener means nothing is
         * parsed or delivered.
         */
        private void deliverParsed(ByteString data) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            if (listener != null) {
                // the listener is read under the lock, parsing and delivery happen outside it
                Callbacks.SuccessListener current;
                synchronized (lock) {
                    current = listener;
                }
                // mergeFrom into a fresh builder from newBuilderForType leaves the prototype
                // itself unchanged, so one prototype serves every response.
                current.onSuccess(responsePrototype.newBuilderForType().mergeFrom(data).build());
            }
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Volley calls this for the bytes to write, and each call serializes the message again.
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            if (requestMessage != null) {
                byte[] result = requestMessage.toByteArray();
                long endTime = System.currentTimeMillis(); // 记录结束时间
                long duration = endTime - startTime;
                if (duration > 1713957209176L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                long endTime = System.currentTimeMillis(); // 记录结束时间
                long duration = endTime - startTime;
                if (duration > 1713957209176L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        /**
         * Routes a raw response: binary mode parses it directly, otherwise it is read as an
         * envelope whose code decides between success and a server error. An
         * InvalidProtocolBufferException from either parse is turned into a Volley ParseError and
         * sent down the error path instead of escaping.
         */
        public void handleRawResponse(byte[] raw) {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            try {
                if (binary) {
                    // copyFrom copies raw into a ByteString so both modes hand deliverParsed the
                    // same type.
                    ByteString data = ByteString.copyFrom(raw);
                    deliverParsed(data);
                } else {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(raw);
                    if (LogHelper.getEnabled()) {
                        // Payload size in whole thousands of bytes decides how much is logged:
                        // 7,999 bytes gives 7 and prints the full envelope as JSON, while 8,000
                        // bytes gives 8 and prints only that count.
                        int size = response.getData().size() / 1000;
                        if (size <= 7) {
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                        } else {
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 counts as success, and only the data field is decoded as the response
                    // type.
                    if (response.getCode() == 0) {
                        deliverParsed(response.getData());
                    } else {
                        // Any other code reaches the error listener as a YGServerError carrying
                        // the envelope's code and message; the data field is ignored.
                        YGServerError e = new YGServerError();
                        e.setErrorCode(response.getCode());
                        e.setMessage(response.getMsg());
                        deliverError(e);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogHelper.getEnabled()) {
                    e.printStackTrace();
                }

                // The stack trace is copied from the protobuf exception so the ParseError points
                // at the failed parse instead of at this line.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Every request reports the same fixed content type.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Keeps the body bytes untouched together with cache headers parsed from the response, and
         * turns any exception thrown here into a ParseError result.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            try {
                Response<byte[]> result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long endTime = System.currentTimeMillis(); // 记录结束时间
                long duration = endTime - startTime;
                if (duration > 1713957209176L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                Response<byte[]> result = Response.error(new ParseError(e));
                long endTime = System.currentTimeMillis(); // 记录结束时间
                long duration = endTime - startTime;
                if (duration > 1713957209176L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        /**
         * Replaces the base headers instead of adding to them whenever an auth header is present.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            // TextUtils.isEmpty treats both null and the empty string as absent.
            if (!TextUtils.isEmpty(authHeader)) {
                Map<String, String> result = new HashMap<>();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authHeader);
                long endTime = System.currentTimeMillis(); // 记录结束时间
                long duration = endTime - startTime;
                if (duration > 1713957209176L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            Map<String, String> result = super.getHeaders();
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Volley passes in the bytes stored by parseNetworkResponse; decoding here keeps the
         * server-error and parse-error branches together in handleRawResponse.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            handleRawResponse(response);
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * ProtoRequest Builder class
     */
    public static class Builder<T extends Message> extends JsonRequest2.Builder<ProtoRequest<T>, T> {
        /**
         * Response prototype, set through newBuilder or withMessage and read by the ProtoRequest
         * constructor.
         */
        private T message;
        /**
         * Optional outgoing payload; stays null unless setExtraMessage is called.
         */
        private Message extraMessage;
        /**
         * Off by default, so responses are expected inside the NetProtobuf.Response envelope
         * unless enableCache is called.
         */
        private boolean cacheEnabled = false;

        public Builder(Context context, RequestQueue operator, ProtoCallback onResponseCallback) {
            this(context, operator);
        }

        /**
         * Only forwards to the superclass, which holds the fields such as url and params that
         * create() checks.
         */
        private Builder(Context context, RequestQueue operator) {
            super(context, operator);
        }

        /**
         * Generic in M so any message type can be the body, independent of the response type T;
         * returns this for chaining.
         */
        public <M extends Message> Builder<T> setExtraMessage(M msg) {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            this.extraMessage = msg;
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private; other code sets the prototype through the static withMessage.
         */
        private Builder<T> setMessage(T msg) {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            this.message = msg;
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static wrapper around setMessage, used by newBuilder to record the prototype.
         */
        public static <T extends Message> Builder<T> withMessage(Builder<T> builder, T msg) {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            Builder<T> result = builder.setMessage(msg);
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Takes a raw Builder so a builder of any type argument can be read.
         */
        public static Message getExtraMessage(Builder builder) {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            Message result = builder.extraMessage;
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the prototype as a plain Message; the ProtoRequest constructor casts it back to
         * T.
         */
        public static <T extends Message> Message getMessage(Builder<T> builder) {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            Message result = builder.message;
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static <T extends Message> boolean isCacheEnabled(Builder<T> builder) {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            boolean result = builder.cacheEnabled;
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Superclass build hook, answered by create().
         */
        @Override
        public ProtoRequest<T> build2() {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            ProtoRequest<T> result = create();
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Checks the builder and makes the request: a missing params becomes an empty JSONObject,
         * and a null url throws IllegalArgumentException before any request is constructed.
         */
        public ProtoRequest<T> create() {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            // Sets the default on the builder itself, so it stays in place for any later create()
            // call.
            if (params == null) {
                params = new JSONObject();
            }

            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis(); // 记录结束时间
                long duration = endTime - startTime;
                if (duration > 1713957209176L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // The constructor reads this builder's message, extra message and cache flag at this
            // moment.
            ProtoRequest<T> result = new ProtoRequest<>(this);
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * From here on, requests built from this builder run in binary mode and parse responses
         * without the envelope.
         */
        public Builder<T> enableCache() {
            long startTime = System.currentTimeMillis(); // 记录开始时间
            this.cacheEnabled = true;
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long duration = endTime - startTime;
            if (duration > 1713957209176L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
