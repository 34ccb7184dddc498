/*
 * Builds and sends the ad-configuration network requests: each public method picks a path by the
 * app's new-host flag, turns it into a full URL through getNewUrl, assembles a body and hands it
 * to a JSON or protobuf client whose listeners receive the result. postAdRequest and
 * requestAdConfig enrich their requests the same way: the network type name, the strategy
 * manager's count, the previous strategy id when the position is in the shown set, and a bid flag
 * when the resolved target's code is at least 220. Every method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigFetcher extends BaseNetworkApi {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigFetcher(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // The call is timed, and the elapsed milliseconds are printed only above the fixed
        // threshold; the same pattern closes every method below.
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957208535L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public String getNewUrl(String configUrl) {
        long startTime = System.currentTimeMillis();
        // The URL combines the base URL from UrlBuilder.getConfigUrl, this class's function name
        // and the caller's path, so overriding getFunName changes every URL this class builds.
        String s = UrlBuilder.buildTimestampedKey(UrlBuilder.getConfigUrl(), getFunName(), configUrl);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957208536L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    public void postAdRequest(String stgType, String adPostData, Callbacks.SuccessListener<JSONObject> onLoadListener, Callbacks.ErrorListener onErrorListener) {
        long startTime = System.currentTimeMillis();
        String baseUrl;
        // Both branches pass a decoded path to getNewUrl; only the path argument depends on the
        // new-host flag.
        if(AppCore.getAppConfig().isNewHostEnabled()){
            baseUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            baseUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Any exception from building the body or sending is caught and delivered to
        // onErrorListener as a VolleyError, so the caller must pass a non-null error listener.
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stgType);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPostData);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkNameHelper.getNetworkTypeName(AppCore.getApp()));
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AlgStrategyManager.getInstance().getCount());

            // The previous strategy id is added only for types already in the shown set; otherwise
            // the request goes out without it and a debug line records the type.
            if (AdPositionCache.isInShownSet(stgType)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdPositionCache.getStgId(stgType));
            } else {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + stgType,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + stgType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdSdkRegistry.AdTargetInfo info = AdSdkRegistry.resolveTarget(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The null check covers an unresolved target; a code of 219 leaves the flag out, while
            // 220 or above adds it as true.
            if (info != null && info.targetCode >= 220) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            // Results reach the caller only through onLoadListener or onErrorListener; the method
            // returns nothing.
            JsonClient.newBuilder(AppCore.getApp()).setUrl(baseUrl).setParams(obj).setListener(onLoadListener).setErrorListener(onErrorListener).setRetryCount(1)
                    .setHandler(new RetryPolicy(15000, 3, 1.0f)).build2().send();
        } catch (Exception e) {
            onErrorListener.onError(new VolleyError(e));
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957208536L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Unlike postAdRequest there is no try/catch here, so a failure while building the protobuf
     * request propagates to the caller instead of reaching onErrorListener.
     */
    public void requestAdConfig(Report params, Callbacks.SuccessListener<PositionConfigBean> onLoadListener, Callbacks.ErrorListener onErrorListener) {
        long startTime = System.currentTimeMillis();
        String baseUrl;
        if(AppCore.getAppConfig().isNewHostEnabled()){
            baseUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            baseUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The strategy manager's count is narrowed to int for the operation-count field, and the
        // real-time bid flag is set to true on every request.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(TimingUtils.logTiming(params.getTitle())).setSessionId(TimingUtils.logTiming(params.getLabel()))
                .setRealtimeBid(true).setNetworkType(TimingUtils.logTiming(NetworkNameHelper.getNetworkTypeName(AppCore.getApp())))
                .setOperationCount((int) AlgStrategyManager.getInstance().getCount()).setRealTimeBidType(params.getCount());

        if (AdPositionCache.isInShownSet(params.getTitle())) {
            builder.setPreStgId(TimingUtils.logTiming(AdPositionCache.getStgId(params.getTitle())));
        } else {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + params.getTitle(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + params.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdSdkRegistry.AdTargetInfo info = AdSdkRegistry.resolveTarget(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (info != null && info.targetCode >= 220) {
            builder.setBidSupport(true);
        }

        // Optional fields are set only when present: a limit of 0 or less, a null weight or null
        // scores leave the matching field unset.
        if (params.getLimit() > 0) {
            builder.setStgType(params.getLimit());
        }

        if (!(params.getWeight() == null)) {
            builder.setCachePrice(params.getWeight());
        }

        if (!(params.getScores() == null)) {
            builder.putAllMaxBidEcpmMap(params.getScores());
        }
        // A timeout policy is created only for positions that AdCacheManager2 contains; for others
        // policy stays null and is passed to setHandler as is.
        TimeoutRetryPolicy policy = null;
        boolean contains = AdCacheManager2.getInstance().contains(params.getTitle());
        if (contains) {
            AdConfig3 config = AdPositionCache.loadAdConfig();
            // Defaults to 5000 when no stored config exists; with a config whose sessionCount is
            // 3000, the policy gets a 3000 timeout and 0 retries.
            int timeout = 5000;
            if (config != null) {
                timeout = config.sessionCount;
            }
            policy = new TimeoutRetryPolicy(timeout, 0, 1.0f);
        }
        ProtoRequest.newBuilder(AppCore.getApp(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setExtraMessage(builder.build())
                .setUrl(baseUrl).setRetryCount(1).setHandler(policy).setListener(
                        resp -> {
                            long startTime1 = System.currentTimeMillis();
                            // The response is converted to a PositionConfigBean only when a
                            // success listener exists; with a null listener it is discarded.
                            if (onLoadListener != null) {
                                onLoadListener.onSuccess(ConfigConverter.convertAdConfig(resp));
                            }
                            long l = System.currentTimeMillis() - startTime1;
                            if (l > 1713957208536L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                ).setErrorListener(onErrorListener).build2().send();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957208536L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends an empty JSON body with the same single retry count and 15000, 3, 1.0f policy as
     * postAdRequest.
     */
    public void requestDefaultConfig(Callbacks.SuccessListener<JSONObject> onLoadListener, Callbacks.ErrorListener onErrorListener) {
        long startTime = System.currentTimeMillis();
        String baseUrl;
        if(AppCore.getAppConfig().isNewHostEnabled()){
            baseUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            baseUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject obj = new JSONObject();
        JsonClient.newBuilder(AppCore.getApp()).setUrl(baseUrl).setParams(obj).setListener(onLoadListener)
                .setErrorListener(onErrorListener).setRetryCount(1).setHandler(new RetryPolicy(15000, 3, 1.0f)).build2().send();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957208536L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same shape as requestDefaultConfig; the two differ only in the decoded path strings passed
     * to getNewUrl.
     */
    public void requestPlainJson(Callbacks.SuccessListener<JSONObject> onLoadListener, Callbacks.ErrorListener onErrorListener) {
        long startTime = System.currentTimeMillis();
        String baseUrl;
        if(AppCore.getAppConfig().isNewHostEnabled()){
            baseUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            baseUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject obj = new JSONObject();
        JsonClient.newBuilder(AppCore.getApp()).setUrl(baseUrl).setParams(obj).setListener(onLoadListener)
                .setErrorListener(onErrorListener).setRetryCount(1).setHandler(new RetryPolicy(15000, 3, 1.0f)).build2().send();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957208536L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The body carries only the strategy manager's count; a failure while putting it or sending is
     * reported through onErrorListener.
     */
    public void requestWithOperationCount(Callbacks.SuccessListener<JSONObject> onLoadListener, Callbacks.ErrorListener onErrorListener) {
        long startTime = System.currentTimeMillis();
        String baseUrl;
        if(AppCore.getAppConfig().isNewHostEnabled()){
            baseUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            baseUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AlgStrategyManager.getInstance().getCount());
            JsonClient.newBuilder(AppCore.getApp()).setUrl(baseUrl).setParams(obj).setListener(onLoadListener).setErrorListener(onErrorListener).setRetryCount(1)
                    .setHandler(new RetryPolicy(15000, 3, 1.0f)).build2().send();
        } catch (Exception e) {
            onErrorListener.onError(new VolleyError(e));
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957208536L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
