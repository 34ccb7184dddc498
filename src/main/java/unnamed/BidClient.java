/*
 * Builds a protobuf bid request and posts it as JSON through Volley to the config url. The JSON
 * answer is read back into the protobuf response. Success or an error message goes to one
 * callback. Callers share one instance from Holder.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.protobuf.ExtensionRegistry;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import org.json.JSONObject;

/**
 * Asks the bidding server for a CSJ server-to-server bid (CsjBiddingBaseAd): the request carries the
 * SDK's bidding token, the app and code ids (and the extra bid parameters where the config wants
 * them); the answer is read into {@link CSJS2SBiddingBean.Resp}.
 */
public class BidClient {

    /**
     * Holder's INSTANCE is created when Holder is first used, which gives a lazily made single
     * instance without locking.
     */
    public static class Holder {
        public static final BidClient INSTANCE = new BidClient();

        private Holder() {
        }
    }

    public void request(String token, String appId, String codeId, ResultCallback16<Object> callback) {
        // Each field passes through TimingUtils.logTiming before it goes into the builder.
        send(CSJS2SBiddingBean.Req.newBuilder().setToken(TimingUtils.logTiming(token))
                .setAppId(TimingUtils.logTiming(appId)).setCodeId(TimingUtils.logTiming(codeId)).build(), callback);
    }

    public void requestWithExtra(String token, String appId, String codeId, String extra, ResultCallback16<Object> callback) {
        send(CSJS2SBiddingBean.Req.newBuilder().setToken(TimingUtils.logTiming(token))
                .setAppId(TimingUtils.logTiming(appId)).setCodeId(TimingUtils.logTiming(codeId))
                .setExtra(TimingUtils.logTiming(extra)).build(), callback);
    }

    private void send(CSJS2SBiddingBean.Req req, ResultCallback16<Object> callback) {
        JSONObject body;
        try {
            // The protobuf message is printed as JSON text and parsed again so Volley can send it
            // as a JSONObject. If that fails, the error goes to the callback and nothing is sent.
            body = new JSONObject(new JsonFormat().printToString(req));
        } catch (Exception e) {
            callback.onError(e.getMessage());
            return;
        }
        RequestQueueFactory.getSmallQueue(AppCore.getApp()).add(new JsonObjectRequest(Request.Method.POST,
                UrlBuilder.getConfigUrl(), body, response -> {
            try {
                CSJS2SBiddingBean.Resp.Builder resp = CSJS2SBiddingBean.Resp.newBuilder();
                // The answer is merged into a fresh builder with no extensions. A malformed answer
                // ends in onError, as a network error does.
                new JsonFormat().merge(response.toString(), ExtensionRegistry.getEmptyRegistry(), resp);
                callback.onSuccess(resp.build());
            } catch (Exception e) {
                callback.onError(e.getMessage());
            }
        }, error -> callback.onError(error.getMessage())));
    }
}
