/*
 * Runs one Kuaishou server-to-server bid for an ad position and reports how it ends. requestBid
 * checks that the SDK's load manager exists, gets a bid request token from a scene made by
 * createSceneBuilder, and sends it with the position id and app key through KuaiShouBidRequester.
 * A winning first bid is rewritten with its ecpm, kept in bidResponse as JSON and handed on
 * through notifyBidWin; any other outcome goes through notifyFailure, which posts handleFailure
 * via ThreadHelper. bidResponse is shared state: a scene built after a win carries it.
 * onLowerSelected and reportWinNotice fill placeholders in reportTag and sourceTag with bid prices
 * and send the results as network requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAd extends AbstractBidLoader {

    private static final int STATE_READY = 1;
    private static final int STATE_PENDING = 2;

    /**
     * JSON form of the rebuilt winning Kuaishou response, set in handleResponse just before
     * notifyBidWin; createSceneBuilder attaches it only when it is non-empty, so scenes built
     * before a win go out without a bid response.
     */
    public String bidResponse;
    /** The video's sound: 0 the SDK's default, 1 muted, else on. */
    public int soundSetting;

    public KsBiddingAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem config, AdListener listener, CardState cardState, String adSourceReportTag) {
        super(context, adBaseController, config, listener, cardState, adSourceReportTag);
    }

    /**
     * Success listener for the win notice request sent by reportWinNotice; it only writes a debug
     * log, and the response body is not read.
     */
    private void onRequestSuccess(String response) {
        long start = System.currentTimeMillis();

        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the bid callback; the work is handed to postFailure, so
     * handleFailure is deferred through ThreadHelper.post instead of running inside the network
     * callback.
     */
    public static void notifyFailure(final KsBiddingAd bidAd, final String priceOrErrorCode, final String failMsg) {
        long start = System.currentTimeMillis();
        bidAd.postFailure(priceOrErrorCode, failMsg);
        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a bid failure at most once per loader: when the base class's reported flag is
     * already set it returns at once. Otherwise it calls prepareLoader, then passes the code and
     * message, joined by a decoded separator, to the base class's one-argument handleFailure, and
     * finally calls onLowerSelected so the loss report is sent.
     */
    private void handleFailure(String priceOrErrorCode, String failMsg) {
        long start = System.currentTimeMillis();
        if (reported) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208997L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        prepareLoader();
        // For example, a missing token reaches here as code "504" followed by the separator and
        // the message, all in a single string.
        handleFailure(priceOrErrorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + failMsg);
        onLowerSelected();
        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the load manager is absent; otherwise the SDK builds the token from a
     * scene made by createSceneBuilder, so the placement id, reward extras and any stored
     * bidResponse all feed into it.
     */
    private String getBidRequestToken2() {
        long start = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208997L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String bidToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    /**
     * Error listener for the win notice request from reportWinNotice; it only logs, and the
     * VolleyError is not inspected.
     */
    private void onBidError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the loss report that onLowerSelected sends; it only logs.
     */
    private void onBidSuccess(String response) {
        long start = System.currentTimeMillis();
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss report that onLowerSelected sends; it only logs.
     */
    private void onBidFailure(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns before the failure is handled, because handleFailure runs later inside the Runnable
     * given to ThreadHelper.post; requestBid calls this directly when the token is empty.
     */
    private void postFailure(String priceOrErrorCode, String failMsg) {
        long start = System.currentTimeMillis();
        ThreadHelper.post(() -> handleFailure(priceOrErrorCode, failMsg));
        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the winning bid to the base class's setupBid: the JSON response, the price worked out
     * in handleResponse, and the win and loss notice URLs.
     */
    public static void notifyBidWin(KsBiddingAd bidAd, String bidResponse, Double price, String winNoticeUrl, String lossNoticeUrl) {
        long start = System.currentTimeMillis();
        bidAd.setupBid(bidResponse, price, winNoticeUrl, lossNoticeUrl);
        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the runnable inline only when the SDK load manager exists. Otherwise it calls
     * prepareLoader and the base class's handleFailure with a decoded message, and the runnable
     * never runs; unlike the two-argument handleFailure, this path neither checks reported nor
     * calls onLowerSelected.
     */
    public void runWhenReady(final Runnable runnable) {
        long start = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            prepareLoader();
            handleFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            runnable.run();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The Kuaishou SDK is started, so a load (or a bid request) can be made. */
    public boolean isReadyToBid() {
        return KsAdSDK.getLoadManager() != null;
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();

        // Loading is allowed under the same single condition as bidding: the Kuaishou load manager
        // must exist.
        boolean isReadyToBid = isReadyToBid();

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReadyToBid;
    }

    /**
     * Builds the Kuaishou scene used both for the bid token and for the load itself.
     * Long.parseLong throws NumberFormatException if placementId is null or not numeric, so the
     * placement id must be a decimal number. The user id and media extra go in under two decoded
     * keys as reward callback extra data.
     */
    public KsScene.Builder createSceneBuilder() {
        long start = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(placementId));
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaExtra());
        builder.rewardCallbackExtraData(map);
        // bidResponse is attached only once a win has stored it; a null or empty value leaves the
        // scene without a bid response.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public boolean isBiddingEnabled() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void requestBid() {
        long start = System.currentTimeMillis();

        // When the SDK is not started, no bid request is made and finishReport runs instead of any
        // failure callback.
        if (isReadyToBid()) {
            final String bidRequestToken = getBidRequestToken2();
            // A null or empty token ends the bid at once with failure code 504, posted through
            // postFailure, and no request is sent.
            if (TextUtils.isEmpty(bidRequestToken)) {
                postFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1713957208997L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The requester answers through onSuccess, which casts the object to Resp and calls
            // handleResponse, or through onError, which reports failure code 510.
            KuaiShouBidRequester.getInstance().requestBid(bidRequestToken, positionId, getAppKey(), new ResultCallback16() {

                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long start = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String code = String.valueOf(ksOriginResponse.getResult());
                    String errMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    // A bid counts only when the Kuaishou result is 1 and the list holds at least
                    // one bid; only the first bid is used, and any others are ignored.
                    if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            long bidEcpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // Replaces a decoded placeholder in the win notice URL with the
                                // ecpm value; for example, an ecpm of 1234 puts "1234" where the
                                // placeholder stood. An empty URL is left as it is.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidEcpm));
                            }
                            try {
                                // Copies the response with its first bid's bidEcpm set to the ecpm
                                // and its win notice URL set to the filled-in one, so the JSON
                                // stored in bidResponse and later given to the SDK carries both.
                                KuaiShouS2SBiddingBean.KsOriginResponse build = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(bidEcpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                bidResponse = new JsonFormat().printToString(build);
                                // The ecpm is divided by 100.0 to get the price; for example, an
                                // ecpm of 1234 gives a price of 12.34.
                                Double price = adBids.getEcpm() / 100.0;
                                notifyBidWin(KsBiddingAd.this, bidResponse, price, winNoticeUrl, adBids.getLossNoticeUrl());
                                long end = System.currentTimeMillis();
                                if (end - start > 1713957208997L) {
                                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                // Returning here skips the failure path below, so a successful win
                                // never calls notifyFailure.
                                return;
                            }
                            catch (Exception e) {
                                // If rebuilding or printing the response throws, the method falls
                                // through to the failure path with code 512 and a decoded message.
                                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                code = String.valueOf(512);
                            }
                        }
                    }
                    // Every non-winning response is reported with the Kuaishou result as its code;
                    // a result of 0, for example, is reported as code "0", and a code of 512 is
                    // used only if the code is empty.
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    // A response without an error message gets a decoded default message, so the
                    // failure is never reported with an empty message.
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    notifyFailure(KsBiddingAd.this, code, errMsg);
                    long end = System.currentTimeMillis();
                    if (end - start > 1713957208997L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    long start = System.currentTimeMillis();
                    // Any error from the requester is reported as code 510, carrying the
                    // requester's own message.
                    notifyFailure(KsBiddingAd.this, String.valueOf(510), errorMsg);
                    long end = System.currentTimeMillis();
                    if (end - start > 1713957208997L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long start = System.currentTimeMillis();
                    handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                    long end = System.currentTimeMillis();
                    if (end - start > 1713957208997L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        else {
            // This path reports through finishReport without calling postFailure, so neither
            // handleFailure nor onLowerSelected runs.
            finishReport();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAdInfo() {
        long start = System.currentTimeMillis();
        AdInfo info = null;
        try {
            info = (AdInfo) getAdInfoObject();
        }
        catch (Throwable t) {
            t.printStackTrace();
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (info != null && info.adBaseInfo != null) {
            // When the app name is present, the app name, corporation and package name are
            // reported; otherwise the product name is reported in place of the app name. The
            // description is reported in both cases.
            if (!TextUtils.isEmpty(info.adBaseInfo.appName)) {
                AdInfoReporter.reportAppName(info.adBaseInfo.appName);
                AdInfoReporter.reportCorporation(info.adBaseInfo.corporationName);
                AdInfoReporter.reportPackageName(info.adBaseInfo.appPackageName);
            }
            else {
                AdInfoReporter.reportAppName(info.adBaseInfo.productName);
            }
            AdInfoReporter.reportDescription(info.adBaseInfo.adDescription);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports one entry of the extras map, looked up under a decoded key; a null map or a missing
     * or null value reports nothing, and any other value is sent as its toString.
     */
    public void reportExtra(Map<String, Object> extras) {
        long start = System.currentTimeMillis();
        if (extras != null) {
            Object extra = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extra != null) {
                AdInfoReporter.reportExtra(extra.toString());
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerSelected() {
        // Sends the loss report, but only when reportTag is set. With no lower loader the lower
        // source is taken as an empty string, which then falls to the lowerWin value 2.
        long start = System.currentTimeMillis();
        if (reportTag != null) {
            String downLoaderAdSource;
            if (lowerLoader != null) {
                downLoaderAdSource = lowerLoader.getAdSource().getSourceType();
            }
            else {
                downLoaderAdSource = "";
            }
            int lowerWin;
            // lowerWin is 1 only when the lower loader's source type equals one decoded type;
            // every other source, the empty one included, gives 2.
            if (downLoaderAdSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                lowerWin = 1;
            }
            else {
                lowerWin = 2;
            }

            // When lowerWin is 1 this decoded default is what the report carries; only the
            // lowerWin 2 branch below replaces it.
            String lowerWinAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (lowerWin == 2) {
                // map the lower loader's ad source to the value used in the report
                if (downLoaderAdSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerWinAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                else if (downLoaderAdSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerWinAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                else if (downLoaderAdSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerWinAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                else {
                    lowerWinAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Three placeholders in reportTag are replaced in turn: the first with lowerBidPrice,
            // the second with lowerWin and the third with the mapped ad source; the resulting
            // string is used as the request URL.
            String formatTag = reportTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerBidPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerWin)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), lowerWinAdSource);

            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportTag);
            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + formatTag);

            // Fire-and-forget request: both listeners only log, so a failed loss report is neither
            // retried nor returned to the caller.
            NetworkRequest.newBuilder(AppCore.getApp())
                    .setUrl(formatTag)
                    .setListener(response -> onBidSuccess(response))
                    .setErrorListener(error -> onBidFailure(error))
                    .build2()
                    .send();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportWinNotice() {
        // Sends the win notice, but only when sourceTag is set: two placeholders in it are
        // replaced with upperBidPrice and lowerBidPrice in that order, and the result is requested
        // as a URL whose listeners only log.
        long start = System.currentTimeMillis();
        if (sourceTag != null) {
            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + upperBidPrice);
            String formatTag = sourceTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(upperBidPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerBidPrice));
            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + formatTag);

            NetworkRequest.newBuilder(AppCore.getApp())
                    .setUrl(formatTag)
                    .setListener(response -> onRequestSuccess(response))
                    .setErrorListener(error -> onBidError(error))
                    .build2()
                    .send();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1713957208997L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The Kuaishou app key the source's controller started the SDK with. */
    public String getAppKey() {
        // Returns null whenever the controller is not a KsAdapter, and that null is passed on as
        // the app key in the bid request.
        return adController instanceof KsAdapter ? ((KsAdapter) adController).getAppKey() : null;
    }
}
