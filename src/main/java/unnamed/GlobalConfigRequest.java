/*
 * Requests the global configuration from the config endpoint in one of two encodings.
 * fetchGlobalConfig sends a protobuf request carrying the AlgStrategyManager count and the app's
 * support-group packages, then converts the protobuf response to AdConfig3 before calling the
 * listener. fetchConfigWithJson sends the same two values as JSON and passes the response
 * JSONObject to the listener unchanged. Both build their URL through getNewUrl and both set a
 * retry count of 1 and the same RetryPolicy(10000, 1, 1.0F).
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

/** @noinspection ALL*/
public class GlobalConfigRequest extends BaseNetworkApi {
    private static final String TAG = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208534L) {
            System.out.println(elapsed
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String params) {
        long currentTimeMillis = System.currentTimeMillis();
        // getFunName is called through this, so a subclass that overrides it also changes the URL
        // built here.
        String url = DeviceInfoHelper.buildTimestampedKey(DeviceInfoHelper.getConfigUrl(), this.getFunName(), params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208534L) {
            System.out.println(elapsed
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void fetchGlobalConfig(Callbacks.SuccessListener<AdConfig3> listener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = this.getNewUrl(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) AlgStrategyManager.getInstance().getCount()).setSupportGroupPackages(AppCore.getAppConfig().getSupportGroupPackages());
        ProtoRequest.newBuilder(AppCore.getApp(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setExtraMessage(builder.build())
                .setUrl(newUrl).setRetryCount(1).setListener(response -> {
            long startTime = System.currentTimeMillis();
            // Without a success listener the response is never converted, so ConfigConverter runs
            // only when there is a receiver for its result.
            if (listener != null) {
                AdConfig3 config = ConfigConverter.convertResponse(response);
                listener.onSuccess(config);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713957208534L) {
                System.out.println(elapsedTime
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(errorListener).setHandler(new RetryPolicy(10000, 1, 1.0F)).build2().send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208534L) {
            System.out.println(elapsed
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfigWithJson(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = this.getNewUrl(li1ilIl.li1llI1ll(new byte[]{},
                new byte[]{}));
        // Starts as null, but the constructor on the next lines cannot throw, so a non-null object
        // is always sent.
        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), AppCore.getAppConfig().getSupportGroupPackages());
            params.put(li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}), AlgStrategyManager.getInstance().getCount());
        } catch (JSONException e) {
        }

        // Unlike fetchGlobalConfig, no response conversion is set up here, so the listener
        // receives the JSON result directly.
        JsonClient request = JsonClient.newBuilder(AppCore.getApp()).setUrl(newUrl).setParams(params).setListener(listener).setErrorListener(errorListener).setRetryCount(1).setHandler(new RetryPolicy(10000, 1, 1.0F)).build2();
        request.send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208534L) {
            System.out.println(elapsed
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
