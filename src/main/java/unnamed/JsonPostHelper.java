/*
 * Posts a JSON body to a URL by passing it and both callbacks to JsonHttpClient.postJson with a
 * leading false, returning that method's Call.
 */
package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public class JsonPostHelper {
    public static Call postJson(String url,
                                JSONObject jsonBody,
                                final Callbacks.ResultCallback<JSONObject> callback,
                                final Callbacks.ErrorCallback errorCallback) {
        return JsonHttpClient.postJson(false, url, jsonBody, callback, errorCallback);
    }
}
