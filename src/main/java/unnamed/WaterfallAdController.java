/*
 * Chooses and shows an ad from a chain of ad loaders for one placement. showAd hands the work to
 * the static runLoadFlow, which takes the chain's head loader. That loader is replaced when it is
 * used or expired, may give way to a better loader from the chain while being moved to the cache,
 * and is then shown directly or through a copy. When the chain has no loader at all, the call goes
 * to the parent chain or a failure is reported to the listener. canShow applies the same
 * head-loader checks without showing, re-checking after each swap, and both methods work on state
 * inherited from AbstractLoaderChain: loaderList, the head loader, the shown flag, logBuffer and
 * listener.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Adds only show-time selection on top of AbstractLoaderChain; the loader list, head loader,
 * parent chain and listener all come from the superclass.
 */
public class WaterfallAdController extends AbstractLoaderChain {

    public WaterfallAdController(ViewState2 adContext) {
        super(adContext);
        // Built after super(adContext) returns, so unitId and adFormat hold whatever the
        // superclass set by then; every log line below uses this value as its prefix.
        this.placementName = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adFormat + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Picks the loader with the highest level, then the highest priority, then the highest ecpm.
    private static AdLoader pickBestLoader2(List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        // Comparisons are strict, so on a full tie the loader met first in the list is kept, and
        // an empty list returns null. Example: (level 2, priority 1, ecpm 3.0) then (level 2,
        // priority 1, ecpm 5.0) picks the second; a later (level 3, priority 0, ecpm 1.0) then
        // wins on level alone.
        AdLoader bestLoader = null;
        for (AdLoader adLoader : list) {
            if (bestLoader == null) {
                bestLoader = adLoader;
            } else if (bestLoader.getLevel() == adLoader.getLevel()) {
                if (bestLoader.getPriority() == adLoader.getPriority()) {
                    if (bestLoader.getEcpm() < adLoader.getEcpm()) {
                        bestLoader = adLoader;
                    }
                } else if (bestLoader.getPriority() < adLoader.getPriority()) {
                    bestLoader = adLoader;
                }
            } else if (bestLoader.getLevel() < adLoader.getLevel()) {
                bestLoader = adLoader;
            }
        }
        // The elapsed time is printed only when it exceeds the fixed threshold; the same check
        // closes every method in this class.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * Static, so it works on any chain passed in; activity and i are only passed through to show
     * or showAd.
     */
    public static void runLoadFlow(AbstractLoaderChain abstractLoaderChain, Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        Logger2.info(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The best loader is picked from loaderList before anything below changes the list, so it
        // reflects the chain as it was on entry.
        AdLoader currentLoader = abstractLoaderChain.pollLoader2(true);
        AdLoader fallbackLoader = pickBestLoader2(abstractLoaderChain.loaderList);
        if (abstractLoaderChain.loaderList.size() > 0) {
            // Runs before any loader is chosen, whenever the list holds at least one loader.
            abstractLoaderChain.getAdManager().dispatchEvent(abstractLoaderChain.sourceKey);
        }
        if (currentLoader == null) {
            // With no head loader, the selector is asked for loaders for this unitId, and only the
            // first element is used; an empty array leaves currentLoader null. A loader found this
            // way marks the chain as shown and becomes the new head.
            AdLoader[] bestLoaderFromList = LoaderSelector.selectBestLoaders(abstractLoaderChain.unitId, abstractLoaderChain.adManager, null, true, false);
            if (bestLoaderFromList.length > 0) {
                currentLoader = bestLoaderFromList[0];
            }
            if (currentLoader != null) {
                abstractLoaderChain.shown = true;
                abstractLoaderChain.setHeadLoader(currentLoader);
            } else {
                Logger2.info(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (currentLoader != null) {
            // Attaching first means callbacks from this loader reach this chain in every branch
            // below.
            currentLoader.attachChain(abstractLoaderChain);
            Logger2.info(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isUsed = currentLoader.isUsed();
            boolean isLoaderExpired = TimedLoader.isLoaderExpired(currentLoader);
            // A used or expired head cannot be shown, so a replacement is sought. The reason
            // string records which of the two conditions applied; used takes precedence when both
            // are true.
            if (isUsed || isLoaderExpired) {
                String reason = isUsed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger2.info(abstractLoaderChain.logTag, abstractLoaderChain.placementName + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderInfo());
                // The list's best loader is preferred and removed from loaderList so it cannot be
                // picked again. Without one, the current loader is removed and acquireLoader is
                // asked for another loader with the same bidding flag.
                if (fallbackLoader != null) {
                    abstractLoaderChain.loaderList.remove(fallbackLoader);
                    Logger2.infoAndFile(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getLoaderInfo(), abstractLoaderChain.dirty);
                } else {
                    abstractLoaderChain.removeLoader(currentLoader);
                    fallbackLoader = abstractLoaderChain.acquireLoader(currentLoader.isBidding(), true);
                    // Getting the same loader back counts as no replacement, so the failure path
                    // runs instead of retrying the unusable loader.
                    if (fallbackLoader == currentLoader) {
                        fallbackLoader = null;
                    }
                    if (fallbackLoader != null) {
                        Logger2.infoAndFile(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getLoaderInfo(), abstractLoaderChain.dirty);
                    }
                }
                if (fallbackLoader != null) {
                    Logger2.info(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getLoaderInfo());
                    abstractLoaderChain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader is unlinked and the replacement made head before showAd is
                    // called again, so the replacement goes through this same flow and its own
                    // used or expired checks.
                    abstractLoaderChain.unlinkLoader(currentLoader, false);
                    abstractLoaderChain.setHeadLoader(fallbackLoader);
                    abstractLoaderChain.showAd(activity, i);
                } else {
                    Logger2.info(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With nothing to fall back on, the current loader is marked as failed and the
                    // listener gets code 503 with the reason; the method returns without showing
                    // anything.
                    currentLoader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    BidEventListener bidEventListener = abstractLoaderChain.listener;
                    if (bidEventListener != null) {
                        bidEventListener.onAdShown(new ItemInfo3(503, reason));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // From here the head loader is usable, and the code decides whether a better
                // loader should be shown in its place.
                Logger2.debug(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderInfo());
                boolean hasConfig = ExpiryChecker.hasConfig(currentLoader);
                AdLoader targetLoader;
                // Without cacheEnabled, getNextLoader supplies the alternative. When one exists,
                // it becomes head, and the current loader leaves the chain and goes into the cache
                // unless it is already cached, followed by a dispatched event.
                if (!abstractLoaderChain.cacheEnabled) {
                    targetLoader = abstractLoaderChain.getNextLoader(currentLoader, hasConfig);
                    if (targetLoader != null) {
                        abstractLoaderChain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        abstractLoaderChain.removeLoader(currentLoader);
                        abstractLoaderChain.setHeadLoader(targetLoader);
                        if (!currentLoader.isCached()) {
                            abstractLoaderChain.cacheLoader(abstractLoaderChain.sourceKey, currentLoader);
                            abstractLoaderChain.getAdManager().dispatchEvent(abstractLoaderChain.sourceKey);
                        }
                        Logger2.debug(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // No better loader and a current loader that ExpiryChecker reports valid:
                        // the session is reported, and the loader is cached, or released if it was
                        // already cached. Then shown is cleared and the listener gets -500, so
                        // nothing is shown on this path.
                        if (ExpiryChecker.isValid(currentLoader)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            Logger2.warn(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            EventReporter.reportSession(currentLoader.getSessionId(), 1);
                            if (!currentLoader.isCached()) {
                                abstractLoaderChain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                abstractLoaderChain.removeLoader(currentLoader);
                                abstractLoaderChain.cacheLoader(abstractLoaderChain.sourceKey, currentLoader);
                                abstractLoaderChain.getAdManager().dispatchEvent(abstractLoaderChain.sourceKey);
                            } else {
                                Logger2.debug(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                currentLoader.release();
                            }
                            abstractLoaderChain.shown = false;
                            BidEventListener bidEventListener2 = abstractLoaderChain.listener;
                            if (bidEventListener2 != null) {
                                bidEventListener2.onAdShown(new ItemInfo3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713957208686L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        Logger2.debug(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Reached only when no better loader exists and the current one is not
                        // reported valid; the current loader itself is then shown.
                        targetLoader = currentLoader;
                    }
                } else {
                    // findLoaders returns two slots: index 0 is the loader to show and index 1 a
                    // spare used here only for status logging. Either slot may be null.
                    AdLoader[] foundLoaders = abstractLoaderChain.findLoaders(currentLoader, hasConfig);
                    targetLoader = foundLoaders[0];
                    AdLoader spareLoader = foundLoaders[1];
                    if (targetLoader != null) {
                        // Unlike the branch above, a current loader that is already cached is
                        // released before being removed and replaced.
                        if (currentLoader.isCached()) {
                            currentLoader.release();
                        }
                        abstractLoaderChain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        abstractLoaderChain.removeLoader(currentLoader);
                        abstractLoaderChain.setHeadLoader(targetLoader);
                        if (!currentLoader.isCached()) {
                            abstractLoaderChain.cacheLoader(abstractLoaderChain.sourceKey, currentLoader);
                            abstractLoaderChain.getAdManager().dispatchEvent(abstractLoaderChain.sourceKey);
                        }
                        // The session is reported only for a loader that ExpiryChecker reports
                        // valid, after the swap has already happened.
                        if (ExpiryChecker.isValid(currentLoader)) {
                            EventReporter.reportSession(currentLoader.getSessionId(), 1);
                        }
                        Logger2.debug(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // Same handling as the non-cache branch: a valid current loader with no
                        // alternative is cached or released, and the listener gets -500 instead of
                        // a show.
                        if (ExpiryChecker.isValid(currentLoader)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            Logger2.warn(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            EventReporter.reportSession(currentLoader.getSessionId(), 1);
                            if (!currentLoader.isCached()) {
                                abstractLoaderChain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                abstractLoaderChain.removeLoader(currentLoader);
                                abstractLoaderChain.cacheLoader(abstractLoaderChain.sourceKey, currentLoader);
                                abstractLoaderChain.getAdManager().dispatchEvent(abstractLoaderChain.sourceKey);
                            } else {
                                Logger2.debug(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                currentLoader.release();
                            }
                            abstractLoaderChain.shown = false;
                            BidEventListener bidEventListener3 = abstractLoaderChain.listener;
                            if (bidEventListener3 != null) {
                                bidEventListener3.onAdShown(new ItemInfo3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713957208686L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        Logger2.debug(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        targetLoader = currentLoader;
                    }
                    // The null check on the ad manager guards the call; status for the target,
                    // current and spare loaders is logged only when the manager says the target is
                    // not to be shown directly.
                    if (abstractLoaderChain.getAdManager() != null && !abstractLoaderChain.getAdManager().shouldShowDirectly(null, targetLoader)) {
                        AdLoaderHelper.logLoaderStatus(targetLoader, currentLoader, spareLoader);
                    }
                }
                // When the manager says not to show the target directly, a copy built with this
                // chain's context, config, placement and listener is attached and shown, and the
                // target stays as it is in the chain. The target is shown directly when the
                // manager is null or allows it.
                if (abstractLoaderChain.getAdManager() != null && !abstractLoaderChain.getAdManager().shouldShowDirectly(null, targetLoader)) {
                    AdLoader copiedLoader = targetLoader.copy(abstractLoaderChain.context, abstractLoaderChain.getAdManager(), abstractLoaderChain.adConfig, abstractLoaderChain.placementId, abstractLoaderChain.listener);
                    copiedLoader.attachChain(abstractLoaderChain);
                    copiedLoader.show(activity, i);
                } else {
                    targetLoader.show(activity, i);
                }
            }
        } else if (abstractLoaderChain.parent != null) {
            // No loader was found at all; a parent chain, if any, is asked to show instead, and
            // its own flow handles the result.
            Logger2.info(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            abstractLoaderChain.parent.showAd(activity, i);
        } else {
            Logger2.info(abstractLoaderChain.logTag, abstractLoaderChain.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no parent, shown is cleared and the listener gets 509 when the placement has
            // reached its show limit, otherwise 500.
            abstractLoaderChain.shown = false;
            int errorCode;
            String message;
            if (abstractLoaderChain.getAdManager().isShowLimitReached(abstractLoaderChain.placementId)) {
                errorCode = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            BidEventListener bidEventListener4 = abstractLoaderChain.listener;
            if (bidEventListener4 != null) {
                bidEventListener4.onAdShown(new ItemInfo3(errorCode, message));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the same head checks as runLoadFlow but only answers whether an ad could be shown,
     * changing the chain only when it swaps out an unusable head.
     */
    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = pollLoader2(true);
        if (currentLoader != null) {
            // Only cached, preloaded or bidding loaders are tested for being used or expired; any
            // other head loader returns true without that test.
            if (currentLoader.isCached() || currentLoader.isPreloaded() || currentLoader.isBidding()) {
                if (currentLoader.isUsed() || TimedLoader.isLoaderExpired(currentLoader)) {
                    // A replacement with the same bidding flag becomes head, and canShow recurses
                    // to check it. The recursion ends when a head passes or no replacement is
                    // found, which returns false.
                    AdLoader findLoaderByKey = findLoader(currentLoader.isBidding());
                    if (findLoaderByKey != null) {
                        Logger2.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + findLoaderByKey.getLoaderInfo(), this.dirty);
                        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        removeLoader(currentLoader);
                        setHeadLoader(findLoaderByKey);
                        boolean canShow = canShow();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713957208686L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return canShow;
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208686L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208686L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (this.parent != null) {
            boolean canShow2 = this.parent.canShow();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208686L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canShow2;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208686L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        // Delegates to the static flow with this chain. That flow calls showAd again after
        // swapping in a fallback loader, so each swap passes through here once more.
        runLoadFlow(this, activity, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
