/*
 * Sends JSON requests through a BaseNetworkApi request builder and hands the outcome to a
 * caller-supplied listener as an ApiResult. requestModel builds the body with createJsonParams,
 * then registers a success listener that maps the JSON reply onto the model class with Gson and an
 * error listener that turns a YGServerError into a model carrying the server's error code. Both
 * successful replies and server-reported errors arrive as ApiResult.success, so callers tell them
 * apart by the model's success flag; parse failures and other errors arrive as ApiResult.failure.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class JsonRequestHelper {

    public static <T> void executeRequest(Object tag, final String path, final Class<T> modelClass, final ResponseListener<JSONObject> paramsFiller, final ResponseListener<ApiResult<T>> callback) {
        long obfuscatedStartTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if (currentTime - obfuscatedStartTime > 1713957209170L) {
            System.out.println(currentTime - obfuscatedStartTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds the request body: a null filler yields an empty JSONObject, otherwise the filler
     * writes its fields into a fresh object that is then returned.
     */
    private static JSONObject createJsonParams(@Nullable ResponseListener<JSONObject> paramsFiller) {
        long obfuscatedStartTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        if (paramsFiller == null) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - obfuscatedStartTime > 1713957209170L) {
                System.out.println(currentTime - obfuscatedStartTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return jsonObject;
        }
        // Exceptions from the filler are printed and swallowed, so the body keeps whatever was
        // written before the throw; for example, a filler that puts "page" and then throws still
        // sends {"page":...}.
        try {
            paramsFiller.accept(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - obfuscatedStartTime > 1713957209170L) {
            System.out.println(currentTime - obfuscatedStartTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Fires an asynchronous request of the given HTTP method to api.getUrl(path); results reach
     * callback from the success or error listener, not from this method's return.
     */
    public static <T extends BaseModel> void requestModel(BaseNetworkApi api, Object tag,
                                                          int method, final String path, final Class<T> modelClass, @Nullable ResponseListener<JSONObject> paramsFiller,
                                                          @NonNull final ResponseListener<ApiResult<T>> callback) {
        long obfuscatedStartTime = System.currentTimeMillis();

        api.requestBuilder().setUrl(api.getUrl(path)).setJsonObject(createJsonParams(paramsFiller)).setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long obfuscatedStartTime = System.currentTimeMillis();
                try {
                    Gson gson = new GsonBuilder().create();
                    // The whole reply is deserialized into modelClass; any exception here,
                    // including one from setSuccess or from callback itself, is caught and
                    // followed by a failure result.
                    T result = gson.fromJson(response.toString(), modelClass);
                    result.setSuccess(true);
                    callback.accept(ApiResult.success(modelClass.cast(result)));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.accept(ApiResult.failure());
                }

                long currentTime = System.currentTimeMillis();
                if (currentTime - obfuscatedStartTime > 1713957209170L) {
                    System.out.println(currentTime - obfuscatedStartTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long obfuscatedStartTime = System.currentTimeMillis();

                // A server-reported error is still delivered as ApiResult.success, wrapping a
                // fresh model whose code is the server's error code and whose success flag is
                // false, so callers must check the model rather than the ApiResult alone.
                if (error instanceof YGServerError) {
                    try {
                        YGServerError serverError = (YGServerError) error;
                        // Needs an accessible no-argument constructor on modelClass; if reflection
                        // fails, control falls through to the generic failure below.
                        T result = modelClass.newInstance();
                        result.setCode(serverError.getErrorCode());
                        result.setSuccess(false);
                        callback.accept(ApiResult.success(modelClass.cast(result)));
                        return;
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                // other errors, and a server error whose model can't be made, are delivered as a failure
                callback.accept(ApiResult.failure());
                long currentTime = System.currentTimeMillis();
                if (currentTime - obfuscatedStartTime > 1713957209170L) {
                    System.out.println(currentTime - obfuscatedStartTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).setMethod(method).build().postPlain();

        long currentTime = System.currentTimeMillis();
        if (currentTime - obfuscatedStartTime > 1713957209170L) {
            System.out.println(currentTime - obfuscatedStartTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
