/*
 * A JsonRequest variant that gzip-compresses whatever body the parent builds and adds one extra
 * header, with both constructors passing their arguments straight to the parent. Volley calls
 * getBody and getHeaders when sending, so the compressed bytes and the added header go out
 * together.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class EncodedJsonRequest extends JsonRequest {

    public EncodedJsonRequest(int method, String url, JSONObject requestBody, String cachePrefix,
                              Callbacks.ResultCallback<JSONObject> resultCallback,
                              Callbacks.ErrorCallback errorCallback) {
        super(method, url, requestBody, cachePrefix, resultCallback, errorCallback);
    }

    public EncodedJsonRequest(int method, String url, JSONObject requestBody, String cachePrefix,
                              Callbacks.ResultCallback<JSONObject> resultCallback,
                              Callbacks.ErrorCallback errorCallback, int timeoutMs) {
        super(method, url, requestBody, cachePrefix, resultCallback, errorCallback, timeoutMs);
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // Compresses the parent's serialized JSON bytes, so any change to how the parent builds
        // the body still passes through gzip.
        byte[] gzipCompress = FileUtils4.gzipCompress(super.getBody());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzipCompress;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        Map<String, String> headers = super.getHeaders();
        // Puts one decoded name and value into the map returned by the parent, so that map must be
        // mutable; an existing entry with the same key is overwritten.
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }
}
