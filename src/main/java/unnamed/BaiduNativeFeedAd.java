package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeFeedAd extends AbstractAdSource {

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;
    private AdRenderer<?> cachedAd;

    public BaiduNativeFeedAd(Context context,
                             AdBaseController baseController,
                             PositionConfigBean.PositionConfigItem positionConfig,
                             AdListener listener,
                             CardState cardState,
                             String logTag) {
        super(context, baseController, positionConfig, listener, cardState, logTag);
        this.nativeManager = new BaiduNativeManager(context, appSid);
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isBiddingEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters parameters = buildRequestParams().build();
        nativeManager.setAppSid(AppCore.getInstance().getBaiduAppSid());
        {
            nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

                /**
                 * load 成功的回调
                 */
                @Override
                public void onNativeLoad(List<NativeResponse> responseList) {
                    long startTime = System.currentTimeMillis();
                    LogHelper.info(BaiduNativeFeedAd.getSlotIdOnLoad(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (responseList == null || responseList.size() == 0) {
                        BaiduNativeFeedAd.setEmptyReason(BaiduNativeFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BaiduNativeFeedAd.handleEmptyLoad(BaiduNativeFeedAd.this);
                    } else {
                        BaiduNativeFeedAd.setNativeResponse(BaiduNativeFeedAd.this, responseList.get(0));
                        if (BaiduNativeFeedAd.this.isBidding()) {
                            double ecpm = BaiduNativeFeedAd.this.parseRate(BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                            BaiduNativeFeedAd.reportEcpm(BaiduNativeFeedAd.this, ecpm);
                        }
                        BaiduNativeFeedAd.setCachedAd(BaiduNativeFeedAd.this, new BaiduNativeMaterial(BaiduNativeFeedAd.getContext(BaiduNativeFeedAd.this), BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this), BaiduNativeFeedAd.getFeedListener(BaiduNativeFeedAd.this)));
                        if (BaiduNativeFeedAd.getListenerOrNull(BaiduNativeFeedAd.this) != null) {
                            BaiduNativeFeedAd.getAdListener(BaiduNativeFeedAd.this).onAdLoaded();
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208960L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 视频下载成功回调
                 */
                @Override
                public void onVideoDownloadSuccess() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.info(BaiduNativeFeedAd.getSlotIdOnVideoSuccess(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208960L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 视频下载失败回调
                 */
                @Override
                public void onVideoDownloadFailed() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.error(BaiduNativeFeedAd.getSlotIdOnVideoFail(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208960L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 请求失败回调
                 */
                @Override
                public void onNativeFail(int reason, String message) {
                    long startTime = System.currentTimeMillis();
                    String failInfo = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    LogHelper.error(BaiduNativeFeedAd.getSlotIdOnFail(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failInfo);
                    BaiduNativeFeedAd.setFailReason(BaiduNativeFeedAd.this, failInfo);
                    BaiduNativeFeedAd.handleNativeFail(BaiduNativeFeedAd.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208960L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 无广告回调
                 */
                @Override
                public void onNoAd(int reason, String message) {
                    long startTime = System.currentTimeMillis();
                    String failInfo = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    LogHelper.error(BaiduNativeFeedAd.getSlotIdOnNoAd(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failInfo);
                    BaiduNativeFeedAd.setNoAdReason(BaiduNativeFeedAd.this, failInfo);
                    BaiduNativeFeedAd.handleNoAd(BaiduNativeFeedAd.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208960L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 落地页关闭回调
                 */
                @Override
                public void onLpClosed() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208960L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        AdRenderer adRenderer = cachedAd;
        if (adRenderer != null) {
            if (adRenderer instanceof BaiduNativeMaterial) {
                ((BaiduNativeMaterial) adRenderer).setContext(activity);
            }
            cachedAd.setListener(new MultiAdListener(listener, null) {

                @Override
                public void onAdStarted() {
                    long startTime = System.currentTimeMillis();
                    super.onAdStarted();
                    if (BaiduNativeFeedAd.this.isBidding() && BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this) != null) {
                        LogHelper.debug(BaiduNativeFeedAd.getSlotIdForBidWin(BaiduNativeFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.getBaseController().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.getAppSid(BaiduNativeFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                        BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this).biddingSuccess(BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208966L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            });
        }
        displayAd(cachedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads an internal field of the loaded response via reflection.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object objectSplash = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objectSplash;
    }

    @Override
    public void notifyBidLoss(AdLoader sourceLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBidLoss(sourceLoader);
        if (nativeResponse != null) {
            String failInfo = describeRate();
            HashMap params = buildStats(sourceLoader);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseController().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSid + StringDecoder.decode(new byte[]{}, new byte[]{}) + failInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            nativeResponse.biddingFail(failInfo, params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getFeedListener(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduNativeFeedAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static Context getContext(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        Context context = baiduNativeFeedAd.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static AdListener getListenerOrNull(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduNativeFeedAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListener(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduNativeFeedAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdRenderer setCachedAd(BaiduNativeFeedAd baiduNativeFeedAd, AdRenderer adRenderer) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedAd.cachedAd = adRenderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRenderer;
    }

    public static NativeResponse setNativeResponse(BaiduNativeFeedAd baiduNativeFeedAd, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedAd.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static NativeResponse getNativeResponse(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = baiduNativeFeedAd.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void setFailReason(BaiduNativeFeedAd baiduNativeFeedAd, String failInfo) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedAd.setLoadFailMessage(failInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEmptyReason(BaiduNativeFeedAd baiduNativeFeedAd, String emptyReason) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedAd.setLoadFailMessage(emptyReason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setNoAdReason(BaiduNativeFeedAd baiduNativeFeedAd, String noAdReason) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedAd.setLoadFailMessage(noAdReason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEcpm(BaiduNativeFeedAd baiduNativeFeedAd, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedAd.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleNoAd(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedAd.dispatchLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleNativeFail(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedAd.dispatchLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleEmptyLoad(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        baiduNativeFeedAd.dispatchLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppSid(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        String appSid = baiduNativeFeedAd.appSid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSid;
    }

    public static String getSlotIdForBidWin(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        String str = baiduNativeFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdOnLoad(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        String str = baiduNativeFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdOnVideoSuccess(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        String str = baiduNativeFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdOnNoAd(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        String str = baiduNativeFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdOnVideoFail(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        String str = baiduNativeFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdOnFail(BaiduNativeFeedAd baiduNativeFeedAd) {
        long startTime = System.currentTimeMillis();
        String str = baiduNativeFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
