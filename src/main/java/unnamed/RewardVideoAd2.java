/*
 * Loads and shows a full-screen video ad through the TTAdSdk API and passes its events on to the
 * shared AdListener. loadAd builds a slot with createAdSlot and requests the ad. On success it
 * stores the ad and an interaction listener in fields that showAd reuses, so showAd does nothing
 * until a load has succeeded. getBidToken builds the same kind of slot to get a bidding token, and
 * when adMarkup is set the slot also carries that bid. The SDK callbacks are mapped onto the
 * listener: close reports a reward and then a close, show reports a start, and completion reports
 * onAdRequested.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class RewardVideoAd2 extends CsjBiddingBaseAd {

    /**
     * Set only in onFullScreenVideoAdLoad, so it stays null until a load succeeds, which showAd
     * checks before using it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built once per successful load and attached again in showAd, so every show uses the same
     * callback mapping.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenInteractionListener;

    public RewardVideoAd2(Context context,
                          AdBaseController adBaseController,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener adListener,
                          CardState cardState,
                          String tag) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, tag);
    }

    /**
     * The express size is fixed at 500 by 500, deep links are on and the orientation is 1. When
     * adMarkup is null or empty, TextUtils.isEmpty is true and no bid is attached.
     * applyAdSlotExtras runs last, so it sees the builder with any bid already set.
     */
    public final AdSlot createAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);

        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyAdSlotExtras(builder);

        return builder.build();
    }

    // Reads the loaded ad's extra JSON through reflection on the SDK's internal objects
    @Override
    public Object getAdInfoObject() throws Throwable {
        // Makes three reflective steps: it reads a field of the ad, then a field of that object,
        // then calls a method on the result and casts it to JSONObject. If any member is missing,
        // the call throws, and the throws clause passes that to the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{},
                        new byte[]{})).get()).method(StringDecoder.decode(new byte[]{},
                new byte[]{})).get();
    }

    @Override
    public String getBidToken() {
        // Builds a fresh slot on each call, so the token reflects the current adMarkup; true and 8
        // are passed straight to getBiddingToken.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = createAdSlot();
        // Each load builds its slot from the current adMarkup and gets a new native loader from
        // createAdNative2.
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogHelper.error(logTag, toString() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        positionId +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        placementId +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        code + StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        message);
                // prepareLoader runs before handleFailure, so the loader is reset before the
                // failure text, made of the code and message, is reported.
                prepareLoader();
                handleFailure(
                        code + StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogHelper.info(logTag, toString() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        positionId +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        placementId);
                // The ad is stored before handleExtraParams reads its media extra info and before
                // the listeners are attached. onAdLoaded fires last, so the listener only hears
                // about a fully wired ad.
                fullScreenVideoAd = ad;
                handleExtraParams(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                fullScreenInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        LogHelper.info(logTag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        // adListener may be null, and each callback checks for that before
                        // forwarding.
                        if (adListener != null) {
                            // The reward is reported on every close, whether the video was skipped
                            // or finished, and it is always reported before onAdClosed.
                            adListener.onAdReward();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogHelper.info(logTag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                        positionId +
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}) +
                                        placementId);
                        if (adListener != null) {
                            adListener.onAdStarted();
                        }

                        // When cardState is null, an empty label is recorded.
                        ContextSingleton.getInstance(application).record(cardState != null ? cardState.getLabel() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogHelper.info(logTag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogHelper.info(logTag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogHelper.info(logTag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        if (adListener != null) {
                            // Completion is forwarded as onAdRequested, and then the shared
                            // ContextSingleton is flushed.
                            adListener.onAdRequested();
                        }

                        ContextSingleton.getInstance(application).flush();
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenInteractionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // Only this no-argument cached callback logs; the overload that receives the ad does
            // nothing.
            @Override
            public void onFullScreenVideoCached() {
                LogHelper.info(logTag, toString() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports REWARD_VIDEO as the source type even though the SDK object is a full-screen
        // video ad.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {
            // Both listeners are set again before each show, reusing the interaction listener
            // built at load time.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenInteractionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public boolean isReady() {
        // Returns true even before any load has completed; showAd's own null check is what stops a
        // show without an ad.
        return true;
    }
}
