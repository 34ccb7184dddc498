/*
 * Sends ad auto-strategy requests and reports each result or error to the callbacks passed in.
 * Every URL comes from getNewUrl, which joins getHost, getFunName and a fixed path through
 * DeviceInfoHelper.buildTimestampedKey. getHost picks between two hosts depending on whether the
 * AppInfoProvider2 module reports a timeout of 0. requestStrategy and requestFileStrategy send
 * protobuf requests with method 1, and requestStrategyJson posts an empty JSONObject with a retry
 * policy.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 广告自动策略请求
 */
public class StrategyRequest extends BaseNetworkApi {
    public StrategyRequest(Context context) {
        super(context);
    }

    /**
     * Returns one of two fixed paths chosen by the proto flag; requestStrategy asks for the proto
     * path.
     */
    private String getStrategyPath(boolean proto) {

        long l = System.currentTimeMillis();
        if (proto) {
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713957208531L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }

        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208531L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * requestFileStrategy passes true here, while requestStrategyJson passes false and so also
     * builds its URL from a file path.
     */
    private String getFilePath(boolean proto) {

        long l = System.currentTimeMillis();
        if (proto) {
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713957208531L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }

        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208531L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * A fixed name that getNewUrl places between the host and the path.
     */
    @Override
    public String getFunName() {
        long l = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208531L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public String getHost() {

        long l = System.currentTimeMillis();
        // The module is looked up through ServiceLocator on every call, so a change in its timeout
        // switches the host for the next URL that is built.
        if (ServiceLocator.getModule(AppInfoProvider2.class).getTimeoutMillis() == 0) {
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713957208531L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }

        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208531L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public String getNewUrl(String path) {

        long l = System.currentTimeMillis();
        // Host and function name are recomputed each time, so each request gets a freshly built
        // URL.
        String ret = DeviceInfoHelper.buildTimestampedKey(getHost(), getFunName(), path);

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208531L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    public void requestFileStrategy(Callbacks.ResultCallback<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> callback, Callbacks.ErrorCallback errorCallback) {

        long l = System.currentTimeMillis();
        String url = getNewUrl(getFilePath(true));
        // No fields are set on the builder, so the request message is empty. The response type's
        // default instance is passed as the response prototype.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ((ProtoRequest.Builder) ProtoRequest.newBuilder(AppCore.getApp(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setExtraMessage(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setListener(callback)
                .setErrorListener(errorCallback))
                .create()
                .send();

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208531L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void requestStrategyJson(Callbacks.ResultCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) {

        long l = System.currentTimeMillis();
        String url = getNewUrl(getFilePath(false));
        // The JSON body is empty; the URL alone selects what is fetched.
        JSONObject json = new JSONObject();
        // The retry policy gets 30 * 1000 = 30000, 3 and 1.0f. The protobuf requests in this class
        // set no retry policy here.
        ApiRequest3.createBuilder(AppCore.getApp())
                .setUrl(url)
                .setJsonObject(json)
                .setSuccessListener(callback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .setRetryPolicy(new RetryPolicy(30 * 1000, 3, 1.0f))
                .build()
                .postPlain();

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208531L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void requestStrategy(Callbacks.ResultCallback<AdAutoStrategyProto.AdAutoStrategyResponse> callback, Callbacks.ErrorCallback errorCallback) {

        long l = System.currentTimeMillis();
        String url = getNewUrl(getStrategyPath(true));
        // Like requestFileStrategy, this sends an empty request message, but it uses the strategy
        // path and the strategy response type.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ((ProtoRequest.Builder) ProtoRequest.newBuilder(AppCore.getApp(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setExtraMessage(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setListener(callback)
                .setErrorListener(errorCallback))
                .create()
                .send();

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208531L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
