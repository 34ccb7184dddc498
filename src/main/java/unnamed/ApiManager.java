/*
 * Holds one shared object that sends status and object reports through an ApiRequester.
 * getInstance creates it lazily with double-checked locking. postStatus posts AdPriority(1) on the
 * default EventBus, builds a one-field JSON body and sends it. When the request later succeeds or
 * fails, it posts AdPriority(2) or AdPriority(3), so subscribers see 1 followed by 2 or 3.
 * sendObject hands its name and JSON straight to the requester's report call and posts no events.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiManager {
    /**
     * volatile makes the double-checked read at the first null test see a fully constructed object
     * once another thread has published it.
     */
    private static volatile ApiManager instance;
    private Context appContext;
    private ApiRequester apiRequester;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context is used only on the first call; every later call returns the existing instance
     * and ignores its argument.
     */
    public static ApiManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ApiManager.class) {
                // The second test, inside the lock, stops two threads that both saw null outside
                // it from each building an instance.
                if (instance == null) {
                    instance = new ApiManager(context);
                }
            }
        }
        ApiManager apiManager = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208538L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiManager;
    }

    private ApiManager(Context context) {
        // Keeps the application context rather than the caller's, which may be an Activity with a
        // shorter life than this process-wide object.
        this.appContext = context.getApplicationContext();
        this.apiRequester = new ApiRequester(context);
    }

    public void postStatus(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Priority 1 is posted before the body is built, so it still goes out when building fails
        // and no request is sent.
        EventBus.getDefault().post(new AdPriority(1));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            this.apiRequester.postRequest(jSONObject, new Callbacks.SuccessListener<JSONObject>() {
                @Override // unnamed.Callbacks.SuccessListener
                public void onSuccess(JSONObject jSONObject2) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdPriority(2));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713957208537L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override // unnamed.Callbacks.ErrorListener
                public void onError(VolleyError volleyError) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdPriority(3));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713957208537L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // After a JSONException no request is made, so neither priority 2 nor 3 follows the 1
            // posted above.
            LogHelper.exception(TAG, e);
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208538L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendObject(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends the caller's JSON object as given, with no events and no handling of the outcome
        // here.
        this.apiRequester.report(str, jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208538L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
