/*
 * Wraps a ByteDance TTAdSdk express banner so it fits the host ad lifecycle of bid token, load,
 * render, show, close and destroy. finishReport builds an AdSlot sized to the container and
 * requests one banner. It keeps the first ad returned, then renders it. The listener hears
 * onAdLoaded only after rendering succeeds, while SDK errors, empty results and render failures
 * all go through dispatchLoadFailed. The loaded ad and its interaction listener are kept in fields
 * so showAd can attach them again, add a dislike callback and place the ad view in the container.
 * destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * The static access$ helpers below give the anonymous SDK callbacks one path to the inherited
 * listener, adTag and failure methods. Every listener getter, whether it has the ForCheck suffix
 * or not, returns the same listener field, so a callback's null check and its later call read the
 * same value.
 */
public class PangleExpressBannerAd extends CsjBiddingBaseAd {
    /**
     * Height passed as the express view's accepted size in buildAdSlot6. The constructor sets it
     * to 0 and nothing in this class changes it.
     */
    public int expressHeight;
    /**
     * Null until onNativeExpressAdLoad stores the first ad of a successful load, and null again
     * after destroy. showAd does nothing while it is null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * In this class it is only written, through access$setDismissed, which sets it to false each
     * time the SDK reports onAdShow.
     */
    private boolean dismissed;
    /**
     * Like dismissed, this is only written here: access$setShownFlag sets it to false in onAdShow.
     */
    private boolean shownFlag;
    /**
     * Built in onNativeExpressAdLoad and kept here so showAd can set the same click, show and
     * render callbacks on the ad again before adding its view. It is null if no load has
     * succeeded.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener;

    /**
     * Hands every argument to the base ad class. The express height starts at 0.
     */
    public PangleExpressBannerAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState adContainer, String str) {
        super(context, adBaseController, positionConfigItem, adListener, adContainer, str);
        this.expressHeight = 0;
    }

    /**
     * Returns the shared listener field, which may be null. Callers in this class first test it
     * through the matching ForCheck accessor and only then call it.
     */
    public static AdListener access$getCloseListener(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleExpressBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reads the same listener field as access$getCloseListener. It is used for the null test that
     * guards onAdClosed in the dislike callback.
     */
    public static AdListener access$getCloseListenerForCheck(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleExpressBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that onRenderSuccess notifies. The load is reported as complete only
     * after the SDK has rendered the view, not when the ad data first arrives.
     */
    public static AdListener access$getLoadListener(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleExpressBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives the null test before the onAdLoaded call in onRenderSuccess.
     */
    public static AdListener access$getLoadListenerForCheck(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleExpressBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that onAdClicked forwards clicks to.
     */
    public static AdListener access$getClickListener(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleExpressBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives the null test that guards the click forward.
     */
    public static AdListener access$getClickListenerForCheck(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleExpressBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener told onAdStarted when the SDK reports the banner shown.
     */
    public static AdListener access$getShowListener(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleExpressBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives the null test before onAdStarted.
     */
    public static AdListener access$getShowListenerForCheck(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleExpressBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the adTag used as the log tag for the show event. The OnClick, OnRender and
     * OnRenderFail variants below return the same field.
     */
    public static String access$getAdTagOnShow(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = pangleExpressBannerAd.adTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String access$getAdTagOnClick(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = pangleExpressBannerAd.adTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String access$getAdTagOnRender(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = pangleExpressBannerAd.adTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String access$getAdTagOnRenderFail(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = pangleExpressBannerAd.adTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes dismissed and returns the value it was given, so the call can be used as an
     * expression.
     */
    public static boolean access$setDismissed(PangleExpressBannerAd pangleExpressBannerAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        pangleExpressBannerAd.dismissed = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Forwards an SDK load error or an empty ad list to the inherited failure dispatch.
     */
    public static void access$onLoadFailed(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        pangleExpressBannerAd.dispatchLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A render failure reuses the same dispatchLoadFailed path as a load error, so to the listener
     * a banner that loads but cannot render counts as a failed load.
     */
    public static void access$onRenderFailed(PangleExpressBannerAd pangleExpressBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        pangleExpressBannerAd.dispatchLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the failure text through setLoadFailMessage. onError calls this before
     * access$onLoadFailed so the text is set when the failure is dispatched.
     */
    public static void access$setErrorMessage(PangleExpressBannerAd pangleExpressBannerAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        pangleExpressBannerAd.setLoadFailMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208437L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes shownFlag and returns the given value.
     */
    public static boolean access$setShownFlag(PangleExpressBannerAd pangleExpressBannerAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        pangleExpressBannerAd.shownFlag = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Builds the request slot shared by getBidToken and finishReport. Both ask for the same width,
     * height, image size and bid markup.
     */
    public final AdSlot buildAdSlot6() {
        int i;
        long currentTimeMillis = System.currentTimeMillis();
        // The width falls back to 320 when there is no card, no container view, or a container
        // that has not been laid out yet.
        CardState adContainer = this.container;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = this.container.getContainer();
            // Usable width is the container width less its start and end padding. For example,
            // 1080 − 24 − 24 = 1032, which is then passed through FloatTimer.floatToIntTimed. A
            // container that is 0 wide, such as one not yet measured, gives 0 or less and takes
            // the 320 branch.
            int width = (container.getWidth() - container.getPaddingStart()) - container.getPaddingEnd();
            if (width > 0) {
                i = FloatTimer.floatToIntTimed(width);
            } else {
                i = 320;
            }
        } else {
            i = 320;
        }
        // Requests exactly one ad. The accepted express size is the computed width by
        // expressHeight, and the image size is fixed at 640 by 320.
        AdSlot.Builder withBid = new AdSlot.Builder().setCodeId(this.placementId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float) i, this.expressHeight).setImageAcceptedSize(640, 320);
        // Bid markup is attached only when present, so an empty or null adMarkup sends a plain
        // request without a bid payload.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            withBid.withBid(this.adMarkup);
        }
        // Base-class hook that may add more settings to the builder. It runs after the local
        // settings and before build, so anything it sets is part of the final slot.
        applyAdSlotExtras(withBid);
        AdSlot build = withBid.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    // Reads the loaded ad's internal JSON payload by reflection.
    @Override
    public Object getAdInfoObject() throws Throwable {
        // Follows two fields from expressAd, then calls a method on the object it reaches, with
        // each name decoded at run time. The result is cast to JSONObject. It depends on expressAd
        // having been set by a successful load, and if ReflectUtils cannot find a named field or
        // method, the error propagates to the caller.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Builds the same slot used for loading and asks the SDK ad manager for a bidding token for
     * it. The result therefore matches the size and markup a later finishReport will request.
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts the banner load. Its outcome arrives only through the callbacks: onError or an empty
     * list leads to dispatchLoadFailed, and a non-empty list leads to rendering, then to
     * onAdLoaded or dispatchLoadFailed.
     */
    @Override
    public void finishReport() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot buildAdSlot6 = buildAdSlot6();
        // createAdNative2 comes from the base class. The slot is built once before the request so
        // the same sizes apply to the whole load.
        createAdNative2().loadBannerExpressAd(buildAdSlot6, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The failure message is the numeric SDK code and the SDK message joined by a
                // decoded separator. For example, code 40001 with message m gives "40001", then
                // the separator, then m.
                PangleExpressBannerAd.access$setErrorMessage(PangleExpressBannerAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                PangleExpressBannerAd.access$onLoadFailed(PangleExpressBannerAd.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1713957208461L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A null or empty list counts as a failed load, with no failure message set.
                if (list == null || list.size() == 0) {
                    PangleExpressBannerAd.access$onLoadFailed(PangleExpressBannerAd.this);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713957208461L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is used, matching the ad count of 1 in the slot.
                PangleExpressBannerAd.this.expressAd = list.get(0);
                PangleExpressBannerAd pangleExpressBannerAd = PangleExpressBannerAd.this;
                // Passes the ad's media extra info to the base class before any listener is
                // attached.
                pangleExpressBannerAd.handleExtraParams(pangleExpressBannerAd.expressAd.getMediaExtraInfo());
                // A new AdDownloadListener is set here, and showAd sets another one before the
                // view is added.
                PangleExpressBannerAd.this.expressAd.setDownloadListener(new AdDownloadListener());
                PangleExpressBannerAd.this.expressAdInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        // Clicks are forwarded only when a listener exists, and are logged either
                        // way.
                        if (PangleExpressBannerAd.access$getClickListenerForCheck(PangleExpressBannerAd.this) != null) {
                            PangleExpressBannerAd.access$getClickListener(PangleExpressBannerAd.this).onAdClicked();
                        }
                        LogHelper.info(PangleExpressBannerAd.access$getAdTagOnClick(PangleExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1713957208457L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        // Each show event resets both flags to false before the listener is told
                        // the ad started.
                        PangleExpressBannerAd.access$setDismissed(PangleExpressBannerAd.this, false);
                        PangleExpressBannerAd.access$setShownFlag(PangleExpressBannerAd.this, false);
                        if (PangleExpressBannerAd.access$getShowListenerForCheck(PangleExpressBannerAd.this) != null) {
                            PangleExpressBannerAd.access$getShowListener(PangleExpressBannerAd.this).onAdStarted();
                        }
                        LogHelper.info(PangleExpressBannerAd.access$getAdTagOnShow(PangleExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1713957208457L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        // Reports the failure before logging. The view is still held in expressAd,
                        // and showAd would still add it if called.
                        PangleExpressBannerAd.access$onRenderFailed(PangleExpressBannerAd.this);
                        LogHelper.error(PangleExpressBannerAd.access$getAdTagOnRenderFail(PangleExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1713957208457L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        // This is the point at which the listener learns the load succeeded. If
                        // render never calls back, onAdLoaded is never sent.
                        if (PangleExpressBannerAd.access$getLoadListenerForCheck(PangleExpressBannerAd.this) != null) {
                            PangleExpressBannerAd.access$getLoadListener(PangleExpressBannerAd.this).onAdLoaded();
                        }
                        LogHelper.info(PangleExpressBannerAd.access$getAdTagOnRender(PangleExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1713957208457L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be set before render so that the render success or failure
                // callback reaches this class.
                PangleExpressBannerAd.this.expressAd.setExpressInteractionListener(PangleExpressBannerAd.this.expressAdInteractionListener);
                // Rendering is asynchronous. Its outcome comes back through onRenderSuccess or
                // onRenderFail on the listener set above.
                PangleExpressBannerAd.this.expressAd.render();
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis6 > 1713957208461L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad only if it is loaded, its view is not already attached to a parent and the card
     * has a container. Otherwise it returns without effect. The parent check prevents adding the
     * same view twice, which ViewGroup.addView rejects with an exception.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null && this.container != null && this.container.getContainer() != null) {
            // Listeners are set again at show time, so the view added below reports clicks, show
            // and render through the same listener built during loading.
            this.expressAd.setDownloadListener(new AdDownloadListener());
            this.expressAd.setExpressInteractionListener(this.expressAdInteractionListener);
            // The dislike callback needs the showing activity, so it can only be attached here and
            // not during the load.
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String str, boolean z) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // When the user picks a dislike reason, the view is removed and the listener
                    // is told the ad closed. The null check covers a destroy that happens while
                    // the dislike dialog is open.
                    if (PangleExpressBannerAd.this.expressAd != null) {
                        ViewUtils2.removeFromParent(PangleExpressBannerAd.this.expressAd.getExpressAdView());
                    }
                    if (PangleExpressBannerAd.access$getCloseListenerForCheck(PangleExpressBannerAd.this) != null) {
                        PangleExpressBannerAd.access$getCloseListener(PangleExpressBannerAd.this).onAdClosed();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713957208488L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713957208488L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713957208488L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Adding the view places the banner inside the card's container. From then on the
            // parent check above blocks a second add until the dislike callback removes the view.
            this.container.getContainer().addView(this.expressAd.getExpressAdView());
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713957208438L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first. The SDK ad is then destroyed and cleared.
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            // Clearing the reference makes a later showAd do nothing and lets a later load store a
            // new ad.
            this.expressAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208438L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
