/*
 * Loads a single native ad through the openadsdk SDK and keeps it for display, building on a
 * bidding base loader. buildAdSlot9 creates the request slot that both getBidToken and
 * finishReport use. finishReport starts the load, and its listener either reports a failure or
 * stores the first returned ad, wraps it in a CsjNativeAd renderer and notifies adListener.
 * Because adView stays null until that listener succeeds, showAd should follow a successful load.
 * release destroys the stored ad before running the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtNativeAdLoader extends CsjBiddingBaseAd {

    /**
     * Set only in onNativeAdLoad, to the first ad of the result list; it stays null until a load
     * succeeds, which is why release checks it first.
     */
    public TTNativeAd nativeAd;
    /**
     * Renderer built around nativeAd after a successful load; showAd passes it on as is.
     */
    private AdRenderer<?> adView;

    public TtNativeAdLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem item, AdListener callback, CardState cardState, String adPlatform) {
        super(context, adBaseController, item, callback, cardState, adPlatform);
    }

    /**
     * Requests exactly one native ad with deep-link support and a 600x257 accepted image size.
     * applyAdSlotExtras lets the base class add settings before build. Each caller gets a freshly
     * built slot.
     */
    public final AdSlot buildAdSlot9() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);

        // TextUtils.isEmpty is true for both null and empty markup, and either case gives a plain
        // request without bid data.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyAdSlotExtras(builder);

        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Walks two nested fields of nativeAd and then calls a method, with member names taken from
     * decoded strings. It depends on a loaded nativeAd, and any reflection failure surfaces as the
     * declared Throwable.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the ad's inner JSON data through nested reflection
        JSONObject extraInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // Guards the case where release runs before any load has succeeded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Base cleanup runs only after the native ad has been destroyed.
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a new slot for the token request; the false and 2 arguments are passed straight
        // to the SDK manager's getBiddingToken.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        // Load results arrive through this listener rather than as a return value, so this method
        // finishes without knowing the outcome.
        createAdNative2().loadNativeAd(buildAdSlot9(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // prepareLoader runs before handleFailure on both failure paths. The failure
                // message is the error code joined to the SDK's message by a decoded separator.
                prepareLoader();
                handleFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure, and nativeAd and adView keep whatever
                // values they held before.
                if (list == null || list.isEmpty()) {
                    prepareLoader();
                    handleFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208474L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used. Its media extras go to handleExtraParams before the
                // renderer is built.
                nativeAd = list.get(0);
                handleExtraParams(nativeAd.getMediaExtraInfo());
                adView = new CsjNativeAd(nativeAd, adListener, TtNativeAdLoader.this);
                LogHelper.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad and renderer are stored even when no listener is set; only the
                // notification is skipped.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Hands adView to displayAd.
        displayAd(adView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
