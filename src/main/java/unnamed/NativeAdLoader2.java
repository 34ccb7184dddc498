/*
 * Loads and shows a single native ad through the TTAdSdk bidding flow. finishReport builds an
 * AdSlot and starts an asynchronous load. On success, the first ad returned is stored with a
 * CsjNativeAd renderer and the listener is told the ad loaded. An error or an empty list goes
 * through prepareLoader and then handleFailure. showAd and getAdInfoObject depend on the stored
 * ad, and release destroys it. Each method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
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

public class NativeAdLoader2 extends CsjBiddingBaseAd {
    /**
     * Null until onNativeAdLoad receives a non-empty list; it holds only the first ad of that
     * list.
     */
    public TTNativeAd nativeAd;
    /**
     * Set together with nativeAd on a successful load; showAd passes it on even while it is still
     * null.
     */
    private AdRenderer<?> renderer;

    public NativeAdLoader2(Context context, AdBaseController adLoader, PositionConfigBean.PositionConfigItem itemConfig, AdListener adListener, CardState cardState, String adMarkup) {
        super(context, adLoader, itemConfig, adListener, cardState, adMarkup);
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Starting from nativeAd, reads one field, then a field of that value, then calls a method
        // on the result. A missing member or a null step throws to the caller, as the throws
        // clause allows.
        JSONObject mediaObject = ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // 耗时超过阈值时打印
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when the elapsed milliseconds are above this fixed value.
        if (elapsed > 1713957208477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaObject;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot with the same settings the load uses and asks the ad manager for a
        // bidding token for it.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    public final AdSlot buildAdSlot7() {
        long startTime = System.currentTimeMillis();
        // Asks for one native ad of type 1 under placementId, with an accepted image size of 600
        // by 257 and deep links supported.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(placementId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // The bid payload is attached only when adMarkup is non-empty, so a null or empty markup
        // gives a plain slot without a bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Extras are applied after the fixed settings and before build, so they can change any of
        // them.
        applyAdSlotExtras(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        // The load call returns at once and results arrive later through this listener, so the
        // timing at the end covers only starting the request.
        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // On both failure paths prepareLoader runs before handleFailure; here the message
                // joins the error code, a fixed string and the SDK's text.
                NativeAdLoader2.this.prepareLoader();
                NativeAdLoader2.this.handleFailure(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208435L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // Only the first ad is kept. A null or empty list is treated as a load failure.
                if (list != null && !list.isEmpty()) {
                    nativeAd = list.get(0);
                    // Extra params are read from the new ad before the renderer is built and
                    // before the listener is told the ad loaded.
                    handleExtraParams(nativeAd.getMediaExtraInfo());
                    renderer = new CsjNativeAd(nativeAd, listener, NativeAdLoader2.this);
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    NativeAdLoader2.this.prepareLoader();
                    NativeAdLoader2.this.handleFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208435L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        displayAd(renderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // Copies the field to a local so the null check and destroy act on one reference; the
        // field itself is not cleared.
        TTNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Base cleanup runs only after the native ad has been destroyed.
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
