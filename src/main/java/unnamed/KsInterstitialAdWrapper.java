/*
 * Loads one interstitial ad through KsAdSDK, adapts its callbacks to the shared adListener and
 * shows it on an Activity. Loading starts only when finishReport hands loadInterstitialAd to
 * runWhenReady. The load callback fills interstitialAd and interactionListener, which showAd and
 * getAdInfoObject then read. Until a load succeeds, showAd does nothing. Both failure paths call
 * prepareLoader and then handleFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * KsBiddingAd subclass for the interstitial format; the base class supplies logTag, adListener,
 * soundSetting and the reporting helpers used here.
 */
public class KsInterstitialAdWrapper extends KsBiddingAd {
    /**
     * Stays null until onInterstitialAdLoad receives a non-empty list, then holds that list's
     * first ad.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Built anew on each successful load and attached to the ad there and again in showAd.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdWrapper(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, str);
    }

    /**
     * The request comes from createSceneBuilder; the result arrives only through the callbacks
     * below, so this method returns before any ad exists.
     */
    private void loadInterstitialAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int i) {
                // Logs the request result code appended to a decoded prefix; nothing else reacts
                // to it.
                LogHelper.info(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + i);
            }

            @Override
            public void onError(int i, String str) {
                LogHelper.error(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}) + str);
                KsInterstitialAdWrapper.this.prepareLoader();
                // The failure text is the SDK error code, a decoded separator, then the SDK
                // message, so code 5 with message "m" becomes "5", the separator, then "m".
                KsInterstitialAdWrapper.this.handleFailure(i + StringCipher.decode(new byte[]{}, new byte[]{}) + str);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                LogHelper.info(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + list);
                // A null list and an empty list both skip this block and take the no-ad failure
                // path below.
                if (list != null && list.size() != 0) {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    KsInterstitialAdWrapper.this.interstitialAd = list.get(0);
                    KsInterstitialAdWrapper ksInterstitialAdWrapper = KsInterstitialAdWrapper.this;
                    // Media extra info is reported as soon as the ad is stored, before any
                    // listener is attached.
                    ksInterstitialAdWrapper.reportExtra(ksInterstitialAdWrapper.interstitialAd.getMediaExtraInfo());
                    KsInterstitialAdWrapper.this.interactionListener = new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogHelper.info(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                            // Each forwarding callback checks adListener for null, so events are
                            // dropped when no listener was given.
                            if (KsInterstitialAdWrapper.this.adListener != null) {
                                KsInterstitialAdWrapper.this.adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogHelper.info(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdWrapper.this.adListener != null) {
                                // The SDK's show event is reported to the app as the ad starting.
                                KsInterstitialAdWrapper.this.adListener.onAdStarted();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            // Closing only logs here; the app learns of the close through
                            // onPageDismiss below.
                            LogHelper.info(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onPageDismiss() {
                            LogHelper.info(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdWrapper.this.adListener != null) {
                                KsInterstitialAdWrapper.this.adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onVideoPlayError(int i, int i2) {
                            // Playback error codes are logged and not passed to adListener.
                            LogHelper.info(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}) + i2);
                        }

                        @Override
                        public void onVideoPlayStart() {
                            LogHelper.info(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogHelper.info(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onSkippedAd() {
                            LogHelper.info(KsInterstitialAdWrapper.this.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdWrapper.this.adListener != null) {
                                KsInterstitialAdWrapper.this.adListener.onSkippedVideo();
                            }
                        }
                    };
                    KsInterstitialAdWrapper.this.interstitialAd.setAdInteractionListener(KsInterstitialAdWrapper.this.interactionListener);
                    if (KsInterstitialAdWrapper.this.adListener != null) {
                        // onAdLoaded fires only after the ad and its listener are stored, so a
                        // showAd call made from that callback finds a ready ad.
                        KsInterstitialAdWrapper.this.adListener.onAdLoaded();
                        return;
                    }
                    return;
                }
                // Request succeeded but returned no ad
                KsInterstitialAdWrapper.this.prepareLoader();
                KsInterstitialAdWrapper.this.handleFailure(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        // Read the SDK's private ad template via reflection to get the first AdInfo
        Field declaredField = this.interstitialAd.getClass().getDeclaredField(StringCipher.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.interstitialAd);
        // Returns null when the template is null or its AdInfo list is empty, otherwise the first
        // AdInfo.
        return adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
    }

    @Override
    public boolean canLoad() {
        // Always true, so the base class never blocks this source from loading.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void finishReport() {
        // The request is deferred through runWhenReady rather than issued at once.
        runWhenReady(() -> loadInterstitialAd());
    }

    @Override
    public void showAd(Activity activity) {
        KsInterstitialAd ksInterstitialAd = this.interstitialAd;
        // Does nothing when no ad has loaded yet or the Activity is null.
        if (ksInterstitialAd != null && activity != null) {
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().build();
            ksInterstitialAd.setAdInteractionListener(this.interactionListener);
            // 0 keeps the SDK default; 1 mutes the video, any other value enables sound
            int i = this.soundSetting;
            if (i != 0) {
                // The config is changed after build(), and the same object is passed to
                // showInterstitialAd below.
                build.setVideoSoundEnable(i != 1);
            }
            ksInterstitialAd.showInterstitialAd(activity, build);
        }
    }
}
