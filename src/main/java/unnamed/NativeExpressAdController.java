/*
 * Loads, renders and places a single native express ad through the ad SDK, and reports each
 * lifecycle event to the AdListener held by the base class. finishReport builds an AdSlot with
 * buildAdSlot4, requests one ad, keeps the first result in nativeAd, attaches an interaction
 * listener and starts rendering. A successful render stores the rendered view and its size, which
 * showAd later uses to add the view to the card container. The fields nativeAd, adView,
 * interactionListener and the size pair are shared by the load callbacks, showAd and destroy, so
 * showAd places a view only after a render has succeeded. getBidToken builds the same slot to ask
 * the SDK for a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdController extends CsjBiddingBaseAd {

    /**
     * Holds the first ad of a successful load result and is cleared to null by destroy.
     */
    public TTNativeExpressAd nativeAd;
    /**
     * The rendered view from onRenderSuccess; showAd adds it only while it has no parent.
     */
    public View adView;
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Rendered size converted to int; when either value is zero or less, showAd lets the view use
     * its default layout params.
     */
    public int adHeight, adWidth;

    public NativeExpressAdController(Context context,
                                     AdBaseController parent,
                                     PositionConfigBean.PositionConfigItem adConfig,
                                     AdListener adListener,
                                     CardState container,
                                     String tag) {
        super(context, parent, adConfig, adListener, container, tag);
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        // Returns null before a load has produced an ad, or after destroy.
        if (nativeAd == null) {
            return null;
        }
        // Reads two nested private fields of the loaded ad by reflection and invokes a method on
        // the inner object, casting its result to JSONObject; any reflection failure propagates as
        // a Throwable.
        Object valueSet = ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object expressAdView = ReflectUtils.reflect(valueSet)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(expressAdView)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run more than once, and clearing the field makes later
        // getAdInfoObject calls return null.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // Uses the same slot settings as a load, so the token reflects the current container width
        // and bid markup.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 5);
    }

    @Override
    public void finishReport() {
        AdSlot adSlot;
        adSlot = buildAdSlot4();
        // Starts the load; the request is asynchronous, and every outcome arrives through the
        // listener below.
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Joins the error code and message with a separator and stores them before
                // signalling failure, so the base class has a reason to report.
                setLoadFailMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                LogHelper.error(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                );
                dispatchLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is treated as a failure and stores no message.
                if (list == null || list.isEmpty()) {
                    dispatchLoadFailed();
                    return;
                }
                LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 渲染
                nativeAd = list.get(0);
                handleExtraParams(nativeAd.getMediaExtraInfo());
                nativeAd.setDownloadListener(new AdDownloadListener());
                // Kept in a field so that showAd can attach the same listener again.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdStarted();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        LogHelper.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        setLoadFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // A render failure goes through the same failure path as a load error.
                        dispatchLoadFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        adWidth = FloatTimer.floatToIntLogged(width);
                        adHeight = FloatTimer.floatToIntLogged(height);
                        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // onAdLoaded fires only after rendering, not on the raw load, so
                            // adView and the size are already set when listeners react.
                            adListener.onAdLoaded();
                        }
                    }
                };
                nativeAd.setExpressInteractionListener(interactionListener);
                // The result of rendering arrives in onRenderSuccess or onRenderFail.
                nativeAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without an activity the dislike callback cannot be registered, so nothing is shown.
        if (activity == null) {
            LogHelper.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (nativeAd != null) {
            nativeAd.setDownloadListener(new AdDownloadListener());
            nativeAd.setExpressInteractionListener(interactionListener);
            nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    if (nativeAd != null) {
                        // Choosing a dislike reason removes the ad view from its parent and
                        // reports the ad as closed.
                        ViewUtils2.removeFromParent(nativeAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }
        // The parent check stops a repeated showAd from adding the same view a second time, which
        // Android would reject with an exception.
        if (adView != null && adView.getParent() == null && container != null && container.getContainer() != null) {
            ViewGroup viewGroup = container.getContainer();
            // 先添加居中的广告容器
            FrameLayout.LayoutParams adContainerParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            FrameLayout adContainer = new FrameLayout(activity);
            adContainerParams.gravity = Gravity.CENTER;
            // A full-width, wrap-height wrapper centred in the container holds the ad.
            viewGroup.addView(adContainer, adContainerParams);
            // With a known rendered size, for example 320 by 250, the ad is centred inside the
            // wrapper at exactly that size; otherwise it is added with the wrapper's default
            // params.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        adWidth,
                        adHeight
                );
                adParams.gravity = Gravity.CENTER;
                adContainer.addView(adView, adParams);
            } else {
                adContainer.addView(adView);
            }
        }
    }

    public final AdSlot buildAdSlot4() {
        // 宽度取容器去掉内边距后的宽度，取不到时用 320
        int adWidth;
        if (container != null && container.getContainer() != null) {
            ViewGroup viewGroup = container.getContainer();
            // Example: a container 1080 wide with 24 padding on each side gives 1032; before
            // layout, getWidth returns 0, so the 320 fallback is used.
            int width = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (width > 0) {
                adWidth = FloatTimer.floatToIntTimed(width);
            } else {
                adWidth = 320;
            }
        } else {
            adWidth = 320;
        }
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize((float) adWidth, 0);

        adSlotBuilder.setImageAcceptedSize(640, 320);
        // When the base class has bid markup, it is attached so that the load uses that bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        // Lets the base class add any further slot settings before the slot is built.
        applyAdSlotExtras(adSlotBuilder);
        return adSlotBuilder.build();
    }
}
