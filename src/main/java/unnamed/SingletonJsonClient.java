/*
 * Gives the app one shared wrapper around a CommerceRequest built from the application object, and
 * forwards JSON payloads to it through three send methods. Double-checked creation in getInstance
 * delays building that CommerceRequest until the first caller asks for the client. sendJson and
 * sendJsonRequest replace missing callbacks with no-op ones before handing off, so the underlying
 * request methods get non-null listeners. postEvent always supplies its own no-op listeners and
 * ignores the outcome.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class SingletonJsonClient {
    /**
     * volatile is required for the double-checked locking in getInstance. Without it, another
     * thread could see a non-null reference to an instance that is not yet fully constructed.
     */
    private static volatile SingletonJsonClient instance;
    /**
     * Evaluated when the singleton is first constructed, so the client keeps whatever
     * AppCore.getApp() returns at that moment.
     */
    private CommerceRequest client = new CommerceRequest(AppCore.getApp());

    /**
     * Private, so getInstance is the only way to obtain the client.
     */
    private SingletonJsonClient() {
    }

    public static SingletonJsonClient getInstance() {

        long l$ = System.currentTimeMillis();
        try {
            // The unsynchronized check skips the lock on every call after creation. The second
            // check inside the lock stops two threads that both saw null from each building an
            // instance.
            if (instance == null) {
                synchronized (SingletonJsonClient.class) {
                    if (instance == null) {
                        instance = new SingletonJsonClient();
                    }
                }
            }
            return instance;
        } finally {
            long l_ = System.currentTimeMillis() - l$;if (l_ > 1713957208863l)
                System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void sendJson(JSONObject jsonObject, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {

        long l$ = System.currentTimeMillis();
        // A null success listener is swapped for one that ignores the response, so callers may
        // pass null to send without waiting for a reply.
        Callbacks.SuccessListener<JSONObject> listener = successListener != null ? successListener : response -> {

            long l$1 = System.currentTimeMillis();

            long l_ = System.currentTimeMillis() - l$1;if (l_ > 1713957208863l)
                System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        };
        // A null error listener likewise becomes a no-op, so failures are silently dropped.
        Callbacks.ErrorListener error = errorListener != null ? errorListener : e -> {

            long l$2 = System.currentTimeMillis();

            long l_1 = System.currentTimeMillis() - l$2;if (l_1 > 1713957208863l)
                System.out.println(l_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        };
        // Identical to sendJsonRequest except that this sends through requestWithData rather than
        // requestWithBody.
        client.requestWithData(jsonObject, listener, error);
        long l_2 = System.currentTimeMillis() - l$;if (l_2 > 1713957208863l)
            System.out.println(l_2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public void postEvent(String endpoint, JSONObject jsonObject) {

        long l$ = System.currentTimeMillis();
        // Both anonymous listeners discard the response and the VolleyError, so a caller of
        // postEvent gets no signal of delivery or failure.
        client.requestWithParams(endpoint, jsonObject, new Callbacks.SuccessListener() {

            public void handleSuccess(JSONObject param1JSONObject) {

                long l$ = System.currentTimeMillis();

                long l_ = System.currentTimeMillis() - l$;if (l_ > 1713957208863l)
                    System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object response) {

                long l$ = System.currentTimeMillis();
                // The raw listener receives an Object and casts it to JSONObject; a response of
                // any other type throws ClassCastException here.
                handleSuccess((JSONObject) response);

                long l_ = System.currentTimeMillis() - l$;if (l_ > 1713957208863l)
                    System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }, new Callbacks.ErrorListener() {

            @Override
            public void onError(VolleyError param1VolleyError) {

                long l$ = System.currentTimeMillis();

                long l_ = System.currentTimeMillis() - l$;if (l_ > 1713957208863l)
                    System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        });
        long l_ = System.currentTimeMillis() - l$;if (l_ > 1713957208863l)
            System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public void sendJsonRequest(JSONObject jsonObject, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {

        long l$ = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> listener = successListener != null ? successListener : response -> {

            long l$1 = System.currentTimeMillis();

            long l_ = System.currentTimeMillis() - l$1;if (l_ > 1713957208863l)
                System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        };
        Callbacks.ErrorListener error = errorListener != null ? errorListener : e -> {

            long l$2 = System.currentTimeMillis();

            long l_1 = System.currentTimeMillis() - l$2;if (l_1 > 1713957208863l)
                System.out.println(l_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        };
        // Uses requestWithBody; otherwise the null-callback handling is the same as in sendJson.
        client.requestWithBody(jsonObject, listener, error);
        long l_2 = System.currentTimeMillis() - l$;if (l_2 > 1713957208863l)
            System.out.println(l_2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
}
