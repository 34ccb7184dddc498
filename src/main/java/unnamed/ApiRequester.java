/*
 * Sends JSON requests and reports events for callers, building on the request builder and host
 * lookup inherited from BaseNetworkApi. postRequest wraps the caller's object in a new JSON body
 * and posts it to a URL from getHostXmsensors, passing both listeners to the builder. report hands
 * a path and its data to the EventManager instance obtained for the stored context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester extends BaseNetworkApi {
    private final String tag = StringCipher.decode(new byte[] {}, new byte[] {});

    public ApiRequester(Context context) {
        super(context);
    }

    @Override public String getFunName() {
        long t = System.currentTimeMillis();
        String str = StringCipher.decode(new byte[] {}, new byte[] {});
        t = System.currentTimeMillis() - t;
        if (t > 1713957208538L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public void postRequest(JSONObject map,
                            Callbacks.SuccessListener<JSONObject> mResponseListener,
                            Callbacks.ErrorListener mErrorListener) {
        long t = System.currentTimeMillis();
        final String url = getHostXmsensors(StringCipher.decode(new byte[] {}, new byte[] {}));

        try {
            JSONObject json = new JSONObject();
            // The caller's object becomes the value of one key, so the body sent is a one-entry
            // wrapper, not the object itself.
            json.put(StringCipher.decode(new byte[] {}, new byte[] {}), map);
            requestBuilder()
                    .setUrl(url)
                    .setJsonObject(json)
                    .setSuccessListener(mResponseListener)
                    .setErrorListener(mErrorListener)
                    .setMethod(1)
                    .build()
                    .postPlain();
        } catch (JSONException e) {
            // When the try block throws a JSONException, this method calls neither listener; the
            // error is only logged and printed.
            LogHelper.exception(tag, e);
            e.printStackTrace();
        }
        t = System.currentTimeMillis() - t;

        if (t > 1713957208538L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void report(String path, JSONObject data) {
        long t = System.currentTimeMillis();
        final EventManager manager = EventManager.getInstance(mContext);
        // No network work happens here; queuing and delivery are left to EventManager.
        manager.logEvent(path, data);
        t = System.currentTimeMillis() - t;

        if (t > 1713957208538L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }
}
