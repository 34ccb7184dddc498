/*
 * Wraps a draw-style video ad from the KsAdSDK load manager in the shared bidding base class: it
 * loads the ad, forwards its events and places its view in a card container. Loading starts in
 * finishReport, which hands requestDrawAd to the inherited runWhenReady. On a result, the load
 * callback either reports a no-fill or error through the inherited failure handling, or keeps the
 * first ad, builds an interaction listener and tells the app listener the ad loaded. showAd later
 * attaches that stored listener again and adds the ad view to the container from cardState.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Overrides getAdInfoObject, finishReport, canLoad and showAd from KsBiddingAd; most other members
 * are static helpers that let the anonymous callbacks read and write instance fields.
 */
public class KsDrawAdImpl extends KsBiddingAd {
    /**
     * Holds the first ad from the latest successful load; it stays null until onDrawAdLoad gets a
     * non-empty list, and showAd and getAdInfoObject read it.
     */
    private KsDrawAd drawAd;
    /**
     * Listener built inside onDrawAdLoad for the loaded ad; it is kept so showAd can attach it
     * again before adding the view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to KsBiddingAd, which owns the context, listener, card state
     * and tag fields that the helpers below read.
     */
    public KsDrawAdImpl(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, str);
    }

    /**
     * Runs on a no-fill before reportNoFill, so the inherited prepareLoader runs before the
     * failure is handled; it has the same body as finishLoading.
     */
    public static void releaseAd(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        ksDrawAdImpl.prepareLoader();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Every method here repeats this pattern: it measures its own run time and prints it only
        // when it passes this fixed threshold, so ordinary calls print nothing.
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener. getAdCallback, getLoadCallback, getDisplayCallback,
     * getRewardCallback and getShowCallback read the same field, so a callback can null-check
     * through one and call through another without a mismatch.
     */
    public static AdListener getAdListener(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksDrawAdImpl.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited tag. getSlotId, getTagId, getAdKey, getUnitId, getSceneId,
     * getPlacementId, getRequestId and getAdUnitKey all return this same field, and the callbacks
     * use it as their log tag; this one is used when playback fails.
     */
    public static String getPosId(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksDrawAdImpl.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same field as getAdListener; onDrawAdLoad uses it to decide whether to send onAdLoaded.
     */
    public static AdListener getAdCallback(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksDrawAdImpl.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same tag value as getPosId; it is logged when the video finishes playing.
     */
    public static String getSlotId(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksDrawAdImpl.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the stored ad, which is null before a successful load; onDrawAdLoad calls this right
     * after setDrawAd, so the ad is non-null there.
     */
    public static KsDrawAd getDrawAd(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        KsDrawAd ksDrawAd = ksDrawAdImpl.drawAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksDrawAd;
    }

    /**
     * Same tag; it is logged when the SDK reports the ad as shown.
     */
    public static String getTagId(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksDrawAdImpl.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same listener field; onAdShow checks it before calling onAdStarted.
     */
    public static AdListener getLoadCallback(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksDrawAdImpl.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field; onAdClicked checks it before forwarding the click.
     */
    public static AdListener getDisplayCallback(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksDrawAdImpl.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field; it delivers onAdLoaded after a successful load.
     */
    public static AdListener getRewardCallback(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksDrawAdImpl.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same tag; it is logged when the video resumes.
     */
    public static String getAdKey(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksDrawAdImpl.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same listener field; it delivers onAdStarted when the ad is shown.
     */
    public static AdListener getShowCallback(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksDrawAdImpl.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Sends one asynchronous draw-ad request and returns before any result; outcomes arrive
     * through the two callbacks of the anonymous DrawAdListener.
     */
    private void requestDrawAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The scene from the inherited createSceneBuilder is the only request parameter passed to
        // loadDrawAd.
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.error(KsDrawAdImpl.getSceneId(KsDrawAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first entry all count as no fill. For
                // example, a two-element list whose element 0 is null still fails, because only
                // index 0 is ever read.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    // prepareLoader runs before handleFailure, the same order as on the onError
                    // path.
                    KsDrawAdImpl.releaseAd(KsDrawAdImpl.this);
                    KsDrawAdImpl.reportNoFill(KsDrawAdImpl.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Keeps only the first ad; any further ads in the list are dropped.
                    KsDrawAdImpl.setDrawAd(KsDrawAdImpl.this, list.get(0));
                    // Passes the ad's media extra info to the inherited reportExtra before the app
                    // listener hears about the load.
                    KsDrawAdImpl.this.reportExtra(KsDrawAdImpl.getDrawAd(KsDrawAdImpl.this).getMediaExtraInfo());
                    // A fresh listener is built for each load and stored on the instance so showAd
                    // can reuse it.
                    KsDrawAdImpl.setInteractionListener(KsDrawAdImpl.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogHelper.info(KsDrawAdImpl.getUnitId(KsDrawAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Null-checks through getDisplayCallback and calls through
                            // getAdListener; both read adListener, so the check really guards the
                            // call.
                            if (KsDrawAdImpl.getDisplayCallback(KsDrawAdImpl.this) != null) {
                                KsDrawAdImpl.getAdListener(KsDrawAdImpl.this).onAdClicked();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1713957209003L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogHelper.info(KsDrawAdImpl.getTagId(KsDrawAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The SDK's show event reaches the app listener as onAdStarted.
                            if (KsDrawAdImpl.getLoadCallback(KsDrawAdImpl.this) != null) {
                                KsDrawAdImpl.getShowCallback(KsDrawAdImpl.this).onAdStarted();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1713957209003L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // This event and the other video playback events below only log with
                            // the tag and notify no listener.
                            LogHelper.info(KsDrawAdImpl.getSlotId(KsDrawAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1713957209003L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogHelper.info(KsDrawAdImpl.getPosId(KsDrawAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1713957209003L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogHelper.info(KsDrawAdImpl.getAdUnitKey(KsDrawAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1713957209003L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogHelper.info(KsDrawAdImpl.getAdKey(KsDrawAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1713957209003L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogHelper.info(KsDrawAdImpl.getRequestId(KsDrawAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1713957209003L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Attaches the listener as soon as the ad is stored; showAd later sets the
                    // same listener again before adding the view.
                    KsDrawAdImpl.getDrawAd(KsDrawAdImpl.this).setAdInteractionListener(KsDrawAdImpl.getInteractionListener(KsDrawAdImpl.this));
                    // onAdLoaded fires only after the ad and its listener are both stored, so a
                    // listener that calls showAd at once finds them in place.
                    if (KsDrawAdImpl.getAdCallback(KsDrawAdImpl.this) != null) {
                        KsDrawAdImpl.getRewardCallback(KsDrawAdImpl.this).onAdLoaded();
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713957209003L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK error code and message, each preceded by a fixed string.
                LogHelper.error(KsDrawAdImpl.getPlacementId(KsDrawAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Runs prepareLoader before the failure is reported, as on the no-fill path.
                KsDrawAdImpl.finishLoading(KsDrawAdImpl.this);
                // The failure text is the numeric code, a fixed separator string and the SDK
                // message; for example, code 5 with message m gives "5" followed by the separator
                // and m.
                KsDrawAdImpl.reportError(KsDrawAdImpl.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713957209003L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as releaseAd; it is used on the error path.
     */
    public static void finishLoading(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        ksDrawAdImpl.prepareLoader();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as reportNoFill; both end in the inherited handleFailure, so errors and no-fills
     * reach the base class the same way.
     */
    public static void reportError(KsDrawAdImpl ksDrawAdImpl, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksDrawAdImpl.handleFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored interaction listener, which is null before the first successful load.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener adInteractionListener = ksDrawAdImpl.interactionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Same tag; it is logged on a click.
     */
    public static String getUnitId(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksDrawAdImpl.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes drawAd and returns the same ad, so the assignment can be used as an expression.
     */
    public static KsDrawAd setDrawAd(KsDrawAdImpl ksDrawAdImpl, KsDrawAd ksDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksDrawAdImpl.drawAd = ksDrawAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksDrawAd;
    }

    /**
     * Same tag; it is logged when load results arrive.
     */
    public static String getSceneId(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksDrawAdImpl.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes interactionListener and returns it, as setDrawAd does for the ad.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdImpl ksDrawAdImpl, KsDrawAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ksDrawAdImpl.interactionListener = adInteractionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Same tag; it is logged when the load fails.
     */
    public static String getPlacementId(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksDrawAdImpl.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same tag; it is logged when the video starts.
     */
    public static String getRequestId(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksDrawAdImpl.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passes the given text to handleFailure; the no-fill path calls this after releaseAd.
     */
    public static void reportNoFill(KsDrawAdImpl ksDrawAdImpl, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksDrawAdImpl.handleFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag; it is logged when the video pauses.
     */
    public static String getAdUnitKey(KsDrawAdImpl ksDrawAdImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksDrawAdImpl.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // Reads the SDK's internal ad template by reflection and returns its first ad info
    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField looks only at fields declared on the runtime class of drawAd, not on
        // its superclasses. A missing name throws NoSuchFieldException and a null drawAd throws
        // NullPointerException; both propagate through throws Throwable.
        Field declaredField = this.drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets get read the field even when it is not public; without this, a private field would
        // make get throw IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.drawAd);
        AdInfo adInfo = null;
        // The result is null when the template is missing or its list is empty; otherwise only the
        // first entry is returned.
        if (!(adTemplate == null || adTemplate.adInfoList.size() <= 0)) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void finishReport() {
        long currentTimeMillis = System.currentTimeMillis();
        // Defers the request through the inherited runWhenReady instead of loading at once, so
        // loading begins only when that helper runs the lambda.
        runWhenReady(() -> requestDrawAd());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        // No condition is checked, and the method always returns true.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Skips showing when no ad is loaded, the activity is null, the ad view already has a
        // parent, or there is no container. The parent check avoids adding an attached view, which
        // Android rejects with IllegalStateException.
        if (!(this.drawAd == null || activity == null || this.drawAd.getDrawView(activity).getParent() != null || this.cardState == null || this.cardState.getContainer() == null)) {
            // Attaches the listener stored at load time again before the view goes on screen.
            this.drawAd.setAdInteractionListener(this.interactionListener);
            // Adds the view returned by getDrawView(activity) as a child of the card container.
            this.cardState.getContainer().addView(this.drawAd.getDrawView(activity));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
