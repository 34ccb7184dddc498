/*
 * Wraps an AdLoadController2 and fans most of the ad lifecycle events it reports out to an
 * optional main listener and any number of added listeners. The full constructor builds one
 * forwarding BidEventListener and gives it to the core, so events reach callers only through that
 * forwarder. Most public methods delegate straight to the core. startLoad and queueLoad instead
 * pass this controller to the AdRequestScheduler singleton, and they act on the core only when its
 * Boolean result is false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {

    /**
     * Assigned at the end of the full constructor, after the forwarder that refers to it has been
     * built; every delegating method reads it.
     */
    private final AdLoadController2 core;
    /**
     * Copy-on-write list: each dispatch loop iterates a snapshot, so a listener added during an
     * event does not throw ConcurrentModificationException and only receives later events.
     */
    private final List<BidEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set to true by startLoad and to false by queueLoad before the scheduler request is made; no
     * forwarded event changes it, and isLoading only reads it back.
     */
    private boolean loading = false;
    /**
     * Notified before the list on every forwarded event, and skipped when null; the forwarder
     * reads this field at each event, so a value set through setMainListener applies from the next
     * event on.
     */
    private BidEventListener mainListener;

    /**
     * Uses a newly built default CardState and no main listener.
     */
    public AdController(Context context, @NonNull ContentHolder placeId) {
        this(context,placeId,new CardState());
    }

    /**
     * Passes a null main listener; one can be supplied later through setMainListener, or listeners
     * added through addListener.
     */
    public AdController(Context context, @NonNull ContentHolder placeId, CardState settings) {
        this(context, placeId, settings, null);
    }

    /**
     * Stores the caller's listener first, then creates the core with the forwarder, so the core
     * never holds the caller's listener itself.
     */
    public AdController(Context context, @NonNull ContentHolder placeId, CardState settings, BidEventListener adLoadCallback) {
        this.mainListener = adLoadCallback;
        // 把回调转发给主监听和所有附加的监听
        BidEventListener adCallback = new BidEventListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                final String msg = core.getPlaceId() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                                if (mainListener != null) mainListener.onAdLoaded();
                for (AdListener adListener : listeners) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdStarted() {
                if (mainListener != null) mainListener.onAdStarted();
                for (AdListener adListener : listeners) {
                    adListener.onAdStarted();
                }
            }

            @Override
            public void onAdRequested() {
                if (mainListener != null) mainListener.onAdRequested();
                for (AdListener adListener : listeners) {
                    adListener.onAdRequested();
                }
            }

            // The same event object is handed unchanged to the main listener and then to each
            // added listener.
            @Override
            public void onAdLoaded2(ItemInfo3 event) {
                if (mainListener != null) mainListener.onAdLoaded2(event);
                for (BidEventListener adListener : listeners) {
                    adListener.onAdLoaded2(event);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                final String message = core.getPlaceId() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                                if (mainListener != null) mainListener.onAdFailed(msg);
                for (AdListener adListener : listeners) {
                    adListener.onAdFailed(msg);
                }
            }

            @Override
            public void onLoadFailed(AdEvent2 event) {

            }

            @Override
            public void onAdShown(ItemInfo3 event) {

            }

            @Override
            public void onAdReward() {
                if (mainListener != null) mainListener.onAdReward();
                for (AdListener adListener : listeners) {
                    adListener.onAdReward();
                }
            }

            @Override
            public void onAdClosed() {
                if (mainListener != null) mainListener.onAdClosed();
                for (AdListener adListener : listeners) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (mainListener != null) mainListener.onAdClicked();
                for (AdListener adListener : listeners) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdPaused() {
                if (mainListener != null) mainListener.onAdPaused();
                for (AdListener adListener : listeners) {
                    adListener.onAdPaused();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (mainListener != null) mainListener.onSkippedVideo();
                for (AdListener adListener : listeners) {
                    adListener.onSkippedVideo();
                }
            }
            
            @Override
            public void onAdImpression() {
                
            }
        };
        core = new AdLoadController2(context,placeId, settings, adCallback);
    }

    /**
     * Marks loading, then lets the scheduler decide; a false result hands the core's
     * applyFlagSet128 to ThreadUtils2.runOnMainThreadAlways, while a true result makes no core
     * call here.
     */
    public void startLoad() {
        loading = true;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        final String msg = core.getPlaceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        AdRequestScheduler.getInstance().request(this,
                new ResultCallback10<Boolean>() {
                    @Override
                    public void onResult(Boolean loaded) {
                        // The Boolean is unboxed here, so a null result would throw
                        // NullPointerException inside this callback.
                        if (loaded) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            final String message = core.getPlaceId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            final String message = core.getPlaceId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    ThreadUtils2.runOnMainThreadAlways(core::applyFlagSet128);
                        }
                    }
                });
    }

    public AdLoader getAdLoader() {
        return core.getLoader();
    }

    /**
     * Forwards to the core's startLoad with the given activity and settings; showLoaded and
     * showFullscreen reach other core methods.
     */
    public void show(Activity activity, CardState settings) {
        core.startLoad(activity, settings);
    }

    public boolean isLoading() {
        return this.loading;
    }

    /**
     * Only asks the core for a delayed refresh; listeners and the loading flag stay as they are.
     */
    public void onPause() {
        core.refreshDelayed();
    }

    /**
     * Replaces rather than adds: the previous main listener stops receiving events, while the
     * added listeners are unaffected.
     */
    public void setMainListener(BidEventListener mainListener) {
        this.mainListener = mainListener;
    }

    public void destroy() {
        core.destroy();
    }

    /**
     * Unlike destroy, this keeps the core and calls its resetAndRefresh, the same call queueLoad
     * schedules on a false scheduler result.
     */
    public void release() {
        core.resetAndRefresh();
    }

    /**
     * Duplicates are kept, so a listener added twice gets every forwarded event twice; a null
     * entry would cause NullPointerException the next time the forwarder loops over the list.
     */
    public void addListener(BidEventListener adListener) {
        listeners.add(adListener);
    }

    /**
     * Counterpart of startLoad: clears loading, asks the scheduler, and on a false result hands
     * the core's resetAndRefresh to ThreadUtils2.runOnMainThreadAlways; a true result makes no
     * core call.
     */
    public void queueLoad() {
        loading = false;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        final String msg = core.getPlaceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        AdRequestScheduler.getInstance().request(this, new ResultCallback10<Boolean>() {
            @Override
            public void onResult(Boolean unloaded) {
                if (unloaded) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String message = core.getPlaceId() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    final String message = core.getPlaceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            ThreadUtils2.runOnMainThreadAlways(core::resetAndRefresh);
                }
            }
        });
    }

    public void resetAd() {
        core.showDebugToast();
    }

    public CardState getSettings() {
        return core.getCallback();
    }

    public void showLoaded(Activity activity) {
        core.showLoaded(activity);
    }

    public String getAdId() {
        return core.getPlaceId();
    }

    public void showFullscreen(Activity activity) {
        core.loadAd(activity, -1);
    }

    public AdSourceConfig getAdProvider() {
        return core.getAdInfo2();
    }

    public void refresh() {
        core.dispatchLoader();
    }

}
