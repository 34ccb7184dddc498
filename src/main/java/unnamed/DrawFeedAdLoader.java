/*
 * Loads and shows one draw-feed ad through the TTAdNative SDK as a bidding-capable loader.
 * finishReport requests the ad. On success, the listener stores the first returned ad in
 * drawFeedAd, wraps it in a CsjNativeAd renderer held in adBridge, and tells the AdListener it
 * loaded. On an error or an empty result, it resets the loader with prepareLoader and reports a
 * failure. showAd, release and getAdInfoObject then work on the stored ad, so they rely on a
 * successful load having happened first. The static helpers give the anonymous listener access to
 * fields and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends CsjBiddingBaseAd {
    /**
     * Set only by a successful load callback; it stays null after an error or an empty result, and
     * release destroys it.
     */
    public TTDrawFeedAd drawFeedAd;
    /**
     * Renderer built around drawFeedAd after a load; showAd passes it to displayAd, so it is null
     * until a load succeeds.
     */
    private AdRenderer<?> adBridge;

    public DrawFeedAdLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, str);
    }

    /**
     * Returns the listener handed to the CsjNativeAd renderer. getAdListenerForCheck and
     * getAdListenerForCallback read the same field, and each use reads it again.
     */
    public static AdListener getAdListenerForRenderer(DrawFeedAdLoader drawFeedAdLoader) {
        // Each static helper follows this pattern: it times its single action and prints only when
        // the elapsed milliseconds exceed the constant.
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = drawFeedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Stores the renderer and returns the same object, so a caller can assign and use it in one
     * expression.
     */
    public static AdRenderer setAdBridge(DrawFeedAdLoader drawFeedAdLoader, AdRenderer adRenderer) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.adBridge = adRenderer;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adRenderer;
    }

    /**
     * Same effect as reportLoadError: both forward the message to reportLoadFailed. This one
     * serves the empty-result path.
     */
    public static void reportEmptyResult(DrawFeedAdLoader drawFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.reportLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Same effect as resetAdStateOnEmpty: both call prepareLoader. This one runs before an error
     * is reported.
     */
    public static void resetAdStateOnError(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.prepareLoader();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportLoadError(DrawFeedAdLoader drawFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.reportLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void resetAdStateOnEmpty(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.prepareLoader();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Exposes the inherited log tag to the error callback.
     */
    public static String getLogTag(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = drawFeedAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static AdListener getAdListenerForCheck(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = drawFeedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    public static AdListener getAdListenerForCallback(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = drawFeedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Reads two nested fields by reflection, starting from drawFeedAd, then calls a no-argument
     * method on the inner object and returns its result as a JSONObject. If drawFeedAd is null, or
     * a named field or method is not found, the reflection chain fails with an exception, and the
     * caller receives it.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject result =
                ReflectUtils.reflect(
                                (Object) ReflectUtils.reflect(
                                                (Object) ReflectUtils.reflect(this.drawFeedAd)
                                                        .field(
                                                                StringDecoder.decode(
                                                                        new byte[0], new byte[0]))
                                                        .get())
                                        .field(StringDecoder.decode(new byte[0], new byte[0]))
                                        .get())
                        .method(StringDecoder.decode(new byte[0], new byte[0]))
                        .get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Destroys the loaded ad, if any, then runs the parent release; a loader that never loaded
     * only runs the parent part.
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // The draw-feed ad is used through its TTNativeAd type here, which provides destroy.
        TTNativeAd nativeAd = this.drawFeedAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.release();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Asks the SDK ad manager for a bidding token for a slot built by the same buildAdSlot that
     * finishReport loads with.
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken =
                TTAdSdk.getAdManager()
                        .getBiddingToken(buildAdSlot(), false, 9);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return biddingToken;
    }

    /**
     * Starts the asynchronous load. The method returns right after the request, and results arrive
     * later in one of the two listener callbacks.
     */
    @Override
    public void finishReport() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        adNative.loadDrawFeedAd(
                buildAdSlot(),
                new TTAdNative.DrawFeedAdListener() {
                    @Override
                    public void onError(int i, String str) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // prepareLoader runs before the failure is reported, so the loader is
                        // already reset when listeners hear of the error. The report text is the
                        // error code, a decoded separator and the SDK message; code 5 with message
                        // m gives "5", the separator, then "m".
                        DrawFeedAdLoader.resetAdStateOnError(DrawFeedAdLoader.this);
                        DrawFeedAdLoader.reportLoadError(
                                DrawFeedAdLoader.this,
                                i
                                        + StringDecoder.decode(new byte[0], new byte[0])
                                        + str);
                        LogHelper.info(
                                DrawFeedAdLoader.getLogTag(DrawFeedAdLoader.this),
                                StringDecoder.decode(new byte[0], new byte[0]));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1713957208475L) {
                            System.out.println(
                                    currentTimeMillis2
                                            + StringDecoder.decode(
                                                    new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A null list and an empty list are handled alike: reset, report a
                        // failure, and make no onAdLoaded call.
                        if (list == null || list.isEmpty()) {
                            DrawFeedAdLoader.resetAdStateOnEmpty(DrawFeedAdLoader.this);
                            DrawFeedAdLoader.reportEmptyResult(
                                    DrawFeedAdLoader.this,
                                    StringDecoder.decode(new byte[0], new byte[0]));
                            long currentTimeMillis2 =
                                    System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1713957208476L) {
                                System.out.println(
                                        currentTimeMillis2
                                                + StringDecoder.decode(
                                                        new byte[0], new byte[0]));
                                return;
                            }
                            return;
                        }
                        // Only the first ad is kept; for example, from a list of three ads only
                        // index 0 is stored and the rest are ignored.
                        DrawFeedAdLoader.this.drawFeedAd = list.get(0);
                        DrawFeedAdLoader drawFeedAdLoader = DrawFeedAdLoader.this;
                        // Passes the ad's media extra info to the inherited handleExtraParams
                        // before the renderer is built.
                        drawFeedAdLoader.handleExtraParams(
                                drawFeedAdLoader.drawFeedAd.getMediaExtraInfo());
                        // Allows the ad's video playback to be interrupted.
                        DrawFeedAdLoader.this.drawFeedAd.setCanInterruptVideoPlay(true);
                        DrawFeedAdLoader drawFeedAdLoader2 = DrawFeedAdLoader.this;
                        // The renderer must be stored before onAdLoaded fires, because a listener
                        // that shows the ad at once reaches showAd, which hands adBridge to
                        // displayAd.
                        DrawFeedAdLoader.setAdBridge(
                                drawFeedAdLoader2,
                                new CsjNativeAd(
                                        drawFeedAdLoader2.drawFeedAd,
                                        DrawFeedAdLoader.getAdListenerForRenderer(drawFeedAdLoader2),
                                        DrawFeedAdLoader.this));
                        // A missing listener only skips the notification; the ad stays stored and
                        // can still be shown.
                        if (DrawFeedAdLoader.getAdListenerForCheck(DrawFeedAdLoader.this) != null) {
                            DrawFeedAdLoader.getAdListenerForCallback(DrawFeedAdLoader.this).onAdLoaded();
                        }
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis3 > 1713957208476L) {
                            System.out.println(
                                    currentTimeMillis3
                                            + StringDecoder.decode(
                                                    new byte[0], new byte[0]));
                        }
                    }
                });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Lets the parent wrap the container first. If that already gives a BannerAdView, or there is
     * no card state or no card container, the parent's result is returned unchanged. Otherwise a
     * new BannerAdView is built in the card's container and returned instead, and the parent's
     * result is dropped.
     */
    @Override
    public NativeAdContainer2 wrapAd(NativeAdContainer2 nativeAdContainer) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdContainer2 wrapAd = super.wrapAd(nativeAdContainer);
        if (wrapAd instanceof BannerAdView) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713957208447L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return wrapAd;
        }
        ViewGroup container =
                this.cardState == null ? null : this.cardState.getContainer();
        if (container == null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713957208447L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return wrapAd;
        }
        BannerAdView bannerAdView = new BannerAdView(this.context, container);
        // Gradient colors are applied only when the card state has spans.
        if (this.cardState.getSpans() != null) {
            bannerAdView.setGradientColors(this.cardState.getSpans());
        }
        // An index of 0 keeps the banner's default text color; any other index is passed as the
        // text color.
        if (this.cardState.getIndex() != 0) {
            bannerAdView.setTextColor(this.cardState.getIndex());
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1713957208447L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bannerAdView;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity goes to the ad for app downloads only when it is non-null. drawFeedAd must
        // already be loaded, or this call throws.
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        // Rendering goes through the stored renderer, which is null if no load has succeeded.
        displayAd(adBridge);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208447L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
