/*
 * Wraps the Baidu rewarded-video SDK object as an ad source for the surrounding ad framework.
 * loadAd builds and configures a RewardVideoAd with a callback listener and starts the request.
 * The callbacks forward SDK events (show, click, close, skip, play completion, video download
 * success or failure) to the shared AdListener and log each one under the source's tag. The
 * callbacks reach tag, listener, placementId and the SDK object only through the static helpers
 * here, and record failures and eCPM through them as well. loadAd must run before showAd and
 * getAdInfoObject, because both use the field it assigns. Bidding results go back to the SDK: a
 * win from onAdShow, priced at the ad's own eCPM level, and a loss from notifyBidLoss with a price
 * and a stats map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频广告源
 */
public class RewardVideoSource2 extends AbstractAdSource {

    /**
     * SDK ad object for this source. It is null until loadAd assigns it, and each loadAd call
     * replaces it with a fresh instance. showAd and getAdInfoObject use it without a null check;
     * onAdShow and notifyBidLoss check it first.
     */
    private RewardVideoAd rewardVideoAd;


    /**
     * Passes every argument to the superclass unchanged. The only state this class adds is
     * rewardVideoAd, which stays null until loadAd runs.
     */
    public RewardVideoSource2(
            Context context,
            AdBaseController controller,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener listener,
            CardState cardState,
            String posId
    ) {
        super(context, controller, positionConfigItem, listener, cardState, posId);
    }

    /**
     * Returns the placementId of the given source. onAdShow uses it for the revenue log line.
     */
    public static String getPosId(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String posId = rewardVideoSource.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        // Every method here wraps its body in this timing check. It prints only when the measured
        // milliseconds exceed the fixed constant, and it never changes the value returned or the
        // call made.
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns the shared listener field. Several helpers below return this same field under
     * different names, so a null check through one helper and a call through another read the same
     * object.
     */
    public static AdListener getSkipListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag helpers like this one all return the same tag field, so every callback logs under one
     * tag whichever helper it uses.
     */
    public static String getSkipTag(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoSource.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Read by playCompletion for its log line. It returns the same tag as the other tag helpers.
     */
    public static String getPlayCompletionTag(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoSource.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by playCompletion to make its call after the null check done through
     * getPlayCompletionCheckListener.
     */
    public static AdListener getPlayCompletionListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the error log written by onAdFailed.
     */
    public static String getFailTag(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoSource.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the SDK failure text through setLoadFailMessage. onAdFailed calls this before
     * releaseAdOnFailure, so the message is already stored when dispatchLoadFailed runs.
     */
    public static void applyAdFailure(RewardVideoSource2 rewardVideoSource, String message) {
        long startTime = System.currentTimeMillis();
        rewardVideoSource.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls dispatchLoadFailed on the given source. It is the second step of the onAdFailed
     * path, after the message has been stored.
     */
    public static void releaseAdOnFailure(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        rewardVideoSource.dispatchLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used by onAdShow for its info log.
     */
    public static String getShowTag(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoSource.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener that receives onAdStarted when the SDK reports the ad as shown.
     */
    public static AdListener getShowListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the debug line that records ad name, placement and eCPM level before the bidding win
     * is reported.
     */
    public static String getShowRevenueTag(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoSource.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same store as applyAdFailure, but fed by onVideoDownloadFailed. That callback has no SDK
     * message of its own, so it passes a fixed one.
     */
    public static void applyVideoDownloadError(RewardVideoSource2 rewardVideoSource, String message) {
        long startTime = System.currentTimeMillis();
        rewardVideoSource.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener that receives onAdLoaded once the video download succeeds.
     */
    public static AdListener getLoadedListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the log written when the video download succeeds.
     */
    public static String getVideoSuccessTag(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoSource.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the parsed eCPM to setEcpm. It is called only from onVideoDownloadSuccess, and only
     * while isStatusReady() holds.
     */
    public static void applyEcpm(RewardVideoSource2 rewardVideoSource, Double ecpm) {
        long startTime = System.currentTimeMillis();
        rewardVideoSource.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the source's current SDK object. The callbacks call this again at each use instead
     * of holding a local copy, so a later loadAd that replaces the field is what they see.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoSource.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Tag for the error log in onVideoDownloadFailed.
     */
    public static String getVideoFailTag(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoSource.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Dispatches the load failure for the video-download path. It runs after
     * applyVideoDownloadError has stored the message.
     */
    public static void releaseAdOnVideoFailure(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        rewardVideoSource.dispatchLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag used by onAdClick.
     */
    public static String getClickTag(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoSource.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener that receives onAdClicked.
     */
    public static AdListener getClickListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener that receives onAdClosed.
     */
    public static AdListener getCloseListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag used by onAdClose.
     */
    public static String getCloseTag(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoSource.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag used by onAdLoaded. That callback only logs and does not notify the listener.
     */
    public static String getLoadedTag(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoSource.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by onVideoDownloadSuccess as the null test before onAdLoaded is called through
     * getLoadedListener. Both read the same field.
     */
    public static AdListener getLoadListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null test for the skip path. The call itself goes through getSkipListener.
     */
    public static AdListener getSkipCheckListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null test for the click path before onAdClicked is called.
     */
    public static AdListener getClickCheckListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null test for the close path before onAdClosed is called.
     */
    public static AdListener getCloseCheckListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null test for the play-completion path before onAdRequested is called.
     */
    public static AdListener getPlayCompletionCheckListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null test for the show path before onAdStarted is called.
     */
    public static AdListener getShowCheckListener(RewardVideoSource2 rewardVideoSource) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoSource.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the superclass answer unchanged. This source adds no check of its own, such as
     * whether rewardVideoAd is set.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Every instance reports AdSourceType.FULL_VIDEO, whatever its state or placement.
     */
    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // A new SDK object is built for each load, bound to placementId and to the anonymous
        // listener below. The listener reaches the outer instance through RewardVideoSource2.this,
        // so its callbacks act on whichever source started this load.
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                // Logs first, then notifies the listener if one is set. The bidding win below does
                // not depend on the listener.
                LogHelper.info(getShowTag(RewardVideoSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowCheckListener(RewardVideoSource2.this) != null) {
                    getShowListener(RewardVideoSource2.this).onAdStarted();
                }
                // The null test guards against the field being unset when the callback fires. A
                // non-null object gets its own eCPM level logged and then passed back to
                // biddingSuccess as the winning price.
                if (getRewardVideoAd(RewardVideoSource2.this) != null) {
                    LogHelper.debug(getShowRevenueTag(RewardVideoSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdRequest().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosId(RewardVideoSource2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoSource2.this).getECPMLevel());
                    // Reports the win with the price the SDK itself gave for this ad. No value
                    // computed by this class is used here.
                    getRewardVideoAd(RewardVideoSource2.this).biddingSuccess(getRewardVideoAd(RewardVideoSource2.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                // Logs the click and forwards it as onAdClicked when a listener is set.
                LogHelper.info(getClickTag(RewardVideoSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCheckListener(RewardVideoSource2.this) != null) {
                    getClickListener(RewardVideoSource2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                // The float argument from the SDK is not used. Only the close itself is forwarded,
                // as onAdClosed.
                LogHelper.info(getCloseTag(RewardVideoSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCheckListener(RewardVideoSource2.this) != null) {
                    getCloseListener(RewardVideoSource2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK text s. The two steps below then store that text and dispatch the
                // failure, in that order.
                LogHelper.error(getFailTag(RewardVideoSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                applyAdFailure(RewardVideoSource2.this, s);
                releaseAdOnFailure(RewardVideoSource2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Only logs. The listener's onAdLoaded is sent from onVideoDownloadSuccess
                // instead, so the framework sees the ad as loaded only once its video has
                // downloaded.
                LogHelper.info(getLoadedTag(RewardVideoSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                // Play completion reaches the listener as onAdRequested, not as a separate
                // completion event.
                LogHelper.info(getPlayCompletionTag(RewardVideoSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPlayCompletionCheckListener(RewardVideoSource2.this) != null) {
                    getPlayCompletionListener(RewardVideoSource2.this).onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                // The float argument is not used. The skip is forwarded as onSkippedVideo when a
                // listener is set.
                LogHelper.info(getSkipTag(RewardVideoSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCheckListener(RewardVideoSource2.this) != null) {
                    getSkipListener(RewardVideoSource2.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getVideoSuccessTag(RewardVideoSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM is parsed and stored only while isStatusReady() is true. The listener
                // is told the ad loaded either way.
                if (isStatusReady()) {
                    // getECPMLevel is read from the SDK object at this moment and turned into a
                    // double by parseRate before it is stored.
                    double ecpm = parseRate(getRewardVideoAd(RewardVideoSource2.this).getECPMLevel());
                    applyEcpm(RewardVideoSource2.this, ecpm);
                }
                // The null test uses getLoadListener and the call uses getLoadedListener; both
                // return the same listener field.
                if (getLoadListener(RewardVideoSource2.this) != null) {
                    getLoadedListener(RewardVideoSource2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // The download failure carries no SDK message. A fixed message is stored and the
                // failure dispatched, in the same order as onAdFailed.
                LogHelper.error(getVideoFailTag(RewardVideoSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                applyVideoDownloadError(RewardVideoSource2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseAdOnVideoFailure(RewardVideoSource2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The verification flag b is not used, and no reward event is forwarded to the
            // listener.
            @Override
            public void onRewardVerify(boolean b) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app id, user id, extra info and request parameters are all set on the new object
        // before load, so they go out with this request.
        rewardVideoAd.setAppSid(AppCore.getAppConfig().getLongStat());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        // buildRequestParams returns a builder, and build() turns it into the parameter object the
        // SDK takes.
        rewardVideoAd.setRequestParameters(buildRequestParams().build());
        // Starts the request. Results come back only through the listener callbacks above, and
        // this method returns no status.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not used. show() runs on the object created by the last loadAd, so
     * calling this before any loadAd throws a NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of rewardVideoAd through reflection, then reads a second field from that
     * value. Both field names come from StringDecoder.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // ReflectUtils throws if either field is missing or the first value is null. The method
        // declares Throwable, so such failures reach the caller instead of producing a null.
        Object field = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(rewardVideoAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get()
        ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    /**
     * Lets the superclass handle the loss first. The SDK is told of the loss only when a load has
     * created rewardVideoAd, so a source that never loaded skips the report.
     */
    @Override
    public void notifyBidLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBidLoss(adLoader);
        if (rewardVideoAd != null) {
            // The price comes from describeRate and the stats map from buildStats for the winning
            // loader. Both are logged and then passed unchanged to biddingFail.
            String price = describeRate();
            HashMap map = buildStats(adLoader);
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdRequest().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            rewardVideoAd.biddingFail(price, map);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208963L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
