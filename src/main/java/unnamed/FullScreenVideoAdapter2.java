/*
 * Wraps the Pangle full-screen video ad SDK behind the project's bidding ad base class.
 * finishReport builds an AdSlot and asks the SDK to load an ad, and the load callback stores the
 * returned ad and wires up its download and interaction listeners. showAd later re-attaches those
 * listeners and displays the ad in the given Activity, and getBidToken builds the same kind of
 * slot to get a bidding token. Load, show, click, close, video-complete and skip events go to the
 * inherited listener field, each only when it is non-null. The static accessors expose inherited
 * fields so the anonymous callbacks can read them through the adapter instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Full-video adapter whose request settings come from buildAdSlot8 and whose lifecycle is driven
 * by the inherited helpers it calls: createAdNative2, handleExtraParams, applyAdSlotExtras, loadAd
 * and handleFailure.
 */
public class FullScreenVideoAdapter2 extends CsjBiddingBaseAd {

    /**
     * Ad from the most recent successful load. It is null until onFullScreenVideoAdLoad runs, and
     * while it is null showAd does nothing. getAdInfoObject also reads it through reflection.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built once per successful load and stored, so showAd can attach this same instance again
     * before displaying the ad.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every argument to the parent constructor unchanged; nothing is requested from the SDK
     * until finishReport is called.
     */
    public FullScreenVideoAdapter2(Context context, AdBaseController adBaseController,
                                   PositionConfigBean.PositionConfigItem positionConfigItem,
                                   AdListener adListener, CardState adConfig, String adId) {
        super(context, adBaseController, positionConfigItem, adListener, adConfig, adId);
    }

    /**
     * Returns as soon as the request is handed to the SDK; the outcome arrives later in the
     * anonymous FullScreenVideoAdListener below.
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();

        // The slot carries placementId and, when set, adMarkup, so the markup must be in place
        // before this call for a bid-based load.
        AdSlot adSlot = buildAdSlot8();

        createAdNative2().loadFullScreenVideoAd(adSlot,
                new TTAdNative.FullScreenVideoAdListener() {

                    // Failure path: logs the SDK code and message with tag and placement id. It
                    // then calls loadAd and reports the failure through handleFailure, passing a
                    // string that starts with the code and ends with the message.
                    @Override
                    public void onError(int code, String message) {
                        long startTime = System.currentTimeMillis();

                        LogHelper.error(getErrorLogTag(FullScreenVideoAdapter2.this),
                                toString()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getErrorTag(FullScreenVideoAdapter2.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getErrorCodeId(FullScreenVideoAdapter2.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + code
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + message);
                        // loadAd is called before handleFailure, so whatever loadAd does happens
                        // ahead of the failure report for this error.
                        loadAdInternal(FullScreenVideoAdapter2.this);
                        reportLoadFailure(FullScreenVideoAdapter2.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208499L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Success path: stores the ad, passes its media extra info to
                    // handleExtraParams, attaches a download listener and builds the interaction
                    // listener before telling the AdListener that the ad loaded.
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        long startTime = System.currentTimeMillis();

                        LogHelper.info(getLoadLogTag(FullScreenVideoAdapter2.this),
                                toString()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getLoadedLogTag(FullScreenVideoAdapter2.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getCodeId(FullScreenVideoAdapter2.this));
                        // Assigned first so the later steps, and any later showAd, work on this
                        // ad; a second successful load replaces the earlier one.
                        fullScreenVideoAd = ttFullScreenVideoAd;
                        handleExtraParams(ttFullScreenVideoAd.getMediaExtraInfo());
                        // A fresh AdDownloadListener is attached here and another one in showAd,
                        // so the ad always has one when it is displayed.
                        fullScreenVideoAd.setDownloadListener(new AdDownloadListener());

                        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                            // getShowListener and getShowHandler both return listener, so
                            // onAdStarted is called only when listener is set.
                            @Override
                            public void onAdShow() {
                                long startTime = System.currentTimeMillis();

                                LogHelper.info(getShowLogTag(FullScreenVideoAdapter2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + getShowTag(FullScreenVideoAdapter2.this)
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + getShowAdId(FullScreenVideoAdapter2.this));
                                if (getShowListener(FullScreenVideoAdapter2.this) != null) {
                                    getShowHandler(FullScreenVideoAdapter2.this).onAdStarted();
                                }

                                // Records the cardState label in the ContextSingleton for the
                                // application, or an empty string when cardState is null.
                                // getBidInfoOrNull and getAdConfig both read cardState, so the
                                // check keeps getLabel from running on null.
                                ContextSingleton.getInstance(getApplication(FullScreenVideoAdapter2.this))
                                        .record(getBidInfoOrNull(FullScreenVideoAdapter2.this) != null ?
                                                getAdConfig(FullScreenVideoAdapter2.this).getLabel() : "");
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713957208431L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // A click on the video bar becomes onAdClicked on the listener; the
                            // null check and the call read the same field.
                            @Override
                            public void onAdVideoBarClick() {
                                long startTime = System.currentTimeMillis();

                                LogHelper.info(getClickLogTag(FullScreenVideoAdapter2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getClickListener(FullScreenVideoAdapter2.this) != null) {
                                    getClickCallback(FullScreenVideoAdapter2.this).onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713957208431L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // onAdImpression and then onAdClosed are sent to the same listener, in
                            // that order. Both are skipped together when listener is null.
                            @Override
                            public void onAdClose() {
                                long startTime = System.currentTimeMillis();

                                LogHelper.info(getCloseLogTag(FullScreenVideoAdapter2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCloseNotifier(FullScreenVideoAdapter2.this) != null) {
                                    getCloseCallback(FullScreenVideoAdapter2.this).onAdImpression();
                                    getCloseListener(FullScreenVideoAdapter2.this).onAdClosed();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713957208431L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Completion sends onAdRequested to the listener, then flushes the
                            // ContextSingleton built from the application. The flush runs even
                            // when listener is null.
                            @Override
                            public void onVideoComplete() {
                                long startTime = System.currentTimeMillis();

                                LogHelper.info(getVideoCompleteLogTag(FullScreenVideoAdapter2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCompleteListener(FullScreenVideoAdapter2.this) != null) {
                                    getCompleteCallback(FullScreenVideoAdapter2.this).onAdRequested();
                                }
                                ContextSingleton.getInstance(getAppContext(FullScreenVideoAdapter2.this))
                                        .flush();
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713957208432L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // A skip is passed on as onSkippedVideo to the listener, only when it
                            // is set.
                            @Override
                            public void onSkippedVideo() {
                                long startTime = System.currentTimeMillis();

                                LogHelper.info(getSkipLogTag(FullScreenVideoAdapter2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getSkipListener(FullScreenVideoAdapter2.this) != null) {
                                    getSkipCallback(FullScreenVideoAdapter2.this).onSkippedVideo();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713957208432L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };
                        // Attached at load time. showAd attaches this same instance again, so both
                        // paths leave identical callbacks on the ad.
                        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                        // getLoadCallback and getLoadedListener both read listener. With a null
                        // listener the ad stays stored but onAdLoaded is never sent.
                        if (getLoadCallback(FullScreenVideoAdapter2.this) != null) {
                            getLoadedListener(FullScreenVideoAdapter2.this).onAdLoaded();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208499L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The cache notice without an argument only writes a log line and changes no
                    // state.
                    @Override
                    public void onFullScreenVideoCached() {
                        long startTime = System.currentTimeMillis();

                        LogHelper.info(getCachedLogTag(FullScreenVideoAdapter2.this),
                                toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208499L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The overload that receives the cached ad leaves fullScreenVideoAd untouched,
                    // so the ad shown is still the one stored in onFullScreenVideoAdLoad.
                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        long startTime = System.currentTimeMillis();

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208499L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed at FULL_VIDEO for every instance, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType type = AdSourceType.FULL_VIDEO;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Does nothing, and fires no callback, when the ad has not loaded or activity is null.
     * Otherwise it attaches a new download listener and the stored interaction listener, then
     * shows the ad with the GAME_GIFT_BONUS scene and a null custom scene name.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true in every case, including before any load; showAd is where a missing ad is
     * handled, by doing nothing.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds the slot with the same buildAdSlot8 used for loading, so the token and a later load
     * share code id, size, orientation, markup and extras. The SDK's getBiddingToken produces the
     * token from that slot and the two extra arguments passed here.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();

        TTAdManager adManager = TTAdSdk.getAdManager();
        AdSlot adSlot = buildAdSlot8();
        String token = adManager.getBiddingToken(adSlot, true, 8);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    // Reads the media extra JSON through reflection on the SDK's internal objects.
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Reads a field, then a field of that result, then calls a no-argument method on the
        // second result. Each step needs the object from the one before, so the order cannot
        // change.
        Object adView = ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object adViewBase = ReflectUtils.reflect(adView)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object adBase = ReflectUtils.reflect(adViewBase)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // If the last result is not a JSONObject, the cast throws ClassCastException out of this
        // method, which is declared to throw Throwable. A null result passes the cast and is
        // returned as null.
        JSONObject mediaExtraInfo = (JSONObject) adBase;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraInfo;
    }

    /**
     * Shared by finishReport and getBidToken. It sets placementId as the code id, a fixed 500 by
     * 500 express size, deep links enabled and vertical orientation.
     */
    public final AdSlot buildAdSlot8() {
        long startTime = System.currentTimeMillis();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty is true for both null and "", so withBid is added only for markup of
        // at least one character. For example, null markup gives a plain code-id slot, while "abc"
        // gives a slot that carries the bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // applyAdSlotExtras runs last before build, so its settings are applied after the fixed
        // ones above.
        applyAdSlotExtras(builder);
        AdSlot adSlot = builder.build();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Returns listener; onAdClose uses it to send onAdImpression once getCloseNotifier has found
     * it non-null.
     */
    public static AdListener getCloseCallback(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns placementId for the load-success log line; getShowAdId and getErrorCodeId return the
     * same field.
     */
    public static String getCodeId(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.placementId;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns listener for the null check before onAdLoaded; getLoadedListener then reads the same
     * field for the call.
     */
    public static AdListener getLoadCallback(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag, the log tag used on load success. The show, close, cache, skip, click, error
     * and video-complete tag getters return this same field.
     */
    public static String getLoadLogTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns application, which onAdShow passes to ContextSingleton.getInstance; getAppContext
     * returns the same field for the flush on completion.
     */
    public static Application getApplication(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        Application value = n.application;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getShowLogTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getCloseLogTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getCompleteCallback(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns listener, the object that receives onAdLoaded.
     */
    public static AdListener getLoadedListener(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns tag rather than logTag. The load-success message includes it between the adapter's
     * toString and the placement id.
     */
    public static String getLoadedLogTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.tag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns cardState so onAdShow can read its label, after getBidInfoOrNull has checked that
     * the same field is non-null.
     */
    public static CardState getAdConfig(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        CardState value = n.cardState;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getCachedLogTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getSkipLogTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns listener for the null check that guards both close-time calls in onAdClose.
     */
    public static AdListener getCloseNotifier(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getSkipCallback(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getClickLogTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getErrorLogTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns application, the same field as getApplication; onVideoComplete uses it to reach the
     * ContextSingleton it flushes.
     */
    public static Application getAppContext(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        Application value = n.application;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getSkipListener(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getClickCallback(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns placementId, which appears at the end of the onAdShow log line.
     */
    public static String getShowAdId(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.placementId;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Calls loadAd on the adapter. onError uses it so the anonymous listener can reach the
     * inherited method, and calls it before reportLoadFailure.
     */
    public static void loadAdInternal(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        n.loadAd();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns tag for the onAdShow log line, the same field getLoadedLogTag and getErrorTag
     * return.
     */
    public static String getShowTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.tag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getCloseListener(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns tag, placed in the onError log line ahead of the placement id, the SDK code and the
     * SDK message.
     */
    public static String getErrorTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.tag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getShowListener(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getShowHandler(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getVideoCompleteLogTag(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns placementId for the onError log line, so failures can be matched to the code id that
     * was requested.
     */
    public static String getErrorCodeId(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        String value = n.placementId;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes the combined code and message string to handleFailure; onError calls it only after
     * loadAdInternal has returned.
     */
    public static void reportLoadFailure(FullScreenVideoAdapter2 n, String message) {
        long startTime = System.currentTimeMillis();

        n.handleFailure(message);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cardState, which may be null. onAdShow compares it to null to choose between the
     * label and an empty string.
     */
    public static CardState getBidInfoOrNull(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        CardState value = n.cardState;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns listener for the null check in onVideoComplete. That check guards onAdRequested
     * only, not the flush that follows.
     */
    public static AdListener getCompleteListener(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns listener for the null check in onAdVideoBarClick, which decides whether onAdClicked
     * is sent.
     */
    public static AdListener getClickListener(FullScreenVideoAdapter2 n) {
        long startTime = System.currentTimeMillis();

        AdListener value = n.listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
