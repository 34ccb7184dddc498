/*
 * Builds two network requests against a commerce host resolved through the base class's
 * getHostCommerceNew, with the caller's success and error listeners attached. The two request
 * methods share the same URL lookup, builder chain and postPlain call. They differ only in the
 * method code given to setMethod.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceRequest2 extends BaseNetworkApi {
    private final String funName;

    public CommerceRequest2(Context context) {
        super(context);
        this.funName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Recomputes its return value on every call instead of returning the funName field.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208526L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Resolves the URL first, then chains the URL, listeners and method code 1 into requestBuilder
     * and sends it through postPlain; results come back only through the listeners.
     */
    public void requestNewCommerce(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            String hostCommerceNew = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder()
                    .setUrl(hostCommerceNew)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build()
                    .postPlain();
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208526L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as requestNewCommerce apart from method code 0 passed to setMethod.
     */
    public void requestCommerce(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            String hostCommerceNew = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestBuilder()
                    .setUrl(hostCommerceNew)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(0)
                    .build()
                    .postPlain();
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208526L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
