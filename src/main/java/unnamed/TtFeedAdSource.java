/*
 * Requests one feed ad through the openadsdk TTAdNative API for a configured placement and keeps
 * it for showing, bidding and ad-info lookup. finishReport builds the slot with buildAdSlot and
 * starts loadFeedAd. The listener then either records a failure through prepareLoader and
 * handleFailure, treats a null or empty list as no result, or stores the first ad in adData, wraps
 * it in a CsjNativeAd held as adHolder and calls onAdLoaded. showAd and getAdInfoObject rely on
 * that success path having run, and destroy releases adData.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtFeedAdSource extends CsjBiddingBaseAd {

    /**
     * Set only by a successful load and cleared by destroy; getAdInfoObject reflects into it.
     */
    public TTFeedAd adData;
    /**
     * Renderer built around adData after loading; showAd passes it to displayAd.
     */
    private AdRenderer<?> adHolder;

    public TtFeedAdSource(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem item, AdListener adListener,
                          CardState cardState, String bidResult) {
        super(context, adController, item, adListener, cardState, bidResult);
        // Set after the base constructor runs, so buildAdSlot calls supportRenderControl for this
        // source unless the field is changed later.
        renderControlEnabled = true;
    }

    /**
     * These static helpers let the anonymous listener in finishReport reach this source's
     * inherited members; getAdListener, getAdCallback and getAdListenerRef all return the same
     * adListener field.
     */
    public static AdListener getAdListener(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * getSourceId and getSourceIdLog both return sourceId; the listener uses one in error logs and
     * the other in load logs.
     */
    public static String getSourceId(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String sourceId = source.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * getLogTag and getLogKey both return logTag, the tag passed to LogHelper.info.
     */
    public static String getLogTag(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores holder as adHolder and returns that same holder.
     */
    public static AdRenderer<?> setAdHolder(TtFeedAdSource source, AdRenderer<?> holder) {
        long startTime = System.currentTimeMillis();
        source.adHolder = holder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public static String getLogKey(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdCallback(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes message straight to handleFailure; on an SDK error it is the error code, then decoded
     * text, then the error message.
     */
    public static void reportLoadError(TtFeedAdSource source, String message) {
        long startTime = System.currentTimeMillis();
        source.handleFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getAdListenerRef(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * getCodeId and getCodeIdLog both return placementId, the code id that is also set on the
     * AdSlot.
     */
    public static String getCodeId(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String codeId = source.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getSourceIdLog(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String sourceId = source.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Only calls prepareLoader; the error itself is reported separately through reportLoadError.
     */
    public static void handleLoadFailure(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        source.prepareLoader();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same single prepareLoader call as handleLoadFailure, used here for a null or empty ad list.
     */
    public static void handleEmptyResult(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        source.prepareLoader();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeIdLog(TtFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String codeId = source.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        // Despite the name, this starts the feed-ad request; results arrive only through the
        // listener below, so this method itself sets neither adData nor adHolder.
        createAdNative2().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int errCode, String errMsg) {
                long callbackStart = System.currentTimeMillis();
                // Builds the log line from decoded text pieces interleaved with sourceId,
                // placementId, the error code and the error message.
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(getSourceId(TtFeedAdSource.this));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(getCodeIdLog(TtFeedAdSource.this));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(errCode);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(errMsg);
                LogHelper.info(getLogKey(TtFeedAdSource.this), sb.toString());
                // prepareLoader runs before handleFailure; with errCode 20001 and errMsg
                // "timeout", the failure string is "20001", then the decoded text, then "timeout".
                handleLoadFailure(TtFeedAdSource.this);
                reportLoadError(TtFeedAdSource.this, errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957208440L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long callbackStart = System.currentTimeMillis();
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(getSourceIdLog(TtFeedAdSource.this));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(getCodeId(TtFeedAdSource.this));
                LogHelper.info(getLogTag(TtFeedAdSource.this), sb.toString());
                // A null or empty list only triggers prepareLoader; this path calls neither
                // handleFailure nor onAdLoaded, so the listener gets no callback from here.
                if (list == null || list.isEmpty()) {
                    handleEmptyResult(TtFeedAdSource.this);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1713957208441L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; buildAdSlot asks for one via setAdCount(1), and with
                // a list of three the other two are ignored.
                adData = list.get(0);
                // The CsjNativeAd receives the ad, the listener and this source, and becomes the
                // adHolder that showAd later renders.
                setAdHolder(TtFeedAdSource.this, new CsjNativeAd(adData, getAdCallback(TtFeedAdSource.this), TtFeedAdSource.this));
                // list.get(0) is the same object as adData; its media extra info goes to
                // handleExtraParams before the listener is told.
                handleExtraParams(list.get(0).getMediaExtraInfo());
                // getAdListener and getAdListenerRef read the same field, so this null check
                // covers the call below.
                if (getAdListener(TtFeedAdSource.this) != null) {
                    getAdListenerRef(TtFeedAdSource.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1713957208441L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a JSON object out of the SDK's internal ad data by reflection
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Follows three nested fields from adData and calls a no-argument method on the last
        // object, with all four names decoded at runtime; the result is taken as a JSONObject, and
        // any reflection failure or wrong result type propagates out of this method.
        JSONObject obj = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(adData)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base cleanup runs first, then adData is destroyed and nulled so a second destroy
        // call skips it.
        super.destroy();
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds the token from the same slot settings as the load request, including adMarkup if
        // it is already set.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Renders the adHolder from a successful load; before such a load, adHolder is still null
        // when it is passed to displayAd.
        displayAd(adHolder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Fixed request settings: one ad, deep links allowed and a 640 by 320 image size, plus the
        // getUserId and getMediaExtra values.
        AdSlot.Builder withBid = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // applyAdSlotExtras sees the builder before render control and bid markup are added.
        applyAdSlotExtras(withBid);
        if (renderControlEnabled) {
            withBid.supportRenderControl();
        }
        // withBid is applied only for a non-empty adMarkup; a null or empty value leaves the slot
        // without bid markup.
        if (!TextUtils.isEmpty(adMarkup)) {
            withBid.withBid(adMarkup);
        }
        // A new AdSlot is built on every call, so finishReport and getBidToken each get their own.
        AdSlot build = withBid.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208501L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }
}
