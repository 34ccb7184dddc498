/*
 * Wraps one ad position for a screen. load or the no-argument show asks the component manager's ad
 * provider for a delegate, which then lives until destroy, and the delegate's events come back
 * through the inner Events object. Two flags guard a load: loading is set by load and cleared by
 * its first outcome, and loaded marks a delivered ad until it closes. A main-thread timer can end
 * a load early, after which a late arrival from the delegate is dropped. Readiness, showing and ad
 * info all go through the delegate.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * The screens' ad: one ad position, loaded through the ad SDK's provider (an {@link AdDelegate}
 * over the ad core's loader chain) and shown on an activity. Its events reach the listener that
 * the screen sets, once: a load that times out counts as failed.
 */
public class DramaAdLoader {

    private final AdConfig config;
    /**
     * Timeouts are posted to the main looper, so a timed-out onLoadFailed runs on the UI thread
     * and removeCallbacks can still cancel it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener3 listener;
    private AdDelegate delegate;
    private boolean loading;
    private boolean loaded;
    private Runnable timeout;

    public DramaAdLoader() {
        this(new AdConfig());
    }

    public DramaAdLoader(AdConfig config) {
        this.config = config;
        // The listener starts as the config's, and setListener or setAdListener replace it. Events
        // reads this field at each event, so a listener set after load still gets the result.
        this.listener = config.getListener();
    }

    public AdConfig getConfig() {
        return config;
    }

    public AdListener3 getListener() {
        return listener;
    }

    public void setListener(AdListener3 listener) {
        this.listener = listener;
    }

    public void setAdListener(AdListener3 listener) {
        this.listener = listener;
    }

    public void attachActivity(Activity activity) {
        config.setActivity(activity);
        // Only an existing delegate is told of the activity; before the first load, the activity
        // just waits in the config.
        if (delegate != null) {
            delegate.showLoaded(activity);
        }
    }

    public void load() {
        loading = true;
        loaded = false;
        // The delegate is made once and reused by later loads, so every load shares one Events
        // object. destroy clears it, so the next load makes a fresh one.
        if (delegate == null) {
            delegate = ComponentManager.Companion.getInstance().getAdProvider().createAd(config, new Events());
        }
        delegate.requestLoad();
    }

    public void load(AdListener3 listener) {
        setListener(listener);
        load();
    }

    public void loadWithTimeout(long timeoutMillis) {
        // The timer starts after the load is requested. If the ad arrives at once, loading is
        // already false and the timeout later does nothing.
        load();
        startTimer(timeoutMillis);
    }

    /** Loads the position so that the ad core caches it for the next loader of the same position. */
    public void preload() {
        load();
    }

    public void loadAd(Activity activity) {
        attachActivity(activity);
        load();
    }

    public void loadAd(Activity activity, String scene) {
        loadAd(activity);
    }

    /** Counts the load as failed unless the ad has arrived within timeoutMillis. */
    public void startTimer(long timeoutMillis) {
        // Only one timeout is pending at a time; calling this again restarts the countdown.
        cancelTimer();
        timeout = this::onLoadFailed;
        handler.postDelayed(timeout, timeoutMillis);
    }

    public void onLoadFailed() {
        cancelTimer();
        // Reports only a load still pending. Example: startTimer(3000) with the ad arriving at
        // 4000 ms gives onAdFailed(null) at 3000. The late onAdLoaded then finds loading false and
        // is dropped, so isReady stays false.
        if (loading && !loaded) {
            loading = false;
            if (listener != null) {
                listener.onAdFailed(null);
            }
        }
    }

    public boolean isReady() {
        // True only between a delivered load and the ad's close, and only while the delegate
        // itself says it is ready.
        return loaded && delegate != null && delegate.isReady();
    }

    public void show(Activity activity) {
        if (activity != null) {
            config.setActivity(activity);
        }
        if (delegate == null) {
            // With no delegate yet (never loaded, or destroyed), the show fails at once with code
            // -1 and no message.
            if (listener != null) {
                listener.onAdShowFailed(new CodeNamePair(-1, null));
            }
            return;
        }
        delegate.showAd(activity);
    }

    /** Loads the ad and shows it in the config's container as soon as it is there. */
    public void show() {
        if (delegate == null) {
            delegate = ComponentManager.Companion.getInstance().getAdProvider().createAd(config, new Events());
        }
        delegate.loadAd(config.getActivity(), config);
    }

    public void showAd(Activity activity, String scene) {
        show(activity);
    }

    public AdInfo3 getAdInfo() {
        return delegate != null ? delegate.getAdInfo() : new AdInfo3();
    }

    public AdInfo3 getReward() {
        return getAdInfo();
    }

    public AdInfo3 getAdResult() {
        return getAdInfo();
    }

    public void destroy() {
        cancelTimer();
        if (delegate != null) {
            delegate.destroyAd();
            delegate = null;
        }
    }

    private void cancelTimer() {
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
    }

    /** The delegate's events, handed on to the listener the screen has set by then. */
    private class Events extends AdListener3 {
        @Override
        public void onAdLoaded() {
            // Outcome events count once per load. They are ignored after a timeout, after an
            // earlier outcome, or when no load has started.
            if (!loading) {
                return;
            }
            cancelTimer();
            loading = false;
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String message) {
            if (!loading) {
                return;
            }
            cancelTimer();
            loading = false;
            if (listener != null) {
                listener.onAdFailed(message);
            }
        }

        @Override
        public void onAdShowed() {
            if (listener != null) {
                listener.onAdShowed();
            }
        }

        @Override
        public void onAdExposed() {
            if (listener != null) {
                listener.onAdExposed();
            }
        }

        @Override
        public void onAdShowFailed(CodeNamePair error) {
            if (listener != null) {
                listener.onAdShowFailed(error);
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onRewardFinish() {
            if (listener != null) {
                listener.onRewardFinish();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }

        @Override
        public void onVideoFinish() {
            if (listener != null) {
                listener.onVideoFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onAdClosed() {
            // A closed ad is no longer ready, so isReady stays false until the next load delivers
            // again.
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
