/*
 * Loads and shows one reward video ad through the TTAdSdk library as a subclass of
 * CsjBiddingBaseAd. loadAd asks the SDK for an ad using buildAdSlot; on success it keeps the ad,
 * attaches a download listener and a reward interaction listener, and only then reports
 * onAdLoaded, while on failure it runs handleLoadFailure and notifyLoadError. showAd has an effect
 * only after a load has succeeded: it registers cacheKey with ActivityLifecycleTracker and plays
 * the ad, and the onAdShow callback later clears that registration. The many static
 * getX(controller) helpers each read one inherited field, and the anonymous listeners read the
 * controller's state through them. rewardGranted lets onAdReward fire at most once per controller.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdController extends CsjBiddingBaseAd {
    /**
     * Key under which this instance's rules are registered in ActivityLifecycleTracker by showAd,
     * and cleared again in onAdShow and onVideoError; built once in the constructor and not
     * changed in the shown code.
     */
    public String cacheKey;
    /**
     * Rules registered together with cacheKey in showAd; the constructor puts exactly one entry in
     * it.
     */
    public ArrayList<String> cacheTags;
    /**
     * Shared by both reward branches of onRewardArrived: compareAndSet(false, true) succeeds only
     * for the first caller, so onAdReward is delivered once even if the SDK reports several valid
     * rewards. Nothing shown resets it, so each controller can grant a reward at most once.
     */
    public final AtomicBoolean rewardGranted;
    /**
     * Null until onRewardVideoAdLoad stores the loaded ad; showAd does nothing while it is null,
     * and onVideoError checks it before reading the expiration time.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Built in onRewardVideoAdLoad and kept here so showAd can attach the same listener again just
     * before playing.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener;

    /**
     * Passes all arguments to the base class first, because the key below reads the position type
     * from the same config item the base class receives.
     */
    public RewardVideoAdController(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String sceneId) {
        super(context, adController, positionConfigItem, adListener, cardState, sceneId);
        this.rewardGranted = new AtomicBoolean(false);
        // Appends this instance's hashCode to a fixed prefix and the position type, so two
        // controllers for the same position type normally get different keys (equal hash codes
        // would still collide).
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        this.cacheTags = new ArrayList<>();
        this.cacheTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the controller's logTag, which onAdShow uses as its log tag. Like every static
     * getter below, it only reads a field of the given controller and has no side effects;
     * controller must not be null.
     */
    public static String getAdId(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reports a playback failure to adListener and does nothing when no listener is set. A
     * BidEventListener receives both code and message wrapped in an ItemInfo3 through onAdShown;
     * any other listener gets only the message through onAdFailed, so the code is dropped.
     * onVideoError calls this with code -500.
     */
    public static void dispatchError(RewardVideoAdController controller, int code, String message) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        if (listener != null) {
            if (listener instanceof BidEventListener) {
                ((BidEventListener) listener).onAdShown(new ItemInfo3(code, message));
            } else {
                listener.onAdFailed(message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onAdClose calls onAdClosed on it.
     */
    public static AdListener getCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the statistics record from getStatistics; onVideoBarClick sets its enabled flag.
     */
    public static ItemRecord getReporter(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        ItemRecord reporter = controller.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Returns adListener; onAdClose calls onAdImpression on it before the close is reported.
     */
    public static AdListener getRewardCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdShow checks it for null before onAdStarted is called through
     * getStartListener. Because both getters read the same field, the null check guards the later
     * call as long as adListener is not replaced in between.
     */
    public static AdListener getShowCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onSkippedVideo checks it for null.
     */
    public static AdListener getSkipCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; the branch of onRewardArrived for a non-zero reward type calls
     * onAdReward on it.
     */
    public static AdListener getRewardArrivedCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the application field; onVideoComplete passes it to ContextSingleton.getInstance
     * before flush.
     */
    public static Application getApplication(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        Application app = controller.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Returns the application field; onAdShow passes it to ContextSingleton.getInstance before
     * record.
     */
    public static Application getAppContext(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        Application app = controller.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Returns adUnitId for the log line written when an ad loads.
     */
    public static String getAdUnitId(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String id = controller.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adListener; onVideoBarClick calls onAdClicked on it.
     */
    public static AdListener getClickCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag as the tag of the first log line in onRewardArrived.
     */
    public static String getRewardId(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag as the tag of the close log line.
     */
    public static String getCloseTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the statistics record; onAdShow reads its legacy tag for markOnce.
     */
    public static ItemRecord getAdStats(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        ItemRecord reporter = controller.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Returns adUnitId for the show log line.
     */
    public static String getVideoKey(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String id = controller.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the statistics record; onAdClose sets its enabled flag from isTouchRepeated.
     */
    public static ItemRecord getCloseReporter(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        ItemRecord reporter = controller.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Returns cardState; onAdShow checks it for null before asking for a label.
     */
    public static CardState getConfig(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        CardState state = controller.cardState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Returns logTag for the onRewardVerify log line.
     */
    public static String getVerifyTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns cardState; onAdShow calls getLabel on it only after getConfig found it non-null.
     */
    public static CardState getPositionConfig(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        CardState state = controller.cardState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Returns adListener; onAdClose checks it for null before calling the three close steps.
     */
    public static AdListener getCloseListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adUnitId for the load error log line.
     */
    public static String getErrorAdUnitId(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String id = controller.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adListener; an invalid reward checks whether it is a BidEventListener.
     */
    public static AdListener getFailCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onVideoBarClick checks it for null.
     */
    public static AdListener getClickListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag as the tag of the load error log line.
     */
    public static String getLoadErrorTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the debug line of a reward of type 0.
     */
    public static String getRewardTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; onSkippedVideo forwards the skip to it.
     */
    public static AdListener getSkipListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the statistics record; onAdShow stores the clearMatch result in it.
     */
    public static ItemRecord getShowReporter(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        ItemRecord reporter = controller.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Returns adListener; the branch for a non-zero reward type checks it for null.
     */
    public static AdListener getRewardListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdShow calls onAdStarted on it.
     */
    public static AdListener getStartListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the video complete log line.
     */
    public static String getCompleteTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the warning written when a reward is invalid.
     */
    public static String getFailTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; the branch for reward type 0 checks it for null.
     */
    public static AdListener getRewardNotifier(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; the load success path checks it for null before onAdLoaded.
     */
    public static AdListener getLoadListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId for the video error log line.
     */
    public static String getPositionTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String id = controller.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adListener; an invalid reward casts it to BidEventListener, which is done only after
     * getFailCallback passed the instanceof check.
     */
    public static AdListener getBeCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId for the show log line.
     */
    public static String getShowTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String id = controller.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns logTag as the tag of the video error log line.
     */
    public static String getVideoErrorTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the message to notifyLoadError; onError passes the error code and message joined
     * into one string.
     */
    public static void reportError(RewardVideoAdController controller, String message) {
        long startTime = System.currentTimeMillis();
        controller.notifyLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onVideoComplete calls onAdRequested on it.
     */
    public static AdListener getCompleteListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adUnitId for the video error log line.
     */
    public static String getVideoErrorKey(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String id = controller.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adListener; the branch for reward type 0 calls onAdReward on it.
     */
    public static AdListener getAwardListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls handleLoadFailure; onError runs it before reportError.
     */
    public static void resetAd(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        controller.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the application field; onVideoError passes it to ContextSingleton.getInstance before
     * flush.
     */
    public static Application getVideoAppContext(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        Application app = controller.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Returns positionId for the load error log line.
     */
    public static String getErrorPositionId(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String id = controller.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; the load success path calls onAdLoaded on it.
     */
    public static AdListener getLoadedListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the statistics record; onAdShow stores the markOnce result in it through setActive.
     */
    public static ItemRecord getEventReporter(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        ItemRecord reporter = controller.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Returns adListener; onVideoComplete checks it for null.
     */
    public static AdListener getVideoCompleteCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag as the tag of the load success log line.
     */
    public static String getCachedTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the note to recordShowError; onVideoError builds it, adding an extra part when the ad
     * has expired.
     */
    public static void setErrorNote(RewardVideoAdController controller, String note) {
        long startTime = System.currentTimeMillis();
        controller.recordShowError(note);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId for the load success log line.
     */
    public static String getVideoPositionKey(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String id = controller.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Builds the slot with buildAdSlot and hands the request to the native loader from
        // createAdNative2; results arrive later through the listener below, so the method returns
        // before any ad is available.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onError(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                LogHelper.error(RewardVideoAdController.getLoadErrorTag(RewardVideoAdController.this), String.valueOf(RewardVideoAdController.this.getClass().getSimpleName()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getErrorPositionId(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getErrorAdUnitId(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                RewardVideoAdController.resetAd(RewardVideoAdController.this);
                RewardVideoAdController.reportError(RewardVideoAdController.this, String.valueOf(errorCode) + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208476L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(RewardVideoAdController.getCachedTag(RewardVideoAdController.this), String.valueOf(RewardVideoAdController.this.getClass().getSimpleName()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getVideoPositionKey(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getAdUnitId(RewardVideoAdController.this));
                RewardVideoAdController.this.rewardVideoAd = ad;
                RewardVideoAdController.this.handleExtraParams(RewardVideoAdController.this.rewardVideoAd.getMediaExtraInfo());
                RewardVideoAdController.this.rewardVideoAd.setDownloadListener(new AdDownloadListener());
                RewardVideoAdController.this.rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(RewardVideoAdController.getCloseTag(RewardVideoAdController.this), String.valueOf(RewardVideoAdController.this.getClass().getSimpleName()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdController.getCloseListener(RewardVideoAdController.this) != null) {
                            RewardVideoAdController.getRewardCallback(RewardVideoAdController.this).onAdImpression();
                            RewardVideoAdController.getCloseReporter(RewardVideoAdController.this).setEnabled(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                            RewardVideoAdController.getCallback(RewardVideoAdController.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(RewardVideoAdController.getAdId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getShowTag(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getVideoKey(RewardVideoAdController.this));
                        ActivityLifecycleTracker instance = ActivityLifecycleTracker.getInstance();
                        boolean cacheMatched = instance.clearMatch(RewardVideoAdController.this.cacheKey);
                        RewardVideoAdController.getShowReporter(RewardVideoAdController.this).setCacheMatched(cacheMatched);
                        ActivityLifecycleTracker instance2 = ActivityLifecycleTracker.getInstance();
                        String legacyTag = RewardVideoAdController.getAdStats(RewardVideoAdController.this).getLegacyTag();
                        boolean markedOnce = instance2.markOnce(StringDecoder.decode(new byte[]{}, new byte[]{}), legacyTag);
                        RewardVideoAdController.getEventReporter(RewardVideoAdController.this).setActive(markedOnce);
                        if (RewardVideoAdController.getShowCallback(RewardVideoAdController.this) != null) {
                            RewardVideoAdController.getStartListener(RewardVideoAdController.this).onAdStarted();
                        }
                        // The ternary keeps getLabel from running on a null cardState; the empty
                        // string is recorded in that case instead.
                        ContextSingleton.getInstance(RewardVideoAdController.getAppContext(RewardVideoAdController.this))
                                .record(RewardVideoAdController.getConfig(RewardVideoAdController.this) != null ? RewardVideoAdController.getPositionConfig(RewardVideoAdController.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(RewardVideoAdController.getClickTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdController.getClickListener(RewardVideoAdController.this) != null) {
                            RewardVideoAdController.getReporter(RewardVideoAdController.this).setEnabled(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                            RewardVideoAdController.getClickCallback(RewardVideoAdController.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long startTime = System.currentTimeMillis();
                        int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errorMessage = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float rewardAllAmount = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.info(RewardVideoAdController.getRewardId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAllAmount);
                        // Invalid rewards are logged with their code and message; a plain
                        // AdListener hears nothing about them.
                        if (!isRewardValid) {
                            LogHelper.warn(RewardVideoAdController.getFailTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                            if (RewardVideoAdController.getFailCallback(RewardVideoAdController.this) instanceof BidEventListener) {
                                ((BidEventListener) RewardVideoAdController.getBeCallback(RewardVideoAdController.this)).onAdLoaded2(new ItemInfo3(errorCode, errorMessage));
                            }
                        } else if (rewardType == 0) {
                            LogHelper.debug(RewardVideoAdController.getRewardTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                            // The null check runs before compareAndSet because of &&, so with no
                            // listener the grant is not used up. Example: a valid type 0 arrival
                            // flips rewardGranted from false to true and calls onAdReward; a later
                            // valid type 1 arrival finds true, compareAndSet fails, and no second
                            // reward is sent.
                            if (RewardVideoAdController.getRewardNotifier(RewardVideoAdController.this) != null && RewardVideoAdController.this.rewardGranted.compareAndSet(false, true)) {
                                RewardVideoAdController.getAwardListener(RewardVideoAdController.this).onAdReward();
                            }
                        } else if (RewardVideoAdController.getRewardListener(RewardVideoAdController.this) != null && RewardVideoAdController.this.rewardGranted.compareAndSet(false, true)) {
                            RewardVideoAdController.getRewardArrivedCallback(RewardVideoAdController.this).onAdReward();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.debug(RewardVideoAdController.getVerifyTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        if (RewardVideoAdController.getSkipCallback(RewardVideoAdController.this) != null) {
                            RewardVideoAdController.getSkipListener(RewardVideoAdController.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(RewardVideoAdController.getCompleteTag(RewardVideoAdController.this), String.valueOf(RewardVideoAdController.this.getClass().getSimpleName()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdController.getVideoCompleteCallback(RewardVideoAdController.this) != null) {
                            RewardVideoAdController.getCompleteListener(RewardVideoAdController.this).onAdRequested();
                        }
                        ContextSingleton.getInstance(RewardVideoAdController.getApplication(RewardVideoAdController.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        ActivityLifecycleTracker.getInstance().clearMatch(RewardVideoAdController.this.cacheKey);
                        LogHelper.info(RewardVideoAdController.getVideoErrorTag(RewardVideoAdController.this), String.valueOf(RewardVideoAdController.this.getClass().getSimpleName()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getPositionTag(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getVideoErrorKey(RewardVideoAdController.this));
                        ContextSingleton.getInstance(RewardVideoAdController.getVideoAppContext(RewardVideoAdController.this)).flush();
                        boolean expired = RewardVideoAdController.this.rewardVideoAd != null && System.currentTimeMillis() > RewardVideoAdController.this.rewardVideoAd.getExpirationTimestamp();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "");
                        RewardVideoAdController.setErrorNote(RewardVideoAdController.this, sb.toString());
                        RewardVideoAdController.dispatchError(RewardVideoAdController.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208501L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the listener now so callbacks work even before showAd attaches it
                // again.
                RewardVideoAdController.this.rewardVideoAd.setRewardAdInteractionListener(RewardVideoAdController.this.rewardAdInteractionListener);

                // The null check and the call read the same adListener field through two getters.
                if (RewardVideoAdController.getLoadListener(RewardVideoAdController.this) != null) {
                    RewardVideoAdController.getLoadedListener(RewardVideoAdController.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208476L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208476L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208476L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.rewardVideoAd != null && activity != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(this.rewardAdInteractionListener);
            ActivityLifecycleTracker.getInstance().putRules(this.cacheKey, this.cacheTags);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        ReflectUtils adReflect = ReflectUtils.reflect(this.rewardVideoAd);
        ReflectUtils outerField = adReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReflectUtils outerReflect = ReflectUtils.reflect((Object) outerField.get());
        ReflectUtils innerField = outerReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReflectUtils innerReflect = ReflectUtils.reflect((Object) innerField.get());
        ReflectUtils jsonMethod = innerReflect.method(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) jsonMethod.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
