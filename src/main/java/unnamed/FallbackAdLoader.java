/*
 * Loads an ad from a primary position and, when a second position id is given, from a fallback
 * position at the same time, then reports the outcome to an AdStateListener. loadAd builds one
 * AdEventListener that both provider listeners forward to, and atomic flags record which ad loaded
 * or failed. A primary load is reported at once, but a fallback load is held until the delay
 * posted by scheduleTimeouts has run out, unless the primary fails first. A lock shared by
 * onAdLoaded and onTimeout lets only the first of a delivered load or the hard timeout reach the
 * user. showAd then picks a loaded ad, preferring the fallback only at a higher price, and arms a
 * reload after the configured expiry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FallbackAdLoader {

    public final String tag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Holds the seconds that getTimeoutSeconds reads from SplashTimeoutConfig. A fetched value of
     * -1 leaves it uncached, so the config is read again on the next call.
     */
    private int cachedTimeout = -1; // -1代表未缓存
    /**
     * Whole seconds of the delay or hard timeout that have run out, written by onDelayElapsed and
     * onTimeout. The initial -1 keeps the fallback's elapsed check false, since -1 * 1000 = -1000
     * is below any positive delay.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Set once a load has been passed to the user listener; after that, onTimeout and further
     * onAdLoaded calls report nothing.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Set when the primary ad reports loaded; showAd offers the primary only when this is true.
     */
    private final AtomicBoolean loadNotified = new AtomicBoolean(false);
    /**
     * Set when the fallback ad, not the primary, reports loaded; onDelayElapsed, onAdFailed and
     * showAd all read it as the fallback being ready.
     */
    private final AtomicBoolean primaryStarted = new AtomicBoolean(false);
    /**
     * With a fallback, no-fill is reported only once both this flag and fallbackFailed are set.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean fallbackFailed = new AtomicBoolean(false);
    /**
     * Set by onTimeout when it runs before any load is delivered; onAdLoaded then delivers
     * nothing.
     */
    private final AtomicBoolean timeoutFired = new AtomicBoolean(false);
    /**
     * Guards the check-and-set of timeoutFired and destroyed, so onAdLoaded and onTimeout cannot
     * both report to the user.
     */
    private final Object lock = new Object();
    /**
     * True only when loadAd got a non-empty fallback position id; it decides whether a single
     * primary failure is final.
     */
    private final AtomicBoolean fallbackEnabled = new AtomicBoolean(false);

    private AdDelegate primaryAd;
    private AdDelegate fallbackAd;
    /**
     * The ad chosen by the last showAd call, or null; onAdExpired reloads it.
     */
    private AdDelegate currentAd;

    /**
     * Both handlers post to the main looper, so every timer callback runs on the main thread. This
     * one carries only the delay and hard-timeout callbacks, which cancelTimeouts clears.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries only the expiry reload posted by showAd; most of the primary ad's callbacks remove
     * it.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());
    private AdStateListener userListener;
    private AdEventListener eventListener;

    /**
     * Creates the primary ad through the provider, with a listener that turns each provider
     * callback into a call on the AdEventListener built in loadAd, then starts it with startAd.
     */
    private void loadPrimaryAd(Context context, String posId, ViewGroup container, @NonNull FallbackAdLoader.AdEventListener eventListener) {
        unnamed.AdConfig mainAdConfig = new unnamed.AdConfig();
        mainAdConfig.setContext(context);
        mainAdConfig.setPositionId(posId);
        mainAdConfig.setContainer(container);
        mainAdConfig.setAutoRefresh(true);
        mainAdConfig.setTag(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(mainAdConfig, new AdListener3() {

        // True only when the ad exists, has ad info, and the provider reports that info's id as
        // available. The result is passed to the three state-change callbacks.
        private boolean isChecked() {
            return primaryAd != null
                    && primaryAd.getAdInfo() != null
                    && ComponentManager.Companion.getInstance().getAdProvider().checkAvailable(primaryAd.getAdInfo().getId());
        }


        // A primary load is reported right away, without waiting for the delay window the fallback
        // must wait for.
        @Override
            public void onLoaded() {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String log = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                loadNotified.set(true);
                eventListener.onAdLoaded();
            }

            @Override
            public void onFailed(String reason) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String msg = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + reason;
                // Drops any pending expiry reload before recording the failure. onAdFailed then
                // chooses between no-fill, delivering the fallback now, or waiting.
                delayHandler.removeCallbacksAndMessages(null);
                primaryFailed.set(true);
                eventListener.onAdFailed(reason);
            }

            @Override
            public void onClicked() {
                eventListener.onAdClicked();
            }

            // onTimeout, onVisibilityChanged and onRequested each forward availability through a
            // different AdEventListener method, and all three end in onAdVisibilityChanged.
            @Override
            public void onTimeout() {
                delayHandler.removeCallbacksAndMessages(null);
                eventListener.onAdStateChanged(isChecked());
            }
            @Override
            public void onVisibilityChanged() {
                delayHandler.removeCallbacksAndMessages(null);
                eventListener.onPrimaryStateChanged(isChecked());
            }
            // A provider close is routed to onAdTimedOut, which the user receives as
            // onAdRequested.
            @Override
            public void onClosed() {
                super.onClosed();
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String log = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                eventListener.onAdTimedOut();
            }

            @Override
            public void onRequested() {
                delayHandler.removeCallbacksAndMessages(null);
                eventListener.onFallbackStateChanged(isChecked());
            }

            // A provider error is routed to onAdClosed, which reaches the user as onAdDismissed.
            @Override
            public void onError(CodeNamePair code) {
                super.onError(code);
                delayHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String msg = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + code.getName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                eventListener.onAdClosed();
            }
        });
        String msg = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + posId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        startAd(primaryAd);
    }

    /**
     * Runs 10 ms before the delay window ends. It records the window in whole seconds, so a
     * fallback load that arrives later passes its own check, and it delivers now if the fallback
     * has already loaded. Example: 3000 ms sets elapsedSeconds to 3, and a later fallback onLoaded
     * compares 3000 >= 3000.
     */
    private void onDelayElapsed(int delayMillis) {
        String log = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + delayMillis + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        elapsedSeconds.set(delayMillis / 1000);
        if (primaryStarted.get()) {
            eventListener.onAdLoaded();
        }
    }


    /**
     * Loads and then shows the ad, taking both the activity and the host from the ad's own host.
     */
    private void startAd(AdDelegate ad) {
        ad.loadAd(ad.getHost().getActivity(), ad.getHost());
        ad.showAd(ad.getHost().getActivity());
    }

    /**
     * Delay window in milliseconds: the configured seconds times 1000, capped at the provider max.
     * Example: 3 s with a 5000 ms max gives 3000, and 8 s gives 5000.
     */
    private int computeTimeoutMillis() {
        int configured = getTimeoutSeconds() * 1000;
        int max = AdConfigManager2.getInstance().getMaxTimeoutMillis();
        return configured >= max ? max : configured;
    }

    /**
     * Mirrors loadPrimaryAd for the fallback position. Its callbacks never clear the expiry
     * handler, and it has no onError override, so provider errors go to the base AdListener3.
     */
    private void loadFallbackAd(Context context, String posId, ViewGroup container, AdEventListener eventListener) {
        unnamed.AdConfig config = new unnamed.AdConfig();
        config.setContext(context);
        config.setPositionId(posId);
        config.setContainer(container);
        config.setAutoRefresh(true);
        config.setTag(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        fallbackAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(config, new AdListener3() {

        private boolean isChecked() {
            return fallbackAd != null
                    && fallbackAd.getAdInfo() != null
                    && ComponentManager.Companion.getInstance().getAdProvider().checkAvailable(fallbackAd.getAdInfo().getId());
        }
            @Override
            public void onLoaded() {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String log = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                // Marks the fallback as ready, then delivers only if the delay window has already
                // run out; otherwise onDelayElapsed or a primary failure delivers it later.
                // Example: with elapsedSeconds at -1 the check is -1000 >= 3000, which is false,
                // so the load waits.
                primaryStarted.set(true);
                if (elapsedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    eventListener.onAdLoaded();
                }
            }

            @Override
            public void onFailed(String reason) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String msg = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + reason;
                // Only this flag differs from the primary path; onAdFailed reports no-fill once
                // both failure flags are set.
                fallbackFailed.set(true);
                eventListener.onAdFailed(reason);
            }

            @Override
            public void onClicked() {
                eventListener.onAdClicked();
            }

            @Override
            public void onTimeout() {
                eventListener.onAdStateChanged(isChecked());
            }
            @Override
            public void onVisibilityChanged() {
                        eventListener.onPrimaryStateChanged(isChecked());
            }
            @Override
            public void onClosed() {
                super.onClosed();
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String log = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                eventListener.onAdTimedOut();
            }

            @Override
            public void onRequested() {
                eventListener.onFallbackStateChanged(isChecked());
            }


        });
        String msg = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + posId;
        startAd(fallbackAd);
    }

    /**
     * Hard-timeout callback posted by scheduleTimeouts. Under the lock, it reports onAdTimeout
     * only if no load has been delivered, and it sets timeoutFired so that a load arriving
     * afterwards is dropped.
     */
    private void onTimeout(int timeoutMillis) {
        elapsedSeconds.set(timeoutMillis / 1000);
        String log = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + elapsedSeconds.get() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        synchronized (lock) {
            if (!destroyed.get()) {
                timeoutFired.set(true);
                log = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                AdStateListener listener = userListener;
                if (listener != null) {
                    listener.onAdTimeout();
                }
            }
        }
    }

    /**
     * Expiry callback from showAd, which asks the shown ad to load again. The argument only feeds
     * the log text.
     */
    private void onAdExpired(int afterMillis) {
        String log = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + afterMillis + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        if (currentAd != null) {
            currentAd.requestLoad();
        }
    }
    /**
     * Entry point. Set the user listener first, because each callback reads userListener at the
     * moment it fires. This builds the shared event listener, enables the fallback when a
     * non-empty id is given, and starts the primary ad before the fallback.
     */
    public void loadAd(@NonNull Context context, @NonNull String posId, @Nullable String fallbackPosId, @NonNull ViewGroup container) {
        eventListener = new AdEventListener() {
            public boolean clicked = false;

            // Called on either ad's failure. With a fallback, two failures mean no-fill; if either
            // ad has already loaded, that load is delivered now; otherwise it waits for the other
            // ad. Without a fallback, a primary failure is final.
            @Override
            public void onAdFailed(String reason) {
                if (fallbackEnabled.get()) {
                    if (primaryFailed.get() && fallbackFailed.get()) {
                        String log = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                        String msg = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + reason;
                        cancelTimeouts();
                        AdStateListener listener = userListener;
                        if (listener != null) {
                            listener.onAdNoFill();
                        }
                        return;
                    }
                    // Example: the fallback loads at 1 s of a 3 s window and the primary fails at
                    // 2 s, so the fallback is delivered at 2 s instead of waiting.
                    if (loadNotified.get() || primaryStarted.get()) {
                        onAdLoaded();
                        return;
                    }
                } else if (primaryFailed.get()) {
                    String log = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String msg = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + reason;
                    cancelTimeouts();
                    AdStateListener listener = userListener;
                    if (listener != null) {
                        listener.onAdNoFill();
                    }
                }


            }

            @Override
            public void onAdLoaded() {
                // Locks on the outer instance so the timeoutFired check and the destroyed set
                // cannot interleave with onTimeout. Timeouts are cancelled before the listener
                // check, so a load with no listener still stops the hard timeout without being
                // reported.
                synchronized (FallbackAdLoader.this.lock) {
                    if (!timeoutFired.get()) {
                        cancelTimeouts();
                        AdStateListener listener = userListener;
                        if (listener != null && !destroyed.get()) {
                            String log = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );
                            listener.onAdLoaded();
                            // Marks the load as delivered, so later onAdLoaded calls and a racing
                            // onTimeout do nothing.
                            destroyed.set(true);
                        }
                    }
                }

            }

            // Clicks from either ad only set this flag; no AdStateListener method is called for
            // them.
            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdClosed() {
                String log = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                AdStateListener listener = userListener;
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onAdTimedOut() {
                AdStateListener listener = userListener;
                if (listener != null) {
                    listener.onAdRequested();
                }
            }

            @Override
            public void onPrimaryStateChanged(boolean checked) {
                notifyStateChanged(checked);
            }

            @Override
            public void onFallbackStateChanged(boolean checked) {
                notifyStateChanged(checked);
            }

            @Override
            public void onAdStateChanged(boolean checked) {
                notifyStateChanged(checked);
            }

            // Common end of the three state-change callbacks. It reads userListener directly, so a
            // null listener drops the update.
            private void notifyStateChanged(boolean checked) {
                    StringDecoder.decode(
                                new byte[]{},
                            new byte[]{}
                    );
                    String log = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                if (userListener != null) {
                    userListener.onAdVisibilityChanged(checked);
                }
            }
        };

        // TextUtils.isEmpty is true for null as well as empty, so a missing fallback id keeps
        // single-ad mode.
        if (!TextUtils.isEmpty(fallbackPosId)) {
            fallbackEnabled.set(true);
        }

        loadPrimaryAd(context, posId, container, eventListener);
        if (fallbackEnabled.get()) {
            loadFallbackAd(context, fallbackPosId, container, eventListener);
        }
    }

    /**
     * Destroys and drops both ad delegates; thanks to the null checks, a repeated call does
     * nothing further.
     */
    public void release() {
        if (primaryAd != null) {
            primaryAd.destroyAd();
            primaryAd = null;
        }
        if (fallbackAd != null) {
            fallbackAd.destroyAd();
            fallbackAd = null;
        }
    }
    public void setUserListener(AdStateListener userListener) {
        this.userListener = userListener;
    }
    /**
     * Clears only timeoutHandler, meaning the delay and hard-timeout callbacks; the expiry reload
     * on delayHandler stays.
     */
    public void cancelTimeouts() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Picks the ad to show from the load flags: the primary if it loaded, else the fallback. When
     * both loaded, the fallback wins only with a strictly higher price. The chosen ad is then
     * refreshed and shown, and a single expiry reload is armed.
     */
    public void showAd(Activity activity) {
        // Reset so that a choice from an earlier call is not reused when neither ad is ready.
        currentAd = null;
        if (loadNotified.get()) {
            currentAd = primaryAd;
        }
        if (primaryStarted.get()) {
            if (currentAd == null) {
                currentAd = fallbackAd;
                String log = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + computeTimeoutMillis() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            } else {
                double primaryPrice = currentAd.getAdInfo().getPrice();
                double fallbackPrice = fallbackAd.getAdInfo().getPrice();
                String priceLog = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + primaryPrice + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + fallbackPrice;
                // Ties keep the primary. Example: primary 1.5 and fallback 2.0 picks the fallback,
                // while 2.0 and 2.0 keeps the primary.
                if (fallbackPrice > primaryPrice) {
                    currentAd = fallbackAd;
                    priceLog = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                }
            }
        }
        if (currentAd != null) {
            currentAd.refreshAd();
            currentAd.showLoaded(activity);
            String providerLabel = currentAd.getHost() != null ? currentAd.getHost().getLabel() : "";
            String log = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + providerLabel;
            final int duration = AdConfigManager2.getInstance().getExpireSeconds();
            // -1 turns off the expiry reload. Earlier callbacks are removed so only one reload is
            // pending, and duration * 1000L multiplies in long, so large second counts do not
            // overflow int.
            if (duration != -1) {
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(() -> FallbackAdLoader.this.onAdExpired(duration), duration * 1000L);
            } else {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }
        } else {
            // No ad to show, so any pending expiry reload from an earlier show is dropped.
            delayHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }
    /**
     * Clears old timers, then arms the delay callback that releases a held fallback load and the
     * hard timeout at the provider max. Example: 3 s configured with a 5000 ms max posts
     * onDelayElapsed at 2990 ms and onTimeout at 5000 ms.
     */
    public void scheduleTimeouts() {
        cancelTimeouts();
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final int totalTimeout = AdConfigManager2.getInstance().getMaxTimeoutMillis();
        final int delayTimeout = computeTimeoutMillis();
        if (delayTimeout > 0) {
            // Fires 10 ms before the window ends; when the delay is capped at the max, e.g. 5000,
            // it runs at 4990, ahead of the hard timeout. A delay of zero or less posts nothing,
            // leaving elapsedSeconds unchanged.
            timeoutHandler.postDelayed(() -> FallbackAdLoader.this.onDelayElapsed(delayTimeout), delayTimeout - 10);
        }
        timeoutHandler.postDelayed(() -> FallbackAdLoader.this.onTimeout(totalTimeout), totalTimeout);
    }

    /**
     * The result is in seconds; computeTimeoutMillis is the only caller here that scales it to
     * milliseconds.
     */
    public int getTimeoutSeconds() {
        // 如果缓存未初始化，才调用getTimeout()
        if (cachedTimeout == -1) {
            cachedTimeout = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return cachedTimeout;
    }

    /**
     * The ad picked by the last showAd, or null before any show or when no ad was ready.
     */
    public AdDelegate getCurrentAd() {
        return currentAd;
    }
    /**
     * Internal events that both ad listeners forward to; the implementation built in loadAd turns
     * them into AdStateListener calls.
     */
    public interface AdEventListener {
        void onAdLoaded();
        void onAdFailed(String reason);
        void onAdClicked();
        void onAdClosed();
        void onAdTimedOut();
        void onPrimaryStateChanged(boolean isAdvanceLoaded);
        void onFallbackStateChanged(boolean isAdvanceLoaded);
        void onAdStateChanged(boolean isAdvanceLoaded);
    }
    /**
     * Config mapped from JSON through the fastjson field names timeout and userGroup. It is
     * separate from the top-level unnamed.AdConfig that is used to build ads.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeoutSeconds;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup on a decoded separator, which String.split treats as a regex; returns
         * null when userGroup is null.
         */
        public String[] getUserGroups() {
            return this.userGroup != null ? this.userGroup.split(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) ) : null;
        }
    }
    /**
     * Callbacks to the app: onAdLoaded or onAdTimeout from the load race, onAdNoFill when failures
     * are final, and onAdVisibilityChanged, onAdDismissed and onAdRequested forwarded from ad
     * events.
     */
    public interface AdStateListener {
        void onAdVisibilityChanged(boolean visible);
        void onAdDismissed();
        void onAdTimeout();
        void onAdNoFill();
        void onAdRequested();
        void onAdLoaded();
    }
}
