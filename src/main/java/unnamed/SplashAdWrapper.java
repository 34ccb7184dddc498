/*
 * Loads a splash ad through the TTAdSdk bidding flow, renders it into a host container and
 * forwards its lifecycle events to a single AdListener. finishReport builds an AdSlot with
 * createAdSlot, requests the ad with a 5000 ms timeout, and only on render success stores the
 * CSJSplashAd in splashAd and attaches the event listener. showAd must therefore come after a
 * render success, since it does nothing while splashAd is null. When useIcon is set, showAd also
 * registers a ClickEyeHolder and fills the shared SplashAdCache singleton with the splash view,
 * its screen position, the window size and the small-window size. The close and ready callbacks
 * then read the cache's ready flag or release it, and the static accessors give the nested
 * callbacks a way to reach the inherited listener and positionId.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Every static accessor below takes the wrapper as its argument and returns or acts on one
 * inherited member. All listener getters return the same listener field and all tag getters return
 * positionId, so a null check done with one getter guards a call made through another.
 */
public class SplashAdWrapper extends CsjBiddingBaseAd {

    /**
     * Null until onSplashRenderSuccess assigns it; showAd, getAdInfoObject and getRawAdObject all
     * depend on that assignment having happened.
     */
    public CSJSplashAd splashAd;

    /**
     * Fixed at construction; it selects the custom AdSlot path in createAdSlot and the
     * small-window setup in showAd and the close handlers.
     */
    public final boolean useIcon;

    /**
     * Created by showAd only when useIcon is set and the SDK returns a splash view; it stays null
     * otherwise.
     */
    public SplashAdWrapper.ClickEyeHolder clickEyeHolder;
    /**
     * Set to the SplashAdCache singleton by showAd, so handleSplashClosed treats null here as
     * "showAd never reached the small-window setup".
     */
    public SplashAdCache clickEyeManager;

    public SplashAdWrapper(Context context,
                           AdBaseController baseController,
                           PositionConfigBean.PositionConfigItem itemConfig,
                           AdListener adListener,
                           CardState container,
                           String positionKey) {
        // The base class receives every constructor argument before useIcon is read from
        // itemConfig, so a null itemConfig fails at the latest on the next line.
        super(context, baseController, itemConfig, adListener, container, positionKey);
        useIcon = itemConfig.isUseIcon();
    }

    /**
     * Returns positionId; used as the log tag when a render succeeds.
     */
    public static String getPositionKey(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.positionId;
        // The elapsed time only feeds the print in the branch below; the returned value always
        // comes straight from the field, and the same pattern repeats in every method of this
        // file.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns listener; the click callback uses it for its null check.
     */
    public static AdListener getClickListenerRef(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener; the show callback invokes onAdStarted through it.
     */
    public static AdListener getShowListener(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId as the click log tag.
     */
    public static String getClickTag(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns listener; the skip branch of the close callback calls onAdClosed through it.
     */
    public static AdListener getSkipCloseListener(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId as the tag for a close with type 1.
     */
    public static String getCloseSuccessTag(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns listener for the close branch that handles any type other than 1 to 4.
     */
    public static AdListener getOtherCloseListener(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId as the show log tag.
     */
    public static String getShowTag(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls prepareLoader; the load-fail callback runs this before reporting the error, so the
     * base class is reset before handleFailure sees the message.
     */
    public static void cleanupAfterLoadFail(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.prepareLoader();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message to handleFailure, exactly as reportLoadError does; only the calling
     * callback differs.
     */
    public static void reportRenderError(SplashAdWrapper ad, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.handleFailure(errorMsg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns listener; the skip branch calls onAdRequested through it before onAdClosed.
     */
    public static AdListener getAdCloseListener(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the combined code-and-message string built in onSplashLoadFail to handleFailure.
     */
    public static void reportLoadError(SplashAdWrapper ad, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.handleFailure(errorMsg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as cleanupAfterLoadFail, used by the render-fail callback in the same order,
     * cleanup first and report second.
     */
    public static void cleanupAfterRenderFail(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.prepareLoader();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId as the tag for a close with type 3.
     */
    public static String getDismissTag(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns listener; onSplashAdClick calls onAdClicked through it.
     */
    public static AdListener getClickListener(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener for the null check in onSplashAdShow.
     */
    public static AdListener getShowListenerRef(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener for the null check in the type 3 branch.
     */
    public static AdListener getDismissListenerRef(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener; the type 1 branch calls onAdClosed through it.
     */
    public static AdListener getPrimaryCloseListener(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener for the null check in the type 1 branch.
     */
    public static AdListener getCloseListenerRef(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId as the render-fail log tag.
     */
    public static String getRenderFailTag(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Runs at the start of every close before the type is dispatched, and only logs; it never
     * notifies the listener or releases the cache.
     */
    public static void handleSplashClosed(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean useIcon = ad.useIcon;
        SplashAdCache clickEyeManager;
        // The assignment inside the condition loads clickEyeManager once. If useIcon is set but
        // showAd never filled the field, neither branch runs and nothing is logged.
        if (useIcon && (clickEyeManager = ad.clickEyeManager) != null) {
            boolean ready = clickEyeManager.ready;
            final String tips = StringDecoder.decrypt(new byte[]{},
                    new byte[]{}) + ready;
            LogHelper.warn(null, tips);
            // The toast appears only in debug builds and only when the small window had not yet
            // reported ready, so a normal close after a ready callback stays silent.
            if (AppCore.isDebug() && !ready) {
                Toast.makeText(ad.context, tips, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            LogHelper.debug(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId as the tag for a close with type 2 or 4.
     */
    public static String getSkipTag(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns listener for the null check in the type 2 and 4 branch.
     */
    public static AdListener getSkipListenerRef(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener for the null check before onAdLoaded.
     */
    public static AdListener getLoadListenerRef(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener; the type 3 branch calls onAdClosed through it.
     */
    public static AdListener getDismissListener(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId as the tag for the first log line of every close.
     */
    public static String getCloseEventTag(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns positionId as the load-fail log tag.
     */
    public static String getLoadFailTag(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns listener; the render-success callback calls onAdLoaded through it.
     */
    public static AdListener getLoadListener(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener for the null check in the fallback close branch.
     */
    public static AdListener getOtherCloseListenerRef(SplashAdWrapper ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks three reflective steps: it reads a field of splashAd, reads a field of that value,
        // then invokes a no-argument method on the result and casts it to JSONObject. Any missing
        // member, a null splashAd before render success, or a non-JSON result makes this throw,
        // which the declared Throwable passes on to the caller.
        final JSONObject extraInfo = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                                .field(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                                .get())
                        .field(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                        .get())
                .method(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                .get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Builds the request slot either locally when useIcon is set or through the base class's
     * buildAdSlot; getBidToken and finishReport each call it anew, so both see the container size
     * current at their own call.
     */
    public final AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot;
        if (useIcon) {
            // 1080x1920 is only the starting size; it is kept only when the host container is
            // null.
            final AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(placementId)
                    .setImageAcceptedSize(1080, 1920);

            final ViewGroup adContainer = container.getContainer();
            if (adContainer != null) {
                final int width = adContainer.getWidth();
                final int height = adContainer.getHeight();
                // A container that has not been laid out yet reports 0x0, so the app screen size
                // is used instead. For example, a measured 1080x2160 container is sent as is,
                // while an unmeasured one falls back to the screen.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(),
                            ScreenUtils.getAppScreenHeight());
                }
            }
            // isEmpty covers both null and "", so a bid payload is attached only when one was
            // actually received.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            // Base-class extras are applied after size and bid are set, so anything they change
            // takes effect in the built slot.
            applyAdSlotExtras(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token is requested for a freshly built slot, so a container resize between this call
        // and finishReport can give the two requests different sizes.
        String biddingToken = TTAdSdk.getAdManager()
                .getBiddingToken(createAdSlot(), true, 3);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishReport() {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot is built once and reused for the whole request.
        final AdSlot adSlot = createAdSlot();

        // The 5000 passed at the end is the load timeout in milliseconds. Failure arrives through
        // either load-fail or render-fail, and only render success stores the ad.
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208492L) {
                    System.out.println(l + StringDecoder.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Cleanup runs before the error report so handleFailure sees the loader already
                // reset.
                cleanupAfterLoadFail(SplashAdWrapper.this);

                // The message joins the SDK error code and text with a decoded separator, in the
                // same format that the render-fail path uses.
                final String errorMsg = csjAdError.getCode()
                        + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg();
                reportLoadError(SplashAdWrapper.this, errorMsg);
                LogHelper.info(getLoadFailTag(SplashAdWrapper.this),
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208492L) {
                    System.out.println(l + StringDecoder.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Render failure follows the same order as load failure, cleanup first and then
                // the report.
                cleanupAfterRenderFail(SplashAdWrapper.this);

                final String errorMsg = csjAdError.getCode()
                        + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg();
                reportRenderError(SplashAdWrapper.this, errorMsg);
                LogHelper.info(getRenderFailTag(SplashAdWrapper.this),
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208492L) {
                    System.out.println(l + StringDecoder.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogHelper.info(getPositionKey(SplashAdWrapper.this),
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // Storing the rendered ad here is what lets showAd, getRawAdObject and
                // getAdInfoObject work later.
                splashAd = csjSplashAd;
                handleExtraParams(splashAd.getMediaExtraInfo());

                // The check and the call go through two getters that read the same field, so a
                // null listener skips onAdLoaded without throwing.
                if (getLoadListenerRef(SplashAdWrapper.this) != null) {
                    getLoadListener(SplashAdWrapper.this).onAdLoaded();
                }

                // The download listener is attached only for interaction type 4 and is left unset
                // for other types.
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new AdDownloadListener());
                }

                // The event listener is attached after onAdLoaded has already been delivered, and
                // it captures this wrapper so every event reads the current listener and
                // positionId.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.info(getClickTag(SplashAdWrapper.this),
                                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        if (getClickListenerRef(SplashAdWrapper.this) != null) {
                            getClickListener(SplashAdWrapper.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713957208467L) {
                            System.out.println(l + StringDecoder.decrypt(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.info(getCloseEventTag(SplashAdWrapper.this),
                                StringDecoder.decrypt(new byte[]{}, new byte[]{}) + i);

                        // The ready diagnostics run before the listener is told, so they report
                        // the state at the moment of closing.
                        handleSplashClosed(SplashAdWrapper.this);

                        if (i == 1) {
                            LogHelper.info(getCloseSuccessTag(SplashAdWrapper.this),
                                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (getCloseListenerRef(SplashAdWrapper.this) != null) {
                                getPrimaryCloseListener(SplashAdWrapper.this).onAdClosed();
                            }
                        } else if (i == 2 || i == 4) {
                            LogHelper.info(getSkipTag(SplashAdWrapper.this),
                                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (getSkipListenerRef(SplashAdWrapper.this) != null) {
                                getAdCloseListener(SplashAdWrapper.this).onAdRequested();
                                getSkipCloseListener(SplashAdWrapper.this).onAdClosed();
                            }
                        } else if (i == 3) {
                            LogHelper.info(getDismissTag(SplashAdWrapper.this),
                                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (getDismissListenerRef(SplashAdWrapper.this) != null) {
                                getDismissListener(SplashAdWrapper.this).onAdClosed();
                            }
                        } else {
                            if (getOtherCloseListenerRef(SplashAdWrapper.this) != null) {
                                getOtherCloseListener(SplashAdWrapper.this).onAdClosed();
                            }
                        }

                        // The singleton is read directly rather than through clickEyeManager, so
                        // this also works when showAd never filled that field.
                        final boolean ready = SplashAdCache.getInstance().ready;
                        // The cache is released here only when the small window never became
                        // ready. A ready window keeps the cache, and ClickEyeHolder's close
                        // callback releases it later.
                        if (useIcon && !ready) {
                            SplashAdCache.getInstance().release();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713957208468L) {
                            System.out.println(l + StringDecoder.decrypt(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.info(getShowTag(SplashAdWrapper.this),
                                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        if (getShowListenerRef(SplashAdWrapper.this) != null) {
                            getShowListener(SplashAdWrapper.this).onAdStarted();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713957208467L) {
                            System.out.println(l + StringDecoder.decrypt(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1713957208492L) {
                    System.out.println(l1 + StringDecoder.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }
        }, 5000);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports SPLASH, whatever the configuration.
        final AdSourceType adSourceType = AdSourceType.SPLASH;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null && container != null) {
            final ViewGroup splashLayout = container.getContainer();
            if (splashLayout != null) {
                // The splash is attached to the container before the small-window setup, because
                // that setup reads the splash view and its screen position.
                splashAd.showSplashView(splashLayout);
                if (useIcon) {
                    LogHelper.warn(positionId,
                            StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    final View splashView = splashAd.getSplashView();
                    if (splashView != null) {
                        // The small-window feature is enabled only when the holder reports
                        // isSelected at show time; that flag is then fixed in the ClickEyeHolder.
                        clickEyeHolder = new ClickEyeHolder(
                                activity, splashAd, splashLayout, splashView,
                                container.isSelected());
                        splashAd.setSplashClickEyeListener(clickEyeHolder);

                        // The singleton is shared, so a later splash shown with useIcon overwrites
                        // these values.
                        clickEyeManager = SplashAdCache.getInstance();
                        final View decorView = activity.getWindow().getDecorView();
                        clickEyeManager.splashAdRef = new SoftReference<>(splashAd);
                        clickEyeManager.splashView = splashView;
                        // getLocationOnScreen writes x and y into the existing splashLocation
                        // array, which must already have at least two elements.
                        splashView.getLocationOnScreen(clickEyeManager.splashLocation);
                        // The window size is taken as it is now; it is 0 if the decor view has not
                        // been laid out.
                        clickEyeManager.decorWidth = decorView.getWidth();
                        clickEyeManager.decorHeight = decorView.getHeight();
                        Context appContext = AppCore.getApp();
                        // Uses the shorter side of the display in pixels as the base for the
                        // fallback small-window size.
                        int min = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                                appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                        SoftReference<CSJSplashAd> splashAdRef = clickEyeManager.splashAdRef;
                        // The SDK's size is used when it is available; its values are in dp, index
                        // 0 being the width and index 1 the height, and both are converted to
                        // pixels.
                        if (splashAdRef != null && splashAdRef.get() != null
                                && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                            clickEyeManager.clickEyeWidth = DisplayUtil.dp2px(appContext,
                                    clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                            clickEyeManager.clickEyeHeight = DisplayUtil.dp2px(appContext,
                                    clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                        } else {
                            // 默认取屏幕短边的 30% 作为宽度，高度按 16:9 计算
                            clickEyeManager.clickEyeHeight = Math.round(
                                    (clickEyeManager.clickEyeWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                        }
                    }
                } else {
                    // Without useIcon only a log line follows the show, and the cache and
                    // clickEyeHolder are left untouched.
                    LogHelper.info(positionId,
                            StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public Object getRawAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        final Object rawAd = splashAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208490L) {
            System.out.println(l
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    /**
     * Receives the SDK's small-window callbacks for one shown splash. The activity is held through
     * a SoftReference so this holder does not keep it strongly reachable, and the readiness
     * callback checks whether it is still there.
     */
    public static class ClickEyeHolder implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        /**
         * Copied from the container's isSelected at show time; when false, the ready callback
         * shows nothing.
         */
        public boolean clickEyeEnabled = false;

        public ClickEyeHolder(Activity activity,
                              CSJSplashAd splashAd,
                              ViewGroup container,
                              View splashView,
                              boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeClick() {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.debug(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208498L) {
                System.out.println(l
                        + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.debug(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // 清理开屏广告
            final SplashAdCache adCache = SplashAdCache.getInstance();
            final boolean ready = adCache.ready;
            // Release here runs whether or not the window was ready, unlike the close path in
            // onSplashAdClose, which releases only a cache that is not ready.
            adCache.release();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208498L) {
                System.out.println(l
                        + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long currentTimeMillis = System.currentTimeMillis();
            LogHelper.debug(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // The flag is set before the checks below, so a later splash close will not release
            // the cache even when showClickEye is skipped.
            SplashAdCache.getInstance().ready = true;
            // The window is shown only if the activity is still reachable, the ad and the
            // container are present and the feature was enabled at show time; failing any one of
            // these leaves it hidden.
            if (activityRef.get() != null && splashAd != null && container != null && clickEyeEnabled) {
                // 展示全局唯一 icon
                SplashAdCache.getInstance().showClickEye(splashView, container, new SplashClickEyeListener(this, ad));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208498L) {
                System.out.println(l
                        + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }


}
