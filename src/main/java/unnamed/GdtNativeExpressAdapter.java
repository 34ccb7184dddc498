/*
 * Loads one template-rendered native express ad through the SDK, reports its price and extra info
 * to the base class, and later places it in the card container. finishReport builds the SDK
 * listener and starts the load, and the listener's onADLoaded stores the first returned view in
 * adView. showAd, the bid win and loss callbacks, destroyAdView and extractJsonObject all read
 * that field afterwards. All but extractJsonObject do nothing while it is null, while
 * extractJsonObject needs it set. destroyAdView runs through the remove listener attached when the
 * view is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通 模版渲染 广告数据适配器
 */
public class GdtNativeExpressAdapter extends RewardVideoSource {
    /**
     * Null until onADLoaded stores the first ad from the SDK list, and replaced on each later
     * successful load.
     */
    private NativeExpressADView adView;

    /**
     * Every argument is handed unchanged to the base class.
     */
    public GdtNativeExpressAdapter(Context context, AdBaseController adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, CardState container, String tag) {
        super(context, adRequest, positionConfigItem, listener, container, tag);
    }


    /**
     * Starts a request for a single ad. Results arrive only through the anonymous listener below,
     * so nothing is stored in adView by the time this method returns.
     */
    @Override
    public void finishReport() {
        long j = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long j2 = System.currentTimeMillis();
                LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each forwarding callback checks for a null listener, so the adapter can run
                // without one.
                if (listener != null) {
                    listener.onAdClicked();
                }
                long j3 = System.currentTimeMillis() - j2;
                if (j3 > 1713957209058L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long j2 = System.currentTimeMillis();
                LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long j3 = System.currentTimeMillis() - j2;
                if (j3 > 1713957209058L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long j2 = System.currentTimeMillis();
                LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Exposure is reported to the listener as the ad starting.
                    listener.onAdStarted();
                }
                long j3 = System.currentTimeMillis() - j2;
                if (j3 > 1713957209058L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                // Leaving the app is only logged, and nothing reaches the listener.
                long j2 = System.currentTimeMillis();
                LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j3 = System.currentTimeMillis() - j2;
                if (j3 > 1713957209058L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long j2 = System.currentTimeMillis();
                LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure, and adView keeps whatever value
                // it had before.
                if (list == null || list.isEmpty()) {
                    dispatchLoadFailed();
                } else {
                    // loadAD is asked for one ad, so only the first entry is kept.
                    adView = list.get(0);
                    AdData adData = adView.getBoundData();
                    // Bound data can be absent. In that case no price is reported, but the load
                    // still counts as a success.
                    if (adData != null) {
                        reportPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    applyServerParams(adView.getExtraInfo());
                    // loaded is set before the listener is told, so code reacting to onAdLoaded
                    // already sees the adapter as loaded.
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                long j3 = System.currentTimeMillis() - j2;
                if (j3 > 1713957209058L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long j2 = System.currentTimeMillis();
                LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On no fill, requestBid, prepareLoader and handleFailure run in that order. The
                // failure text is the SDK error code, then a decoded separator, then the error
                // message.
                requestBid("", 0, 3);
                prepareLoader();
                handleFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long j3 = System.currentTimeMillis() - j2;
                if (j3 > 1713957209058L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long j2 = System.currentTimeMillis();
                // Render failure and render success are only logged, and neither is forwarded to
                // the listener.
                LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j3 = System.currentTimeMillis() - j2;
                if (j3 > 1713957209058L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long j2 = System.currentTimeMillis();
                LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j3 = System.currentTimeMillis() - j2;
                if (j3 > 1713957209058L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The hosting activity is the preferred SDK context, with the application context as the
        // fallback when getActivity returns null.
        ContextWrapper activity = getActivity();
        Context showContext = activity == null ? appContext : activity;
        //设置广告尺寸（单位：dp）
        int width = 320;
        // Width defaults to 320 dp and is replaced by the container's inner width in dp when that
        // width is positive. For example, a 1080 px container with 24 px padding on each side at
        // density 3 gives 1032 px, about 344 dp. A container not yet laid out reports width 0, so
        // the default stays.
        if (container != null && container.getContainer() != null) {
            ViewGroup viewGroup = container.getContainer();
            int adjustStartWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (adjustStartWidth > 0) {
                width = SizeUtils.px2dp(adjustStartWidth);
            }
        }
        // Height is ADSize.AUTO_HEIGHT, so only the width is fixed here.
        NativeExpressAD adLoader;
        // TextUtils.isEmpty covers both null and empty, and slotId is passed to the SDK
        // constructor only when it has content.
        if (TextUtils.isEmpty(slotId)) {
            adLoader = new NativeExpressAD(showContext, new ADSize(width, ADSize.AUTO_HEIGHT), placementId, nativeExpressADListener);
        } else {
            adLoader = new NativeExpressAD(showContext, new ADSize(width, ADSize.AUTO_HEIGHT), placementId, nativeExpressADListener, slotId);
        }
        //设置视频播放选项
        adLoader.setVideoOption(new VideoOption.Builder()
                // WIFI 环境下自动播放视频
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                // 音频静音播放视频
                .setAutoPlayMuted(true)
                .build());

        //加载一条广告
        adLoader.loadAD(1);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1713957209058L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports the adapter as loadable, without checking any state.
     */
    @Override
    public boolean canLoad() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1713957209058L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long j = System.currentTimeMillis();
        // Only a loaded ad with no parent yet is shown. Adding a view that already has a parent
        // would make addView throw IllegalStateException, so a repeated call simply does nothing.
        if (adView != null && adView.getParent() == null) {
            if (container != null) {
                final ViewGroup viewGroup = container.getContainer();
                if (viewGroup != null) {
                    // render() is called on the view before it is attached to the wrapper.
                    adView.render();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The wrapper is created from the activity argument, spans the container
                    // width, wraps its height and is centred. The ad view sits centred inside it
                    // at wrap-content size.
                    FrameLayout frameLayout = new FrameLayout(activity);
                    params.gravity = Gravity.CENTER;
                    viewGroup.addView(frameLayout, params);

                    FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    adParams.gravity = Gravity.CENTER;
                    frameLayout.addView(adView, adParams);

                    // destroyAdView is handed to RemoveListenerUtil, together with the wrapper and
                    // the ad view, as the cleanup callback.
                    RemoveListenerUtil.attachRemoveListener(frameLayout, adView, () -> destroyAdView());
                }
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1713957209058L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁广告实例
     */
    private void destroyAdView() {
        long j = System.currentTimeMillis();
        // Destroys the SDK view only when one has been loaded.
        if (adView != null) {
            adView.destroy();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1713957209058L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw JSON that extractJsonObject pulls from the SDK view. Any exception from the
     * reflective reads passes straight to the caller.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long j = System.currentTimeMillis();
        JSONObject r = extractJsonObject();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1713957209058L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * When an ad is loaded, logs the ad name, placement, token and price, then sends a loss
     * notification with highestLossPrice, reason code 1 and bidToken. Without an ad it does
     * nothing.
     */
    @Override
    public void onBidLoaded(String bidToken, int highestLossPrice) {
        long j = System.currentTimeMillis();
        if (adView != null) {
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdRequest().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestLossPrice);
            adView.sendLossNotification(highestLossPrice, 1, bidToken);
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1713957209058L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notification carrying upperBidPrice, which is not declared in this class, to the
     * loaded ad. Without an ad nothing happens.
     */
    @Override
    public void onAttached() {
        long j = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(upperBidPrice);
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1713957209058L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从 NativeExpressADView 实例上提取 原始数据
     *
     * @return JSONObject
     * @throws Throwable Exception
     */
    public JSONObject extractJsonObject() throws Throwable {
        long j = System.currentTimeMillis();
        // adView must be set, because with no loaded ad view.getClass() throws
        // NullPointerException. Four reflective reads then walk from the view to the JSON. The
        // first two look the field up on each object's own runtime class, and the last two on its
        // superclass. A null at any step throws at the next getClass call.
        NativeExpressADView view = adView;
        // 逐层反射读取 SDK 内部字段
        Object outer = ReflectUtils2.getFieldValue(view, view.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object middle = ReflectUtils2.getFieldValue(outer, outer.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectUtils2.getFieldValue(middle, middle.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject, so a field holding another type throws
        // ClassCastException.
        JSONObject r = (JSONObject) ReflectUtils2.getFieldValue(inner, inner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1713957209058L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
