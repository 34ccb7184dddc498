package unnamed;

import com.android.volley.toolbox.StringRequest;

/**
 * A plain request whose answer is the response text, told to the app's own success and error listeners.
 */
public class UrlRequest extends StringRequest {
    public UrlRequest(int method, String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        // The app's success listener is adapted by a method reference; the error listener is
        // passed as it is.
        super(method, url, listener::onSuccess, errorListener);
    }
}
