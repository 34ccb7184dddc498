/*
 * Abstract network API that sends a JSON object to a URL supplied by a subclass and records events
 * through a batch logger owned by each instance. Requests come from createRequestBuilder, which
 * pre-wires a listener that queues received JSON on that logger, and sendRequest adds the URL,
 * payload, timeout and logging callbacks before posting.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseWebRequest extends BaseNetworkApi implements EventConfig, EventLogger {
    private final BatchEventLogger requestHelper;

    public BaseWebRequest(Context context) {
        super(context);
        // The batch logger is built around this instance and is final, so every flush, logEvent
        // and enqueue in this class reaches the same logger.
        this.requestHelper = new BatchEventLogger(this);
    }

    /**
     * Static accessor used by the anonymous listener in createRequestBuilder to reach the logger
     * of the enclosing instance.
     */
    public static BatchEventLogger getRequestHelper(BaseWebRequest request) {
        return request.requestHelper;
    }

    @Override
    public void flush() {
        this.requestHelper.flush();
    }

    public abstract String getApiUrl();

    @Override
    public final String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void sendRequest(JSONObject jSONObject) {
        // Starts from the pre-wired builder, so the queueing listener stays attached, then sets
        // the subclass URL, the given JSON and a timeout of 1, and posts as plain content; success
        // and VolleyError outcomes are only written to the debug log.
        createRequestBuilder()
                .setUrl(getApiUrl())
                .setResponse(jSONObject)
                .setTimeout(1)
                .setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jSONObject) {
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorCallback(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                    }
                })
                .build()
                .postPlain();
    }

    /**
     * Each call returns a new builder bound to this instance's context.
     */
    public final JsonCallRequest.JsonRequestBuilder createRequestBuilder() {
        return new JsonCallRequest.JsonRequestBuilder(this.mContext)
                .setErrorListener(new Callbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jSONObject) {
                        getRequestHelper(BaseWebRequest.this).enqueue(jSONObject);
                    }
                });
    }

    /**
     * Final, so subclasses cannot route events anywhere other than the batch logger.
     */
    @Override
    public final void logEvent(String eventType, JSONObject data) {
        this.requestHelper.logEvent(eventType, data);
    }
}
