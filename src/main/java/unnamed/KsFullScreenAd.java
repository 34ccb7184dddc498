/*
 * Wraps a KsAdSDK full-screen video ad so the app's ad framework can load it, show it and receive
 * its events. loadAd hands loadFullScreenAd to runWhenReady. The SDK load listener keeps the first
 * returned ad in fullScreenAd, reports its extra info and eCPM, and notifies adListener; on an
 * error or an empty result it calls prepareLoader and then handleFailure instead. showAd needs a
 * stored, enabled ad and an Activity: it attaches an interaction listener that forwards playback
 * events to the same adListener, then plays the ad in portrait. The static accessors at the end
 * let the anonymous listeners read and write this instance's state, and many of them return the
 * same adListener or logTag under different names.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告
 */
public class KsFullScreenAd extends KsBiddingAd {

    /**
     * Holds the ad kept by the most recent successful load. It stays null until
     * onFullScreenVideoAdLoad stores one and is replaced on each later success. showAd checks it
     * for null, but getAdInfoObject does not.
     */
    private KsFullScreenVideoAd fullScreenAd;

    /**
     * 广告交互回调
     */
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go to KsBiddingAd; this class sets no state of its own here, so fullScreenAd
     * starts as null.
     */
    public KsFullScreenAd(Context context, AdBaseController baseController, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, CardState cardState, String logTag) {
        super(context, baseController, positionConfig, adListener, cardState, logTag);
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        // The result is fixed at true with no condition checked, so this slot never refuses a load
        // on its own.
        boolean result = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The SDK request is passed to runWhenReady as a lambda instead of being called directly.
        // The load result does not come back here; it arrives later through the listener built in
        // loadFullScreenAd.
        runWhenReady(() -> loadFullScreenAd());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // This reports REWARD_VIDEO, not a full-screen type, so any framework code that branches
        // on the source type handles this ad as that type.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 加载全屏视频广告
     */
    private void loadFullScreenAd() {
        long start = System.currentTimeMillis();
        // createSceneBuilder comes from the base class and supplies the request parameters. The
        // SDK then answers through one of the three callbacks below, and onError and
        // onFullScreenVideoAdLoad are the ones that change state.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                // The log line joins the SDK error code and message between decoded strings so
                // both show up in the error log under this ad's tag.
                LogHelper.error(getErrorLogTag(KsFullScreenAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The loader is reset with prepareLoader before the failure is reported, so the
                // base-class state is already prepared again by the time handleFailure runs.
                resetAdState(KsFullScreenAd.this);
                // The failure text passed on is the code, a decoded separator and the SDK message,
                // so the framework receives both values in one string.
                notifyLoadFailed(KsFullScreenAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long start = System.currentTimeMillis();
                LogHelper.error(getLoadLogTag(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a list whose first entry is null all count as no
                // ad and go to the else branch. When several ads come back, only index 0 is kept
                // and the rest are dropped.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // 如果有数据
                    setFullScreenAd(KsFullScreenAd.this, list.get(0));
                    // The ad is stored first, because reportExtra and the eCPM step below read it
                    // back through getFullScreenAd.
                    reportExtra(getFullScreenAd(KsFullScreenAd.this).getMediaExtraInfo());
                    // 设置真实ecpm
                    if (getFullScreenAd(KsFullScreenAd.this).getECPM() > 0) {
                        // The SDK value is divided by 100.0 before it is stored. For example, a
                        // reported 1234 becomes 12.34, and 50 becomes 0.5.
                        setEcpm(KsFullScreenAd.this, getFullScreenAd(KsFullScreenAd.this).getECPM() / 100.0);
                    }
                    // A null adListener is allowed: the ad stays stored and ready to show, but no
                    // load callback fires.
                    if (getLoadCallbackNullable(KsFullScreenAd.this) != null) {
                        getLoadCallback(KsFullScreenAd.this).onAdLoaded();
                    }
                } else {
                    // The empty result follows the same order as onError: prepareLoader first,
                    // then handleFailure through notifyNoAd.
                    resetAdStateOnEmpty(KsFullScreenAd.this);
                    notifyNoAd(KsFullScreenAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Showing needs a stored ad, isAdEnable returning true and a non-null Activity. If any of
        // these fails, the method does nothing and no listener callback reports the missed show.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // A new listener is attached on every show and replaces any earlier one, so events
            // always go to this instance's current adListener.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    long start = System.currentTimeMillis();
                    // Each handler below logs under logTag and then forwards to adListener only if
                    // it is non-null.
                    LogHelper.info(getClickLogTag(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getClickCallbackNullable(KsFullScreenAd.this) != null) {
                        getClickCallback(KsFullScreenAd.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long start = System.currentTimeMillis();
                    LogHelper.info(getDismissLogTag(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The null check also covers the close call, because getDismissCallback and
                    // getCloseCallback read the same field. Dismissal sends onAdImpression and
                    // then onAdClosed, so the framework records the impression when the page
                    // closes, not when playback starts.
                    if (getDismissCallbackNullable(KsFullScreenAd.this) != null) {
                        getDismissCallback(KsFullScreenAd.this).onAdImpression();
                        getCloseCallback(KsFullScreenAd.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long start = System.currentTimeMillis();
                    LogHelper.info(getSkipLogTag(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A skip is passed on as onSkippedVideo; the ad page may still be open, and
                    // closing is reported only by onPageDismiss.
                    if (getSkipCallbackNullable(KsFullScreenAd.this) != null) {
                        getSkipCallback(KsFullScreenAd.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long start = System.currentTimeMillis();
                    LogHelper.info(getPlayEndLogTag(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The end of playback is forwarded as onAdRequested, so that listener method
                    // means "video finished" for this ad type.
                    if (getPlayEndCallbackNullable(KsFullScreenAd.this) != null) {
                        getPlayEndCallback(KsFullScreenAd.this).onAdRequested();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long start = System.currentTimeMillis();
                    // A playback error is only logged, with its code and extra value; adListener
                    // is not told, so the framework waits for dismissal or other events.
                    LogHelper.info(getPlayErrorLogTag(KsFullScreenAd.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long start = System.currentTimeMillis();
                    LogHelper.info(getPlayStartLogTag(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getPlayStartCallbackNullable(KsFullScreenAd.this) != null) {
                        getPlayStartCallback(KsFullScreenAd.this).onAdStarted();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208999L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // showLandscape(false) requests portrait playback.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // soundSetting 0 leaves the SDK's default sound behaviour alone, 1 turns sound off,
            // and any other value turns it on. For example, 2 leads to setVideoSoundEnable(true).
            if (soundSetting != 0) {
                videoPlayConfig.setVideoSoundEnable(soundSetting != 1);
            }
            // Playback starts only after the listener is attached, so no early event is missed.
            fullScreenAd.showFullScreenVideoAd(activity, videoPlayConfig);

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long start = System.currentTimeMillis();
        // The lookup runs on the runtime class of the SDK ad, and getDeclaredField searches only
        // that class, not its superclasses. A missing field throws NoSuchFieldException, and
        // calling this before a successful load throws, because fullScreenAd is read without a
        // null check.
        Field f = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access checks are switched off before it is read.
        f.setAccessible(true);
        // The value is cast to AdInfo; any other type throws ClassCastException. The Throwable
        // declared on the method lets all of these failures reach the caller.
        AdInfo adInfo = (AdInfo) f.get(fullScreenAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 加载失败时通知
     */
    public static void notifyLoadFailed(KsFullScreenAd ksFullScreenAd, String msg) {
        long start = System.currentTimeMillis();
        // Load failures and empty results both end in handleFailure with no other marker, so the
        // framework can tell them apart only by the message text.
        ksFullScreenAd.handleFailure(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 没有返回广告时通知
     */
    public static void notifyNoAd(KsFullScreenAd ksFullScreenAd, String msg) {
        long start = System.currentTimeMillis();
        // This does the same as notifyLoadFailed; only the callers and their messages differ.
        ksFullScreenAd.handleFailure(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Nullable and non-Nullable getters are identical and simply return adListener. The null
     * check is made by the listener code that calls them, not here.
     */
    public static AdListener getClickCallbackNullable(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static KsFullScreenVideoAd getFullScreenAd(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // This gives the load listener read access to the stored ad, which it uses for reportExtra
        // and the eCPM read.
        KsFullScreenVideoAd ksFullScreenVideoAd = ksFullScreenAd.fullScreenAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    public static AdListener getDismissCallbackNullable(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPlayEndLogTag(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // Every log tag getter in this class returns the same logTag field, so all events log
        // under one tag.
        String str = ksFullScreenAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getDismissCallback(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // This returns the same adListener as getCloseCallback, which is why onPageDismiss can
        // make both calls after one null check.
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getPlayEndCallbackNullable(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // This pairs with getPlayEndCallback; both read adListener, and the value may be null.
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getErrorLogTag(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // This is used by onError, so load errors log under the same tag as every other event.
        String str = ksFullScreenAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSkipLogTag(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickLogTag(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPlayErrorLogTag(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void resetAdStateOnEmpty(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // This runs prepareLoader for the empty-result path, in the same way resetAdState does for
        // SDK errors.
        ksFullScreenAd.prepareLoader();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetAdState(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // The base-class loader is prepared again before the failure is reported, so the slot can
        // load again.
        ksFullScreenAd.prepareLoader();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDismissLogTag(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static KsFullScreenVideoAd setFullScreenAd(KsFullScreenAd ksFullScreenAd, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long start = System.currentTimeMillis();
        // This overwrites any earlier ad and returns the value it assigned.
        // onFullScreenVideoAdLoad ignores the returned value and reads the ad back through
        // getFullScreenAd.
        ksFullScreenAd.fullScreenAd = ksFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    public static AdListener getSkipCallback(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // The skip handler calls this only after getSkipCallbackNullable has found adListener
        // non-null.
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPlayStartLogTag(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getSkipCallbackNullable(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // This reads the same field as getSkipCallback, so the check and the call that follows see
        // one value unless adListener changes between them.
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLoadLogTag(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getClickCallback(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void setEcpm(KsFullScreenAd ksFullScreenAd, Double d) {
        long start = System.currentTimeMillis();
        // The double computed in the load listener is boxed into this Double parameter and passed
        // to the instance setEcpm, where the base class keeps it for bidding.
        ksFullScreenAd.setEcpm(d);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadCallback(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // This is called only after getLoadCallbackNullable has returned non-null, so onAdLoaded
        // is not called on a null listener.
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getPlayStartCallbackNullable(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // The play-start handler checks this value before calling getPlayStartCallback, which
        // reads the same field.
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadCallbackNullable(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // This is checked before the load callback fires; when it is null, a successful load still
        // stores the ad and eCPM.
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseCallback(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // This is used only from onPageDismiss, right after onAdImpression, with the null check
        // already done by getDismissCallbackNullable.
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getPlayEndCallback(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // The play-end handler calls onAdRequested on this value after getPlayEndCallbackNullable
        // has returned non-null.
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getPlayStartCallback(KsFullScreenAd ksFullScreenAd) {
        long start = System.currentTimeMillis();
        // This returns the same adListener used by every other callback getter; onVideoPlayStart
        // calls onAdStarted on it.
        AdListener adListener = ksFullScreenAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

}
