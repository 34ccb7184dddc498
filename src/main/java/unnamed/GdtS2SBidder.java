package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优量汇Server to Server 竞价请求
 */
public final class GdtS2SBidder extends BaseNetworkApi {
    /**
     * 单例持有者
     */
    public static class InstanceHolder {
        private static final GdtS2SBidder instance = new GdtS2SBidder();

        private InstanceHolder() {
        }

        public static GdtS2SBidder getInstance() {
            long startTime = System.currentTimeMillis();
            GdtS2SBidder result = InstanceHolder.instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957209049L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 暴露对外获取单例的方法
     */
    public static GdtS2SBidder getInstance() {
        long startTime = System.currentTimeMillis();
        GdtS2SBidder result = GdtS2SBidder.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209049L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 保持单例
     */
    private GdtS2SBidder() {
        super(AppCore.getApp());
    }

    /**
     * 发起这样的竞价请求
     */
    public void requestBid(String reqAppId, String reqTagId, String bidAppId, String ip, ResultCallback16<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isSwitchEnabled()) {
            buildAndSendBid(reqAppId, reqTagId, bidAppId, ip, callback);
        } else {
            sendProtoBid(reqAppId, reqTagId, bidAppId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209049L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 装配并询问
     */
    private void buildAndSendBid(String reqAppId, String reqTagId, String bidAppId, String ip,
                                 final ResultCallback16<GDTS2SBiddingBean.Resp> callback) {
        // 装配json
        long startTime = System.currentTimeMillis();
        BidRequest request = new BidRequest();
        request.requestId = EventReporter.queryIdentifier();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impressionId = EventReporter.queryIdentifier();
        impression.bidFloorCurrency = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = reqTagId;
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        request.impressions = impressions;
        BidRequest.App app = new BidRequest.App();
        app.appId = reqAppId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        request.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo3.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        device.advertisingId = DeviceInfo3.getImei(AppCore.getApp());
        device.deviceIdMd5 = Md5Util.stringMd5(device.advertisingId);
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = android.os.Build.MANUFACTURER;
        device.model = android.os.Build.MODEL;
        device.os = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        device.osVersion = android.os.Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = AppCore.getDataStore().getOaid();
        deviceExt.androidId = UrlBuilder.getDeviceIdentifier(AppCore.getApp());
        device.extension = deviceExt;
        request.device = device;
        BidRequest.BidRequestExt requestExt = new BidRequest.BidRequestExt();
        requestExt.buyerId = bidAppId;
        request.extension = requestExt;
        final String requestTag = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        try {
            final JSONObject requestJson = new JSONObject(JSON.toJSONString(request));
            LogHelper.verbose(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
            LogHelper.info(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + requestTag);
            LogHelper.info(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + requestJson.toString());
            LogHelper.verbose(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
            RequestQueueFactory.getSmallQueue(AppCore.getApp()).add(
                    new JsonObjectRequest(Request.Method.POST, requestTag, requestJson, responseJson -> {
                        long callbackStart = System.currentTimeMillis();
                        // 解析body返回
                        LogHelper.verbose(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}));
                        LogHelper.info(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}) + requestTag);
                        LogHelper.info(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}) + responseJson.toString());
                        LogHelper.verbose(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}));
                        try {
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder();
                            builder.setId(responseJson.optString(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}), ""));
                            builder.setBidid(responseJson.optString(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}), ""));
                            builder.setCur(responseJson.optString(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}), ""));
                            builder.setToken(responseJson.optString(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}), ""));
                            builder.setNbr(responseJson.optString(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}), ""));
                            JSONArray seatbid = responseJson.optJSONArray(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                            // 遍历放入竞价列表中
                            if (seatbid != null && seatbid.length() > 0) {
                                for (int i = 0; i < seatbid.length(); i++) {
                                    JSONObject itemObj = seatbid.optJSONObject(i);
                                    if (itemObj != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder();
                                        seatBuilder.setSeat(itemObj.optString(StringDecoder.decode(
                                                new byte[]{}, new byte[]{}), ""));
                                        JSONArray bid = itemObj.optJSONArray(StringDecoder.decode(
                                                new byte[]{}, new byte[]{}));
                                        if (bid != null && bid.length() > 0) {
                                            for (int j = 0; j < bid.length(); j++) {
                                                JSONObject segObj = bid.optJSONObject(j);
                                                if (segObj != null) {
                                                    GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder();
                                                    bidBuilder.setPrice(Double.parseDouble(segObj.optString(StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}), StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}))));
                                                    bidBuilder.setLurl(segObj.optString(StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}), ""));
                                                    bidBuilder.setNurl(segObj.optString(StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}), ""));
                                                    bidBuilder.setId(segObj.optString(StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}), ""));
                                                    bidBuilder.setImpid(segObj.optString(StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}), ""));
                                                    bidBuilder.setCid(segObj.optString(StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}), ""));
                                                    bidBuilder.setCrid(segObj.optString(StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}), ""));
                                                    bidBuilder.setBundle(segObj.optString(StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}), ""));
                                                    bidBuilder.setH(segObj.optInt(StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}), request.device.height));
                                                    bidBuilder.setW(segObj.optInt(StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}), request.device.width));
                                                    seatBuilder.addBid(bidBuilder.build());
                                                }
                                            }
                                        }
                                        builder.addSeatbid(seatBuilder.build());
                                    }
                                }
                            }
                            callback.onSuccess(builder.build());
                        } catch (Exception err) {
                            callback.onError(err.getMessage());
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1713957209049L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                    }, err -> {
                        long callbackStart = System.currentTimeMillis();
                        String errMessage = StringDecoder.decode(
                                new byte[]{}, new byte[]{});
                        if (err != null) {
                            errMessage = err.getMessage();
                        }
                        LogHelper.verbose(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}));
                        LogHelper.info(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}) + requestTag);
                        LogHelper.info(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}) + errMessage);
                        LogHelper.verbose(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}));
                        callback.onError(errMessage);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1713957209049L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                    }));
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209049L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发起protobuff竞价请求
     */
    private void sendProtoBid(String appId, String tagId, String buyerId, final ResultCallback16<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        NetworkType networkType = NetworkUtils.getNetworkType();
        int connectionType = 0;
        if (networkType == NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(TimingUtils.logTiming(buyerId)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(TimingUtils.logTiming(appId))
                .setBundle(TimingUtils.logTiming(AppUtils.getAppPackageName()))
                .setName(TimingUtils.logTiming(AppUtils.getAppName()))
                .build();
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .setTagid(TimingUtils.logTiming(tagId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build())
                .build();
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(TimingUtils.logTiming(DeviceInfo3.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(TimingUtils.logTiming(DeviceInfo3.getImei(AppCore.getApp())))
                .setMake(TimingUtils.logTiming(android.os.Build.MANUFACTURER))
                .setModel(TimingUtils.logTiming(android.os.Build.MODEL))
                .setOsv(TimingUtils.logTiming(android.os.Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(
                        new byte[]{}, new byte[]{})).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(TimingUtils.logTiming(AppCore.getDataStore().getOaid()))
                        .setAndroidId(TimingUtils.logTiming(UrlBuilder.getDeviceIdentifier(AppCore.getApp())))
                        .build())
                .build();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setExtraMessage(GDTS2SBiddingBean.Req
                        .newBuilder().setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .setUrl(UrlBuilder.buildTimestampedKey(
                        UrlBuilder.getConfigUrl(),
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{})))
                .setRetryCount(1)
                .setListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    if (LogHelper.getEnabled()) {
                        LogHelper.info(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                    }
                    callback.onSuccess(response);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713957209049L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                            long callbackStart = System.currentTimeMillis();
                            callback.onError(error.getMessage());
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1713957209049L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(
                                        new byte[]{}, new byte[]{}));
                            }
                        }
                )
                .build2())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209049L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209049L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
