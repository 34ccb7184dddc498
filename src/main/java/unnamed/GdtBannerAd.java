/*
 * Adapts a banner ad view from a bundled SDK to the framework's ad-source contract. finishReport
 * builds a UnifiedBannerView on the host activity and registers a listener that forwards click,
 * close, load and exposure events to the inherited AdListener, then starts the load. On receipt,
 * the view's eCPM and extra info are passed to base-class reporting before listeners hear
 * onAdLoaded; a no-ad result is reported at most once, guarded by the failed flag. showAd places
 * the view in the card container and links its removal to destroy, while onAttached and
 * onBidLoaded send win or loss notices to the SDK. Each method ends with the same elapsed-time
 * check against one fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Extends RewardVideoSource, which supplies listener, placementId, slotId, cardState,
 * upperBidPrice, context and the release, handleFailure, reportPrice and requestBid helpers used
 * below.
 */
public class GdtBannerAd extends RewardVideoSource {
    /**
     * Stays null until finishReport runs with an activity; extractExtraInfo and the onADReceive
     * callback use it without a null check, so they assume the view has already been built.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set after the first no-ad callback is handled, so later onNoAD calls only log; nothing in
     * this class sets it back to false.
     */
    private boolean failed;

    public GdtBannerAd(Context c, AdBaseController controller, PositionConfigBean.PositionConfigItem item, AdListener l, CardState cardState, String posId) {
        super(c, controller, item, l, cardState, posId);
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Base-class teardown runs before the SDK view is destroyed, and the bannerView reference
        // is kept afterwards.
        super.destroy();
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        long cost = System.currentTimeMillis() - start;
        // Elapsed time is printed only when it exceeds this fixed bound; every method in the class
        // ends with the same check.
        long costThresh = 1713957209054L;
        if (cost > costThresh) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAttached() {
        long start = System.currentTimeMillis();
        if (this.bannerView != null) {
            // Sends whatever upperBidPrice holds at attach time as the winning price, and does
            // nothing if the view was never created.
            this.bannerView.sendWinNotification(this.upperBidPrice);
        }
        long cost = System.currentTimeMillis() - start;
        long costThresh = 1713957209054L;
        if (cost > costThresh) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Any exception from the reflective walk propagates to the caller unchanged, since this
        // method declares Throwable.
        Object data = this.extractExtraInfo();
        long cost = System.currentTimeMillis() - start;
        long costThresh = 1713957209054L;
        if (cost > costThresh) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Static helpers like this one take the instance explicitly and touch only one member; the
     * anonymous listener in finishReport calls them with GdtBannerAd.this. This one returns the
     * value it was given.
     */
    public static boolean setFailed(final GdtBannerAd gdtBannerAd, final boolean failed) {
        long current = System.currentTimeMillis();
        gdtBannerAd.failed = failed;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return failed;
    }

    /**
     * The close, click, exposure and load getters and their Target twins all read the same
     * listener field, so a null check through one getter and a call through its twin see the same
     * value.
     */
    public static AdListener getCloseListener(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        final AdListener listener = gdtBannerAd.listener;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener getCloseTarget(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        final AdListener listener = gdtBannerAd.listener;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener getClickListener(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        final AdListener listener = gdtBannerAd.listener;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener getClickTarget(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        final AdListener listener = gdtBannerAd.listener;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Returns null if finishReport has not yet created the view.
     */
    public static UnifiedBannerView getBannerView(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        final UnifiedBannerView bannerView = gdtBannerAd.bannerView;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerView;
    }

    public static void callRelease(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        gdtBannerAd.release();
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getExposureListener(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        final AdListener listener = gdtBannerAd.listener;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static String getPosId(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        // Returns placementId, the same id the SDK view is constructed with in finishReport.
        final String posId = gdtBannerAd.placementId;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return posId;
    }

    public static AdListener getExposureTarget(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        final AdListener listener = gdtBannerAd.listener;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static boolean isFailed(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        final boolean failed = gdtBannerAd.failed;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return failed;
    }

    public static AdListener getLoadListener(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        final AdListener listener = gdtBannerAd.listener;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static void reportError(final GdtBannerAd gdtBannerAd, final String s) {
        long current = System.currentTimeMillis();
        // Forwards the message to the base class's failure handling.
        gdtBannerAd.handleFailure(s);
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener getLoadTarget(final GdtBannerAd gdtBannerAd) {
        long current = System.currentTimeMillis();
        final AdListener listener = gdtBannerAd.listener;
        long spend = System.currentTimeMillis() - current;
        long max = 1713957209054L;
        if (spend > max) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    @Override
    public void finishReport() {
        long start = System.currentTimeMillis();

        // Without an activity the SDK view cannot be constructed, so the source is released and
        // reported as failed immediately, and nothing is loaded.
        if (this.getActivity() == null) {
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(this.placementId, message);
            this.release();
            this.handleFailure(message);
            // Only in debug mode is a short toast shown with the ad name and the failure message.
            if (AppCore.getAppConfig().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adName + " " + message, Toast.LENGTH_SHORT).show();
            }
            long cost = System.currentTimeMillis() - start;
            long costThresh = 1713957209054L;
            if (cost > costThresh) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Each callback reaches this instance's state through the static helpers above, passing
        // GdtBannerAd.this.
        com.qq.e.ads.banner2.UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                // The null check and the call use twin getters over one field, so onAdClicked is
                // skipped only when no listener is set.
                if (GdtBannerAd.getClickListener(GdtBannerAd.this) != null) {
                    GdtBannerAd.getClickTarget(GdtBannerAd.this).onAdClicked();
                }
                long cost = System.currentTimeMillis() - start;
                long costThresh = 1713957209054L;
                if (cost > costThresh) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                if (GdtBannerAd.getCloseListener(GdtBannerAd.this) != null) {
                    GdtBannerAd.getCloseTarget(GdtBannerAd.this).onAdClosed();
                }
                long cost = System.currentTimeMillis() - start;
                long costThresh = 1713957209054L;
                if (cost > costThresh) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                // Price and extra info are read from the loaded view and reported before
                // onAdLoaded fires, so listeners reacting to the load already see the reported
                // price and applied server parameters.
                GdtBannerAd.this.reportPrice(GdtBannerAd.getBannerView(GdtBannerAd.this).getECPM(), GdtBannerAd.getBannerView(GdtBannerAd.this).getECPMLevel());
                GdtBannerAd.this.applyServerParams(GdtBannerAd.getBannerView(GdtBannerAd.this).getExtraInfo());
                if (GdtBannerAd.getLoadListener(GdtBannerAd.this) != null) {
                    GdtBannerAd.getLoadTarget(GdtBannerAd.this).onAdLoaded();
                }
                long cost = System.currentTimeMillis() - start;
                long costThresh = 1713957209054L;
                if (cost > costThresh) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                // Exposure is forwarded to listeners as onAdStarted.
                if (GdtBannerAd.getExposureTarget(GdtBannerAd.this) != null) {
                    GdtBannerAd.getExposureListener(GdtBannerAd.this).onAdStarted();
                }
                long cost = System.currentTimeMillis() - start;
                long costThresh = 1713957209054L;
                if (cost > costThresh) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long start = System.currentTimeMillis();
                LogHelper.info(GdtBannerAd.getPosId(GdtBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                // First failure only: requestBid is called with an empty bidder, zero price and 3,
                // the source is released, the error code and message are joined for handleFailure,
                // and then the flag is set so a repeated callback changes nothing.
                if (!GdtBannerAd.isFailed(GdtBannerAd.this)) {
                    GdtBannerAd.this.requestBid("", 0, 3);
                    GdtBannerAd.callRelease(GdtBannerAd.this);
                    GdtBannerAd.reportError(GdtBannerAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    GdtBannerAd.setFailed(GdtBannerAd.this, true);
                }
                long cost = System.currentTimeMillis() - start;
                long costThresh = 1713957209054L;
                if (cost > costThresh) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();

                // Leaving the application triggers no listener call, only the timing check.
                long cost = System.currentTimeMillis() - start;
                long costThresh = 1713957209054L;
                if (cost > costThresh) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        };
        Activity activity = this.getActivity();
        // A null or empty slotId selects the three-argument constructor; otherwise the
        // five-argument form is used with null as its fourth argument and slotId last.
        if (TextUtils.isEmpty(this.slotId)) {
            this.bannerView = new UnifiedBannerView(activity, this.placementId, adListener);
        } else {
            this.bannerView = new UnifiedBannerView(activity, this.placementId, adListener, null, this.slotId);
        }

        // The refresh value is set before loadAD, which starts the request whose outcome arrives
        // in the listener above.
        this.bannerView.setRefresh(0);
        this.bannerView.loadAD();
        long cost = System.currentTimeMillis() - start;
        long costThresh = 1713957209054L;
        if (cost > costThresh) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        long costThresh = 1713957209054L;
        if (cost > costThresh) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No precondition is checked; loading is always allowed.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // All four conditions must hold: the view exists, the card state and its container exist,
        // and the view has no parent yet, since Android throws IllegalStateException when adding a
        // view that already has one. A second showAd call is therefore a no-op.
        if (this.bannerView != null && this.cardState != null && this.cardState.getContainer() != null && this.bannerView.getParent() == null) {
            this.cardState.getContainer().addView(this.bannerView);
            // Registers this::destroy with RemoveListenerUtil for this container and view.
            RemoveListenerUtil.attachRemoveListener(this.cardState.getContainer(), this.bannerView, this::destroy);
        }
        long cost = System.currentTimeMillis() - start;
        long costThresh = 1713957209054L;
        if (cost > costThresh) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Reads a JSONObject nested deep inside the SDK's banner internals via reflection.
    public JSONObject extractExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();

        // Each step reads one named field, looking it up on the runtime class, its superclass or
        // its grandparent depending on where that field is declared; if any intermediate value is
        // null, the next getClass call throws NullPointerException.
        Object firstField = ReflectUtils2.getFieldValue(this.bannerView, this.bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Here the field is looked up two levels above the runtime class of the first value.
        Object secondField = ReflectUtils2.getFieldValue(firstField, firstField.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdField = ReflectUtils2.getFieldValue(secondField, secondField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthField = ReflectUtils2.getFieldValue(thirdField, thirdField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifthField = ReflectUtils2.getFieldValue(fourthField, fourthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixthField = ReflectUtils2.getFieldValue(fifthField, fifthField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object seventhField = ReflectUtils2.getFieldValue(sixthField, sixthField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object eighthField = ReflectUtils2.getFieldValue(seventhField, seventhField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object ninthField = ReflectUtils2.getFieldValue(eighthField, eighthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject, so a value of another type throws
        // ClassCastException, which reaches getAdInfoObject's caller.
        JSONObject extraInfo = (JSONObject) ReflectUtils2.getFieldValue(ninthField, ninthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        long costThresh = 1713957209054L;
        if (cost > costThresh) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extraInfo;
    }

    @Override
    public void onBidLoaded(String bidder, int price) {
        long start = System.currentTimeMillis();
        // The loss notice is sent only if the view was created; it passes the winning price, the
        // literal 1 and the winning bidder's name.
        if (this.bannerView != null) {
            // The debug log records the source name, app id, winning bidder and price before the
            // notice is sent.
            LogHelper.debug(this.placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidder + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.bannerView.sendLossNotification(price, 1, bidder);
        }
        long cost = System.currentTimeMillis() - start;
        long costThresh = 1713957209054L;
        if (cost > costThresh) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
