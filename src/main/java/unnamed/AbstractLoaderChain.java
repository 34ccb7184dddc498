/*
 * Runs one placement's chain of ad loaders: loader results enter through loadInternal or
 * onLoaderAdded and pass to handleLoader, which caches a success, moves it to the head of the
 * chain and announces it through notifyLoaderChanged, or parks the best-priced one in
 * currentLoader for retryWith. Fallback paths re-run loading: onLoadFailed, scheduleLoad followed
 * by loadAfterDelay, and retryWith. onLoadSuccess then either hands control to the parent chain or
 * restarts through startLoading. If observers are registered, the chain publishes AdSlotState2
 * messages to them; otherwise results reach the listener through tasks posted to the main thread.
 * The shared flags shown, pendingRetry and reportEnabled, together with loaderConfig's counter and
 * position, decide which branch each entry point takes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Adds chain logic on top of AdLoaderChain, which supplies headLoader, parent, loaderList,
 * loaderConfig, priority, maxLoaders, the flags and the chain-editing helpers used below.
 */
public abstract class AbstractLoaderChain extends AdLoaderChain {
    // 观察者
    public ObserverRegistry observers;
    // 主/备 loader
    public final AdLoaderPair loaderQueue = new AdLoaderPair();
    /**
     * Holds a succeeded loader that handleLoader either promoted or parked. When parked, the one
     * with the higher ecpm wins. retryWith promotes a parked one later, and linkLoaders prefers it
     * as the backup when it is set.
     */
    public AdLoader currentLoader;
    // 主线程handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to true by the top-level path of onLoadSuccess, by the promote branch of handleLoader
     * and by retryWith, and never set back to false in this class. While it is true, handleLoader
     * only parks successes, and retryWith skips its promote branch.
     */
    public boolean pendingRetry;
    /**
     * Set by addLoader once a succeeded loader has been cached, filled and added to loaderList.
     */
    public boolean filled;
    /**
     * A value of -1.0 means no price yet, and onLoadSuccess sends its weighted message only when
     * this is at least 0. onLoadFailed stores the price of the chain's last loader here; for
     * example, with chain A then B and B priced at 2.5, the next onLoadSuccess sends weight 2.5.
     */
    public double bestPrice = -1.0;

    public volatile boolean released2 = false;

    /**
     * Hands the config to AdLoaderChain; the fields of this class keep their declared defaults.
     */
    public AbstractLoaderChain(ViewState2 config) {
        super(config);
    }

    /**
     * First publishes the known best price when observers exist. A nested chain then clears its
     * log and calls parent.onLoadFailed, so the parent walks its own chain. A top-level chain
     * restarts through startLoading and sets pendingRetry only afterwards, so startLoading still
     * runs with the old flag value.
     */
    @Override
    public void onLoadSuccess() {
        long countBegin = System.currentTimeMillis();
        if (hasObservers() && bestPrice >= 0.0) {
            AdSlotState2 extra = new AdSlotState2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            extra.weight = this.bestPrice;
            this.observers.notifyObservers(extra);
        }
        if (parent != null) {
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            // Empties the shared log buffer before escalating, so the parent's round does not
            // carry this chain's lines.
            logBuffer.setLength(0);
            parent.onLoadFailed();
        } else {
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            startLoading();
            pendingRetry = true;
        }
        // Each method measures its own run time this way and prints it only when it exceeds the
        // fixed threshold.
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restarts a round. If the chain is empty, it goes straight to onLoadSuccess. Otherwise it
     * resets every loader from headLoader to the tail, counts one load per loader with the ad
     * manager and records the tail's price. It reschedules a delayed reload unless the position is
     * within this chain's limit, and finally makes the head the backup.
     */
    @Override
    public void onLoadFailed() {
        long countBegin = System.currentTimeMillis();
        // Cleared first so candidates gathered in the previous round, which addLoader fills and
        // loadAfterDelay reads, do not carry over.
        loaderList.clear();
        if (isEmpty()) {
            onLoadSuccess();
            long elapsed = System.currentTimeMillis() - countBegin;
            if (elapsed > 1713957208665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = headLoader;
        while (null != loader) {
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.reset();
            // Called once per loader in the chain, so a chain of three loaders adds three.
            getAdManager().incrementLoadCount(placementId);
            // The next link is read after reset, and a null next marks the tail whose price
            // becomes bestPrice.
            AdLoader next = loader.getNext();
            if (next == null) {
                // 最后一个广告的价格
                this.bestPrice = loader.getPrice();
            }
            loader = next;
        }
        // isWithinLimit is false when no position is set (0) or the position is above priority,
        // and only then is a delayed reload posted. Example: position 0 leads to scheduleLoad;
        // position 2 with priority 3 only logs.
        if (!isWithinLimit()) {
            scheduleLoad();
        } else {
            LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Overwrites whatever backup linkLoaders chose with the current head.
        loaderQueue.backupLoader = headLoader;
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearState() {
        long countBegin = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void finishRequest() {
        long countBegin = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to ask the ad manager to load this placement again. With observers it only
     * publishes a message. Otherwise: when all loaders are ready, only a top-level chain reloads.
     * When they are not, the checks run in order: a cycle while nothing is shown; reportEnabled
     * with a primary loader or no parent; a cycle alone. If none of these matches, nothing is
     * requested.
     */
    @Override
    public void onNoLoaders() {
        long countBegin = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlotState2 extra = new AdSlotState2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.observers.notifyObservers(extra);
            long elapsed = System.currentTimeMillis() - countBegin;
            if (elapsed > 1713957208665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isAllReady()) {
            if (parent == null) {
                getAdManager().loadAd(placementId);
            }
        } else {
            // Nothing shown yet with a cycle: only a top-level chain reloads, and a nested one
            // returns without checking further.
            if (hasCycle() && !shown) {
                if (parent == null) {
                    getAdManager().loadAd(placementId);
                }
                long elapsed = System.currentTimeMillis() - countBegin;
                if (elapsed > 1713957208665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // reportEnabled is set by loadAfterDelay. Here a primary loader makes even a nested
            // chain reload, while without a primary only a top-level chain does.
            if (reportEnabled) {
                if (getPrimaryLoader() != null) {
                    getAdManager().loadAd(placementId);
                    long elapsed = System.currentTimeMillis() - countBegin;
                    if (elapsed > 1713957208665L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (parent == null) {
                    getAdManager().loadAd(placementId);
                    long elapsed = System.currentTimeMillis() - countBegin;
                    if (elapsed > 1713957208665L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Last case: a cycle alone triggers a reload, whatever parent and shown are.
            if (hasCycle()) {
                getAdManager().loadAd(placementId);
                long elapsed = System.currentTimeMillis() - countBegin;
                if (elapsed > 1713957208665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 延迟执行loadAfterDelay
    public void scheduleLoad() {
        long countBegin = System.currentTimeMillis();
        // The delay is expireTime milliseconds. Each call queues a new runnable on the main
        // looper, which stays queued until it runs or removeCallbacksAndMessages(null) in
        // handleLoader, retryWith or release drops it.
        mainHandler.postDelayed(this::loadAfterDelay, expireTime);
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after the delay. It turns on reportEnabled, so later successes go
     * through addLoader, and clears shown. It then looks for a loader to show: one created for
     * sourceKey, one held by the ad manager for this placement, or, for a top-level chain, the
     * best candidate from the config chains.
     */
    private void loadAfterDelay() {
        long countBegin = System.currentTimeMillis();
        reportEnabled = true;
        shown = false;
        AdLoader loader = createLoader(sourceKey, 0);
        AdLoader subLoader = adManager.getLoader();
        // Only a loader held by the ad manager for this same placement replaces the one just
        // created.
        if (subLoader != null && subLoader.getPlacementId().equals(placementId)) {
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            loader = subLoader;
        }
        if (null != loader) {
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey(), dirty);
            prependLoader(loader);
            shown = true;
            notifyLoaderChanged(loader);
            LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onNoLoaders();
        } else {
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            // A nested chain that found nothing does no search here and goes straight to the final
            // check.
            if (parent == null) {
                AdLoaderChain currentChain = getAdManager().getConfigData();
                // Walks from the ad manager's config chain up through getParent and stops at the
                // first chain whose candidate list yields a loader from pickBestLoader.
                while (null != currentChain) {
                    if (currentChain.loaderList.size() > 0) {
                        loader = pickBestLoader(currentChain.loaderList);
                        if (null != loader) {
                            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey(), dirty);
                            prependLoader(loader);
                            shown = true;
                            // Empties this chain's own candidate list once a loader has been
                            // promoted.
                            loaderList.clear();
                            notifyLoaderChanged(loader);
                            break;
                        }
                    }
                    currentChain = currentChain.getParent();
                }
                LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onNoLoaders();
            }
        }
        // Continues loading when nothing got shown or the success counter is still below
        // maxLoaders. Example: shown with counter 1 and max 3 runs onLoadSuccess; shown with
        // counter 3 and max 3 stops.
        if (!shown || loaderConfig.getCounter() < maxLoaders) {
            onLoadSuccess();
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when some chain has recorded a position (above 0) that is not this chain's priority.
     * Example: position 2 with priority 3 gives true; position 0 gives false.
     */
    public boolean isCountChanged() {
        long countBegin = System.currentTimeMillis();
        boolean result = loaderConfig.getPosition() > 0 && loaderConfig.getPosition() != priority;
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when a recorded position is at most this chain's priority. Example: position 2 with
     * priority 3 gives true; position 4 or 0 gives false.
     */
    private boolean isWithinLimit() {
        long countBegin = System.currentTimeMillis();
        boolean result = loaderConfig.getPosition() > 0 && loaderConfig.getPosition() <= priority;
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries this chain first, then asks the parent, which asks its own parent in turn, so the
     * search climbs to the root. The root returns null when nothing is found.
     */
    @Override
    public AdLoader findLoader(boolean triggerReported) {
        long countBegin = System.currentTimeMillis();
        AdLoader loader = pollLoader2(triggerReported);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - countBegin;
            if (elapsed > 1713957208665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (parent != null) {
            AdLoader result = parent.findLoader(triggerReported);
            long elapsed = System.currentTimeMillis() - countBegin;
            if (elapsed > 1713957208665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns something only while shown is set. With a head it returns head.getAvailableLoader(),
     * which may be null, with no further search. Without a head, and only when triggerReported is
     * true, it borrows a loader through findLoader(false), puts it at the front and polls again.
     */
    public AdLoader pollLoader2(boolean triggerReported) {
        long countBegin = System.currentTimeMillis();
        if (shown) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader loader = head.getAvailableLoader();
                long elapsed = System.currentTimeMillis() - countBegin;
                if (elapsed > 1713957208665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
            // Stopping here on false stops the recursion: the findLoader(false) call below
            // re-enters this method with false and returns null at this point, so the search moves
            // on to the parent.
            if (!triggerReported) {
                long elapsed = System.currentTimeMillis() - countBegin;
                if (elapsed > 1713957208665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader loader = findLoader(false);
            if (loader != null) {
                LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey(), dirty);
                shown = true;
                prependLoader(loader);
                // Calls itself again with the same flag; it ends in the head branch once
                // headLoader is non-null.
                AdLoader result = pollLoader2(triggerReported);
                long elapsed = System.currentTimeMillis() - countBegin;
                if (elapsed > 1713957208665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Posted to the main thread by startLoading; it logs the loader and tells the listener, if
     * any, that an ad loaded.
     */
    private void reportLoaded(AdLoader loader) {
        long countBegin = System.currentTimeMillis();
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (null != listener) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by startLoading when there is no primary loader; it writes to the
     * ad manager's log before calling the listener's failure callback.
     */
    private void reportFailure() {
        long countBegin = System.currentTimeMillis();
        if (adManager != null) {
            adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (null != listener) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by notifyLoaderChanged. It logs the primary loader's weight, the chain priority, the
     * ecpm, the manager's ready state and the source key to the ad manager, then calls onAdLoaded.
     * The description stays empty when there is no primary loader.
     */
    private void notifyLoadSuccess() {
        long countBegin = System.currentTimeMillis();
        if (adManager != null) {
            AdLoader loader = getPrimaryLoader();
            if (loader != null) {
                adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());
                adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
                adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.isReady());
                adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey());
            }
        }
        String desc = "";
        AdLoader loader = getPrimaryLoader();
        if (null != loader) {
            desc = loader.getSourceKey();
        }
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (null != listener) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers it only publishes a message. Otherwise it tries to fill from the chain,
     * reports success for the current primary loader or reports failure, both on the main thread,
     * and dispatches a source event.
     */
    public void startLoading() {
        long countBegin = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlotState2 extra = new AdSlotState2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.observers.notifyObservers(extra);
        } else {
            // A successful fill marks the slot as shown even when no primary loader follows.
            if (tryFillLoader(null)) {
                shown = true;
            }
            final AdLoader loader = getPrimaryLoader();
            if (loader != null) {
                requesting = true;
                shown = true;
                LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

                // The loader is captured now, so the posted task reports this primary even if the
                // chain changes before the task runs.
                HandlerExecutor.postToMain(() -> reportLoaded(loader));
            } else {
                LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                HandlerExecutor.postToMain(this::reportFailure);
            }
            if (adManager != null) {
                adManager.dispatchEvent(sourceKey);
            }
        }
        finishRequest();
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-safe, because the registry is only created on the first addObserver call.
     */
    public boolean hasObservers() {
        long countBegin = System.currentTimeMillis();
        boolean result = null != this.observers && this.observers.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates the registry lazily. Once an observer is registered, startLoading,
     * notifyLoaderChanged, onNoLoaders and the load callbacks publish messages instead of calling
     * the listener directly.
     */
    @Override
    public void addObserver(Observer observer) {
        long countBegin = System.currentTimeMillis();
        if (this.observers == null) {
            this.observers = new ObserverRegistry();
        }
        this.observers.addObserver(observer);
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 遍历链表，选出primary并设置backup
    public void linkLoaders() {
        long countBegin = System.currentTimeMillis();
        AdLoader loader = headLoader;
        // The walk stops at the first loader whose enabled field is false. The first enabled
        // loader becomes primary when none is set. A later loader replaces it only while the
        // current primary has not succeeded and the candidate is not disabled. The primary is not
        // cleared first, so one from an earlier call carries over. Example: with A, B and C and
        // only B succeeded, the primary ends at B.
        while (null != loader && loader.enabled) {
            if (loaderQueue.primaryLoader != null) {
                if (!loaderQueue.primaryLoader.succeeded && !loader.isDisabled()) {
                    loaderQueue.primaryLoader = loader;
                }
            } else {
                loaderQueue.primaryLoader = loader;
            }
            loader = loader.getNext();
        }
        // The backup is chosen in order: the parked currentLoader, then the primary's next loader,
        // then the parent's head.
        if (null != loaderQueue.primaryLoader) {
            if (currentLoader != null) {
                loaderQueue.backupLoader = currentLoader;
            } else {
                AdLoader next = loaderQueue.primaryLoader.getNext();
                if (null != next) {
                    loaderQueue.backupLoader = next;
                } else if (null != parent && null != parent.headLoader) {
                    loaderQueue.backupLoader = parent.headLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared buffer itself, so appends by the caller show up in this chain's log.
     */
    public StringBuffer getLogBuffer() {
        long countBegin = System.currentTimeMillis();
        StringBuffer result = logBuffer;
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Logs the result, lets handleLoader act on it, and then, unless reportEnabled is on,
     * publishes an empty-chain message to observers or asks onNoLoaders whether to reload.
     */
    @Override
    public void loadInternal(AdLoader loader) {
        long countBegin = System.currentTimeMillis();
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoader(loader);
        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSlotState2 extra = new AdSlotState2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.observers.notifyObservers(extra);
                }
            } else {
                onNoLoaders();
            }
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as loadInternal; only the logged line differs, here including the loader's price.
     */
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long countBegin = System.currentTimeMillis();
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice(), dirty);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoader(loader);
        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSlotState2 extra = new AdSlotState2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.observers.notifyObservers(extra);
                }
            } else {
                onNoLoaders();
            }
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Strictly greater ecpm only, so a tie keeps the current loader. Example: 1.2 against 1.2
     * gives false.
     */
    public boolean isHigherPrice(AdLoader loader, AdLoader target) {
        long countBegin = System.currentTimeMillis();
        boolean result = target.getEcpm() > loader.getEcpm();
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Core dispatch for one loader result. An empty chain only caches a valid success. Otherwise
     * successes are counted and then either queued through addLoader, promoted at once, parked in
     * currentLoader, or promoted with pendingRetry set. Failures go to retryWith unless
     * reportEnabled is on.
     */
    public void handleLoader(AdLoader loader) {
        long countBegin = System.currentTimeMillis();
        if (isEmpty()) {
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            // Only a loader that succeeded and has not expired is cached; anything else is dropped
            // without linking.
            if (loader.succeeded && !loader.isExpired()) {
                removeLoader(loader);
                cacheLoader(sourceKey, loader);
                if (isCached()) {
                    adManager.dispatchEvent(sourceKey);
                }
            }
            long elapsed = System.currentTimeMillis() - countBegin;
            if (elapsed > 1713957208665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Relinks primary and backup before the loader is moved, so they reflect the chain as it
        // stood.
        linkLoaders();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(loader.getSourceKey());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(loader.getEcpm());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader.succeeded) {
            evictFromCache(loader);
            // Every success increments the counter before a branch is chosen, so evaluateLoader
            // sees the updated count.
            loaderConfig.increment();
            // After loadAfterDelay has turned reportEnabled on, successes only join loaderList
            // through addLoader, and evaluateLoader is skipped.
            if (reportEnabled) {
                addLoader(loader);
                long elapsed = System.currentTimeMillis() - countBegin;
                if (elapsed > 1713957208665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (isCountChanged()) {
                LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderConfig.getCounter());
                // Drops the pending delayed reload, because a loader is now shown.
                mainHandler.removeCallbacksAndMessages(null);
                shown = true;
                removeLoader(loader);
                cacheLoader(sourceKey, loader);
                prependLoader(loader);
                currentLoader = loader;
                if (isCached()) {
                    adManager.dispatchEvent(sourceKey);
                }
            } else if (pendingRetry || !isChainValidUpTo(loader)) {
                if (currentLoader == null || isHigherPrice(currentLoader, loader)) {
                    currentLoader = loader;
                }
                LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey(), dirty);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader);
                cacheLoader(sourceKey, loader);
            } else {
                mainHandler.removeCallbacksAndMessages(null);
                shown = true;
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader);
                cacheLoader(sourceKey, loader);
                prependLoader(loader);
                LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey(), dirty);
                currentLoader = loader;
                notifyLoaderChanged(loader);
                pendingRetry = true;
                loaderConfig.setPosition(priority);
            }
            // Runs for the three non-reportEnabled success branches to decide whether loading
            // continues.
            evaluateLoader(loader);
            long elapsed = System.currentTimeMillis() - countBegin;
            if (elapsed > 1713957208665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey(), dirty);
        LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderConfig.getCounter());
        // Failures during the reportEnabled phase are only logged.
        if (reportEnabled) {
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            long elapsed = System.currentTimeMillis() - countBegin;
            if (elapsed > 1713957208665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        retryWith(loader);
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used once reportEnabled is on. A non-null loader is cached, filled and kept in loaderList,
     * where loadAfterDelay's search can pick it and onLoadFailed clears it. loadIfEmpty runs in
     * both cases.
     */
    public void addLoader(AdLoader loader) {
        long countBegin = System.currentTimeMillis();
        if (loader != null) {
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey(), dirty);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loader);
            cacheLoader(sourceKey, loader);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tryFillLoader(loader);
            filled = true;
            loaderList.add(loader);
            if (isCached()) {
                adManager.dispatchEvent(sourceKey);
            }
        } else {
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        }
        loadIfEmpty();
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only when hasCycle is true, and the argument does not affect the branch. Below
     * maxLoaders it continues through onLoadSuccess; otherwise it only logs. Example: max 3 with
     * counter 1 continues; counter 3 logs the second message; max 1 with counter 1 logs the third.
     */
    public void evaluateLoader(AdLoader loader) {
        long countBegin = System.currentTimeMillis();
        if (loaderConfig.getCounter() < maxLoaders && hasCycle()) {
            LogHelper.infoSeparated(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderConfig.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadSuccess();
        } else if (hasCycle() && maxLoaders > 1 && loaderConfig.getCounter() >= maxLoaders) {
            LogHelper.infoSeparated(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderConfig.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (hasCycle() && maxLoaders <= 1) {
            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a failed loader. A parked currentLoader is promoted when no retry is pending and the
     * chain is valid up to it, mirroring handleLoader's promote branch. Otherwise, when all
     * loaders are ready and nothing is parked, it cancels the delayed reload, clears the chain and
     * restarts unless reportEnabled is on.
     */
    public void retryWith(AdLoader loader) {
        long countBegin = System.currentTimeMillis();
        if (this.currentLoader != null && !pendingRetry && isChainValidUpTo(this.currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            shown = true;
            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getSourceKey(), dirty);
            prependLoader(this.currentLoader);
            notifyLoaderChanged(this.currentLoader);
            pendingRetry = true;
            loaderConfig.setPosition(priority);
            // Receives the failed loader, but only the counter, maxLoaders and the cycle check
            // matter there.
            evaluateLoader(loader);
            long elapsed = System.currentTimeMillis() - countBegin;
            if (elapsed > 1713957208665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isAllReady() && this.currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            shown = false;
            clearState();
            clearLoaders(true);
            if (!reportEnabled) {
                LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                onLoadSuccess();
            }
        }
        // Runs unless the promote branch returned early.
        loadIfEmpty();
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops queued callbacks first, so a delayed loadAfterDelay cannot run on a released chain,
     * then detaches observers before the base release.
     */
    @Override
    public void release() {
        long countBegin = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (this.observers != null) {
            this.observers.deleteObservers();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, the message carries this chain in its loader field. Otherwise the primary
     * loader is activated and filled, success is posted to the main thread and a source event is
     * dispatched.
     */
    public void notifyLoaderChanged(AdLoader loader) {
        long countBegin = System.currentTimeMillis();
        if (hasObservers()) {
            // The debug line showing maxLoaders and the counter is written only when more than one
            // loader is allowed.
            if (maxLoaders > 1) {
                LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderConfig.getCounter());
            }
            AdSlotState2 extra = new AdSlotState2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            extra.loader = this;
            this.observers.notifyObservers(extra);
        } else {
            final AdLoader primaryLoader = getPrimaryLoader();
            if (primaryLoader != null) {
                primaryLoader.activate();
            }
            tryFillLoader(primaryLoader);

            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

            HandlerExecutor.postToMain(this::notifyLoadSuccess);

            if (adManager != null) {
                adManager.dispatchEvent(sourceKey);
            }
        }
        finishRequest();
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out the same pair that getLoaderQueue picks, so a parent's pair can be returned.
     */
    @Override
    public AdLoaderPair getReporter() {
        long countBegin = System.currentTimeMillis();
        AdLoaderPair result = getLoaderQueue();
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Climbs AbstractLoaderChain parents and returns the nearest ancestor pair that has a primary
     * loader; otherwise it returns this chain's own pair. A parent of any other type stops the
     * climb. Example: when only the grandparent has a primary, a grandchild gets the grandparent's
     * pair.
     */
    public AdLoaderPair getLoaderQueue() {
        long countBegin = System.currentTimeMillis();
        if (parent != null && parent instanceof AbstractLoaderChain) {
            // 父节点已有primary时使用父节点的
            AdLoaderPair parentQueue = ((AbstractLoaderChain) parent).getLoaderQueue();
            if (null != parentQueue.primaryLoader) {
                long elapsed = System.currentTimeMillis() - countBegin;
                if (elapsed > 1713957208665L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentQueue;
            }
        }
        AdLoaderPair result = loaderQueue;
        long elapsed = System.currentTimeMillis() - countBegin;
        if (elapsed > 1713957208665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
