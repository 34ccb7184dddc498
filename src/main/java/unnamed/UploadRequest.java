/*
 * Posts JSON to a fixed endpoint and reports the outcome to the caller's callbacks. The URL comes
 * from the inherited getUrl with two fixed strings, and the request builder comes from the
 * inherited requestBuilder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class UploadRequest extends BaseNetworkApi {
    private final String path = StringDecoder.decode(new byte[]{}, new byte[]{});
    public UploadRequest(Context context) {
        super(context);
    }

    /**
     * Supplies the fixed function name the base API uses for this request type.
     */
    @Override
    public String getFunName() {

        long l = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957209130L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }


    /**
     * json must not be null and is sent as given, with method 1. Unlike StrategyRequest, the URL
     * is built with getUrl rather than getNewUrl, and the builder comes from requestBuilder.
     */
    public void postJson(@NonNull JSONObject json, Callbacks.ResultCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) {

        long l = System.currentTimeMillis();
        // Both URL parts are produced by StringDecoder on each call rather than cached in fields.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 创建请求
        requestBuilder().setUrl(url).setJsonObject(json).setSuccessListener(callback).setErrorListener(errorCallback)
                .setMethod(1)
                .build()
                .postPlain();

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957209130L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void uploadLog(int level, String tag, String msg, String trace, String attachment, Callbacks.ResultCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) {

        long l = System.currentTimeMillis();

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957209130L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
