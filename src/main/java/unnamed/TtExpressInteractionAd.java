/*
 * Requests, renders and shows an interstitial-style express ad from the ad SDK for one placement,
 * and reports each stage to the base class's AdListener. finishReport builds an AdSlot with
 * buildAdSlot, asks the SDK for one ad, keeps the first result in nativeExpressAd, attaches
 * download and interaction listeners and calls render. The outcome reaches the listener through
 * the inner ExpressInteractionListenerImpl: render success becomes onAdLoaded, while a request
 * error, an empty result or a render failure each go to the base class's dispatchLoadFailed.
 * showAd displays the stored ad in an Activity and does nothing until a load has stored one, and
 * destroy releases it. The static helpers only read adListener or logTag, or forward to base-class
 * failure methods, for use inside the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtExpressInteractionAd extends CsjBiddingBaseAd {
    /**
     * The SDK ad taken from the first element of the load result. It is null before a load
     * succeeds and again after destroy, and showAd and getAdInfoObject both read it.
     */
    public TTNativeExpressAd nativeExpressAd;
    /**
     * Created in the load callback together with nativeExpressAd. showAd passes this same instance
     * again, so callbacks during display reach the same handlers as callbacks during rendering.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Read once in the constructor from the position config, so later config changes are not seen.
     * buildAdSlot uses it only to choose the express view height.
     */
    public int adStyle;

    /**
     * Passes all arguments to the base class and then captures the ad style from the same config
     * item.
     */
    public TtExpressInteractionAd(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String logTag) {
        super(context, adController, positionConfigItem, adListener, cardState, logTag);
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Returns the shared adListener field. onAdShow uses it only for the null check and calls the
     * callback through getShowCallbackTarget, which reads the same field.
     */
    public static AdListener getShowListener(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for onAdClicked. Like the other listener getters, it reads the field at
     * call time, so a listener replaced after loading is still reached.
     */
    public static AdListener getClickListener(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the base class's logTag. The tag getters here differ only in which callback uses
     * them, and all of them return the same value.
     */
    public static String getClickLogTag(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getLoadListener(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getErrorLogTag(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the failure text through setLoadFailMessage. onError calls this before onLoadFailed,
     * so the message is already recorded when the failure is dispatched.
     */
    public static void reportLoadError(TtExpressInteractionAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowLogTag(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getDismissListener(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickCheckListener(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowCallbackTarget(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards to dispatchLoadFailed. onRenderFailed and onNoAdLoaded do the same, so all three
     * failure kinds end in one base-class path, and only the request error records a message
     * first.
     */
    public static void onLoadFailed(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.dispatchLoadFailed();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadCallbackTarget(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void onRenderFailed(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.dispatchLoadFailed();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onNoAdLoaded(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.dispatchLoadFailed();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDismissLogTag(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderFailLogTag(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getDismissCheckListener(TtExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds a fresh slot on each call, and both getBidToken and finishReport call it. The width
     * is always 350 and the height follows adStyle: 52 gives 350x350, 53 gives 350x525, 54 gives
     * 350x232, and any other style gives a height of 0. One ad is requested, deep links are
     * allowed and the image size is 640x320.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, adStyle == 52 ? 350 : adStyle == 53 ? 525 : adStyle == 54 ? 232 : 0)
                .setImageAcceptedSize(640, 320);

        // Bid markup is attached only when adMarkup is neither null nor empty. Without it, the
        // same slot is sent as a plain request.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }

        // Runs after the markup step, so base-class extras are applied to a builder that already
        // carries any bid.
        applyAdSlotExtras(builder);

        AdSlot result = builder.build();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Requires a loaded ad: if nativeExpressAd is null, the first getClass call throws a
     * NullPointerException. The field and method names come from StringDecoder. getDeclaredField
     * and getDeclaredMethod look only at members declared on the runtime class itself, not on
     * superclasses. setAccessible is needed to read a non-public field. If the invoked method
     * returns something other than a JSONObject, the cast throws ClassCastException, while a null
     * result passes through as null.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the media extra JSON from the SDK's wrapped ad object via reflection
        Field mObjectField = nativeExpressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mObjectField.setAccessible(true);
        Object bidAdObj = mObjectField.get(nativeExpressAd);
        java.lang.reflect.Method getMediaExtraJson = bidAdObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject mediaExtraJsonObj = (JSONObject) getMediaExtraJson.invoke(bidAdObj);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraJsonObj;
    }

    /**
     * The base class is torn down first. The SDK ad is then destroyed and set to null, so a later
     * showAd does nothing and a second destroy skips the SDK call.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAd = null;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a slot that includes any bid markup already set and asks the SDK's ad manager for a
     * bidding token with fixed flag arguments. The token reflects the current placementId and
     * adStyle.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts an asynchronous load, and the method returns before any callback runs. Every success
     * or failure is reported later through the anonymous listener below.
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long localStartTime = System.currentTimeMillis();
                // Logs both the SDK error code and its message under the error tag.
                LogHelper.error(getErrorLogTag(TtExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The stored failure text combines the code and the message, so whatever reads the
                // fail message sees both.
                reportLoadError(TtExpressInteractionAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed(TtExpressInteractionAd.this);
                long localEndTime = System.currentTimeMillis();
                long localExecutionTime = localEndTime - localStartTime;
                if (localExecutionTime > 1713957208471L) {
                    System.out.println(localExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long localStartTime = System.currentTimeMillis();
                // A null or empty list counts as a failure, and the method returns before
                // nativeExpressAd is touched. Any previously stored ad is kept.
                if (ads == null || ads.size() == 0) {
                    onNoAdLoaded(TtExpressInteractionAd.this);
                    long localEndTime = System.currentTimeMillis();
                    long localExecutionTime = localEndTime - localStartTime;
                    if (localExecutionTime > 1713957208471L) {
                        System.out.println(localExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used, which matches the single-ad count set in buildAdSlot.
                // Any extra ads in the list are ignored.
                nativeExpressAd = ads.get(0);
                // The SDK's media extra info is handed to the base class before rendering, so it
                // is available by the time onAdLoaded fires.
                handleExtraParams(nativeExpressAd.getMediaExtraInfo());
                // Both listeners are attached before render, because render reports its result
                // through the interaction listener. If they were attached afterwards, a fast
                // render result could be missed.
                nativeExpressAd.setDownloadListener(new AdDownloadListener());
                interactionListener = new ExpressInteractionListenerImpl();
                nativeExpressAd.setExpressInteractionListener(interactionListener);
                // Rendering is asynchronous. The ad counts as loaded only when onRenderSuccess
                // fires, not when the SDK returns the ad.
                nativeExpressAd.render();
                long localEndTime = System.currentTimeMillis();
                long localExecutionTime = localEndTime - localStartTime;
                if (localExecutionTime > 1713957208471L) {
                    System.out.println(localExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Translates SDK display callbacks into AdListener calls: dismiss becomes onAdClosed,
            // show becomes onAdStarted, click becomes onAdClicked and render success becomes
            // onAdLoaded, while render failure goes to dispatchLoadFailed. Each listener call is
            // guarded by a null check on adListener, so with no listener set only the log lines
            // run. The view, type and size arguments are not used.
            class ExpressInteractionListenerImpl implements TTNativeExpressAd.AdInteractionListener {

                @Override
                public void onAdDismiss() {
                    long localStartTime = System.currentTimeMillis();
                    LogHelper.info(getDismissLogTag(TtExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The check and the call go through different helpers, but both read the same
                    // adListener field, so a null listener skips onAdClosed.
                    if (getDismissCheckListener(TtExpressInteractionAd.this) != null) {
                        getDismissListener(TtExpressInteractionAd.this).onAdClosed();
                    }
                    long localEndTime = System.currentTimeMillis();
                    long localExecutionTime = localEndTime - localStartTime;
                    if (localExecutionTime > 1713957208478L) {
                        System.out.println(localExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    long localStartTime = System.currentTimeMillis();
                    LogHelper.info(getShowLogTag(TtExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Fires on each show event the SDK reports. If showAd is called more than
                    // once, onAdStarted can therefore be called more than once.
                    if (getShowListener(TtExpressInteractionAd.this) != null) {
                        getShowCallbackTarget(TtExpressInteractionAd.this).onAdStarted();
                    }
                    long localEndTime = System.currentTimeMillis();
                    long localExecutionTime = localEndTime - localStartTime;
                    if (localExecutionTime > 1713957208478L) {
                        System.out.println(localExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked(View view, int type) {
                    long localStartTime = System.currentTimeMillis();
                    LogHelper.info(getClickLogTag(TtExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getClickCheckListener(TtExpressInteractionAd.this) != null) {
                        getClickListener(TtExpressInteractionAd.this).onAdClicked();
                    }
                    long localEndTime = System.currentTimeMillis();
                    long localExecutionTime = localEndTime - localStartTime;
                    if (localExecutionTime > 1713957208478L) {
                        System.out.println(localExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRenderFail(View view, String message, int code) {
                    long localStartTime = System.currentTimeMillis();
                    LogHelper.error(getRenderFailLogTag(TtExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    onRenderFailed(TtExpressInteractionAd.this);
                    long localEndTime = System.currentTimeMillis();
                    long localExecutionTime = localEndTime - localStartTime;
                    if (localExecutionTime > 1713957208478L) {
                        System.out.println(localExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    long localStartTime = System.currentTimeMillis();
                    if (getLoadListener(TtExpressInteractionAd.this) != null) {
                        getLoadCallbackTarget(TtExpressInteractionAd.this).onAdLoaded();
                    }
                    long localEndTime = System.currentTimeMillis();
                    long localExecutionTime = localEndTime - localStartTime;
                    if (localExecutionTime > 1713957208478L) {
                        System.out.println(localExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless an ad has been stored and an Activity is given, and it gives no error in
     * that case. A new download listener and the existing interaction listener are attached again
     * before showing, so display callbacks reach the same handlers as the load stage.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeExpressAd != null && activity != null) {
            nativeExpressAd.setDownloadListener(new AdDownloadListener());
            nativeExpressAd.setExpressInteractionListener(interactionListener);
            nativeExpressAd.showInteractionExpressAd(activity);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713957208504L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
