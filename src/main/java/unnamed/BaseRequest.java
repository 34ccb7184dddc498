package unnamed;

import org.json.JSONObject;

/**
 * 以 JSON 对象为请求体的请求。
 */
public abstract class BaseRequest<T> extends TextRequest2<T> {

    public BaseRequest(int method, String url, JSONObject jsonRequest, Callbacks.ResultCallback<T> listener, Callbacks.ErrorCallback errorListener) {
        // The JSON object's text becomes the request body; a null object gives a null body.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }
}
