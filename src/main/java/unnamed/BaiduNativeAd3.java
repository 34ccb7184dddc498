/*
 * Adapts a native feed ad from the Baidu ads SDK to the app's AbstractAdSource contract. loadAd
 * requests a feed ad sized to the card container and keeps the first NativeResponse that comes
 * back. When isStatusReady() holds, it also records that response's price, then picks a renderer
 * by the response's style type before telling the listener the ad is loaded. showAd later attaches
 * a listener to that renderer that reports a bidding win to the SDK once the ad starts, and
 * notifyBidLoss reports a loss against the same response. The nativeResponse and presenter fields
 * are the state these steps share, and the static helpers let the anonymous callbacks read or
 * write single fields or forward to base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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
 * One instance serves one placement. The manager is built once, and each non-empty load overwrites
 * nativeResponse and presenter. A failed or empty load leaves both fields as they were, so an
 * earlier ad's response and renderer stay in place.
 */
public class BaiduNativeAd3 extends AbstractAdSource {
    /**
     * Created once in the constructor from the context and placementId; every loadAd call reuses
     * this same manager.
     */
    private BaiduNativeManager nativeManager;
    /**
     * First ad of the latest non-empty load; null until such a load arrives. notifyBidLoss,
     * showAd's start callback and getAdInfoObject all read it.
     */
    private NativeResponse nativeResponse;
    /**
     * Renderer chosen in onNativeLoad: a BaiduNativeAd2 for style 37, a BaiduNativeAd for any
     * other style. showAd hands it to displayAd.
     */
    private AdRenderer<?> presenter;

    public BaiduNativeAd3(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, CardState cardState, String codeId) {
        super(context, controller, positionConfigItem, listener, cardState, codeId);
        // placementId is read only after super(...) returns, so the manager gets whatever value
        // the base constructor stored in that field.
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    /**
     * Returns the base listener field; onNativeLoad calls onAdLoaded through it after
     * getCheckedListener has found the same field non-null.
     */
    public static AdListener getLoadedListener(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeAd3.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Runs the base loss handling first, then reports the loss to the SDK only when a response was
     * loaded. Without one there is nothing to call biddingFail on, so only the base handling
     * happens.
     */
    @Override
    public void notifyBidLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.notifyBidLoss(adLoader);
        NativeResponse nativeResponse = this.nativeResponse;
        if (nativeResponse != null) {
            // describeRate() and buildStats(adLoader) come from the base class. The same rate
            // string and map are both logged and passed to biddingFail, so the debug line shows
            // exactly what the SDK received.
            String describeRate = describeRate();
            HashMap buildStats = buildStats(adLoader);
            LogHelper.debug(this.tag, StringCipher.decode(new byte[]{}, new byte[]{}) + getController().getAdName() + StringCipher.decode(new byte[]{}, new byte[]{}) + this.placementId + StringCipher.decode(new byte[]{}, new byte[]{}) + describeRate + StringCipher.decode(new byte[]{}, new byte[]{}) + buildStats.toString());
            this.nativeResponse.biddingFail(describeRate, buildStats);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every tag getter in this class, it returns the shared tag field unchanged; the names
     * only mark which branch logs with it. This one is used when a non-37 style is chosen.
     */
    public static String getNativeTag(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field; onNativeLoad logs with it when it picks the style-37 video renderer.
     */
    public static String getAdTag(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field; used for the first log line of onNativeLoad, which is written before the
     * list is checked, so it also appears for empty loads.
     */
    public static String getLoadSuccessTag(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field; used by onNoAd when it logs the joined error code and message.
     */
    public static String getNoAdTag(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field; onLpClosed logs with it.
     */
    public static String getLoadTag(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The result arrives later through the FeedAdListener, so loadAd returns before any ad exists,
     * and callers must wait for onAdLoaded or the failure dispatch.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder buildRequestParams = buildRequestParams();
        // Width stays 0 when there is no card state, no container, or a container that has not
        // been laid out yet, because getWidth() is 0 before layout. In those cases setWidth is
        // skipped and the builder keeps its own width; a container measured at 1080 px requests
        // width 1080.
        int i = 0;
        if (this.cardState != null) {
            ViewGroup container = this.cardState.getContainer();
            if (container != null) {
                i = container.getWidth();
            }
        }
        if (i > 0) {
            buildRequestParams.setWidth(i);
        }
        // The app sid is read from AppCore's config on every load, right before the request is
        // sent, not once in the constructor.
        this.nativeManager.setAppSid(AppCore.getAppConfig().getLongStat());
        this.nativeManager.loadFeedAd(buildRequestParams.build(), new BaiduNativeManager.FeedAdListener() {
            // Only logs; it changes no field and notifies no listener.
            @Override
            public void onLpClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.info(BaiduNativeAd3.getLoadTag(BaiduNativeAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713957208964L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Joins the SDK error code and message into one string and stores it as the load-fail
            // message. It stores the message before dispatchLoadFailed runs, so anything that
            // dispatch triggers can already read it.
            @Override
            public void onNativeFail(int i2, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str2 = i2 + StringCipher.decode(new byte[]{}, new byte[]{}) + str;
                LogHelper.error(BaiduNativeAd3.getFailTag(BaiduNativeAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduNativeAd3.reportFailure(BaiduNativeAd3.this, str2);
                BaiduNativeAd3.handleNativeFail(BaiduNativeAd3.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713957208964L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. The order of steps is: keep the response, set the price, build the
            // renderer, then notify the listener.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.info(BaiduNativeAd3.getLoadSuccessTag(BaiduNativeAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load. It stores a message, dispatches
                // the failure and returns early, so onAdLoaded is never called and the previous
                // nativeResponse and presenter stay untouched.
                if (list == null || list.size() == 0) {
                    BaiduNativeAd3.reportEmptyLoad(BaiduNativeAd3.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                    BaiduNativeAd3.handleEmptyLoad(BaiduNativeAd3.this);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713957208964L) {
                        System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first item is kept; any further responses in the list are dropped
                // without being reported to the SDK.
                BaiduNativeAd3.setNativeResponse(BaiduNativeAd3.this, list.get(0));
                // The price is set only when isStatusReady() holds. parseRate turns the response's
                // getECPMLevel() value into the double passed on to applyEcpm; showAd's win report
                // uses the same gate.
                if (BaiduNativeAd3.this.isStatusReady()) {
                    BaiduNativeAd3 baiduNativeAd3 = BaiduNativeAd3.this;
                    double parseRate = baiduNativeAd3.parseRate(BaiduNativeAd3.getNativeResponse(baiduNativeAd3).getECPMLevel());
                    BaiduNativeAd3.setEcpm(BaiduNativeAd3.this, parseRate);
                }
                // Style 37 carries video material, which is preloaded here
                if (BaiduNativeAd3.getNativeResponse(BaiduNativeAd3.this).getStyleType() == 37) {
                    LogHelper.info(BaiduNativeAd3.getAdTag(BaiduNativeAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    BaiduNativeAd3 baiduNativeAd33 = BaiduNativeAd3.this;
                    // The renderer gets the stored context and the video listener, and showAd
                    // later swaps that context for the showing activity. The cast on the next line
                    // assumes a style-37 response is an XAdNativeResponse; any other class throws
                    // ClassCastException here, before onAdLoaded is reached.
                    BaiduNativeAd3.setPresenter(baiduNativeAd33, new BaiduNativeAd2(BaiduNativeAd3.getContext(baiduNativeAd33), BaiduNativeAd3.getNativeResponse(BaiduNativeAd3.this), BaiduNativeAd3.getVideoAdListener(BaiduNativeAd3.this)));
                    ((XAdNativeResponse) BaiduNativeAd3.getNativeResponse(BaiduNativeAd3.this)).preloadVideoMaterial();
                } else {
                    LogHelper.info(BaiduNativeAd3.getNativeTag(BaiduNativeAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    BaiduNativeAd3 baiduNativeAd34 = BaiduNativeAd3.this;
                    // setAdContent writes the same presenter field as setPresenter, so whichever
                    // branch runs, showAd finds the renderer in one place.
                    BaiduNativeAd3.setAdContent(baiduNativeAd34, new BaiduNativeAd(BaiduNativeAd3.getNativeResponse(baiduNativeAd34), BaiduNativeAd3.getNativeAdListener(BaiduNativeAd3.this)));
                }
                // The presenter and price are set before onAdLoaded fires, so a listener that
                // shows the ad at once finds them ready. The null check and the call read the same
                // listener field through two helpers.
                if (BaiduNativeAd3.getCheckedListener(BaiduNativeAd3.this) != null) {
                    BaiduNativeAd3.getLoadedListener(BaiduNativeAd3.this).onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1713957208964L) {
                    System.out.println(currentTimeMillis4 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Mirrors onNativeFail step for step: it stores the joined code and message, then
            // dispatches the load failure; only the log tag differs.
            @Override
            public void onNoAd(int i2, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str2 = i2 + StringCipher.decode(new byte[]{}, new byte[]{}) + str;
                LogHelper.error(BaiduNativeAd3.getNoAdTag(BaiduNativeAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduNativeAd3.reportNoAdError(BaiduNativeAd3.this, str2);
                BaiduNativeAd3.handleNoAd(BaiduNativeAd3.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713957208964L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. A failed video download does not clear the presenter or notify the
            // listener, so a style-37 ad stays marked as loaded.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.info(BaiduNativeAd3.getVideoFailTag(BaiduNativeAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713957208964L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. onAdLoaded was already sent from onNativeLoad right after preloading
            // started, so a style-37 ad can be reported as loaded before this callback arrives.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.info(BaiduNativeAd3.getVideoSuccessTag(BaiduNativeAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713957208964L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713957208957L) {
            System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When no load has succeeded, presenter is null and no listener is attached, but displayAd is
     * still called with it.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.presenter != null) {
            // BaiduNativeAd2 was built with the load-time context, so it gets the showing activity
            // here; a BaiduNativeAd is left as it is.
            if (this.presenter instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) this.presenter).setContext(activity);
            }
            // Each showAd call installs a new wrapper around this.listener, with null as the
            // second argument. Only onAdStarted is overridden, and it calls the base version
            // first.
            this.presenter.setListener(new MultiAdListener(this.listener, null) {
                @Override
                public void onAdStarted() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    super.onAdStarted();
                    // The win goes to the SDK when the ad starts, not when it is shown, with the
                    // response's own ECPM level as the price. The isStatusReady() check matches
                    // the one at load, and the null check covers a presenter left from an earlier
                    // load.
                    if (BaiduNativeAd3.this.isStatusReady() && BaiduNativeAd3.getNativeResponse(BaiduNativeAd3.this) != null) {
                        LogHelper.debug(BaiduNativeAd3.getShowTag(BaiduNativeAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd3.this.getController().getAdName() + StringCipher.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd3.getCodeId(BaiduNativeAd3.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd3.getNativeResponse(BaiduNativeAd3.this).getECPMLevel());
                        BaiduNativeAd3.getNativeResponse(BaiduNativeAd3.this).biddingSuccess(BaiduNativeAd3.getNativeResponse(BaiduNativeAd3.this).getECPMLevel());
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713957208967L) {
                        System.out.println(currentTimeMillis3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // This runs whether or not the presenter is null; the null case is left to displayAd.
        displayAd(this.presenter);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same listener field as getLoadedListener; onNativeLoad uses this one only for
     * its null check.
     */
    public static AdListener getCheckedListener(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeAd3.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // Reads a field of the SDK response by reflection
    @Override
    public Object getAdInfoObject() throws Throwable {
        // The field name comes from StringCipher.decode. The lookup runs on whatever
        // nativeResponse holds when called, and there is no catch here, so any reflection failure
        // leaves through the declared throws Throwable.
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Stores the response and returns it; onNativeLoad ignores the return value and reads the
     * field back through getNativeResponse.
     */
    public static NativeResponse setNativeResponse(BaiduNativeAd3 baiduNativeAd3, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.nativeResponse = nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Adds no rule of its own; the answer is whatever the base class returns.
     */
    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean canBid = super.isBidding();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return canBid;
    }

    /**
     * Forwards to applyEcpm; the double from parseRate is boxed into a Double at the call in
     * onNativeLoad.
     */
    public static void setEcpm(BaiduNativeAd3 baiduNativeAd3, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.applyEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onNoAd. Like handleNativeFail and handleEmptyLoad, its only effect is
     * dispatchLoadFailed, so all three failure kinds look the same to the base class.
     */
    public static void handleNoAd(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.dispatchLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onNativeFail after reportFailure has stored the message; its only effect is
     * dispatchLoadFailed.
     */
    public static void handleNativeFail(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.dispatchLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag field; onVideoDownloadSuccess logs with it.
     */
    public static String getVideoSuccessTag(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns placementId, not the constructor's codeId argument; showAd's start log prints this
     * value next to the ad name.
     */
    public static String getCodeId(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Always FEED, whatever style the loaded response has; style 37 changes only the renderer.
     */
    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * This listener goes into the BaiduNativeAd2 renderer for style 37; it is the same field every
     * listener getter returns.
     */
    public static AdListener getVideoAdListener(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeAd3.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used for the null or empty list case; it stores the message before handleEmptyLoad
     * dispatches the failure.
     */
    public static void reportEmptyLoad(BaiduNativeAd3 baiduNativeAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.setLoadFailMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used on the style-37 path; it writes presenter and returns the renderer, whose return value
     * onNativeLoad ignores.
     */
    public static AdRenderer setPresenter(BaiduNativeAd3 baiduNativeAd3, AdRenderer adRenderer) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.presenter = adRenderer;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adRenderer;
    }

    /**
     * Used on the non-37 path; it writes the same presenter field as setPresenter.
     */
    public static AdRenderer setAdContent(BaiduNativeAd3 baiduNativeAd3, AdRenderer adRenderer) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.presenter = adRenderer;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adRenderer;
    }

    /**
     * Stores the joined error code and message from onNativeFail as the load-fail message.
     */
    public static void reportFailure(BaiduNativeAd3 baiduNativeAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.setLoadFailMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This listener goes into the BaiduNativeAd renderer for styles other than 37.
     */
    public static AdListener getNativeAdListener(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduNativeAd3.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same tag field; onNativeFail logs with it.
     */
    public static String getFailTag(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag field; onVideoDownloadFailed logs with it.
     */
    public static String getVideoFailTag(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the context given to the constructor; the style-37 renderer is built with it until
     * showAd supplies the activity.
     */
    public static Context getContext(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduNativeAd3.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns null before the first non-empty load; showAd's start callback checks for that case,
     * while onNativeLoad reads it only after setting it.
     */
    public static NativeResponse getNativeResponse(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduNativeAd3.nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Stores the joined error code and message from onNoAd as the load-fail message.
     */
    public static void reportNoAdError(BaiduNativeAd3 baiduNativeAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.setLoadFailMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called only when the SDK reports success with a null or empty list; its only effect is
     * dispatchLoadFailed.
     */
    public static void handleEmptyLoad(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeAd3.dispatchLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag field; used for the debug line written when a win is reported at ad start.
     */
    public static String getShowTag(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduNativeAd3.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208957L) {
            System.out.println(currentTimeMillis2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
