/*
 * Wraps the ad SDK's unified interstitial ad so it fits the inherited RewardVideoSource lifecycle
 * of load, bid, show and destroy. finishReport is the load entry point: it checks for an activity,
 * builds an SDK listener, creates the UnifiedInterstitialAD for the placement (and slot id when
 * present) and starts a full-screen load. The SDK callbacks then report price and server params,
 * set the inherited loaded flag and forward events to the inherited listener field, reaching that
 * state through the static accessors. showAd, onBidLoaded, onAttached and destroy act on the ad
 * object only after finishReport has created it, and otherwise do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插屏广告
 */
public class AdInterstitialWrapper extends RewardVideoSource {

    /**
     * Passes every argument straight to the superclass and sets nothing of its own, so
     * interstitialAD stays null until finishReport creates it.
     */
    public AdInterstitialWrapper(Context context, AdBaseController adb, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, CardState state, String adName) {
        super(context, adb, positionConfig, listener, state, adName);
    }

    /**
     * The SDK ad object this wrapper drives. It is null until finishReport gets past its activity
     * check, and each successful finishReport call replaces it with a new instance. showAd,
     * onBidLoaded, onAttached and destroy read it behind a null check. extractAdInfo reads it
     * without one.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Returns true on every call, so this source never turns down a load request on its own; any
     * gating is left to the caller or superclass.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the ad full screen on the given activity when one has been created. The loaded flag is
     * not checked here, so showing before onADReceive is left to the SDK to handle. When
     * finishReport has not created an ad yet, the call does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited loaded field and returns the same value, for example setLoadedFlag(w,
     * true) returns true. It exists so the anonymous SDK listener in finishReport can set the flag
     * through a static call.
     */
    public static boolean setLoadedFlag(AdInterstitialWrapper adInterstitialWrapper, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        adInterstitialWrapper.loaded = loaded;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Each of the eleven listener accessors in this class returns the same inherited listener
     * field of the given wrapper. The name only marks which SDK callback uses it and whether it
     * serves as the null check or the call target. This one is the null check before a click is
     * forwarded.
     */
    public static AdListener getClickCheckListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited listener; onADClosed calls onAdClosed on it after the impression
     * callback.
     */
    public static AdListener getCloseListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited listener; the media listener's onVideoComplete calls onAdRequested on
     * it.
     */
    public static AdListener getVideoListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited listener; onADClicked calls onAdClicked on it once
     * getClickCheckListener has returned non-null.
     */
    public static AdListener getClickListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited listener as the null check in onADClosed; when it is null, neither the
     * impression callback nor the close callback fires.
     */
    public static AdListener getCloseCheckListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Hands the message to the inherited handleFailure. onNoAD calls it last, after the bid
     * request and prepareLoader, with the SDK error code and message joined into one string.
     */
    public static void reportFailure(AdInterstitialWrapper adInterstitialWrapper, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adInterstitialWrapper.handleFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current SDK ad object, which is null before finishReport creates one.
     * onADReceive calls it only from within the SDK's own callback, after the field has been
     * assigned.
     */
    public static UnifiedInterstitialAD getInterstitialAD(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = adInterstitialWrapper.interstitialAD;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Returns the inherited listener; onADClosed calls onAdImpression on it before onAdClosed.
     */
    public static AdListener getCloseImpressionListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited listener as the null check in onADReceive, guarding the onAdLoaded
     * call.
     */
    public static AdListener getLoadCheckListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited listener; onADExposure calls onAdStarted on it.
     */
    public static AdListener getExposureListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls the inherited prepareLoader. onNoAD runs it before reportFailure, which matches the
     * order finishReport uses on its own failure path.
     */
    public static void handleFallback(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        adInterstitialWrapper.prepareLoader();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener as the null check in onADExposure.
     */
    public static AdListener getExposureCheckListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited listener as the null check in the media listener's onVideoComplete.
     */
    public static AdListener getVideoCheckListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited listener; onADReceive calls onAdLoaded on it after the loaded flag is
     * set.
     */
    public static AdListener getLoadListener(AdInterstitialWrapper adInterstitialWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = adInterstitialWrapper.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns true whatever the loaded flag or ad object holds, so callers cannot use it to tell
     * whether onADReceive has run.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSON built by extractAdInfo as a plain Object. Any reflection or cast failure
     * there goes up to the caller as a Throwable.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractAdInfo = extractAdInfo();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractAdInfo;
    }

    /**
     * Called when this source has lost a bid. It forwards i, the constant 1 and str to the SDK's
     * sendLossNotification. When no ad has been created, it neither logs nor notifies.
     */
    @Override
    public void onBidLoaded(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            // The debug line joins the controller's ad name, the placement id, str and i.
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            interstitialAD.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the superclass teardown first and then releases the SDK ad. The field keeps its
     * reference afterwards, so a later null check still passes.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the SDK a win notification with the inherited upperBidPrice. It does nothing before
     * finishReport has created the ad.
     */
    @Override
    public void onAttached() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = interstitialAD;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(upperBidPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The load entry point. Without an activity it reports failure and returns before any ad
     * object is created. Otherwise it builds the SDK listener, creates the ad and starts an
     * asynchronous load whose results come back through that listener.
     */
    @Override
    public void finishReport() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is built from an Activity, so a null activity stops the load here. The same
        // error string is logged, passed to handleFailure and shown in the toast.
        if (getActivity() == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(tag, error);
            // prepareLoader runs before handleFailure here, the same order onNoAD uses through
            // handleFallback and reportFailure.
            prepareLoader();
            handleFailure(error);
            // The toast appears only when the app config flag is enabled. A duration of 0 is
            // Toast.LENGTH_SHORT, and the text joins a prefix, the ad name and the error.
            if (AppCore.getAppConfig().isEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + " " + error, 0).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1713957209056L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Turns SDK events into calls on the inherited listener. Every forward is guarded by a
        // null check on that listener, so with no listener the events are only logged.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis3 = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded as onAdClicked.
                if (AdInterstitialWrapper.getClickCheckListener(AdInterstitialWrapper.this) != null) {
                    AdInterstitialWrapper.getClickListener(AdInterstitialWrapper.this).onAdClicked();
                }
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis3;
                if (j3 > 1713957209056L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis3 = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close the listener gets onAdImpression and then onAdClosed, so impression is
                // reported at close time, not at exposure.
                if (AdInterstitialWrapper.getCloseCheckListener(AdInterstitialWrapper.this) != null) {
                    AdInterstitialWrapper.getCloseImpressionListener(AdInterstitialWrapper.this).onAdImpression();
                    AdInterstitialWrapper.getCloseListener(AdInterstitialWrapper.this).onAdClosed();
                }
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis3;
                if (j3 > 1713957209056L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis3 = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded as onAdStarted, not as an impression.
                if (AdInterstitialWrapper.getExposureCheckListener(AdInterstitialWrapper.this) != null) {
                    AdInterstitialWrapper.getExposureListener(AdInterstitialWrapper.this).onAdStarted();
                }
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis3;
                if (j3 > 1713957209056L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application is ignored: nothing is logged or forwarded.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis3;
                if (j3 > 1713957209056L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Opening is only logged; the listener is not told.
            @Override
            public void onADOpened() {
                long currentTimeMillis3 = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis3;
                if (j3 > 1713957209056L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load success. Price and server params are recorded first, then the loaded flag is
            // set, then the listener is told and the media listener is attached. The result is
            // that anything the listener queries inside onAdLoaded already sees the price and the
            // loaded state.
            @Override
            public void onADReceive() {
                long currentTimeMillis3 = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdInterstitialWrapper wrapper = AdInterstitialWrapper.this;
                // Passes the ad's eCPM and eCPM level from the SDK to the inherited reportPrice.
                wrapper.reportPrice(AdInterstitialWrapper.getInterstitialAD(wrapper).getECPM(), AdInterstitialWrapper.getInterstitialAD(AdInterstitialWrapper.this).getECPMLevel());
                AdInterstitialWrapper wrapper2 = AdInterstitialWrapper.this;
                // Hands the SDK's extra info for this ad to the inherited applyServerParams.
                wrapper2.applyServerParams(AdInterstitialWrapper.getInterstitialAD(wrapper2).getExtraInfo());
                // The flag is set before onAdLoaded so a listener that checks it from inside that
                // callback sees true.
                AdInterstitialWrapper.setLoadedFlag(AdInterstitialWrapper.this, true);
                if (AdInterstitialWrapper.getLoadCheckListener(AdInterstitialWrapper.this) != null) {
                    AdInterstitialWrapper.getLoadListener(AdInterstitialWrapper.this).onAdLoaded();
                }
                // The media listener is attached only after a successful load. Of its callbacks,
                // only onVideoComplete reaches the inherited listener; the rest only log.
                AdInterstitialWrapper.getInterstitialAD(AdInterstitialWrapper.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is forwarded as onAdRequested, guarded by the same null
                        // check as the other forwards.
                        if (AdInterstitialWrapper.getVideoCheckListener(AdInterstitialWrapper.this) != null) {
                            AdInterstitialWrapper.getVideoListener(AdInterstitialWrapper.this).onAdRequested();
                        }
                        long currentTimeMillis6 = System.currentTimeMillis();
                        long j4 = currentTimeMillis6 - currentTimeMillis5;
                        if (j4 > 1713957209055L) {
                            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long currentTimeMillis6 = System.currentTimeMillis();
                        long j4 = currentTimeMillis6 - currentTimeMillis5;
                        if (j4 > 1713957209055L) {
                            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Video initialisation is only logged.
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis6 = System.currentTimeMillis();
                        long j4 = currentTimeMillis6 - currentTimeMillis5;
                        if (j4 > 1713957209055L) {
                            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Video loading is only logged.
                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis6 = System.currentTimeMillis();
                        long j4 = currentTimeMillis6 - currentTimeMillis5;
                        if (j4 > 1713957209055L) {
                            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Closing the video page is only logged and does not count as an ad close.
                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis6 = System.currentTimeMillis();
                        long j4 = currentTimeMillis6 - currentTimeMillis5;
                        if (j4 > 1713957209055L) {
                            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Opening the video page is only logged.
                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis6 = System.currentTimeMillis();
                        long j4 = currentTimeMillis6 - currentTimeMillis5;
                        if (j4 > 1713957209055L) {
                            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A video pause is only logged.
                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis6 = System.currentTimeMillis();
                        long j4 = currentTimeMillis6 - currentTimeMillis5;
                        if (j4 > 1713957209055L) {
                            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Logs the value the SDK passes with the ready event and forwards nothing.
                    @Override
                    public void onVideoReady(long j3) {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + j3);
                        long currentTimeMillis6 = System.currentTimeMillis();
                        long j4 = currentTimeMillis6 - currentTimeMillis5;
                        if (j4 > 1713957209055L) {
                            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The start of the video is only logged; exposure is reported through
                    // onADExposure.
                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis6 = System.currentTimeMillis();
                        long j4 = currentTimeMillis6 - currentTimeMillis5;
                        if (j4 > 1713957209055L) {
                            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long currentTimeMillis6 = System.currentTimeMillis();
                long j5 = currentTimeMillis6 - currentTimeMillis3;
                if (j5 > 1713957209056L) {
                    System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load failure. It first calls requestBid with an empty string, 0 and 3, then logs the
            // SDK message. After that it runs prepareLoader through handleFallback and finally
            // reports the error code and message as one string through handleFailure.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis3 = System.currentTimeMillis();
                AdInterstitialWrapper.this.requestBid("", 0, 3);
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                AdInterstitialWrapper.handleFallback(AdInterstitialWrapper.this);
                AdInterstitialWrapper.reportFailure(AdInterstitialWrapper.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis3;
                if (j3 > 1713957209056L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render failure is ignored; load failure is reported only from onNoAD.
            @Override
            public void onRenderFail() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis3;
                if (j3 > 1713957209056L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success is ignored; load success is handled in onADReceive.
            @Override
            public void onRenderSuccess() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis3;
                if (j3 > 1713957209056L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video caching is only logged and changes no state.
            @Override
            public void onVideoCached() {
                long currentTimeMillis3 = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis3;
                if (j3 > 1713957209056L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The activity is read again after the null check above and passed to the SDK constructor.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "". In that case the three-argument
        // constructor is used with only the placement id. With a slot id, the five-argument form
        // is used with null as its fourth argument.
        if (TextUtils.isEmpty(slotId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, unifiedInterstitialADListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, unifiedInterstitialADListener, null, slotId);
        }
        // Starts the full-screen load. The result arrives later through onADReceive or onNoAD, so
        // loaded stays unchanged when this method returns.
        interstitialAD.loadFullScreenAD();
        long currentTimeMillis3 = System.currentTimeMillis();
        long j3 = currentTimeMillis3 - currentTimeMillis;
        if (j3 > 1713957209056L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's private object chain by reflection to reach the ad's JSON data.
    public JSONObject extractAdInfo() throws Throwable {
        // Reads five fields in a chain. The first is declared two classes above the ad's runtime
        // class, the next three on each object's own runtime class, and the last on the superclass
        // of the fourth object. If the ad is null or any link in the chain is null, getClass
        // throws a NullPointerException; if the last value is not a JSONObject, the cast throws a
        // ClassCastException. Both reach the caller through the Throwable clause.
        long currentTimeMillis = System.currentTimeMillis();
        // Uses getSuperclass twice because the field is declared on the grandparent class, not on
        // the runtime type of interstitialAD.
        Object fieldValue = ReflectUtils2.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtils2.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is read from the superclass of the fourth object's class and cast to
        // JSONObject; this is the value getAdInfoObject returns.
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1713957209056L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
