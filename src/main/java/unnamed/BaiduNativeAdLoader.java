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

public class BaiduNativeAdLoader extends AbstractAdSource {
    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;
    private AdRenderer<?> currentAd;

    public BaiduNativeAdLoader(Context context, AdBaseController adRequest, PositionConfigBean.PositionConfigItem psConfig, AdListener listener, CardState callback, String placementId) {
        super(context, adRequest, psConfig, listener, callback, placementId);
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParams()
                .build();
        String appSid = AppContext.getInstance().getBaiduAppSid();
        nativeManager.setAppSid(appSid);
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int reason, String message) {
                long start = System.currentTimeMillis();
                String failMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.error(getPositionIdForNativeFail(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failMsg);
                recordNativeError(BaiduNativeAdLoader.this, failMsg);
                notifyNativeFailure(BaiduNativeAdLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> response) {
                long start = System.currentTimeMillis();
                LogHelper.info(getPositionIdForLoad(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (response == null || response.size() == 0) {
                    String failMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    recordLoadError(BaiduNativeAdLoader.this, failMsg);
                    notifyLoadFailure(BaiduNativeAdLoader.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208967L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                setNativeResponse(BaiduNativeAdLoader.this, response.get(0));
                if (BaiduNativeAdLoader.this.isStatusReady()) {
                    double rate = BaiduNativeAdLoader.this.parseRate(getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel());
                    reportEcpm(BaiduNativeAdLoader.this, rate);
                }
                setCurrentAd(BaiduNativeAdLoader.this, new BaiduNativeMaterial(getContext(BaiduNativeAdLoader.this), getNativeResponse(BaiduNativeAdLoader.this), getSlotConfigForReport(BaiduNativeAdLoader.this)));
                if (getSlotConfigForLoaded(BaiduNativeAdLoader.this) != null) {
                    getSlotConfigForCallback(BaiduNativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long start = System.currentTimeMillis();
                String failMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.error(getPositionIdForNoAd(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failMsg);
                recordNoAdError(BaiduNativeAdLoader.this, failMsg);
                notifyNoAdFailure(BaiduNativeAdLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogHelper.info(getPositionIdForVideoSuccess(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogHelper.error(getPositionIdForVideoFail(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (currentAd != null) {
            if (currentAd instanceof BaiduNativeMaterial) {
                ((BaiduNativeMaterial) currentAd).setContext(activity);
            }
            currentAd.setListener(new MultiAdListener(listener, null) {
                @Override
                public void onAdStarted() {
                    long start = System.currentTimeMillis();
                    super.onAdStarted();
                    // Report the winning bid to Baidu once the ad is shown
                    if (BaiduNativeAdLoader.this.isStatusReady() && getNativeResponse(BaiduNativeAdLoader.this) != null) {
                        LogHelper.debug(getPositionIdForClick(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAdLoader.this.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId(BaiduNativeAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel());
                        getNativeResponse(BaiduNativeAdLoader.this).biddingSuccess(getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208958L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        displayAd(currentAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads the SDK's internal ad object from the response via reflection
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void notifyBidLoss(AdLoader winner) {
        long start = System.currentTimeMillis();
        super.notifyBidLoss(winner);
        if (nativeResponse != null) {
            String eCPMLevel = describeRate();
            HashMap stats = buildStats(winner);
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPMLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString());
            nativeResponse.biddingFail(eCPMLevel, stats);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoAdFailure(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        baiduNativeAdLoader.dispatchLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordNativeError(BaiduNativeAdLoader baiduNativeAdLoader, String str) {
        long start = System.currentTimeMillis();
        baiduNativeAdLoader.setLoadFailMessage(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionIdForNoAd(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduNativeAdLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdRenderer setCurrentAd(BaiduNativeAdLoader baiduNativeAdLoader, AdRenderer adRenderer) {
        long start = System.currentTimeMillis();
        baiduNativeAdLoader.currentAd = adRenderer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRenderer;
    }

    public static AdListener getSlotConfigForReport(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = baiduNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static NativeResponse setNativeResponse(BaiduNativeAdLoader baiduNativeAdLoader, NativeResponse nativeResponse) {
        long start = System.currentTimeMillis();
        baiduNativeAdLoader.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getPositionIdForClick(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduNativeAdLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void recordLoadError(BaiduNativeAdLoader baiduNativeAdLoader, String str) {
        long start = System.currentTimeMillis();
        baiduNativeAdLoader.setLoadFailMessage(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionIdForVideoSuccess(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduNativeAdLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getSlotConfigForCallback(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = baiduNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPositionIdForNativeFail(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduNativeAdLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void notifyNativeFailure(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        baiduNativeAdLoader.dispatchLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionIdForLoad(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduNativeAdLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static Context getContext(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        Context context = baiduNativeAdLoader.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void reportEcpm(BaiduNativeAdLoader baiduNativeAdLoader, Double d) {
        long start = System.currentTimeMillis();
        baiduNativeAdLoader.setEcpm(d);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordNoAdError(BaiduNativeAdLoader baiduNativeAdLoader, String str) {
        long start = System.currentTimeMillis();
        baiduNativeAdLoader.setLoadFailMessage(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getSlotConfigForLoaded(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = baiduNativeAdLoader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAppId(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        String placementId = baiduNativeAdLoader.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getPositionIdForVideoFail(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        String tag = baiduNativeAdLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static NativeResponse getNativeResponse(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduNativeAdLoader.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static void notifyLoadFailure(BaiduNativeAdLoader baiduNativeAdLoader) {
        long start = System.currentTimeMillis();
        baiduNativeAdLoader.dispatchLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
