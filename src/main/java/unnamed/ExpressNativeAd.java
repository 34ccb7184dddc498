/*
 * Loads, renders, shows and releases one draw-feed express ad from the ad SDK, on top of the base
 * bidding ad class. finishReport builds an AdSlot sized to the card container, or to the app
 * screen when the container is not yet measured, and requests the ad. It keeps the first ad
 * returned, wires its download and interaction listeners, and renders it. Render success reports
 * the ad as loaded to adListener; a load error, an empty result or a render failure dispatches a
 * load failure instead. showAd then attaches the rendered view to the container, destroy releases
 * the ad, and getBidToken requests a bidding token for the same slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Draw 信息流模板广告
 */
public class ExpressNativeAd extends CsjBiddingBaseAd {

    /**
     * The ad from the latest successful load. It is null before any load and after destroy, and
     * showAd and getAdInfoObject read it.
     */
    public TTNativeExpressAd expressAd;

    /**
     * All arguments go straight to the base class. No request is made until finishReport is
     * called.
     */
    public ExpressNativeAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String codeId) {
        super(context, controller, positionConfigItem, adListener, cardState, codeId);
    }

    /**
     * The base class is torn down first, then the SDK ad. Clearing the reference means a second
     * destroy, or a later showAd, finds nothing to act on.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The view is added only when an ad exists, its view has no parent yet and a container is
     * present. Otherwise the call does nothing. The parent check stops a repeated call from adding
     * a view that already has a parent, which ViewGroup.addView rejects with an
     * IllegalStateException.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null && cardState != null && cardState.getContainer() != null) {
            cardState.getContainer().addView(this.expressAd.getExpressAdView());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of the SDK ad, then a field of that object, then calls a method on the second
     * object and casts its result to JSONObject. A missing field or method, or a result that is
     * not a JSONObject, surfaces as the thrown Throwable.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same slot that finishReport loads with, so the token is requested for the same code
     * id, size and bid markup as the later load.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true,
                9);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 创建AdSlot 对象
     */
    public final AdSlot buildAdSlot5() {
        // Picks the slot size from the container when it has been laid out. For example, a
        // 1080x600 container gives 1080x600, while a container that reports 0 height before layout
        // gives the full app screen size.
        long startTime = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();

        if (cardState != null) {
            ViewGroup container = cardState.getContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                // Both dimensions must be positive, and the fallback replaces both together, so a
                // container width is never paired with a screen height.
                if (w > 0 && h > 0) {
                    width = w;
                    height = h;
                }
            }
        }

        // The ad count is 1, which matches the load callback, since it only uses list.get(0). The
        // express view size goes through FloatTimer.floatToIntTimed, while the image size takes
        // the raw pixel values.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(FloatTimer.floatToIntTimed(width), FloatTimer.floatToIntTimed(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);
        // Bid markup is attached only when it is non-null and non-empty; otherwise the request is
        // an ordinary non-bidding load.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Extras are applied after the standard fields and before build, so they are part of the
        // built slot.
        applyAdSlotExtras(builder);
        AdSlot adSlot = builder.build();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Starts the asynchronous load and returns at once; the outcome arrives only through the
     * listener callbacks. A fresh slot is built on each call, so the container size is read at
     * call time.
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        TTAdNative csjAdNative = createAdNative2();
        csjAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // The failure message is stored as the code followed by the message before the failure
            // is dispatched. Any listener that runs during the dispatch can therefore read it.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogHelper.error(getAdLogTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportLoadError(ExpressNativeAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                retryLoadAfterError(ExpressNativeAd.this);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713957208431L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a load failure. No fail message is set on this
                // path.
                if (list == null || list.size() == 0) {
                    handleEmptyAdList(ExpressNativeAd.this);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1713957208431L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept, matching the ad count of 1 requested in buildAdSlot5.
                expressAd = list.get(0);
                //设置相关参数
                handleExtraParams(expressAd.getMediaExtraInfo());
                //设置可以中断播放
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AdDownloadListener());
                // The listeners are attached before render() is called, so the render callbacks
                // that report the outcome have a listener to reach.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Both helpers return the same adListener field, so this null check guards
                        // the call on the next line.
                        if (getClickListener(ExpressNativeAd.this) != null) {
                            getClickTarget(ExpressNativeAd.this).onAdClicked();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1713957208435L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Forwards the impression to the listener as onAdStarted, only when a
                        // listener is set.
                        if (getShowListener(ExpressNativeAd.this) != null) {
                            getShowTarget(ExpressNativeAd.this).onAdStarted();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1713957208435L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.error(getRenderLogTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        handleRenderFailure(ExpressNativeAd.this);
                        reportRenderError(ExpressNativeAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1713957208435L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        if (getLoadListener(ExpressNativeAd.this) != null) {
                            getRenderTarget(ExpressNativeAd.this).onAdLoaded();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1713957208435L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering completes through onRenderSuccess or onRenderFail, and one of them
                // decides whether the load succeeds.
                expressAd.render();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713957208431L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors like this one let the anonymous callbacks reach instance state by passing
     * ExpressNativeAd.this. This one returns the log tag used for load errors.
     */
    public static String getAdLogTag(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        String tag = expressNativeAd.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Only records the message; dispatching the failure is left to the caller.
     */
    public static void reportLoadError(ExpressNativeAd expressNativeAd, String message) {
        long startTime = System.currentTimeMillis();
        expressNativeAd.setLoadFailMessage(message);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only dispatches the load failure; no new request is made here.
     */
    public static void retryLoadAfterError(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        expressNativeAd.dispatchLoadFailed();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as retryLoadAfterError: the empty result is dispatched as a load failure.
     */
    public static void handleEmptyAdList(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        expressNativeAd.dispatchLoadFailed();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, which is null-checked before impressions are forwarded.
     */
    public static AdListener getShowListener(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = expressNativeAd.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adListener field as getShowListener.
     */
    public static AdListener getShowTarget(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = expressNativeAd.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in onAdClicked.
     */
    public static AdListener getClickListener(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = expressNativeAd.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same logTag as getAdLogTag, used for render errors.
     */
    public static String getRenderLogTag(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        String tag = expressNativeAd.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Records the render failure message in the same place as load errors.
     */
    public static void reportRenderError(ExpressNativeAd expressNativeAd, String message) {
        long startTime = System.currentTimeMillis();
        expressNativeAd.setLoadFailMessage(message);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches the render failure through the same load-failure path.
     */
    public static void handleRenderFailure(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        expressNativeAd.dispatchLoadFailed();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, which is null-checked before onAdLoaded is called.
     */
    public static AdListener getLoadListener(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = expressNativeAd.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adListener field as getLoadListener.
     */
    public static AdListener getRenderTarget(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = expressNativeAd.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adListener field as getClickListener.
     */
    public static AdListener getClickTarget(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdListener listener = expressNativeAd.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208441L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
