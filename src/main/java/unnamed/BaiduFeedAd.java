package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告类
 */
public class BaiduFeedAd extends AbstractAdSource {

    private NativeResponse nativeResponse;

    private BaiduNativeManager nativeManager;

    private AdRenderer<?> nativeAd;

    public BaiduFeedAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String appSid) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, appSid);
        nativeManager = new BaiduNativeManager(context, adPositionId);
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean it = super.isReady();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713957208968L) {

            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713957208968L) {

            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParams().build();
        nativeManager.setAppSid(AppCore.getInstance().getAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1713957208960L) {

                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                StringBuilder builder = new StringBuilder();
                builder.append(reason).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message);
                LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + builder.toString());
                setLoadFailMessage(builder.toString());
                dispatchLoadFailed();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1713957208960L) {

                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() == 0) {
                    //返回空
                    setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatchLoadFailed();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1713957208960L) {

                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                nativeResponse = list.get(0);
                if (isBidding()) {
                    double ecpmLevel = parseRate(nativeResponse.getECPMLevel());
                    setEcpm(ecpmLevel);
                }

                if (nativeResponse.getStyleType() == 37) {
                    // 视频样式，预加载视频素材
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAd = new BaiduNativeAd2(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAd = new BaiduNativeAd(nativeResponse, adListener);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1713957208960L) {

                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                StringBuilder builder = new StringBuilder();
                builder.append(reason).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message);
                LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + builder.toString());
                setLoadFailMessage(builder.toString());

                dispatchLoadFailed();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1713957208960L) {

                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1713957208960L) {

                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1713957208960L) {

                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713957208968L) {

            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            if (nativeAd instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAd).setContext(activity);
            }
            nativeAd.setListener(new MultiAdListener(adListener, null) {
                @Override
                public void onAdStarted() {
                    long startTime = System.currentTimeMillis();
                    super.onAdStarted();
                    if (BaiduFeedAd.this.isBidding() && nativeResponse != null) {
                        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdSource().getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1713957208970L) {

                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        status = 2;
        displayAd(nativeAd);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713957208968L) {

            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713957208968L) {

            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void notifyBidLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBidLoss(adLoader);
        if (null != nativeResponse) {
            String s1 = describeRate();
            HashMap stringStringMap = buildStats(adLoader);

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + s1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + stringStringMap
                    .toString());
            nativeResponse.biddingFail(s1, stringStringMap);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713957208968L) {

            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
