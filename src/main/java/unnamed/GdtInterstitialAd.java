/*
 * Wraps a GDT unified interstitial ad so the app's ad core can load it, show it and report bids on
 * it. Each SDK event is forwarded to one inherited AdListener. finishReport builds the SDK
 * listener, creates the UnifiedInterstitialAD for the current activity and starts a full-screen
 * load. On success, onADReceive reports the price, marks the source loaded and notifies the
 * listener; on failure, onNoAD resets the loader and records the error. showAd, onBidLoaded,
 * onAttached and destroy act on the SDK object only after finishReport has created it. Static
 * helpers give the anonymous callbacks access to the inherited listener, the loaded flag and
 * failure handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Every field used here without a declaration (context, placementId, slotId, volumeMode,
 * upperBidPrice, listener, loaded, tag, adName) comes from RewardVideoSource. This class holds
 * only the SDK ad object itself.
 */
public class GdtInterstitialAd extends RewardVideoSource {

    /**
     * Assigned only in finishReport, and only when an activity is available, so it stays null
     * until then. Most methods null-check it. getExtraInfoJson dereferences it directly, so it
     * needs a completed finishReport first.
     */
    private UnifiedInterstitialAD interstitialAD;
    /**
     * Passes every argument straight to the base constructor. No SDK object exists until
     * finishReport runs.
     */
    public GdtInterstitialAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem, AdListener listener, CardState cardState, String debugId) {
        super(context, controller, configItem, listener, cardState, debugId);
    }

    //region Ad api

    @Override
    public boolean canLoad() {
        // Returns true unconditionally, so this source never vetoes a load here. The activity
        // check happens later, in finishReport.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void finishReport() {
        long start = System.currentTimeMillis();
        // The SDK object needs an activity. Without one, this branch resets the loader, reports
        // the failure through handleFailure and returns with interstitialAD left unassigned.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(tag, msg);
            prepareLoader();
            handleFailure(msg);
            // The toast appears only when the app config reports a debug build. It names the
            // source through adName.
            if (AppCore.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957209057L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One listener instance handles the whole ad lifecycle. Inside it, GdtInterstitialAd.this
        // is the outer instance, and the callbacks reach the inherited listener, loaded flag and
        // failure handling through the static helpers at the bottom of the class.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The price is reported before the loaded flag is set and before the listener
                // hears onAdLoaded. Any bidding logic therefore has the ECPM by the time the load
                // is announced.
                reportPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                // Hands the SDK's extra-info data to the base class.
                applyServerParams(interstitialAD.getExtraInfo());
                // Writes the inherited loaded flag. The echoed return value is ignored here.
                setLoaded(GdtInterstitialAd.this, true);
                // peekLoadListener and getLoadListener read the same field, so this null check
                // guards exactly the listener that is called next.
                if (peekLoadListener(GdtInterstitialAd.this) != null) {
                    getLoadListener(GdtInterstitialAd.this).onAdLoaded();
                }

                // The media listener is attached only once an ad has been received. Video events
                // before that point are not observed, and most of these callbacks only log.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957209057L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957209057L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long start = System.currentTimeMillis();
                        // The value the SDK passes on ready is appended to the log message.
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957209057L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957209057L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957209057L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is reported to the shared listener as onAdRequested,
                        // not as a close or impression.
                        if (peekVideoListener(GdtInterstitialAd.this) != null) {
                            getVideoListener(GdtInterstitialAd.this).onAdRequested();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957209057L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long start = System.currentTimeMillis();
                        // With a null adError only the base message is logged. Otherwise the error
                        // message and code are appended, each after its own decoded separator.
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError == null ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957209057L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957209057L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1713957209057L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957209057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // SDK exposure is forwarded as onAdStarted, guarded by the same listener field it
                // calls.
                if (peekExposeListener(GdtInterstitialAd.this) != null) {
                    getExposeListener(GdtInterstitialAd.this).onAdStarted();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957209057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded as onAdClicked, after the same kind of null check.
                if (peekClickListener(GdtInterstitialAd.this) != null) {
                    getClickListener(GdtInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957209057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                //进入第三方应用
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957209057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long start = System.currentTimeMillis();
                // The bid outcome is reported first, with an empty string, price 0 and the value
                // 3, before any other failure handling.
                requestBid("", 0, 3);
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // resetAd runs prepareLoader. recordMessage then passes the error code, a
                // separator and the error message to handleFailure, mirroring the
                // prepareLoader-then-handleFailure order of the no-activity branch.
                resetAd(GdtInterstitialAd.this);
                recordMessage(GdtInterstitialAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957209057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957209057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the close listener is null-checked. The impression helper reads the same
                // field, so both calls see the same non-null listener. The impression is reported
                // at close time, before onAdClosed.
                if (peekCloseListener(GdtInterstitialAd.this) != null) {
                    getImpressionListener(GdtInterstitialAd.this).onAdImpression();
                    getCloseListener(GdtInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957209057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                //渲染成功回调
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957209057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                //渲染失败回调
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957209057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957209057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // An empty or null slotId selects the three-argument constructor. Otherwise the
        // five-argument form is used, with null in the fourth position and slotId last.
        if (TextUtils.isEmpty(slotId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, adListener, null, slotId);
        }
        // This must come after construction, because applyVideoOption does nothing while
        // interstitialAD is null. It must also come before loadFullScreenAD so the options are set
        // on the object being loaded.
        applyVideoOption();
        // The outcome arrives later through the listener's onADReceive or onNoAD. finishReport
        // itself returns without a result.
        interstitialAD.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called only from finishReport, once the SDK object exists. One mute flag feeds both autoplay
     * and the detail page, so the two settings can never differ.
     */
    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            // mode 0 keeps the SDK's default, mode 1 mutes, any other mode plays with sound
            int mode = this.volumeMode;
            if (mode != 0) {
                boolean mute = true;
                if (mode != 1) {
                    mute = false;
                }
                // For example, volumeMode 2 leaves mute false and builds an option with both muted
                // settings false. volumeMode 1 builds one with both true.
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(mute).setDetailPageMuted(mute).build();
                interstitialAD.setVideoOption(option);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Reports this source to the ad core as REWARD_VIDEO.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // If finishReport never created the SDK object, the call is skipped silently. The activity
        // passed here is the one used for display, which can differ from the activity used at load
        // time.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLoaded(String extraParam, int bidPrice) {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            // Logs the controller's ad name, the placement, the extra parameter and the competing
            // price before notifying the SDK.
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParam + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            // Sends a loss notification carrying the competing bidPrice, the fixed value 1 and
            // extraParam, in that order.
            interstitialAD.sendLossNotification(bidPrice, 1, extraParam);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAttached() {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            // A win notification carries the inherited upperBidPrice, not a price read from the
            // SDK object.
            interstitialAD.sendWinNotification(upperBidPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK object is destroyed. The field keeps its reference
        // afterwards.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        // Returns true regardless of load or destroy state. The loaded flag is not consulted.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Delegates to getExtraInfoJson, so any reflection failure propagates to the caller as the
        // declared Throwable.
        JSONObject object = getExtraInfoJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    // Reads the SDK's internal JSON object by walking a chain of private fields via reflection
    public JSONObject getExtraInfoJson() throws Throwable {
        long start = System.currentTimeMillis();
        // The walk starts from the SDK object, so this needs a finished finishReport. A null
        // interstitialAD fails on the first getClass call.
        Object obj = interstitialAD;
        // Each hop passes the current object, the class that declares the field, and the field
        // name. This first hop looks up a field declared two levels above the SDK object's runtime
        // class.
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This hop and the next two read a field declared on the current value's own runtime
        // class, so each depends on the concrete type the previous hop returned.
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last hop looks in the current value's direct superclass before the result is cast.
        obj = ReflectUtils2.getFieldValue(obj, obj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // If the final value is not a JSONObject, the cast throws ClassCastException. A null value
        // is returned as null.
        return (JSONObject) obj;
    }

    //endregion

    public static void resetAd(GdtInterstitialAd gdtInterstitialAd) {
        // Only runs prepareLoader. onNoAD calls it from inside the anonymous listener to reset
        // before the failure is recorded.
        long start = System.currentTimeMillis();
        gdtInterstitialAd.prepareLoader();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and every other listener accessor below return the same inherited listener field. The
     * peek and get variants differ only in name, so a callback's null check on one covers the call
     * made through the other.
     */
    public static AdListener getLoadListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Checked in onVideoComplete before getVideoListener is called.
     */
    public static AdListener peekVideoListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * No caller in this class; onADClicked uses peekClickListener only for its null check, paired
     * with getClickListener.
     */
    public static AdListener peekClickListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Paired with getExposeListener in onADExposure.
     */
    public static AdListener peekExposeListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getVideoListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The only null check in onADClosed. It also covers the impression listener, because both read
     * one field.
     */
    public static AdListener peekCloseListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used with getLoadListener in onADReceive, after the loaded flag is set.
     */
    public static AdListener peekLoadListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getExposeListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited loaded flag and returns the value it was given, not the flag's previous
     * state.
     */
    public static boolean setLoaded(GdtInterstitialAd ad, boolean loaded) {
        long start = System.currentTimeMillis();
        ad.loaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Sends the message to handleFailure. onNoAD uses it with the error code and message after
     * resetting the loader.
     */
    public static void recordMessage(GdtInterstitialAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.handleFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read in onADClosed only after peekCloseListener has confirmed that the shared listener is
     * non-null.
     */
    public static AdListener getImpressionListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the SDK object as it stands, which is null before finishReport has created one.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAD = ad.interstitialAD;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAD;
    }
}
