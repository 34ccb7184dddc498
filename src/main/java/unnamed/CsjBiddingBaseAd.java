/*
 * Runs a server-to-server bid for a CSJ ad source and turns the outcome into either a won bid or a
 * fallback to a lower loader. requestBid sends the bid token, app id and placement id through
 * BidClient and handles the reply on the main thread. A usable reply passes its markup and price
 * to setupBid. Any other reply, or a transport error, goes through postBidResult to
 * handleBidFailure, which fires loss-report URLs via onLowerSelected. The stored adMarkup is later
 * fed into buildAdSlot through withBid, and logCompletion can patch a price into it first.
 * reportTag and sourceTag hold JSON arrays of report URLs that the send methods expand and
 * request.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲竞价广告基类
 */
public abstract class CsjBiddingBaseAd extends AbstractBidLoader {

    // 竞价返回的广告数据
    public String adMarkup;
    // 是否开启渲染控制
    public boolean renderControlEnabled;
    /** The extra parameter of a server-to-server bid request; none is set, so the request goes without. */
    public String bidExtra;

    /**
     * Passes every argument straight to AbstractBidLoader; the bid fields start unset, and
     * adMarkup stays null until a bid response arrives.
     */
    public CsjBiddingBaseAd(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem config, AdListener listener, CardState cardState, String entityName) {
        super(context, adController, config, listener, cardState, entityName);
    }

    /** The CSJ SDK has started: its controller (AdSdkInitializer) is enabled once TTAdSdk.start succeeds. */
    public boolean checkInitialized() {
        // Returns false when no controller was supplied, so every caller that checks this
        // (requestBid, onLowerSelected, sendSecondaryReportUrls) skips network work instead of
        // throwing.
        return adController != null && adController.isEnabled();
    }

    private void onSecondaryReportSuccess(String response) {
        LogHelper.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理竞价失败
     *
     * @param errCode   错误码
     * @param errStruct 错误描述
     */
    private void handleBidFailure(String errCode, String errStruct) {
        // Guards against reporting a failure twice: once the loader is marked reported, a late
        // failure from the bid client is dropped.
        if (reported) {
            return;
        }
        // Prepares the fallback loader before the loss URLs are built, because onLowerSelected
        // reads lowerLoader and lowerBidPrice to fill them in.
        prepareLoader();
        logEvent(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errStruct);
        onLowerSelected();
    }

    private void onTrackSuccess(String response) {
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onLoadError(VolleyError error) {
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onTrackError(VolleyError error) {
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onSecondaryReportError(VolleyError error) {
        LogHelper.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理竞价结果
     */
    public static void notifyBidResult(CsjBiddingBaseAd ad, String adm, Double price, String winNoticeUrls, String lossNoticeUrls) {
        // Static entry point used from the anonymous bid callback; it only forwards the markup,
        // price and JSON-encoded win and loss notice URL lists to setupBid.
        ad.setupBid(adm, price, winNoticeUrls, lossNoticeUrls);
    }

    private void onBidUrlSuccess(String response) {
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLowerSelected() {
        // Needs both a report template list and a started SDK; without either, nothing is sent and
        // the method returns silently.
        if (reportTag != null && checkInitialized()) {
            String campaignId;
            // Picks a campaign value from the winning lower loader's source type by comparing it
            // against five decoded type names. An unknown type or an absent lower loader leaves it
            // as the empty string, so the placeholder is still replaced rather than left in the
            // URL.
            AdLoader loader = lowerLoader;
            if (loader != null) {
                // 根据胜出广告源的类型选择替换值
                String sourceType = loader.getAdSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    campaignId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    campaignId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    campaignId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    campaignId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    campaignId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    campaignId = "";
                }
            } else {
                campaignId = "";
            }
            // reportTag is a JSON array of URL templates; each one gets three placeholders
            // replaced and is sent as its own request. Reassigning the loop variable leaves the
            // parsed list unchanged.
            List<String> bidReportUrl = JSON.parseArray(reportTag, String.class);
            if (bidReportUrl != null) {
                for (String url : bidReportUrl) {
                    url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The lower bidder's price goes into the URL as String.valueOf of the field,
                    // unscaled, unlike the division used in logCompletion.
                    url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerBidPrice));
                    url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), campaignId);
                    LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(lowerBidPrice)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + campaignId);
                    NetworkRequest.newBuilder(AppCore.getApp()).setUrl(
                            url
                    ).setListener(
                            this::onBidUrlSuccess
                    ).setErrorListener(
                            this::onLoadError
                    ).build2().send();
                }
            }
        }
    }

    @Override
    public void logCompletion() {
        // Scales the winning price down by 100000. For example, upperBidPrice 150000 gives 150000
        // / 1000.0 = 150.0, then / 100 = 1.5.
        double price = upperBidPrice / 1000.0 / 100;
        // 价格未加密时，替换广告数据中的价格
        if (!AdConfigManager.getInstance().isEncryptPrice()) {
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStatusText()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStatusText()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 调用父类逻辑
        super.logCompletion();
    }

    public void sendStartUrls() {
        // Unlike onLowerSelected, this has no null or initialization check on reportTag. Each URL
        // gets one placeholder replaced before it is logged and requested, with results going only
        // to the debug-logging callbacks.
        List<String> urls = JSON.parseArray(reportTag, String.class);
        if (urls != null) {
            for (String url : urls) {
                url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                NetworkRequest.newBuilder(AppCore.getApp()).setUrl(
                        url
                ).setListener(
                        this::onTrackSuccess
                ).setErrorListener(
                        this::onTrackError
                ).build2().send();
            }
        }
    }

    public void sendSecondaryReportUrls() {
        // Secondary report URLs come from sourceTag and are requested exactly as stored, with no
        // placeholder substitution.
        if (sourceTag != null && checkInitialized()) {
            List<String> urls = JSON.parseArray(sourceTag, String.class);
            if (urls != null) {
                for (String url : urls) {
                    NetworkRequest.newBuilder(AppCore.getApp()).setUrl(
                            url
                    ).setListener(
                            this::onSecondaryReportSuccess
                    ).setErrorListener(
                            this::onSecondaryReportError
                    ).build2().send();
                }
            }
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        // Always declares this source as a bidder, so the loading flow goes through requestBid
        // rather than a plain load.
        return true;
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public void requestBid() {
        // If the SDK never started, the bid is abandoned through finishReport instead of a failure
        // code.
        if (checkInitialized()) {
            // 竞价token为空，直接返回失败结果
            if (TextUtils.isEmpty(getBidToken())) {
                postBidResult(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            BidClient bidClient = BidClient.Holder.INSTANCE;
            // 获取竞价token
            String bidToken = getBidToken();
            // The callback receives the reply through onSuccess, which casts it to
            // CSJS2SBiddingBean.Resp, and onResponse re-posts it to the main thread. A reply of
            // another type would fail that cast in the caller's thread.
            ResultCallback16<Object> callback = new ResultCallback16<Object>() {
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    // 返回码，为空时按512处理
                    String statusCode = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    // The markup is stored before the status is checked, so a failed reply can
                    // still overwrite an earlier adMarkup with whatever it carried.
                    CsjBiddingBaseAd.this.adMarkup = resp.getAdm();
                    // 竞价成功状态
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode)
                            && !TextUtils.isEmpty(CsjBiddingBaseAd.this.adMarkup)) {
                        try {
                            // The price is parsed from its string form. A parse failure or any
                            // exception from setupBid turns the result into a 512 failure rather
                            // than a crash.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            // 处理竞价结果
                            notifyBidResult(CsjBiddingBaseAd.this, CsjBiddingBaseAd.this.adMarkup, price,
                                    JSON.toJSONString(resp.getWinNoticeUrlList()),
                                    JSON.toJSONString(resp.getLossNoticeUrlList()));
                            return;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }
                    // The reply's own description is preferred as the failure text; a decoded
                    // default is used when it is empty.
                    String errMsg = resp.getDesc();
                    // 上报竞价结果
                    CsjBiddingBaseAd.this.postBidResult(statusCode,
                            TextUtils.isEmpty(errMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errMsg);
                }

                public void onResponse(CSJS2SBiddingBean.Resp resp) {
                    // 切换到主线程处理
                    HandlerExecutor.postToMain(() -> handleResponse(resp));
                }

                @Override
                public void onError(String errMsg) {
                    // Transport-level errors always report code 510, so they can be told apart
                    // from 504 (no token) and 512 (bad or unparsable reply).
                    errMsg = TextUtils.isEmpty(errMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errMsg;
                    // 上报竞价结果
                    CsjBiddingBaseAd.this.postBidResult(String.valueOf(510), errMsg);
                }

                @Override
                public void onSuccess(Object o) {
                    onResponse((CSJS2SBiddingBean.Resp) o);
                }
            };
            // 调用竞价请求
            if (AdConfigManager.getInstance().useExtraBidParam()) {
                // Which BidClient entry is used depends on a global config flag; the extra variant
                // also passes bidExtra, which may be null.
                bidClient.requestWithExtra(bidToken, getAppId(), placementId, bidExtra, callback);
            } else {
                bidClient.request(bidToken, getAppId(), placementId, callback);
            }
        } else {
            // Ends this bidding attempt without a failure code when the SDK never started.
            finishReport();
        }
    }

    /**
     * 在主线程处理竞价失败
     *
     * @param errCode   错误码
     * @param errStruct 错误描述
     */
    public final void postBidResult(String errCode, String errStruct) {
        // 切换到主线程
        HandlerExecutor.postToMain(() -> handleBidFailure(errCode, errStruct));
    }

    /**
     * 创建广告请求对象
     *
     * @return TTAdNative
     */
    public TTAdNative createAdNative2() {
        // A new TTAdNative is created for each call from the loader's context; the SDK must
        // already have started for getAdManager to be usable.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 构造AdSlot
     * @return AdSlot
     */
    public AdSlot buildAdSlot() {
        // 屏幕宽度
        int widthPixels = ScreenUtils.getAppScreenWidth();
        // 屏幕高度
        int heightPixels = ScreenUtils.getAppScreenHeight();
        // Defaults the slot to the app screen size in both pixels and dp, requests one ad in
        // portrait orientation, and enables deep links. For example, a 1080 px width on a
        // density-3.0 screen becomes SizeUtils.px2dp(1080) = 360 dp.
        AdSlot.Builder buidler = new AdSlot.Builder()
                // 广告位Id
                .setCodeId(iIIIIiiToCodeId())
                // 支持 DeepLink
                .setSupportDeepLink(true)
                // 返回广告数量
                .setAdCount(1)
                // 图片尺寸，单位px
                .setImageAcceptedSize(widthPixels, heightPixels)
                // 模板渲染尺寸，单位dp
                .setExpressViewAcceptedSize(
                        SizeUtils.px2dp((float) widthPixels),
                        SizeUtils.px2dp((float) heightPixels))
                // 用户 Id
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                // 竖屏
                .setOrientation(1);

        // 扩展字段
        applyAdSlotExtras(buidler);

        // 是否支持渲染流程控制
        if (renderControlEnabled) {
            buidler.supportRenderControl();
        }

        // 竞价广告数据
        if (!TextUtils.isEmpty(adMarkup)) {
            buidler.withBid(adMarkup);
        }

        // 开屏广告使用容器的宽高
        if (getAdSourceType() == AdSourceType.SPLASH && cardState != null) {
            // 获取容器
            ViewGroup container = cardState.getContainer();
            if (container != null) {
                // 容器宽度
                int width = container.getWidth();
                // 容器高度
                int height = container.getHeight();
                // 容器尚无尺寸时使用屏幕宽高
                if (width > 0 && height > 0) {
                    buidler.setImageAcceptedSize(width, height);
                    buidler.setExpressViewAcceptedSize(
                            SizeUtils.px2dp((float) width),
                            SizeUtils.px2dp((float) height));
                } else {
                    buidler.setImageAcceptedSize(widthPixels, heightPixels);
                    buidler.setExpressViewAcceptedSize(
                            SizeUtils.px2dp((float) widthPixels),
                            SizeUtils.px2dp((float) heightPixels));
                }
            }
        }

        // 构建
        AdSlot adSlot = buidler.build();

        return adSlot;
    }

    private String iIIIIiiToCodeId() {
        // The slot's code id is the configured placement id itself.
        return placementId;
    }

    /**
     * 构造AdSlot时设置的参数
     *
     * @param builder AdSlot构造器
     */
    public void applyAdSlotExtras(AdSlot.Builder builder) {
        // With the prime-rit flag on, the placement id doubles as the prime rit and the load index
        // is passed as the load sequence. Otherwise only a log line is written and the builder is
        // left untouched.
        if (AdConfigManager.getInstance().isPrimeRitEnabled()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadIndex());
            builder.setPrimeRit(placementId).setAdloadSeq(getLoadIndex());
        } else {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理额外参数
     *
     * @param extra 额外参数
     */
    public void handleExtraParams(Map<String, Object> extra) {
        // Null extras are ignored. Each of the two looked-up values is forwarded only when it is a
        // String; other types and missing keys are logged but not recorded.
        if (extra != null) {
            // 获取SDK透传的广告源位ID
            Object adSourceId = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 获取SDK透传的广告源位请求ID
            Object reqBiddingId = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId);
            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reqBiddingId);

            if (adSourceId instanceof String) {
                // 广告源位ID
                AdInfoReporter.setAdSourceId((String) adSourceId);
            }

            if (reqBiddingId instanceof String) {
                // 广告源位请求的bidding id
                AdInfoReporter.setReqBiddingId((String) reqBiddingId);
            }

        }
    }

    /**
     * 竞价广告上报广告信息
     */
    @Override
    public void reportAdInfo() {
        JSONObject adInfo = null;

        try {
            // 获取广告信息
            JSONObject rawInfo = (JSONObject) getAdInfoObject();

            // The ad info sits as a JSON string under a decoded key and is parsed into its own
            // object. Two more fields are then copied from the raw object into it, with null when
            // absent.
            if (rawInfo != null && rawInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adInfo = new JSONObject(rawInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        rawInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        rawInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            // On any failure, the class name of the raw ad object is recorded for diagnosis. The
            // base getRawAdObject returns null, so this only happens in subclasses that override
            // it.
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getRawAdObject() != null) {
                AdInfoReporter.setAdClassName(getRawAdObject().getClass().getName());
            }
        } finally {
            // Runs even after an exception. If the nested object was already built before a later
            // put failed, its fields are still reported, each as null when missing.
            if (adInfo != null) {
                AdInfoReporter.setCreativeId(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setAdTitle(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setAdDescription(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setAdImageUrl(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setAdDownloadUrl(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    /**
     * 获取竞价的token
     *
     * @return 竞价token
     */
    public abstract String getBidToken();

    /**
     * 获取广告原对象
     */
    public Object getRawAdObject() {
        // Subclasses override this to expose the SDK's ad object. The base null keeps reportAdInfo
        // from recording a class name.
        return null;
    }


    /** The CSJ app id the source's controller started the SDK with. */
    public String getAppId() {
        // Returns null when the controller is absent or of another type; requestBid passes that
        // value on to BidClient unchanged.
        return adController instanceof AdSdkInitializer ? ((AdSdkInitializer) adController).getAppId() : null;
    }
}
