/*
 * Network API that supplies a host picked by the app environment and a function name, and sends an
 * encrypted payload. post2 builds the URL through the inherited getUrl and wraps encryptData under
 * a single key in a JSON body. It passes the URL, body and both callbacks to the builder from
 * requestBuilder, then sends the request with postPlain.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AdConfigLoader extends BaseNetworkApi {
    public AdConfigLoader(Context context) {
        super(context);
    }

    /**
     * The host depends only on AppContext.getEnvironment(), read on each call.
     */
    @Override
    public String getHost() {
        long begin = System.currentTimeMillis();

        String host;
        // Environment 0 selects the first host; any other value, including negative ones, selects
        // the second.
        if (AppContext.getEnvironment() == 0) {
            host = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            host = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957208798L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Returns a fixed function name, decoded fresh on each call.
     */
    @Override
    public String getFunName() {
        long begin = System.currentTimeMillis();

        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957208798L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * encryptData is sent as given; this method does no encryption itself.
     */
    public void post2(String encryptData, Callbacks.ResultCallback<JSONObject> callback,
                      Callbacks.ErrorCallback errorCallback) {
        long begin = System.currentTimeMillis();

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject data = new JSONObject();
            // The body has exactly one field, whose value is the encrypted string.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptData);
            // Both callbacks go to the builder, so their outcome depends on postPlain.
            requestBuilder().setUrl(url)
                    .setJsonObject(data)
                    .setSuccessListener(callback)
                    .setErrorListener(errorCallback)
                    .setMethod(1)
                    .build()
                    .postPlain();
        } catch (Exception e) {
            // An exception while building the body or request is only printed, and this method
            // then invokes neither callback.
            e.printStackTrace();
        }

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957208798L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
