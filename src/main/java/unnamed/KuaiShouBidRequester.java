/*
 * Sends a bid request for one ad position and hands the result to a ResultCallback16 as a bidding
 * protobuf response. requestBid reads a config switch and takes one of two paths. The first is a
 * JSON POST through Volley, whose reply is copied field by field into the protobuf types. The
 * second is a protobuf request to a gateway built from the configured URL. Both paths report
 * through the same callback, onSuccess with a Resp or onError with a message, and both return
 * before the reply arrives. A shared instance comes from the nested holder.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance is bound to the application context from AppCore.getApp(), handed to
 * BaseNetworkApi. The gateway path later reads it as mContext.
 */
public class KuaiShouBidRequester extends BaseNetworkApi {

    /**
     * The constructor is public, so instances can be created besides the one the holder keeps.
     */
    public KuaiShouBidRequester() {
        super(AppCore.getApp());
    }

    /**
     * The JVM runs the holder's static initializer once, on its first use, so INSTANCE is built
     * lazily and the language guarantees thread-safe publication without locking.
     */
    public static class InstanceHolder {

        private InstanceHolder() {
        }

        /**
         * Built during holder class initialization, so every getInstance call returns this same
         * object.
         */
        private static final KuaiShouBidRequester INSTANCE = new KuaiShouBidRequester();

        public static KuaiShouBidRequester getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBidRequester result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957209006L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    /**
     * Forwards to the holder, so a caller gets the shared instance without touching the nested
     * class.
     */
    public static KuaiShouBidRequester getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBidRequester result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209006L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209006L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String result = UrlBuilder.getConfigUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209006L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 发送竞价请求
     */
    public final void requestBid(String uid, String posId, String sdkToken,
                                 ResultCallback16<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Direct S2S JSON request when enabled in the config, otherwise the protobuf gateway
        if (AdConfigManager.getInstance().isSwitchEnabled()) {
            // The configured domain goes into the JSON body as a field value, not into the request
            // URL, which requestS2sBid fixes on its own.
            String s2sDomain = AdConfigManager.getInstance().getConfigUrl();
            requestS2sBid(uid, posId, s2sDomain, sdkToken, callback);
        } else {
            // The gateway path takes no sdkToken argument, so a token passed by the caller is
            // dropped on this branch.
            requestBidViaGateway(uid, posId, callback);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209006L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestBidViaGateway(String uid, String posId,
                                      ResultCallback16<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The final URL is derived from the configured base by UrlBuilder.buildTimestampedKey,
        // which also takes two decoded strings.
        String originUrl = UrlBuilder.getConfigUrl();
        String url = UrlBuilder.buildTimestampedKey(originUrl, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // posId must be a decimal long. A value such as "abc" makes Long.parseLong throw
        // NumberFormatException straight out of requestBid, before any callback runs.
        KuaiShouS2SBiddingBean.AdImpInfo info = KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                .setPosId(Long.parseLong(posId)).build();
        // The request's sdkToken field is filled from TimingUtils.logTiming(uid), not from a token
        // argument.
        KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(TimingUtils.logTiming(uid)).addAdImpInfo(info).build();
        // Resp's default instance is handed to the builder beside the Req body, with one retry
        // allowed. build2 produces the request that send dispatches below.
        ProtoRequest<KuaiShouS2SBiddingBean.Resp> request = ProtoRequest
                .newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setExtraMessage(req).setUrl(url).setRetryCount(1).setListener(
                        resp -> {
                            long startTime2 = System.currentTimeMillis();
                            // The response is turned into JSON text through JsonFormat only when
                            // logging is on, so the formatting is skipped otherwise.
                            if (LogHelper.getEnabled()) {
                                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        new JsonFormat().printToString(resp));
                            }
                            callback.onSuccess(resp);
                            long endTime2 = System.currentTimeMillis();
                            if (endTime2 - startTime2 > 1713957209006L) {
                                System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }).setErrorListener(error -> {
                    long startTime3 = System.currentTimeMillis();
                    // The error's message may be null, and it is passed on unchanged.
                    callback.onError(error.getMessage());
                    long endTime3 = System.currentTimeMillis();
                    if (endTime3 - startTime3 > 1713957209006L) {
                        System.out.println(endTime3 - startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build2();
        request.send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209006L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private final void requestS2sBid(String uid, String posId, String s2sDomain, String sdkToken,
                                     ResultCallback16<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The request URL is a fixed decoded string, whatever the configured domain is.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The try covers building the JSON body and queueing the request. A JSONException from put
        // lands in the outer catch and is reported through onError before this method returns.
        try {
            JSONObject PramsJSONObject = new JSONObject();
            PramsJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s2sDomain);
            PramsJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            PramsJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            // The body carries a one-element array describing the single ad position. posId is
            // sent as a string here, while the gateway path sends it as a long.
            JSONArray adImpInfoJSONArray = new JSONArray();
            JSONObject adImpInfoJSONObject = new JSONObject();
            adImpInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            adImpInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Index 0 of the new empty array takes the only entry.
            adImpInfoJSONArray.put(0, adImpInfoJSONObject);
            PramsJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpInfoJSONArray);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + PramsJSONObject.toString());
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Method 1 is Volley's POST, with the JSON object as the request body.
            JsonObjectRequest baseRequest = new JsonObjectRequest(
                    1,
                    url,
                    PramsJSONObject,
                    response -> {
                        long startTime2 = System.currentTimeMillis();
                        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Missing numeric fields default to -1 and missing strings to "". A
                        // response without the result and id fields still yields a Resp, with both
                        // set to -1.
                        try {
                            long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponse = KuaiShouS2SBiddingBean.KsOriginResponse
                                    .newBuilder().setResult(result).setErrorMsg(errorMsg).setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            // The bid list is optional. Entries that are not JSON objects are
                            // skipped, so an array of [object, "x", object] yields two AdBids.
                            JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adBids != null && adBids.length() > 0) {
                                for (int i = 0; i < adBids.length(); i++) {
                                    JSONObject adBidObj = adBids.optJSONObject(i);
                                    if (adBidObj != null) {
                                        // A bid without a creative id gets -1, and missing ecpm
                                        // values become 0.
                                        KuaiShouS2SBiddingBean.AdBids adBid = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(adBidObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                .setEcpm(adBidObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                .setBidEcpm(adBidObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                .setWinNoticeUrl(adBidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setLossNoticeUrl(adBidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).build();
                                        ksOriginResponse.addAdBids(adBid);
                                    }
                                }
                            }
                            // The request id is llsid as decimal text, so an absent llsid gives
                            // "-1".
                            KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId("" + llsid).setKsOriginResponse(ksOriginResponse.build())
                                    .build();
                            callback.onSuccess(resp);
                        } catch (Exception e) {
                            callback.onError(e.getMessage());
                        }
                        long endTime2 = System.currentTimeMillis();
                        if (endTime2 - startTime2 > 1713957209006L) {
                            System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long startTime3 = System.currentTimeMillis();
                        // This message stands in for the error text only when Volley passes a null
                        // error.
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            errorMsg = error.getMessage();
                        }
                        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        callback.onError(errorMsg);
                        long endTime3 = System.currentTimeMillis();
                        if (endTime3 - startTime3 > 1713957209006L) {
                            System.out.println(endTime3 - startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
            // The request goes onto the small queue from RequestQueueFactory. Both listeners run
            // later, after this method has returned.
            RequestQueueFactory.getSmallQueue(AppCore.getApp()).add(baseRequest);
        } catch (Exception e) {
            // Any failure before queueing is reported synchronously, so the caller may get onError
            // before requestBid returns.
            callback.onError(e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209006L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
