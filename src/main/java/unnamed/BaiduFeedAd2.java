/*
 * Adapts the Baidu native feed-ad SDK to the AbstractAdSource contract. loadAd requests one feed
 * ad sized to the screen width at a 16:9 ratio. Its callback either records a failure message and
 * dispatches a load failure, or keeps the first NativeResponse, sets its eCPM when bidding, wraps
 * it in a BaiduNativeAd2 renderer, starts video preloading and tells the listener the ad loaded.
 * showAd needs the card container from cardState, gives the renderer the showing Activity, wraps
 * the listener so a bidding win is reported when the ad starts, and passes the renderer to
 * displayAd. notifyBidLoss reports a lost auction on the stored response, and the static helpers
 * let the anonymous callbacks read and write this instance's members.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * One instance covers one placement: it owns a single native manager and holds at most one loaded
 * response and one renderer at a time, each replaced by the next successful load.
 */
public class BaiduFeedAd2
extends AbstractAdSource {
    /**
     * Built once in the constructor for this instance's placementId and reused by every loadAd
     * call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; then it holds the first response.
     * Bidding, getAdInfoObject and notifyBidLoss all read it, and a failed or empty load does not
     * clear a value left by an earlier load.
     */
    private NativeResponse nativeResponse;
    /**
     * Set only through setAdContent after a successful load; showAd attaches its listener and
     * passes it to displayAd.
     */
    private AdRenderer<?> renderer;

    /**
     * All arguments go to the superclass, which supplies the fields this class reads later
     * (context, listener, tag, placementId, cardState).
     */
    public BaiduFeedAd2(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String input) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, input);
        // Must come after super, because placementId is a superclass field and must already be
        // filled when the manager is created.
        this.nativeManager = new BaiduNativeManager(context, this.placementId, true);
    }

    /**
     * Calls only dispatchLoadFailed; it does not issue a new request. onNoAd uses it after
     * handleNoAd has stored the failure message.
     */
    public static void reloadAd(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        baiduFeedAd2.dispatchLoadFailed();
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Stores the given text as the load-fail message; it dispatches nothing, so callers follow it
     * with a dispatch call.
     */
    public static void handleError(BaiduFeedAd2 baiduFeedAd2, String string) {
        long benchmarkEndTime = System.currentTimeMillis();
        baiduFeedAd2.setLoadFailMessage(string);
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the shared tag field. Every *Tag helper in this class returns that same field, so
     * all callback logs share one tag.
     */
    public static String getNoAdTag(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        String string = baiduFeedAd2.tag;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    /**
     * Stores the renderer on the instance and returns the same object, so a caller can use the
     * result directly.
     */
    public static AdRenderer setAdContent(BaiduFeedAd2 baiduFeedAd2, AdRenderer adRenderer) {
        long benchmarkEndTime = System.currentTimeMillis();
        baiduFeedAd2.renderer = adRenderer;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adRenderer;
    }

    /**
     * Returns the listener field as it is, possibly null; getListenerRef and getAdCallback return
     * the same field.
     */
    public static AdListener getAdListener(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.listener;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the context given to the constructor, not the Activity that showAd receives later.
     */
    public static Context getContext(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        Context context = baiduFeedAd2.context;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return context;
    }

    /**
     * Replaces the stored response and returns the new value; onNativeLoad calls it with the first
     * list element.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 baiduFeedAd2, NativeResponse nativeResponse) {
        long benchmarkEndTime = System.currentTimeMillis();
        baiduFeedAd2.nativeResponse = nativeResponse;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getClickTag(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        String string = baiduFeedAd2.tag;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    /**
     * Same effect as handleError and handleNoAd: only the load-fail message is set.
     */
    public static void handleNoFill(BaiduFeedAd2 baiduFeedAd2, String string) {
        long benchmarkEndTime = System.currentTimeMillis();
        baiduFeedAd2.setLoadFailMessage(string);
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static String getVideoSuccessTag(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        String string = baiduFeedAd2.tag;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    public static AdListener getListenerRef(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.listener;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adListener;
    }

    public static String getFailTag(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        String string = baiduFeedAd2.tag;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    /**
     * Identical in effect to reloadAd and handleLoadFailure: a single dispatchLoadFailed call,
     * with no new request.
     */
    public static void reloadAdOnFail(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        baiduFeedAd2.dispatchLoadFailed();
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static String getLoadSuccessTag(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        String string = baiduFeedAd2.tag;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the stored response, which is null if no load has filled it yet.
     */
    public static NativeResponse getNativeResponseOf(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd2.nativeResponse;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Passes the parsed price to setEcpm; onNativeLoad calls it only in bidding mode.
     */
    public static void applyEcpm(BaiduFeedAd2 baiduFeedAd2, Double d) {
        long benchmarkEndTime = System.currentTimeMillis();
        baiduFeedAd2.setEcpm(d);
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void handleNoAd(BaiduFeedAd2 baiduFeedAd2, String string) {
        long benchmarkEndTime = System.currentTimeMillis();
        baiduFeedAd2.setLoadFailMessage(string);
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static AdListener getAdCallback(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.listener;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adListener;
    }

    public static String getShowTag(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        String string = baiduFeedAd2.tag;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    public static String getVideoFailTag(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        String string = baiduFeedAd2.tag;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    /**
     * Returns placementId, the same id the native manager was built with, even though the name
     * says app id.
     */
    public static String getAppId(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        String string = baiduFeedAd2.placementId;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    public static void handleLoadFailure(BaiduFeedAd2 baiduFeedAd2) {
        long benchmarkEndTime = System.currentTimeMillis();
        baiduFeedAd2.dispatchLoadFailed();
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Adds nothing to the superclass readiness check; the result is exactly super.isReady().
     */
    @Override
    public boolean isReady() {
        long benchmarkEndTime = System.currentTimeMillis();
        boolean bl = super.isReady();
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bl;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long benchmarkEndTime = System.currentTimeMillis();
        // This source always reports itself as a feed ad.
        AdSourceType adSourceType = AdSourceType.FEED;
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void loadAd() {
        long benchmarkEndTime = System.currentTimeMillis();
        // Width in pixels of the app's usable screen area; the requested height is derived from
        // it.
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        // Height is width divided by 1.7777778 (16/9), truncated by the int cast; for example, a
        // width of 1080 gives 607.49…, so the height is 607.
        RequestParameters requestParameters = this.buildRequestParams().setWidth(appScreenWidth).setHeight((int)((float)appScreenWidth / 1.7777778f)).build();
        // The app SID from the app config is set on the manager before every request, so a changed
        // config value applies to the next loadFeedAd.
        this.nativeManager.setAppSid(AppCore.getAppConfig().getLongStat());
        // loadFeedAd returns at once; the outcome arrives later through exactly one of
        // onNativeLoad, onNativeFail or onNoAd, and only those three change state here.
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener(){

            @Override
            public void onLpClosed() {
                long benchmarkEndTime = System.currentTimeMillis();
                // Logs that the landing page was closed; no state changes.
                LogHelper.info(BaiduFeedAd2.getClickTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
                if (benchmarkDuration > 1713957208961L) {
                    System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int n, String string) {
                long benchmarkEndTime = System.currentTimeMillis();
                // Joins the numeric error code and the SDK message into one string, used for both
                // the log line and the stored failure message.
                String string2 = n + StringDecoder.decode(new byte[]{},new byte[]{}) + string;
                LogHelper.error(BaiduFeedAd2.getFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{},new byte[]{}) + string2);
                // The message is stored before the failure is dispatched, so listeners that react
                // to the dispatch can already read it.
                BaiduFeedAd2.handleError(BaiduFeedAd2.this, string2);
                BaiduFeedAd2.reloadAdOnFail(BaiduFeedAd2.this);
                long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
                if (benchmarkDuration > 1713957208961L) {
                    System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long benchmarkEndTime = System.currentTimeMillis();
                LogHelper.info(BaiduFeedAd2.getLoadSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null or empty list counts as no fill and takes the same message-then-dispatch
                // failure path as the SDK error callbacks, then returns early.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd2.handleNoFill(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{},new byte[]{}));
                    BaiduFeedAd2.handleLoadFailure(BaiduFeedAd2.this);
                    long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
                    if (benchmarkDuration > 1713957208961L) {
                        System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, list.get(0));
                // In bidding mode the SDK's eCPM level is parsed by parseRate into the price for
                // the auction; outside bidding no eCPM is set here.
                if (BaiduFeedAd2.this.isBidding()) {
                    double d = BaiduFeedAd2.this.parseRate(BaiduFeedAd2.getNativeResponseOf(BaiduFeedAd2.this).getECPMLevel());
                    BaiduFeedAd2.applyEcpm(BaiduFeedAd2.this, d);
                }
                // The renderer is built with the constructor context and the current listener;
                // showAd later swaps in the Activity and a wrapping listener.
                BaiduFeedAd2.setAdContent(BaiduFeedAd2.this, new BaiduNativeAd2(BaiduFeedAd2.getContext(BaiduFeedAd2.this), BaiduFeedAd2.getNativeResponseOf(BaiduFeedAd2.this), BaiduFeedAd2.getAdCallback(BaiduFeedAd2.this)));
                ((XAdNativeResponse)BaiduFeedAd2.getNativeResponseOf(BaiduFeedAd2.this)).preloadVideoMaterial();
                // The listener may be null, so onAdLoaded is sent only when one is set; both
                // getters read the same field.
                if (BaiduFeedAd2.getListenerRef(BaiduFeedAd2.this) != null) {
                    BaiduFeedAd2.getAdListener(BaiduFeedAd2.this).onAdLoaded();
                }
                long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
                if (benchmarkDuration > 1713957208961L) {
                    System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int n, String string) {
                long benchmarkEndTime = System.currentTimeMillis();
                // Same shape as onNativeFail: code and message are joined, logged, stored as the
                // failure message, and then a load failure is dispatched.
                String string2 = n + StringDecoder.decode(new byte[]{},new byte[]{}) + string;
                LogHelper.error(BaiduFeedAd2.getNoAdTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{},new byte[]{}) + string2);
                BaiduFeedAd2.handleNoAd(BaiduFeedAd2.this, string2);
                BaiduFeedAd2.reloadAd(BaiduFeedAd2.this);
                long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
                if (benchmarkDuration > 1713957208961L) {
                    System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long benchmarkEndTime = System.currentTimeMillis();
                // A failed video preload is only logged; the ad stays loaded and no failure is
                // dispatched.
                LogHelper.info(BaiduFeedAd2.getVideoFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
                if (benchmarkDuration > 1713957208961L) {
                    System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long benchmarkEndTime = System.currentTimeMillis();
                // Success of the preload started in onNativeLoad is only logged; nothing waits on
                // it.
                LogHelper.info(BaiduFeedAd2.getVideoSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
                if (benchmarkDuration > 1713957208961L) {
                    System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long benchmarkEndTime = System.currentTimeMillis();
        // Without a cardState or its container there is nowhere to show the ad, so a failure
        // message is set, a load failure is dispatched, and the renderer is not touched.
        if (this.cardState == null || this.cardState.getContainer() == null) {
            LogHelper.error(this.tag, StringDecoder.decode(new byte[]{},new byte[]{}));
            this.setLoadFailMessage(StringDecoder.decode(new byte[]{},new byte[]{}));
            this.dispatchLoadFailed();
            long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
            if (benchmarkDuration > 1713957208970L) {
                System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // A local copy is checked and configured; displayAd below still reads the field.
        AdRenderer adRenderer = this.renderer;
        if (adRenderer != null) {
            // Only a BaiduNativeAd2 renderer receives the showing Activity; other renderer types
            // keep whatever context they already had.
            if (adRenderer instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2)adRenderer).setContext(activity);
            }
            // Wraps the current listener, with null as the second argument, so events still reach
            // it while this source adds its own onAdStarted step.
            adRenderer.setListener(new MultiAdListener(this.listener, null){

                @Override
                public void onAdStarted() {
                    long benchmarkEndTime = System.currentTimeMillis();
                    // The wrapped listener is told the ad started before the bidding win is
                    // reported.
                    super.onAdStarted();
                    // The win is reported only in bidding mode and only when a response is stored,
                    // with the response's own eCPM level passed as the winning price.
                    if (BaiduFeedAd2.this.isBidding() && BaiduFeedAd2.getNativeResponseOf(BaiduFeedAd2.this) != null) {
                        LogHelper.debug(BaiduFeedAd2.getShowTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{},new byte[]{}) + BaiduFeedAd2.this.getController().getAdName() + StringDecoder.decode(new byte[]{},new byte[]{}) + BaiduFeedAd2.getAppId(BaiduFeedAd2.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + BaiduFeedAd2.getNativeResponseOf(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.getNativeResponseOf(BaiduFeedAd2.this).biddingSuccess(BaiduFeedAd2.getNativeResponseOf(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
                    if (benchmarkDuration > 1713957208966L) {
                        System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        // Called whether or not the renderer is null.
        this.displayAd(this.renderer);
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long benchmarkEndTime = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, using a name produced by
        // StringDecoder. ReflectUtils throws when the field cannot be read, and this method passes
        // that on through its throws clause.
        Object object = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isCacheable() {
        long benchmarkEndTime = System.currentTimeMillis();
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Always true, so a loaded ad from this source may be kept and shown later instead of
        // being used at once.
        return true;
    }

    @Override
    public void notifyBidLoss(AdLoader adLoader) {
        long benchmarkEndTime = System.currentTimeMillis();
        // The superclass handles its own bid-loss step first; the SDK is told only when a response
        // was actually loaded.
        super.notifyBidLoss(adLoader);
        if (this.nativeResponse != null) {
            // The rate description and the stats map from buildStats are logged and then passed
            // together to biddingFail, so the log shows exactly what the SDK receives.
            String string = this.describeRate();
            HashMap hashMap = this.buildStats(adLoader);
            LogHelper.debug(this.tag, StringDecoder.decode(new byte[]{},new byte[]{}) + this.getController().getAdName() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{},new byte[]{}) + string + StringDecoder.decode(new byte[]{},new byte[]{}) + hashMap.toString());
            this.nativeResponse.biddingFail(string, hashMap);
        }
        long benchmarkDuration = System.currentTimeMillis() - benchmarkEndTime;
        if (benchmarkDuration > 1713957208970L) {
            System.out.println(benchmarkDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
