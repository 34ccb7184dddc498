/*
 * Sends the privacy-policy JSON request through a Volley queue that is created on first use and
 * then kept in this singleton.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Fetches the privacy policy's version record (update flag, policy page, change notes).
 */
public class PrivacyApi {
    private static final PrivacyApi instance = new PrivacyApi();
    private RequestQueue queue;

    public static PrivacyApi getInstance() {
        return instance;
    }

    public void fetchPolicy(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonObjectRequest request = new JsonObjectRequest(url, null, listener, errorListener);
        // The retry count comes from OkRequest's static count, which is 0 unless it has been set.
        // The timeout and backoff are Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                OkRequest.getRetryPolicyCount(), DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue().add(request);
    }

    /**
     * Synchronized so that concurrent first calls build only one queue.
     */
    private synchronized RequestQueue queue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(AppContextHolder.getContext());
        }
        return queue;
    }
}
