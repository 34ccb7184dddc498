/*
 * Loads one native unified ad through NativeUnifiedAD and exposes it as an ad source that can be
 * shown and bid on. finishReport creates the request and its listener. onADLoaded stores the first
 * ad in nativeAd, reports its price, applies its extra info, wraps it with an optional VideoOption
 * in a UnifiedNativeAd held in adContainer, sets loaded and notifies the listener; an empty result
 * or onNoAD dispatches a load failure instead. showAd then passes adContainer to displayAd,
 * onBidLoaded and onAttached send loss and win notices through the stored ad, and destroy releases
 * it. The static helpers let the anonymous listener read and write loader fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends RewardVideoSource {
    /**
     * Null until onADLoaded stores the first returned ad through setNativeAd, so the bidding,
     * resume and destroy paths check it before use.
     */
    private NativeUnifiedADData nativeAd;
    /**
     * Renderer built from nativeAd in onADLoaded; it stays null if no ad has loaded, and showAd
     * still passes that null on to displayAd.
     */
    private AdRenderer<?> adContainer;

    /**
     * All arguments go to RewardVideoSource; nothing native-specific exists until finishReport has
     * run and an ad has arrived.
     */
    public NativeAdLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, str);
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = extractRawJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void onBidLoaded(String tag, int advanceEcpm) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + advanceEcpm);
            this.nativeAd.sendLossNotification(advanceEcpm, 1, tag);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAttached() {
        long currentTimeMillis = System.currentTimeMillis();
        // NativeUnifiedADData is held through its IBidding interface here because only the win
        // notification is needed.
        IBidding iBidding = this.nativeAd;
        if (iBidding != null) {
            // The win price is upperBidPrice, a field of the base class, not the ad's own eCPM.
            iBidding.sendWinNotification(this.upperBidPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishReport() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                NativeUnifiedADData data;
                // A null or empty list counts as a failed load: dispatchLoadFailed runs and
                // nothing is stored, so nativeAd, adContainer and loaded keep their earlier
                // values.
                if (ads == null || ads.isEmpty()) {
                    NativeAdLoader.invokeLoadEmpty(NativeAdLoader.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713957209054L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, matching the single ad requested by loadData(1).
                NativeAdLoader.setNativeAd(NativeAdLoader.this, ads.get(0));
                NativeAdLoader adLoader = NativeAdLoader.this;
                data = adLoader.nativeAd;
                // Must follow setNativeAd, because the eCPM level is read back through the stored
                // field.
                adLoader.reportPrice(data.getECPM(), NativeAdLoader.getNativeAd(NativeAdLoader.this).getECPMLevel());
                NativeAdLoader loader = NativeAdLoader.this;
                loader.applyServerParams(NativeAdLoader.getNativeAd(loader).getExtraInfo());
                boolean muted;
                VideoOption videoOption = null;
                // volumeMode drives both checks: 0 leaves videoOption null; 1 mutes autoplay and
                // the detail page; any other value, for example 2, builds an option with muted
                // false.
                if (getVideoOptionFlag(NativeAdLoader.this) != 0) {
                    if (getVideoMode(NativeAdLoader.this) == 1) {
                        muted = true;
                    } else {
                        muted = false;
                    }
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                }

                // The renderer is built and stored before loaded is set and onAdLoaded fires, so a
                // listener that shows the ad at once finds a ready container.
                setAdContainer(NativeAdLoader.this, new UnifiedNativeAd(NativeAdLoader.getNativeAd(NativeAdLoader.this), videoOption, NativeAdLoader.getAdSlot(NativeAdLoader.this), NativeAdLoader.this.getAdSource().getSourceType(), NativeAdLoader.getPosId(NativeAdLoader.this), NativeAdLoader.getCallback(NativeAdLoader.this)));
                setLoaded(NativeAdLoader.this, true);
                // getAdListener and getListener both return the same listener field, so this null
                // check guards the call on the next line.
                if (NativeAdLoader.getAdListener(NativeAdLoader.this) != null) {
                    NativeAdLoader.getListener(NativeAdLoader.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957209054L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError it) {
                // Order of steps: requestBid with an empty tag, 0 and 3, then an error log of code
                // and message, then dispatchLoadFailed, then onLoadError with the code and message
                // joined.
                long currentTimeMillis = System.currentTimeMillis();
                requestBid("", 0, 3);
                LogHelper.error(NativeAdLoader.getTag(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + it.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + it.getErrorMsg());
                invokeLoadFailed(NativeAdLoader.this);
                failWith(NativeAdLoader.this, it.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + it.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957209054L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // An empty or null slotId picks the three-argument constructor; otherwise slotId is passed
        // as the fourth argument.
        NativeUnifiedAD unifiedAD = TextUtils.isEmpty(this.slotId) ? new NativeUnifiedAD(this.appContext, this.placementId, unifiedListener)
                : new NativeUnifiedAD(this.appContext, this.placementId, unifiedListener, this.slotId);
        unifiedAD.loadData(1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRenderer adContainer = this.adContainer;
        if (adContainer != null) {
            adContainer.setListener(new MultiAdListener(this.listener, null) {
                @Override
                public void onAdStarted() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdStarted();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713957209055L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        displayAd(adContainer);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the response JSON out of the ad data's internal fields by reflection.
    public JSONObject extractRawJson() throws Throwable {
        // Walks three reflective steps, first a field of nativeAd, then a field of that value,
        // then a field declared on the second value's superclass, cast to JSONObject; a null
        // nativeAd or a null value at any step throws NullPointerException, and a non-JSON value
        // throws ClassCastException.
        long currentTimeMillis = System.currentTimeMillis();
        Object fieldValue = ReflectUtils2.getFieldValue(this.nativeAd, this.nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = (JSONObject) ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public void resumeAd() {
        // Forwards resume to the loaded ad data and does nothing before a load.
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors like this one let the anonymous listener in finishReport reach loader
     * fields; this one returns null before the first ad is stored.
     */
    public static NativeUnifiedADData getNativeAd(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeAd = loader.nativeAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Returns the same listener field as getAdListener and getListener.
     */
    public static AdListener getCallback(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the combined error code and message to onLoadError.
     */
    public static void failWith(NativeAdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadError(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the renderer it stored, so a caller can use the value inline.
     */
    public static AdRenderer setAdContainer(NativeAdLoader loader, AdRenderer adContainer) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adContainer = adContainer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }

    /**
     * Returns the flag it stored.
     */
    public static boolean setLoaded(NativeAdLoader loader, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loaded = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static AdListener getAdListener(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used from onNoAD; it calls the same dispatchLoadFailed as invokeLoadEmpty, so a no-ad error
     * and an empty list report failure the same way.
     */
    public static void invokeLoadFailed(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.dispatchLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when the ad list is null or empty.
     */
    public static void invokeLoadEmpty(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.dispatchLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListener(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the stored ad, which may be null if null is passed.
     */
    public static NativeUnifiedADData setNativeAd(NativeAdLoader loader, NativeUnifiedADData nativeUnifiedADData) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeAd = nativeUnifiedADData;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * The position id handed to UnifiedNativeAd is the placementId also used to build the request.
     */
    public static String getPosId(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = loader.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getTag(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getAdSlot(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adSlot = loader.adSlot;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Reads volumeMode, exactly as getVideoOptionFlag does; onADLoaded compares this one with 1 to
     * choose muting.
     */
    public static int getVideoMode(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        int videoMode = loader.volumeMode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoMode;
    }

    /**
     * onADLoaded tests this value against 0 to decide whether a VideoOption is built at all.
     */
    public static int getVideoOptionFlag(NativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        int videoMode = loader.volumeMode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957209055L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoMode;
    }
}
