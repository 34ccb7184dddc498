/*
 * Wraps a TTAdSdk full-screen video ad as one bidding ad source. finishReport requests the ad; the
 * load callback stores the returned TTFullScreenVideoAd and builds an interaction listener; showAd
 * later plays that ad in a given Activity. SDK events are forwarded to the AdListener held by the
 * base class. Show and completion events also update the ContextSingleton of the application. The
 * static accessors let the anonymous callbacks read the base-class fields listener, logTag,
 * placementId, application and adInfo, and call prepareLoader and handleFailure. destroy drops the
 * stored ad, and after that showAd does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * One instance serves one placement. Its playable state is the two public fields below, and both
 * are written only by the load callback in finishReport. Until that callback runs, showAd has
 * nothing to play.
 */
public class FullScreenVideoSource extends CsjBiddingBaseAd {
    /**
     * The ad returned by the latest successful load, and null before that. destroy sets it back to
     * null. showAd and getAdInfoObject both read it, so neither has an ad to work on until the
     * load callback has run.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built once per successful load and attached to the ad right away. It is kept in this field
     * so that showAd can attach the same instance again just before playing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Only passes everything to the base class. The listener, logTag, placementId, application and
     * adInfo that the accessors read come from there.
     */
    public FullScreenVideoSource(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, CardState adInfo, String logTag) {
        super(context, controller, positionConfigItem, listener, adInfo, logTag);
    }

    // accessors used by the anonymous listeners; each carries a timing check that never fires in practice
    public static AdListener getAdListener(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns logTag. onError uses it as the tag under which the error line is logged.
     */
    public static String getPositionId(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getLoadListener(FullScreenVideoSource interactionSource) {
        long start = System.currentTimeMillis();
        AdListener result = interactionSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns placementId, the same value that getAdUnitLog, getAdCodeId, getErrorAdCode,
     * getShowAdCode and getErrorTag return. The log lines use it under several names.
     */
    public static String getAdUnitId(FullScreenVideoSource interactionSource) {
        long start = System.currentTimeMillis();
        String result = interactionSource.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getClickTag(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getAdUnitLog(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getCloseHandler(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getLoadCallback(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns the base-class application. onAdShow passes it to ContextSingleton.getInstance, and
     * getAppContext returns the same field for onVideoComplete.
     */
    public static Application getApplication(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        Application result = fullScreenVideoSource.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getCachedTag(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getAdCodeId(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static Application getAppContext(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        Application result = fullScreenVideoSource.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getLoadTag(FullScreenVideoSource interactionSource) {
        long start = System.currentTimeMillis();
        String result = interactionSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Only delegates to prepareLoader on the instance. onError calls it before reporting the
     * failure, so the loader is prepared again before handleFailure runs.
     */
    public static void reset(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        fullScreenVideoSource.prepareLoader();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static AdListener getCloseDelegate(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getSkipDelegate(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getClickListener(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Passes the message unchanged to handleFailure. In onError the message is the numeric error
     * code joined to the SDK's message.
     */
    public static void notifyLoadFailed(FullScreenVideoSource fullScreenVideoSource, String message) {
        long start = System.currentTimeMillis();
        fullScreenVideoSource.handleFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static String getSkipTag(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getErrorAdCode(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getShowListener(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getSkipListener(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getShowAdCode(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getCompleteTag(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getShowLogTag(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getShowDelegate(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns adInfo, which may be null. onAdShow checks this before reading a label through
     * getEcpmInfo, which returns the same field.
     */
    public static CardState getAdInfo(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        CardState result = fullScreenVideoSource.adInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getCompleteListener(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getClickDelegate(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getErrorTag(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static CardState getEcpmInfo(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        CardState result = fullScreenVideoSource.adInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdListener getCompleteDelegate(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        AdListener result = fullScreenVideoSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getCloseTag(FullScreenVideoSource fullScreenVideoSource) {
        long start = System.currentTimeMillis();
        String result = fullScreenVideoSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    // reads the SDK's internal JSON data of the loaded ad through reflection
    @Override
    public Object getAdInfoObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject rawData = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()).method(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return rawData;
    }

    // Destroy ad
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (this.fullScreenVideoAd != null) {
            this.fullScreenVideoAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return biddingToken;
    }

    @Override
    public void finishReport() {
        long start = System.currentTimeMillis();
        this.createAdNative2().loadFullScreenVideoAd(this.buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String s) {
                long start = System.currentTimeMillis();
                LogHelper.error(getPositionId(FullScreenVideoSource.this), this + StringDecoder.decode(new byte[] {}, new byte[] {}) + getErrorTag(FullScreenVideoSource.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + getErrorAdCode(FullScreenVideoSource.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                FullScreenVideoSource.reset(FullScreenVideoSource.this);
                // For example, code 40000 with message "x" builds a message that begins "40000",
                // then the separator string, then "x".
                notifyLoadFailed(FullScreenVideoSource.this, errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208488L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                LogHelper.info(getLoadTag(FullScreenVideoSource.this), this + StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdUnitId(FullScreenVideoSource.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdCodeId(FullScreenVideoSource.this));
                // Replaces any ad from an earlier load. Later show, info and destroy calls act
                // only on the newest ad.
                fullScreenVideoAd = ad;
                FullScreenVideoSource.this.handleExtraParams(ad.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(getCloseTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (getCloseHandler(FullScreenVideoSource.this) != null) {
                            getCloseDelegate(FullScreenVideoSource.this).onAdImpression();
                            getAdListener(FullScreenVideoSource.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957208466L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(getShowLogTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdUnitLog(FullScreenVideoSource.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + getShowAdCode(FullScreenVideoSource.this));
                        if (getShowListener(FullScreenVideoSource.this) != null) {
                            getShowDelegate(FullScreenVideoSource.this).onAdStarted();
                        } // Show callback
                        // Passes the adInfo label to ContextSingleton's record, or an empty string
                        // when adInfo is null. The null check and the label read use two accessors
                        // that return the same field.
                        ContextSingleton.getInstance(getApplication(FullScreenVideoSource.this)).record(getAdInfo(FullScreenVideoSource.this) != null ? getEcpmInfo(FullScreenVideoSource.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957208466L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(getClickTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (getClickListener(FullScreenVideoSource.this) != null) {
                            getClickDelegate(FullScreenVideoSource.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957208466L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(getSkipTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (getSkipListener(FullScreenVideoSource.this) != null) {
                            getSkipDelegate(FullScreenVideoSource.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957208466L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(getCompleteTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (getCompleteListener(FullScreenVideoSource.this) != null) {
                            getCompleteDelegate(FullScreenVideoSource.this).onAdRequested();
                        } // video playing completed
                        ContextSingleton.getInstance(getAppContext(FullScreenVideoSource.this)).flush();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957208466L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                };
                // Attaches the new listener to the ad now. showAd attaches it again before
                // playing.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // The null check and the call read the same listener field through two accessors.
                // If no listener is set, a successful load is stored silently.
                if (getLoadListener(FullScreenVideoSource.this) != null) {
                    getLoadCallback(FullScreenVideoSource.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208488L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                LogHelper.info(getCachedTag(FullScreenVideoSource.this), this + StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208488L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208488L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return type;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // Attaches a fresh download listener and the listener kept from load just before
            // playing. The ad then reports to the current handlers even if others were attached
            // after load.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Plays the ad in the given activity with the GAME_GIFT_BONUS scene and no custom
            // scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
