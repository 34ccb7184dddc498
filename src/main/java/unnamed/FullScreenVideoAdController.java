/*
 * Loads one full-screen video ad through the ad SDK and relays the SDK's callbacks to the
 * AdListener held by the base class. finishReport starts an asynchronous load. On success the
 * callback stores the ad, attaches download and interaction listeners, and then signals
 * onAdLoaded; on error it releases the controller and reports the failure. showAd only does
 * something after a successful load has set fullScreenVideoAd. The static accessors at the end
 * read base-class fields (logTag, positionId, placementId, adListener, application, cardState) for
 * the anonymous callbacks, and every method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Full-screen video variant of the bidding ad base: it supplies the SDK load request, display,
 * readiness, reflective ad info and bid token, while state and helpers such as buildAdSlot,
 * release and handleFailure come from CsjBiddingBaseAd.
 */
public class FullScreenVideoAdController extends CsjBiddingBaseAd {
    /**
     * Null until onFullScreenVideoAdLoad runs; showAd skips display while it is null, and
     * getAdInfoObject reflects on it, so both depend on a completed load.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in onFullScreenVideoAdLoad and attached there, then attached again by showAd before
     * each display; a later load replaces it along with the ad.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base class, including the bid token, and does no
     * loading of its own.
     */
    public FullScreenVideoAdController(
            Context context,
            AdBaseController baseController,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener listener,
            CardState state,
            String bidToken) {
        super(context, baseController, positionConfig, listener, state, bidToken);
    }

    /**
     * Only issues the request and returns; every result arrives later through one of the listener
     * callbacks below, so callers must wait for onAdLoaded or a failure rather than check the
     * field right after this call.
     */
    @Override
    public void finishReport() {
        long time = System.currentTimeMillis();
        // createAdNative2 and buildAdSlot come from the base class; the slot built here carries
        // the position data that the ad request uses.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Each callback keeps its own start time, so the elapsed value measures only the
                // work inside that callback and not the network load.
                long time = System.currentTimeMillis();
                // The log line joins this object's toString, positionId, placementId, the SDK
                // error code and the message, with decoded separators between them.
                LogHelper.error(
                        getErrorTag(FullScreenVideoAdController.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getErrorInfo(FullScreenVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getErrorDetail(FullScreenVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                // The controller is released before the failure is reported, so whatever
                // handleFailure triggers runs against an already released controller.
                releaseAd(FullScreenVideoAdController.this);
                // The failure text is the numeric code followed by a separator and the SDK
                // message, so code 40001 with message "no fill" reaches handleFailure as 40001, a
                // separator, then "no fill".
                notifyFailure(FullScreenVideoAdController.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long length = System.currentTimeMillis() - time;
                // The elapsed milliseconds are printed only when they exceed the fixed constant;
                // otherwise the check has no effect.
                if (length > 1713957208493L)
                    System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached() {
                long time = System.currentTimeMillis();
                LogHelper.info(
                        getCachedTag(FullScreenVideoAdController.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long length = System.currentTimeMillis() - time;
                if (length > 1713957208493L)
                    System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long time = System.currentTimeMillis();
                // Logs the load with the same position and placement ids used in the error path,
                // so load and failure lines for one slot can be matched.
                LogHelper.info(
                        getLoadTag(FullScreenVideoAdController.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadInfo(FullScreenVideoAdController.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadDetail(FullScreenVideoAdController.this)
                );
                // The ad is stored first because the next lines and every later call (showAd,
                // getAdInfoObject) read it through the field.
                fullScreenVideoAd = ttFullScreenVideoAd;
                // The ad's media extra info goes to the base class's handleExtraParams before any
                // listener is told the ad is loaded.
                handleExtraParams(fullScreenVideoAd.getMediaExtraInfo());
                // A fresh AdDownloadListener is attached for each loaded ad.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                // The SDK drives these callbacks during display; each one forwards to adListener
                // only when that field is non-null.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long time1 = System.currentTimeMillis();
                        LogHelper.info(getShowTag(FullScreenVideoAdController.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdController.getShowInfo(FullScreenVideoAdController.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdController.getShowDetail(FullScreenVideoAdController.this)
                        );
                        // getShowListener and getShowHandler both return the same adListener
                        // field, so the null check guards the onAdStarted call.
                        if (getShowListener(FullScreenVideoAdController.this) != null) {
                            getShowHandler(FullScreenVideoAdController.this).onAdStarted();
                        }
                        // Records a label with the shared ContextSingleton for the application:
                        // the cardState label when cardState is set, otherwise an empty string.
                        // The record happens even when adListener is null.
                        ContextSingleton.getInstance(FullScreenVideoAdController.getShowApplication(FullScreenVideoAdController.this)).record(getExtraData(FullScreenVideoAdController.this) != null ? getExtraSource(FullScreenVideoAdController.this).getLabel() : "");
                        long time2 = System.currentTimeMillis() - time1;
                        if (time2 > 1713957208466L)
                            System.out.println(time2
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long time1 = System.currentTimeMillis();
                        LogHelper.info(getClickTag(FullScreenVideoAdController.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        // Click reports onAdClicked only when adListener exists; nothing else is
                        // recorded for a click.
                        if (getClickListener(FullScreenVideoAdController.this) != null) {
                            getClickHandler(FullScreenVideoAdController.this).onAdClicked();
                        }
                        long time2 = System.currentTimeMillis() - time1;
                        if (time2 > 1713957208466L)
                            System.out.println(time2
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdClose() {
                        long time1 = System.currentTimeMillis();
                        LogHelper.info(
                                getCloseTag(FullScreenVideoAdController.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        // On close the listener receives onAdImpression and then onAdClosed, in
                        // that order and only when it is non-null, so the impression is reported
                        // at close time rather than at show.
                        if (getCloseListener(FullScreenVideoAdController.this) != null) {
                            getCloseHandler(FullScreenVideoAdController.this).onAdImpression();
                            getAdListener(FullScreenVideoAdController.this).onAdClosed();
                        }
                        long time2 = System.currentTimeMillis() - time1;
                        if (time2 > 1713957208466L)
                            System.out.println(time2
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        long time1 = System.currentTimeMillis();
                        LogHelper.info(getCompleteTag(FullScreenVideoAdController.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        // Completion forwards onAdRequested to the listener when one is set, then
                        // flushes the ContextSingleton whether or not a listener exists, pairing
                        // with the record made in onAdShow.
                        if (getCompleteCheck(FullScreenVideoAdController.this) != null) {
                            getCompleteHandler(FullScreenVideoAdController.this).onAdRequested();
                        }
                        ContextSingleton.getInstance(FullScreenVideoAdController.getApplication(FullScreenVideoAdController.this)).flush();
                        long time2 = System.currentTimeMillis() - time1;
                        if (time2 > 1713957208466L)
                            System.out.println(time2
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedVideo() {
                        long time1 = System.currentTimeMillis();
                        LogHelper.info(getSkipTag(FullScreenVideoAdController.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        // A skip forwards onSkippedVideo to the listener and nothing else; the
                        // flush done on completion does not run for skipped videos.
                        if (getSkipCheck(FullScreenVideoAdController.this) != null) {
                            getSkipListener(FullScreenVideoAdController.this).onSkippedVideo();
                        }
                        long time2 = System.currentTimeMillis() - time1;
                        if (time2 > 1713957208466L)
                            System.out.println(time2
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // The listener is attached as soon as it is built; showAd attaches it again right
                // before display.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the ad is stored and both listeners are attached, so
                // a caller that calls showAd in response finds a complete ad.
                if (getLoadListener(FullScreenVideoAdController.this) != null) {
                    getLoadTarget(FullScreenVideoAdController.this).onAdLoaded();
                }
                long length = System.currentTimeMillis() - time;
                if (length > 1713957208493L)
                    System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long time = System.currentTimeMillis();
                long length = System.currentTimeMillis() - time;
                if (length > 1713957208493L)
                    System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This outer timing covers only issuing the load request, not its asynchronous completion.
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // Attaching the interaction listener again makes sure the callbacks built at load time
            // are the ones active for this display.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {
        long time = System.currentTimeMillis();
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long time = System.currentTimeMillis();
        // Reads a JSON object from the SDK ad's internal fields by reflection
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return object;
    }

    @Override
    public String getBidToken() {
        long time = System.currentTimeMillis();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bidToken;
    }

    /**
     * Each static accessor below returns one base-class field of the given controller, so the
     * anonymous callbacks reach that state through a named method; accessors with different names
     * often return the same field.
     */
    public static String getErrorTag(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String errorTag = controller.logTag;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return errorTag;
    }

    public static String getErrorInfo(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String errorInfo = controller.positionId;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return errorInfo;
    }

    public static String getErrorDetail(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String errorDetail = controller.placementId;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return errorDetail;
    }

    /**
     * Wraps release() so the error callback can call it with the outer controller.
     */
    public static void releaseAd(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        controller.release();
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps handleFailure(message); the message is the code-and-text string built in onError.
     */
    public static void notifyFailure(FullScreenVideoAdController controller, String message) {
        long time = System.currentTimeMillis();
        controller.handleFailure(message);
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getCachedTag(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String cachedTag = controller.logTag;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cachedTag;
    }

    public static String getLoadTag(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String loadTag = controller.logTag;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loadTag;
    }

    public static String getLoadInfo(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String loadInfo = controller.positionId;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loadInfo;
    }

    public static String getLoadDetail(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String loadDetail = controller.placementId;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loadDetail;
    }

    public static String getShowTag(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String showTag = controller.logTag;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return showTag;
    }

    /**
     * Returns adListener, the value onAdShow null-checks before reporting onAdStarted.
     */
    public static AdListener getShowListener(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener showListener = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return showListener;
    }

    public static String getShowInfo(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String showInfo = controller.positionId;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return showInfo;
    }

    public static String getShowDetail(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String showDetail = controller.placementId;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return showDetail;
    }

    /**
     * Returns the same adListener as getShowListener, so the check and the call always see one
     * object.
     */
    public static AdListener getShowHandler(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener showHandler = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return showHandler;
    }

    /**
     * Returns the application whose ContextSingleton records the show label.
     */
    public static Application getShowApplication(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        Application showApplication = controller.application;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return showApplication;
    }

    /**
     * Returns cardState; onAdShow uses this accessor only for its null test.
     */
    public static CardState getExtraData(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        CardState extraData = controller.cardState;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extraData;
    }

    /**
     * Returns the same cardState as getExtraData; its label is read only after that null test
     * passes.
     */
    public static CardState getExtraSource(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        CardState extraSource = controller.cardState;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extraSource;
    }

    public static String getCloseTag(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String closeTag = controller.logTag;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeTag;
    }

    /**
     * getCloseListener and getCloseHandler both return adListener, covering the impression and
     * close calls in onAdClose.
     */
    public static AdListener getCloseListener(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener closeListener = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeListener;
    }

    public static AdListener getCloseHandler(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener closeHandler = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeHandler;
    }

    public static String getClickTag(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String clickTag = controller.logTag;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return clickTag;
    }

    public static AdListener getClickListener(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener clickListener = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return clickListener;
    }

    public static AdListener getClickHandler(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener clickHandler = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return clickHandler;
    }

    public static AdListener getAdListener(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener adListener = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener;
    }

    public static String getCompleteTag(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String completeTag = controller.logTag;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return completeTag;
    }

    /**
     * Returns adListener for the null test in onVideoComplete.
     */
    public static AdListener getCompleteCheck(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener completeCheck = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return completeCheck;
    }

    public static AdListener getCompleteHandler(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener completeHandler = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return completeHandler;
    }

    /**
     * Returns the same application field as getShowApplication, so the flush on completion reaches
     * the same ContextSingleton that the show recorded into.
     */
    public static Application getApplication(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        Application application = controller.application;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return application;
    }

    public static String getSkipTag(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        String skipTag = controller.logTag;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return skipTag;
    }

    public static AdListener getSkipListener(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener skipListener = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return skipListener;
    }

    /**
     * Returns adListener for the skip null test; getSkipListener returns the same field for the
     * call itself.
     */
    public static AdListener getSkipCheck(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener skipCheck = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return skipCheck;
    }

    /**
     * Returns adListener for the load null test that guards onAdLoaded.
     */
    public static AdListener getLoadListener(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener loadListener = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loadListener;
    }

    /**
     * Returns the same adListener that receives onAdLoaded once the ad and listeners are in place.
     */
    public static AdListener getLoadTarget(FullScreenVideoAdController controller) {
        long time = System.currentTimeMillis();
        AdListener loadTarget = controller.adListener;
        long length = System.currentTimeMillis() - time;
        if (length > 1713957208495L)
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loadTarget;
    }
}
