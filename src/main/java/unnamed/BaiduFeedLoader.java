/*
 * Loads a feed ad from the Baidu native SDK for one placement and fits it into the shared
 * ad-source lifecycle. loadAd sends a request through the BaiduNativeManager built in the
 * constructor. The SDK callback then either keeps the first returned NativeResponse, wraps it in a
 * BaiduNativeMaterial renderer and signals onAdLoaded, or saves a failure message and calls
 * dispatchLoadFailed. showAd later hands that renderer to displayAd, with a wrapped listener that
 * reports a bidding win when the ad starts, while notifyBidLoss reports a loss on the same
 * response. The nativeResponse and adRenderer fields carry state from load to show, and every
 * method except the constructor times its own body and prints the elapsed milliseconds only above
 * a fixed threshold.
 */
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

/**
 * Feed-type ad source. The static helpers at the bottom take the loader as an explicit argument,
 * which lets the anonymous SDK callbacks read and write this loader's inherited and private state.
 */
public class BaiduFeedLoader extends AbstractAdSource {

    /**
     * Created once per loader and bound to the superclass's placement id. loadAd reuses it for
     * every request.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load, and null until onNativeLoad succeeds. The
     * bidding calls in showAd and notifyBidLoss check it before running. An empty result returns
     * early without touching it, so a value from an earlier load stays in place.
     */
    private NativeResponse nativeResponse;
    /**
     * Renderer built from nativeResponse in onNativeLoad and passed to displayAd by showAd. It
     * stays null until a load succeeds.
     */
    private AdRenderer<?> adRenderer;

    public BaiduFeedLoader(Context context, AdBaseController producer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String placementId) {
        super(context, producer, positionConfigItem, adListener, cardState, placementId);
        // Reads the placementId field that the superclass constructor has just set. The manager is
        // final, so it cannot be pointed at another placement later.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    /**
     * The superclass decides validity on its own; this override only adds timing.
     */
    @Override
    public boolean isValid() {
        // Start of the timing wrapper used throughout. The finally block measures elapsed
        // wall-clock milliseconds and prints them only when they pass a fixed threshold. The
        // return value and any exception pass through unchanged.
        long __st = System.currentTimeMillis();
        try {
            return super.isValid();
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Always returns FEED, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long __st = System.currentTimeMillis();
        try {
            return AdSourceType.FEED;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Starts an asynchronous request. The result does not come back from this method; it arrives
     * later through the FeedAdListener callbacks below.
     */
    @Override
    public void loadAd() {
        long __st = System.currentTimeMillis();
        // Request parameters come from the inherited builder, so per-request options are set there
        // and not here.
        RequestParameters requestParams = buildRequestParams().build();
        // The app id is set from the global app config before every request, so a changed config
        // value takes effect on the next load.
        nativeManager.setAppSid(AppCore.getAppConfig().getLongStat());
        nativeManager.loadFeedAd(requestParams, new BaiduNativeManager.FeedAdListener() {
            // Success path. A null or empty list is treated as a load failure. Otherwise only the
            // first response is kept and any others are ignored.
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long __st = System.currentTimeMillis();
                try {
                    LogHelper.info(getLoadTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (nativeResponses == null || nativeResponses.size() == 0) {
                        BaiduFeedLoader.recordEmptyResult(BaiduFeedLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BaiduFeedLoader.fallbackAfterEmpty(BaiduFeedLoader.this);
                        return;
                    }
                    // Must be stored before the eCPM and renderer steps, because both read it back
                    // through getNativeResponse.
                    BaiduFeedLoader.setNativeResponse(BaiduFeedLoader.this, nativeResponses.get(0));
                    // With bidding on, parseRate converts the response's eCPM level and setEcpm
                    // stores it. This happens before onAdLoaded is signalled, so the price is
                    // already set when the listener hears of the load.
                    if (BaiduFeedLoader.this.isBiddingEnabled()) {
                        BaiduFeedLoader.reportEcpm(BaiduFeedLoader.this, BaiduFeedLoader.this.parseRate(BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this).getECPMLevel()));
                    }
                    // The renderer is assigned before onAdLoaded fires, so a listener that shows
                    // the ad right away finds adRenderer already set.
                    BaiduFeedLoader.setAdHolder(BaiduFeedLoader.this, new BaiduNativeMaterial(BaiduFeedLoader.getContext(BaiduFeedLoader.this), BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this), BaiduFeedLoader.getAdListener(BaiduFeedLoader.this)));
                    // The null check and the call use differently named helpers, but both read the
                    // same listener field.
                    if (BaiduFeedLoader.getAdListenerForLoaded(BaiduFeedLoader.this) != null) {
                        BaiduFeedLoader.getAdListenerForShown(BaiduFeedLoader.this).onAdLoaded();
                    }
                } finally {
                    long __cost = System.currentTimeMillis() - __st;
                    if (__cost > 1713957208959L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
                    }
                }
            }

            // No-fill path. The error code and message are joined into one string, logged, saved
            // as the load-fail message, and dispatchLoadFailed is called. This is the same failure
            // route as an empty list.
            @Override
            public void onNoAd(int errorCode, String message) {
                long __st = System.currentTimeMillis();
                try {
                    String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    LogHelper.error(getNoAdTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                    // The message is saved before dispatching, so the failure handling can already
                    // read it.
                    BaiduFeedLoader.recordNoAd(BaiduFeedLoader.this, errorMessage);
                    BaiduFeedLoader.fallbackAfterNoAd(BaiduFeedLoader.this);
                } finally {
                    long __cost = System.currentTimeMillis() - __st;
                    if (__cost > 1713957208959L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
                    }
                }
            }

            // Video download results are only logged. They change no load state and notify no
            // listener.
            @Override
            public void onVideoDownloadFailed() {
                long __st = System.currentTimeMillis();
                try {
                    LogHelper.error(getVideoFailTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } finally {
                    long __cost = System.currentTimeMillis() - __st;
                    if (__cost > 1713957208959L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
                    }
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long __st = System.currentTimeMillis();
                try {
                    LogHelper.info(getVideoSuccessTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } finally {
                    long __cost = System.currentTimeMillis() - __st;
                    if (__cost > 1713957208959L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
                    }
                }
            }

            // Closing the landing page is passed on as onAdClosed, but only when a listener is
            // set.
            @Override
            public void onLpClosed() {
                long __st = System.currentTimeMillis();
                try {
                    LogHelper.info(getCloseTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListenerForClose(BaiduFeedLoader.this) != null) {
                        getAdListenerForAdClosed(BaiduFeedLoader.this).onAdClosed();
                    }
                } finally {
                    long __cost = System.currentTimeMillis() - __st;
                    if (__cost > 1713957208959L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
                    }
                }
            }

            // Handled like onNoAd. Only the tag helper and the helper that records the message
            // differ.
            @Override
            public void onNativeFail(int errorCode, String message) {
                long __st = System.currentTimeMillis();
                try {
                    String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    LogHelper.error(getFailTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                    BaiduFeedLoader.recordFailure(BaiduFeedLoader.this, errorMessage);
                    BaiduFeedLoader.fallbackAfterFail(BaiduFeedLoader.this);
                } finally {
                    long __cost = System.currentTimeMillis() - __st;
                    if (__cost > 1713957208959L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
                    }
                }
            }
        });
        // Times only the synchronous step of issuing the request. Work inside the callbacks is
        // timed separately in each callback.
        long __cost = System.currentTimeMillis() - __st;
        if (__cost > 1713957208958L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
        }
    }

    /**
     * Attaches the showing activity and a bidding-aware listener to the loaded renderer, then
     * displays it.
     */
    @Override
    public void showAd(Activity activity) {
        long __st = System.currentTimeMillis();
        try {
            if (adRenderer != null) {
                // BaiduNativeMaterial was built with the loader's context in onNativeLoad. Here it
                // is switched to the activity doing the showing.
                if (adRenderer instanceof BaiduNativeMaterial) {
                    ((BaiduNativeMaterial) adRenderer).setContext(activity);
                }
                // Wraps the loader's current listener, with null as the second argument. Only
                // onAdStarted is overridden; every other event keeps MultiAdListener's own
                // behaviour.
                adRenderer.setListener(new MultiAdListener(this.listener, null) {
                    @Override
                    public void onAdStarted() {
                        long __st = System.currentTimeMillis();
                        try {
                            super.onAdStarted();
                            // A win is reported only when the ad starts, only with bidding enabled
                            // and a stored response. The response's own eCPM level is sent as the
                            // winning price.
                            if (BaiduFeedLoader.this.isBiddingEnabled() && BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this) != null) {
                                LogHelper.debug(getBidWinTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedLoader.this.getAdController().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedLoader.getPlacementId(BaiduFeedLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this).getECPMLevel());
                                BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this).biddingSuccess(BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this).getECPMLevel());
                            }
                        } finally {
                            long __cost = System.currentTimeMillis() - __st;
                            if (__cost > 1713957208964L) {
                                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
                            }
                        }
                    }
                });
            }
            // These two steps run whether or not adRenderer is set. With no successful load,
            // displayAd is passed null.
            status = 2;
            displayAd(adRenderer);
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Reads one field of the stored NativeResponse by name through reflection and returns its
     * value. Lookup or access failures come out as the declared Throwable.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long __st = System.currentTimeMillis();
        try {
            return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * The parent's bookkeeping runs first. The SDK hears of the loss only when a response was
     * stored. describeRate supplies the bid string, and buildStats builds an extra map from the
     * given loader.
     */
    @Override
    public void notifyBidLoss(AdLoader loader) {
        long __st = System.currentTimeMillis();
        try {
            super.notifyBidLoss(loader);
            if (nativeResponse != null) {
                String bidId = describeRate();
                HashMap<String, Object> extra = buildStats(loader);
                LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra.toString());
                nativeResponse.biddingFail(bidId, extra);
            }
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Each static helper below does one field read, one field write or one call on the given
     * loader. This one is the failure route after onNoAd.
     */
    public static void fallbackAfterNoAd(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            baiduFeedLoader.dispatchLoadFailed();
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Used by onNativeFail to store the combined code-and-message string through
     * setLoadFailMessage.
     */
    public static void recordFailure(BaiduFeedLoader baiduFeedLoader, String str) {
        long __st = System.currentTimeMillis();
        try {
            baiduFeedLoader.setLoadFailMessage(str);
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Returns the loader's tag field. All the tag helpers in this class return this same field.
     */
    public static String getNoAdTag(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.tag;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Returns its argument after storing it. It replaces any renderer left from an earlier load.
     */
    public static AdRenderer setAdHolder(BaiduFeedLoader baiduFeedLoader, AdRenderer adRenderer) {
        long __st = System.currentTimeMillis();
        try {
            baiduFeedLoader.adRenderer = adRenderer;
            return adRenderer;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Passed into BaiduNativeMaterial at load time. The renderer keeps this listener until showAd
     * sets a wrapped one.
     */
    public static AdListener getAdListener(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.listener;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Read only for the bid-win log line in showAd.
     */
    public static String getPlacementId(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.placementId;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Replaces any earlier response and returns the new one.
     */
    public static NativeResponse setNativeResponse(BaiduFeedLoader baiduFeedLoader, NativeResponse nativeResponse) {
        long __st = System.currentTimeMillis();
        try {
            baiduFeedLoader.nativeResponse = nativeResponse;
            return nativeResponse;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Tag for the landing-page close log line.
     */
    public static String getCloseTag(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.tag;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Used for the empty-list case. The message is a fixed one, not one built from an SDK error
     * code.
     */
    public static void recordEmptyResult(BaiduFeedLoader baiduFeedLoader, String str) {
        long __st = System.currentTimeMillis();
        try {
            baiduFeedLoader.setLoadFailMessage(str);
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Checked for null before onAdLoaded is called.
     */
    public static AdListener getAdListenerForLoaded(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.listener;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Returns the same field as getAdListenerForLoaded; onAdLoaded is called on the result.
     */
    public static AdListener getAdListenerForShown(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.listener;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Tag for the video download success log line.
     */
    public static String getVideoSuccessTag(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.tag;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Returns the inherited context. The renderer uses it until showAd supplies an activity.
     */
    public static Context getContext(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.context;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Tag for the onNativeFail error log line.
     */
    public static String getFailTag(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.tag;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Failure route after onNativeFail. It does the same as fallbackAfterNoAd and
     * fallbackAfterEmpty.
     */
    public static void fallbackAfterFail(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            baiduFeedLoader.dispatchLoadFailed();
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Tag for the first log line in onNativeLoad, which is written before the empty check.
     */
    public static String getLoadTag(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.tag;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Tag for the bidding-win log line in onAdStarted.
     */
    public static String getBidWinTag(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.tag;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Receives the value from parseRate. onNativeLoad calls it only when bidding is enabled.
     */
    public static void reportEcpm(BaiduFeedLoader baiduFeedLoader, Double d) {
        long __st = System.currentTimeMillis();
        try {
            baiduFeedLoader.setEcpm(d);
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Used by onNoAd to store its combined error string.
     */
    public static void recordNoAd(BaiduFeedLoader baiduFeedLoader, String str) {
        long __st = System.currentTimeMillis();
        try {
            baiduFeedLoader.setLoadFailMessage(str);
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * onNativeLoad and showAd read the response through this helper, so each read returns the
     * value stored most recently.
     */
    public static NativeResponse getNativeResponse(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.nativeResponse;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Checked for null before onAdClosed is called.
     */
    public static AdListener getAdListenerForClose(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.listener;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Tag for the video download failure log line.
     */
    public static String getVideoFailTag(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.tag;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * onAdClosed is called on the listener this returns.
     */
    public static AdListener getAdListenerForAdClosed(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            return baiduFeedLoader.listener;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }

    /**
     * Failure route for an empty list. recordEmptyResult runs first, so the message is already
     * set.
     */
    public static void fallbackAfterEmpty(BaiduFeedLoader baiduFeedLoader) {
        long __st = System.currentTimeMillis();
        try {
            baiduFeedLoader.dispatchLoadFailed();
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1713957208958L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{})); // slow method
            }
        }
    }
}
