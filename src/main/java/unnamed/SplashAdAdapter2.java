/*
 * Wraps the Baidu SplashAd SDK as a splash ad source. loadAd builds request parameters sized to
 * the screen, creates the SplashAd with a listener that forwards SDK callbacks to the shared
 * adListener, and starts loading. showAd relies on the splashAd field that loadAd assigns, so it
 * belongs after a load. Bidding results go back to the SDK: a success when the ad is presented,
 * and a failure through notifyBidLoss. destroy releases the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class SplashAdAdapter2 extends AbstractAdSource {

    /**
     * Assigned in loadAd and read by the listener, showAd, getAdInfoObject and notifyBidLoss; it
     * stays null until loadAd runs.
     */
    private SplashAd splashAd;

    public SplashAdAdapter2(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem info, AdListener listener, CardState cardState, String slotId) {
        super(context, controller, info, listener, cardState, slotId);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK object is released, but only if a load was ever
        // started.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParams();
        // Width and height come from the current configuration in dp, so a 392×850 dp screen sends
        // width 392 and height 850.
        RequestParameters.Builder params = builder.setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The callbacks read splashAd, which is already assigned here because load() is only
        // called below.
        splashAd = new SplashAd(context.getApplicationContext(), slotId, params.build(), new SplashInteractionListener() {
            /**
             * 开屏缓存成功
             */
            @Override
            public void onAdCacheSuccess() {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // ECPM is recorded only when the base class reports a ready status, while the
                // listener is told of the load in either case.
                if (isStatusReady()) {
                    setEcpm(parseRate(splashAd.getECPMLevel()));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /**
             * 开屏广告点击
             */
            @Override
            public void onAdClick() {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 开屏广告关闭
             */
            @Override
            public void onAdDismissed() {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            /**
             * 开屏广告素材加载失败
             */
            @Override
            public void onAdFailed(String reason) {
                LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The reason is stored before dispatching so that the failure path sees the
                // current message.
                setLoadFailMessage(reason);
                dispatchLoadFailed();
            }

            /**
             * 开屏展现成功
             */
            @Override
            public void onAdPresent() {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdStarted();
                }
                // On presentation the ad's own ECPM level is reported back to the SDK as the
                // winning price.
                if (splashAd != null) {
                    LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            /**
             * 落地页关闭
             */
            @Override
            public void onLpClosed() {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded() {
                //开屏加载成功
            }

            @Override
            public void onAdCacheFailed() {
                //开屏缓存失败
            }
        });
        // The app sid is set on the SDK object before load() is called.
        splashAd.setAppSid(AppCore.getAppConfig().getLongStat());
        splashAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // The passed activity is ignored and the tracked top activity is used instead; when there
        // is none, a show failure is reported and the SDK is not called.
        if (ActivityTracker.getTopActivity() == null) {
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            splashAd.show(ActivityTracker.getTopActivity());
        }
    }


    @Override
    public Object getAdInfoObject() throws Throwable {

        // Reads a field of splashAd by reflection, then a field of that result, and returns the
        // inner value; any reflection failure propagates as a Throwable.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void notifyBidLoss(AdLoader adLoader) {
        super.notifyBidLoss(adLoader);
        // After the base bookkeeping, the SDK is told of the loss only if a SplashAd exists, with
        // the rate from describeRate and stats built from the given loader.
        if(splashAd!=null){
            String rate= describeRate();
            HashMap stats = buildStats(adLoader);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rate  + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString());
            splashAd.biddingFail(rate, stats);
        }

    }
}
