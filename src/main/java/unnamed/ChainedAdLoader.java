/*
 * Keeps a chain of ad loaders for one placement, reports the head loader's load result upstream,
 * and at show time swaps out a primary loader that was already shown or has expired. Loading runs
 * loadInternal or onLoaderAdded into startLoad, which sets the requesting flag and posts
 * reportLoaded or reportFailed to the main thread. findLoader, canShow and showAd read that flag
 * and the primary loader, rotating loaders with the base class's poll, acquire, remove and prepend
 * calls. onLoadFailed re-runs the load through loadInBackground. Most methods time their own body
 * and print the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 代表一个“广告链”
 */
public class ChainedAdLoader extends AdLoaderChain {

    /**
     * The constructor builds placementName, the prefix of every log line this chain writes, from
     * adFormat, the view state's description and a level string. this.adFormat is read after
     * super(viewState2), so it holds whatever the base constructor left there.
     */
    public ChainedAdLoader(ViewState2 viewState2) {
        super(viewState2);
        String defaultLevel = StringCipher.decrypt(new byte[]{}, new byte[]{});
        // The level text depends on AdChainConfig.isEnabled(). When the flag is off, the default
        // text decrypted just above is reused.
        String level = AdChainConfig.isEnabled()
                ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : defaultLevel;
        placementName = StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.adFormat +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + viewState2.getDescription() +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.adFormat +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                level + StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 通知上游，广告链加载成功
     */
    private void reportLoaded() {
        // Runs on the main thread because startLoad posts it there. It logs the success and then
        // calls onAdLoaded. With no listener set, the log line is the only effect.
        long curTime = System.currentTimeMillis();
        LogHelper.infoAndFile(this.logTag, this.placementName +
                StringCipher.decrypt(new byte[]{}, new byte[]{}), this.dirty);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long totalTime = System.currentTimeMillis() - curTime;
        if (totalTime > 1713957208684L) {
            System.out.println(totalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知上游，广告加载失败
     */
    private void reportFailed() {
        // The failure counterpart of reportLoaded, also posted to the main thread by startLoad. It
        // passes one fixed message to onAdFailed and writes no log line of its own.
        long currentTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdFailed(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long totalTime = System.currentTimeMillis() - currentTime;
        if (totalTime > 1713957208684L) {
            System.out.println(totalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以当前加载器重新走一遍加载流程
     */
    private void loadInBackground() {
        // Re-runs the load flow for the current headLoader by passing it to onLoaderAdded, which
        // calls startLoad. If headLoader is null, onLoaderAdded returns at once and nothing is
        // reported.
        long startTime = System.currentTimeMillis();
        onLoaderAdded(headLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208684L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将一个广告加载器加入广告链
     */
    private void attachLoader(AdLoader adPlan) {
        // Makes adPlan both head and tail, a chain of one. It only rewires the loader when its
        // callback is not already a ChainedAdLoader.
        long startTime = System.currentTimeMillis();
        this.headLoader = adPlan;
        this.tailLoader = adPlan;
        // 已挂在广告链上的加载器不重复订阅
        if (adPlan.getCallback() == null || !(adPlan.getCallback() instanceof ChainedAdLoader)) {
            this.logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // removeLoader may change headLoader and tailLoader, so the next two lines point them
            // at adPlan again. setCallback then routes adPlan's load events to this chain.
            removeLoader(adPlan);
            this.headLoader = adPlan;
            this.tailLoader = adPlan;
            adPlan.setCallback(this);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208683L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建ChainedAdLoader，并挂接传入的加载器
     */
    public static ChainedAdLoader create(ViewState2 viewState2,
                                         AdLoader adPlan) {
        long curTime = System.currentTimeMillis();
        // A new chain is created for each call. The loader is attached through the base class's
        // setHeadLoader, not through attachLoader, so its callback is not changed here.
        ChainedAdLoader adPlanChain = new ChainedAdLoader(viewState2);
        adPlanChain.setHeadLoader(adPlan);
        long duration6 = System.currentTimeMillis() - curTime;
        if (duration6 > 1713957208683L) {
            System.out.println(duration6 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adPlanChain;
    }

    /**
     * 根据加载器的加载结果通知上游
     */
    private void startLoad(AdLoader planItem) {
        // Turns a loader's finished state into one upstream report. If the chain is empty, it
        // returns without a report, so the listener gets neither onAdLoaded nor onAdFailed.
        // Otherwise planItem.loaded picks the branch: true sets requesting and posts reportLoaded,
        // false clears requesting and posts reportFailed. The requesting flag decides whether
        // findLoader can return anything and which branch showAd takes.
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208683L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (planItem.loaded) {
            this.requesting = true;
            // primaryInfo stays empty when there is no primary loader, so the second log line is
            // still written, just without loader details.
            String primaryInfo = "";
            AdLoader primaryLoader = getPrimaryLoader();
            if (primaryLoader != null) {
                primaryInfo = StringCipher.decrypt(new byte[]{}, new byte[]{}) + primaryLoader.getSourceName() +
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + primaryLoader.getDesc() +
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                        primaryLoader.getPositionInfo() + StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            LogHelper.infoAndFile(this.logTag, this.placementName +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                    planItem.getName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + planItem.getDesc() +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + planItem.getDesc(), this.dirty);
            LogHelper.infoAndFile(this.logTag, this.placementName +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + primaryInfo, this.dirty);
            // The listener is notified later, on the main thread, so startLoad returns before
            // onAdLoaded runs, whatever thread called it.
            HandlerExecutor.postToMain(this::reportLoaded);
        } else {
            this.requesting = false;
            HandlerExecutor.postToMain(this::reportFailed);
        }
        long session = System.currentTimeMillis() - startTime;
        if (session > 1713957208684L) {
            System.out.println(session + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadInternal(AdLoader adPlan) {
        // Logs the loader's name and description, then delegates to startLoad. Unlike
        // onLoaderAdded it has no null check, so adPlan must be non-null: getName is called on it
        // first.
        long startTime = System.currentTimeMillis();
        LogHelper.infoAndFile(this.logTag, this.placementName +
                StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                adPlan.getName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                adPlan.getDesc() + StringCipher.decrypt(new byte[]{}, new byte[]{}), this.dirty);
        startLoad(adPlan);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713957208683L) {
            System.out.println(totalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(boolean is_from_cache) {
        long startTime = System.currentTimeMillis();
        if (!this.requesting) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1713957208683L) {
                System.out.println(totalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (this.headLoader != null) {
            AdLoader tail = this.headLoader.getTail();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208683L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return tail;
        }
        // Without the cache flag there is no pool lookup, even though the chain is requesting.
        if (!is_from_cache) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1713957208683L) {
                System.out.println(duration2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A loader polled from the pool is put at the front of the chain. The value returned is
        // whatever getPrimaryLoader reports after that prepend.
        AdLoader nextLoader = pollLoader(false);
        if (nextLoader != null) {
            LogHelper.infoAndFile(this.logTag, this.placementName +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + nextLoader.getDesc(), this.dirty);
            prependLoader(nextLoader);
            AdLoader primaryLoader = getPrimaryLoader();
            long totalTime2 = System.currentTimeMillis() - startTime;
            if (totalTime2 > 1713957208683L) {
                System.out.println(totalTime2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return primaryLoader;
        }
        long totalTime3 = System.currentTimeMillis() - startTime;
        if (totalTime3 > 1713957208683L) {
            System.out.println(totalTime3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onLoadSuccess() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713957208683L) {
            System.out.println(totalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFailed() {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208683L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.info(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                this.headLoader.getDesc());
        // The retry goes through loadInBackground on the main thread and ends in startLoad. If the
        // head is still not loaded, startLoad posts reportFailed.
        HandlerExecutor.runOnMain(this::loadInBackground,
                false);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1713957208683L) {
            System.out.println(duration2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoLoaders() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208683L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        AdLoader primaryLoader = getPrimaryLoader();
        if (primaryLoader == null) {
            long totalTime2 = System.currentTimeMillis() - startTime;
            if (totalTime2 > 1713957208683L) {
                System.out.println(totalTime2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if ((primaryLoader.isRequesting() || primaryLoader.isFilled() ||
                primaryLoader.isBidding()) && (primaryLoader.isShown() ||
                !ExpiryChecker.isValid(primaryLoader))) {
            // 主加载位不可展示，尝试换上补位
            AdLoader nextLoader = pollLoader(primaryLoader.isBidding());
            if (nextLoader != null) {
                LogHelper.infoAndFile(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                        nextLoader.getDesc(), this.dirty);
                this.logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The stale primary is removed before the replacement is prepended, so the
                // recursive canShow checks the new loader. The recursion stops once pollLoader
                // returns null.
                removeLoader(primaryLoader);
                prependLoader(nextLoader);
                boolean can_show = canShow();
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1713957208683L) {
                    System.out.println(totalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return can_show;
            }
            long totalTime3 = System.currentTimeMillis() - startTime;
            if (totalTime3 > 1713957208683L) {
                System.out.println(totalTime3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1713957208683L) {
            System.out.println(duration3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity, int mEffectiveUIChanging) {
        long startTime = System.currentTimeMillis();
        LogHelper.infoAndFile(this.logTag, this.placementName +
                StringCipher.decrypt(new byte[]{}, new byte[]{}), this.dirty);
        if (this.requesting) {
            AdLoader primaryLoader = getPrimaryLoader();
            if (primaryLoader == null) {
                // With no primary, the 506 result goes to the listener only when the manager's
                // flag is set and a listener exists. In every other case, including flag set but
                // listener null, it falls through to dispatching 509.
                if (this.getAdManager() != null && this.getAdManager().isFlag8Set()) {
                    if (this.listener != null) {
                        this.listener.onAdShown(new ItemInfo3(506,
                                StringCipher.decrypt(new byte[]{}, new byte[]{})));
                        long totalTime2 = System.currentTimeMillis() - startTime;
                        if (totalTime2 > 1713957208683L) {
                            System.out.println(totalTime2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                LogHelper.infoAndFile(this.logTag, this.placementName +
                        StringCipher.decrypt(new byte[]{}, new byte[]{}), this.dirty);
                dispatchEvent(new ItemInfo3(509, StringCipher.decrypt(new byte[]{}, new byte[]{})));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713957208683L) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Rebinds the primary's callback to this chain before any show, so its later events
            // come back here even if it was attached elsewhere.
            primaryLoader.setCallback(this);
            LogHelper.infoAndFile(this.logTag, this.placementName +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}), this.dirty);
            boolean alreadyShown = primaryLoader.isShown();
            boolean expired = !ExpiryChecker.isValid(primaryLoader);
            AdLoader newLoader = null;
            // The reason text records which condition held. Shown is checked first, so a loader
            // that is both shown and expired is logged as shown.
            if (alreadyShown || expired) {
                String reason = (alreadyShown)
                        ? StringCipher.decrypt(new byte[]{}, new byte[]{})
                        : StringCipher.decrypt(new byte[]{}, new byte[]{});
                LogHelper.infoAndFile(this.logTag, this.placementName + reason +
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + primaryLoader.getDesc(), this.dirty);
                removeLoader(primaryLoader);
                AdLoader acquire_loader = acquireLoader(primaryLoader.isBidding(), true);
                // acquireLoader may hand back the loader just removed. Treating that as no
                // replacement stops showAd from recursing straight back into the same shown or
                // expired loader.
                if (acquire_loader == primaryLoader) {
                    acquire_loader = null;
                }
                if (acquire_loader != null) {
                    LogHelper.infoAndFile(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                            acquire_loader.getDesc(), this.dirty);
                    this.logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    unlinkLoader(primaryLoader, false);
                    prependLoader(acquire_loader);
                    // The recursive call re-checks the new primary from the top. The chain keeps
                    // swapping until it finds a usable loader or acquireLoader has none left.
                    showAd(activity, mEffectiveUIChanging);
                } else {
                    LogHelper.infoAndFile(this.logTag, this.placementName +
                            StringCipher.decrypt(new byte[]{}, new byte[]{}), this.dirty);
                    // With no replacement, the primary is marked failed either way. The
                    // flag-and-listener case reports 506 to the listener. Otherwise 503 is
                    // dispatched, carrying the same reason that was added to the failure text.
                    if (this.getAdManager() != null && this.getAdManager().isFlag8Set() && this.listener != null) {
                        primaryLoader.markFailed(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        this.listener.onAdShown(new ItemInfo3(506, StringCipher.decrypt(new byte[]{}, new byte[]{})));
                        long totalTime4 = System.currentTimeMillis() - startTime;
                        if (totalTime4 > 1713957208683L) {
                            System.out.println(totalTime4 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    primaryLoader.markFailed(StringCipher.decrypt(new byte[]{}, new byte[]{}) + reason);
                    dispatchEvent(new ItemInfo3(503, reason));
                }
                long totalTime3 = System.currentTimeMillis() - startTime;
                if (totalTime3 > 1713957208683L) {
                    System.out.println(totalTime3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.debug(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                    primaryLoader.getDesc());
            // The hasConfig result is not otherwise used here: it is passed as the second argument
            // to getNextLoader or findLoaders.
            boolean unused = ExpiryChecker.hasConfig(primaryLoader);
            if (!this.cacheEnabled) {
                // In non-cache mode a better candidate replaces the primary. The old primary is
                // cached under sourceKey and the manager is notified, but only if it is no longer
                // requesting.
                newLoader = getNextLoader(primaryLoader, unused);
                if (newLoader != null) {
                    this.logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    removeLoader(primaryLoader);
                    prependLoader(newLoader);
                    if (!primaryLoader.isRequesting()) {
                        cacheLoader(sourceKey, primaryLoader);
                        getAdManager().dispatchEvent(this.sourceKey);
                    }
                    LogHelper.debug(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                            newLoader.getLoaderInfo() + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                            primaryLoader.getLoaderInfo() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    // With no candidate and a still-valid primary, showing is abandoned. Any
                    // pending request is cancelled, the session is reported, requesting is cleared
                    // and the listener gets -500. Clearing requesting sends later showAd calls to
                    // the final else branch, and makes findLoader return null until the next
                    // successful load.
                    if (ExpiryChecker.isValid(primaryLoader)) {
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        LogHelper.warn(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (primaryLoader.isRequesting()) {
                            LogHelper.debug(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            primaryLoader.cancelRequest();
                        }
                        EventReporter.reportSession(primaryLoader.getSessionId(), 1);
                        this.requesting = false;
                        if (this.listener != null) {
                            this.listener.onAdShown(new ItemInfo3(-500,
                                    StringCipher.decrypt(new byte[]{}, new byte[]{})));
                        }
                        long totalTime = System.currentTimeMillis() - startTime;
                        if (totalTime > 1713957208683L) {
                            System.out.println(totalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.debug(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    newLoader = primaryLoader;
                }
            } else {
                // findLoaders returns a pair: index 0 is the loader to show, index 1 a backup used
                // only in the bid-limit status log below.
                AdLoader[] found = findLoaders(primaryLoader, unused);
                newLoader = found[0];
                AdLoader backupLoader = found[1];
                if (newLoader != null) {
                    // In cache mode the old primary's pending request is cancelled before the
                    // swap, which the non-cache branch does not do. So here a cancelled primary is
                    // cached as soon as isRequesting turns false.
                    if (primaryLoader.isRequesting()) {
                        primaryLoader.cancelRequest();
                    }
                    this.logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    // content_loader keeps a reference to the old primary after removeLoader, so
                    // it can still be cached, session-reported and logged.
                    AdLoader content_loader = primaryLoader;
                    removeLoader(primaryLoader);
                    prependLoader(newLoader);
                    if (!content_loader.isRequesting()) {
                        cacheLoader(sourceKey, content_loader);
                        getAdManager().dispatchEvent(this.sourceKey);
                    }
                    if (ExpiryChecker.isValid(content_loader)) {
                        EventReporter.reportSession(content_loader.getSessionId(), 1);
                    }
                    LogHelper.debug(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                            newLoader.getLoaderInfo() + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                            content_loader.getLoaderInfo() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    if (ExpiryChecker.isValid(primaryLoader)) {
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        LogHelper.warn(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (primaryLoader.isRequesting()) {
                            LogHelper.debug(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            primaryLoader.cancelRequest();
                        }
                        EventReporter.reportSession(primaryLoader.getSessionId(), 1);
                        this.requesting = false;
                        if (this.listener != null) {
                            this.listener.onAdShown(new ItemInfo3(-500,
                                    StringCipher.decrypt(new byte[]{}, new byte[]{})));
                        }
                        long totalTime2 = System.currentTimeMillis() - startTime;
                        if (totalTime2 > 1713957208683L) {
                            System.out.println(totalTime2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.debug(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    newLoader = primaryLoader;
                }
                // The status log is written only when a manager exists and the bid is not below
                // its limit, the same case that leads to the recreate path below.
                if (this.adManager != null && !this.adManager.isBidBelowLimit(null, newLoader)) {
                    AdLoaderHelper.logLoaderStatus(newLoader, primaryLoader, backupLoader);
                }
            }
            // A missing manager, or a bid under the limit, hands newLoader to reportLoaderEvent.
            // Otherwise a new loader is built from newLoader with this chain's context, manager,
            // config, placement and listener. It is bound to this chain and shown directly.
            if (this.adManager == null || this.adManager.isBidBelowLimit(null, newLoader)) {
                reportLoaderEvent(newLoader);
            } else {
                AdLoader adPlanItem = newLoader.recreate(this.context,
                        this.getAdManager(),
                        this.adConfig,
                        this.placementId, this.listener);
                adPlanItem.setCallback(this);
                adPlanItem.show(activity, mEffectiveUIChanging);
            }
        } else {
            // Reached when the last load did not succeed, or after a -500 abort cleared
            // requesting. Nothing is shown and -500 is dispatched.
            LogHelper.infoAndFile(this.logTag, this.placementName +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}), this.dirty);
            dispatchEvent(new ItemInfo3(-500, StringCipher.decrypt(new byte[]{}, new byte[]{})));
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713957208683L) {
            System.out.println(totalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderAdded(AdLoader adPlanItem) {
        long startTime = System.currentTimeMillis();
        if (adPlanItem == null) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1713957208683L) {
                System.out.println(totalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.infoAndFile(this.logTag, this.placementName + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                adPlanItem.getName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) +
                adPlanItem.getDesc() + StringCipher.decrypt(new byte[]{}, new byte[]{}), this.dirty);
        startLoad(adPlanItem);
        long session = System.currentTimeMillis() - startTime;
        if (session > 1713957208683L) {
            System.out.println(session + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
