/*
 * Wraps a full-screen video ad from the mobads SDK as one ad source for the surrounding loader.
 * loadAd builds the SDK ad with an anonymous listener, sets the request parameters and app sid,
 * and starts the request. The SDK then calls back into that listener, which forwards each event to
 * the shared adListener. Once the video has downloaded, the listener also records the ad's eCPM as
 * this source's bidding price. showAd plays the loaded ad, and onAdShow and notifyBidLoss report
 * the bidding outcome back to the SDK. Each static helper reads one field of an adapter or calls
 * one inherited method, and the callbacks reach the adapter's state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Ad source for one full-screen video slot; context, slotId, adTag and adListener are inherited
 * fields, since none is declared here.
 */
public class FullScreenVideoAdapter extends AbstractAdSource {

    /**
     * The SDK ad built by loadAd. It is null until loadAd runs, so showAd and getAdInfoObject need
     * loadAd to have been called first, while onAdShow and notifyBidLoss check for null.
     */
    private FullScreenVideoAd videoAd;

    /**
     * Passes every argument straight to the superclass; no SDK object is built here, so
     * construction alone issues no request.
     */
    public FullScreenVideoAdapter(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem,
                                  AdListener adListener, CardState cardState, String entryId) {
        super(context, controller, configItem, adListener, cardState, entryId);
    }

    /**
     * Starts a request for slotId. The listener goes into the SDK constructor, so every callback
     * is in place before load is called. Parameters and app sid are set before load so they go
     * with this request. The result arrives later through the listener, not as a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        videoAd = new FullScreenVideoAd(context, slotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Runs when the video is shown. It first tells the listener the ad started. Then, if
            // the SDK ad exists, it logs the ad name, slot id and eCPM level, and reports a
            // bidding win to the SDK.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getShowAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null, so every forward below is guarded; the check and the
                // call read the same field through two different helpers.
                if (getShowListenerRef(FullScreenVideoAdapter.this) != null) {
                    getShowListener(FullScreenVideoAdapter.this).onAdStarted();
                }
                if (getVideoAd(FullScreenVideoAdapter.this) != null) {
                    LogHelper.debug(getReportAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.getController().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoAd(FullScreenVideoAdapter.this).getECPMLevel());
                    // The price passed to biddingSuccess is the ad's own eCPM level read again
                    // from the SDK, not the Double stored earlier through applyBiddingPrice.
                    getVideoAd(FullScreenVideoAdapter.this).biddingSuccess(getVideoAd(FullScreenVideoAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards a click to the listener's onAdClicked; nothing else is recorded for a
            // click.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getClickAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(FullScreenVideoAdapter.this) != null) {
                    getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards a skip as onSkippedVideo; the percent argument from the SDK is not used.
            @Override
            public void onAdSkip(float percent) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getSkipAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerRef(FullScreenVideoAdapter.this) != null) {
                    getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards a close as onAdClosed; the percent argument is not used here either.
            @Override
            public void onAdClose(float percent) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getCloseAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerRef(FullScreenVideoAdapter.this) != null) {
                    getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On play completion the listener's onAdRequested is called; this is the only listener
            // method this callback reaches.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getCompletionAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionListenerRef(FullScreenVideoAdapter.this) != null) {
                    getCompletionListener(FullScreenVideoAdapter.this).onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download success is where the listener is told the ad has loaded, because
            // onAdLoaded below only logs.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getDownloadAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is recorded only while isStatusReady holds. parseRate turns the SDK's
                // eCPM level into a double, which is boxed into the Double that applyBiddingPrice
                // takes. This step runs before onAdLoaded, so the price is already set when the
                // listener is told.
                if (FullScreenVideoAdapter.this.isStatusReady()) {
                    double cpm = parseRate(getVideoAd(FullScreenVideoAdapter.this).getECPMLevel());
                    applyBiddingPrice(FullScreenVideoAdapter.this, cpm);
                }
                // getDownloadListener and getLoadListener both return adListener, so this is a
                // plain null check before onAdLoaded.
                if (getDownloadListener(FullScreenVideoAdapter.this) != null) {
                    getLoadListener(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed download takes the same path as a failed request. A message is stored
            // through setLoadFailMessage, then dispatchLoadFailed runs, so the message is set
            // before the failure is dispatched.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogHelper.error(getDownloadFailAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                setDownloadErrorReason(FullScreenVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyDownloadFailed(FullScreenVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; success reaches the listener through onVideoDownloadSuccess alone, not
            // through this callback.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getLoadAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's message s is appended to the log line and stored as the fail message
            // before dispatchLoadFailed, in the same order as the download-failure path.
            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                LogHelper.error(getFailAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                setErrorReason(FullScreenVideoAdapter.this, s);
                notifyLoadFailed(FullScreenVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208967L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The parameters come from buildRequestParams and are built anew on every loadAd call.
        videoAd.setRequestParameters(buildRequestParams().build());
        // The app sid is read from the global app config each time a request is made.
        videoAd.setAppSid(AppCore.getAppConfig().getLongStat());
        // Starts the request; load, fail and download events come back only through the listener
        // above.
        videoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls show on the SDK ad directly. videoAd is not null-checked here, so loadAd must have run
     * first. Show, click, skip and close events then come back through the listener.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        videoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness is decided entirely by the superclass; this override adds no check on videoAd.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Always reports FULL_VIDEO, whatever the slot config holds.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    // Reads the SDK's inner ad object through two reflected fields
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // ReflectUtils looks up each field on the runtime object. If either field is absent the
        // lookup throws, and the throws Throwable clause passes that to the caller. The first
        // lookup also needs videoAd to be non-null.
        Object nativeAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * The superclass handles the loss first. Then, if a request was ever made, the SDK is told it
     * lost, with the rate text from describeRate and the statistics built from the loader passed
     * in.
     */
    @Override
    public void notifyBidLoss(final AdLoader loser) {
        long startTime = System.currentTimeMillis();
        super.notifyBidLoss(loser);
        // Without an SDK ad there is nothing to report, so only the superclass step runs.
        if (videoAd != null) {
            String cpm = describeRate();
            HashMap params = buildStats(loser);
            LogHelper.debug(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            // The SDK receives the same cpm string and map that were just logged.
            videoAd.biddingFail(cpm, params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adTag; this helper and every other tag helper below return the same field, one
     * helper per log site.
     */
    public static String getReportAdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the reason through setLoadFailMessage. setDownloadErrorReason makes the same call, so
     * both failure paths keep their message in one place.
     */
    public static void setErrorReason(FullScreenVideoAdapter adapter, String reason) {
        long startTime = System.currentTimeMillis();
        adapter.setLoadFailMessage(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, which may be null; onAdClick checks it before calling getClickListener.
     */
    public static AdListener getClickListenerRef(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adTag for the request-failure log in onAdFailed.
     */
    public static String getFailAdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores a download-failure reason through the same setLoadFailMessage used for request
     * failures.
     */
    public static void setDownloadErrorReason(FullScreenVideoAdapter adapter, String reason) {
        long startTime = System.currentTimeMillis();
        adapter.setLoadFailMessage(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the price to setEcpm unchanged. The only caller passes an auto-boxed double, so the
     * value is not null there.
     */
    public static void applyBiddingPrice(FullScreenVideoAdapter adapter, Double price) {
        long startTime = System.currentTimeMillis();
        adapter.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current videoAd, which is null until loadAd has run.
     */
    public static FullScreenVideoAd getVideoAd(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd ad = adapter.videoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adListener; onVideoDownloadSuccess uses it only for the null check before
     * onAdLoaded.
     */
    public static AdListener getDownloadListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in onAdShow before onAdStarted.
     */
    public static AdListener getShowListenerRef(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adTag for the close log.
     */
    public static String getCloseAdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the null check in playCompletion.
     */
    public static AdListener getCompletionListenerRef(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in onAdClose.
     */
    public static AdListener getCloseListenerRef(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adTag for the click log.
     */
    public static String getClickAdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adTag for the download-failure log.
     */
    public static String getDownloadFailAdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls the inherited dispatchLoadFailed. notifyDownloadFailed makes the same call, so request
     * and download failures end in one dispatch.
     */
    public static void notifyLoadFailed(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.dispatchLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adTag for the skip log.
     */
    public static String getSkipAdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns slotId, the id loadAd passes to the SDK, for the log line in onAdShow.
     */
    public static String getSlotId(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adTag for the onAdLoaded log.
     */
    public static String getLoadAdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; it is called only after getSkipListenerRef has found it non-null.
     */
    public static AdListener getSkipListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; it is called only after getClickListenerRef has found it non-null.
     */
    public static AdListener getClickListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adTag for the show log.
     */
    public static String getShowAdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; onVideoDownloadSuccess calls onAdLoaded on it after getDownloadListener
     * has checked it.
     */
    public static AdListener getLoadListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adTag for the download-success log.
     */
    public static String getDownloadAdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; it is called only after getCloseListenerRef has found it non-null.
     */
    public static AdListener getCloseListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adTag for the completion log.
     */
    public static String getCompletionAdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the null check in onAdSkip.
     */
    public static AdListener getSkipListenerRef(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener so onAdShow can call onAdStarted once getShowListenerRef has checked it.
     */
    public static AdListener getShowListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener so playCompletion can call onAdRequested once getCompletionListenerRef
     * has checked it.
     */
    public static AdListener getCompletionListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same call as notifyLoadFailed. It runs right after setDownloadErrorReason, so the download
     * message is already stored when the failure is dispatched.
     */
    public static void notifyDownloadFailed(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.dispatchLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
