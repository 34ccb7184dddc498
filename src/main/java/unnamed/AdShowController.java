/*
 * Picks which ad loader in this placement's chain gets shown and keeps the chain's head loader
 * current. canShow checks the head loader and, when it is used or expired, swaps in a replacement
 * from findLoader and checks again. showAd starts from the head loader, or from LoaderSelector's
 * first pick when the chain has none, and replaces a used or expired loader. In waterfall or
 * bidding mode it may then return the loader to the cache and promote another before calling show
 * on a copy or on the loader itself. linkLoaders moves a loader into this chain's cache and makes
 * it head, and each public method prints its own run time when that exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * All state used here (loaderList, unitId, bidding, shown, logBuffer, dirty, sourceKey, listener,
 * adManager and the rest) is inherited from AdWaterfall; this class only drives the chain
 * operations it provides.
 */
public class AdShowController extends AdWaterfall {

    public AdShowController(ViewState2 state) {
        super(state);
        // placementName joins decoded fragments with unitId, the state's description and adFormat,
        // using the values the AdWaterfall constructor left in those fields; it prefixes every log
        // line below.
        this.placementName = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.placementName += this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adFormat + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canShow() {
        // Either break out of the labeled block leads to the final return true; falling through it
        // returns false.
        final long currentTimeMillis = System.currentTimeMillis();
        final AdLoader currentLoader = this.getPrimaryLoader();
        checkLoader:
        {
            if (currentLoader != null) {
                // When the head loader is none of cached, preloaded or bidding, the method breaks
                // out and returns true.
                if (!currentLoader.isCached() && !currentLoader.isPreloaded() && !currentLoader.isBidding()) {
                    break checkLoader;
                }
                // A head loader that is neither used nor expired also breaks out and returns true;
                // only a used or expired head reaches the replacement lookup.
                if (!currentLoader.isUsed() && !TimedLoader.isLoaderExpired(currentLoader)) {
                    break checkLoader;
                }
                // The lookup is passed the head loader's bidding flag.
                final AdLoader loader = this.findLoader(currentLoader.isBidding());
                if (loader != null) {
                    LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderInfo(), this.dirty);
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeLoader(currentLoader);
                    this.setHeadLoader(loader);
                    // The replacement is rechecked by recursion, which repeats while each new head
                    // is also used or expired and findLoader keeps returning a loader; it stops
                    // once findLoader returns null.
                    final boolean canShow = this.canShow();
                    // Reports calls that took longer than the threshold
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1713957208682L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return canShow;
                }
            }
            // Reached when there is no head loader, or when the head is used or expired and no
            // replacement was found.
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1713957208682L) {
                System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only through one of the two breaks above.
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1713957208682L) {
            System.out.println(n3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(final Activity context, final int adType) {
        final long currentTimeMillis = System.currentTimeMillis();
        LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.dirty);
        AdLoader adLoader2;
        // adLoader2 tracks the loader that will finally be shown; it starts as the chain's head.
        AdLoader currentLoader = adLoader2 = this.getPrimaryLoader();
        if (currentLoader == null) {
            // With an empty head the selector's first entry is taken; an empty array leaves
            // adLoader null and leads to the error branch near the end.
            final AdLoader[] selectBestLoaders = LoaderSelector.selectBestLoaders(this.unitId, this.adManager, null, true, false);
            AdLoader adLoader = null;
            if (selectBestLoaders.length > 0) {
                adLoader = selectBestLoaders[0];
            }
            if ((adLoader2 = adLoader) != null) {
                // A selected loader marks the chain as shown and becomes its head.
                this.shown = true;
                this.setHeadLoader(adLoader);
                adLoader2 = adLoader;
            }
            else {
                LogHelper.info(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader2 = adLoader;
            }
        }
        AdLoader adLoader3;
        // adLoader3 is the first entry of loaderList, the fallback candidate; it stays null when
        // the list is empty.
        if (this.loaderList.size() > 0) {
            adLoader3 = this.loaderList.get(0);
        }
        else {
            adLoader3 = null;
        }
        if (adLoader2 != null) {
            adLoader2.attachChain(this);
            LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.dirty);
            final boolean loaderUsed = adLoader2.isUsed();
            final boolean loaderExpired = TimedLoader.isLoaderExpired(adLoader2);
            // A used or expired loader is not shown; decode carries the reason, and used wins when
            // both hold.
            if (loaderUsed || loaderExpired) {
                String decode;
                if (loaderUsed) {
                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                else {
                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                LogHelper.infoAndFile(this.logTag, this.placementName + decode + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getLoaderInfo(), this.dirty);
                if (adLoader3 != null) {
                    LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getLoaderInfo(), this.dirty);
                }
                else {
                    // With no list entry, the head is removed and acquireLoader asked for another
                    // with the same bidding flag; getting the same loader back counts as none, so
                    // the recursion below cannot start on the loader just rejected.
                    this.removeLoader(adLoader2);
                    adLoader3 = this.acquireLoader(adLoader2.isBidding(), true);
                    if (adLoader3 == adLoader2) {
                        adLoader3 = null;
                    }
                    if (adLoader3 != null) {
                        LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getLoaderInfo(), this.dirty);
                    }
                }
                // With a replacement the old head is unlinked, the new one made head and showAd
                // recurses; otherwise the old head is marked as failed and a 503 event carrying
                // the reason is dispatched.
                if (adLoader3 != null) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.unlinkLoader(adLoader2, false);
                    this.setHeadLoader(adLoader3);
                    this.showAd(context, adType);
                }
                else {
                    LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.dirty);
                    adLoader2.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + decode);
                    this.dispatchEvent(new ItemInfo3(503, decode));
                }
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1713957208682L) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getLoaderInfo());
            // hasConfig is computed once and passed to getNextLoader or findLoaders, depending on
            // the mode.
            final boolean hasConfig = ExpiryChecker.hasConfig(adLoader2);
            // Waterfall path; the else branch handles bidding.
            if (!this.bidding) {
                // A negative compareLoaders result makes the list's first entry the head and the
                // loader to show.
                if (compareLoaders(adLoader2, adLoader3) < 0) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeLoader(adLoader3);
                    this.setHeadLoader(adLoader3);
                    adLoader2 = adLoader3;
                }
                // When getNextLoader offers another loader, the current one goes back to the cache
                // (if not already cached) with an event on sourceKey, and the offered loader is
                // the one shown.
                final AdLoader nextLoader = this.getNextLoader(adLoader2, hasConfig);
                if (nextLoader != null) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeLoader(adLoader2);
                    this.setHeadLoader(nextLoader);
                    if (!adLoader2.isCached()) {
                        this.cacheLoader(this.sourceKey, adLoader2);
                        this.getAdManager().dispatchEvent(this.sourceKey);
                    }
                    LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoader2 = nextLoader;
                }
                else {
                    // With no next loader and isValid returning true, the show is abandoned: shown
                    // is cleared, the session reported with 1, and the loader cached, or released
                    // if it was already cached; the listener gets -500.
                    if (ExpiryChecker.isValid(adLoader2)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.warn(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.shown = false;
                        EventReporter.reportSession(adLoader2.getSessionId(), 1);
                        if (!adLoader2.isCached()) {
                            this.cacheLoader(this.sourceKey, adLoader2);
                            this.getAdManager().dispatchEvent(this.sourceKey);
                        }
                        else {
                            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoader2.release();
                        }
                        if (this.listener != null) {
                            this.listener.onAdShown(new ItemInfo3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        final long n2 = System.currentTimeMillis() - currentTimeMillis;
                        if (n2 > 1713957208682L) {
                            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // isValid returned false, so the current loader is shown as is.
                    LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            else {
                // findLoaders returns a pair: index 0 is the replacement to show, index 1 is only
                // passed to the status log below.
                final AdLoader[] loaders = this.findLoaders(adLoader2, hasConfig);
                AdLoader selectedLoader = loaders[0];
                final AdLoader adLoader4 = loaders[1];
                // A replacement becomes head; the old head is released if cached, returned to the
                // cache if not, and its session reported when isValid holds.
                if (selectedLoader != null) {
                    if (adLoader2.isCached()) {
                        adLoader2.release();
                    }
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeLoader(adLoader2);
                    this.setHeadLoader(selectedLoader);
                    if (!adLoader2.isCached()) {
                        this.cacheLoader(this.sourceKey, adLoader2);
                        this.getAdManager().dispatchEvent(this.sourceKey);
                    }
                    if (ExpiryChecker.isValid(adLoader2)) {
                        EventReporter.reportSession(adLoader2.getSessionId(), 1);
                    }
                    LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else {
                    // Same abandon steps as the waterfall path when there is no replacement and
                    // isValid returns true.
                    if (ExpiryChecker.isValid(adLoader2)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.warn(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.shown = false;
                        EventReporter.reportSession(adLoader2.getSessionId(), 1);
                        if (!adLoader2.isCached()) {
                            this.cacheLoader(this.sourceKey, adLoader2);
                            this.getAdManager().dispatchEvent(this.sourceKey);
                        }
                        else {
                            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoader2.release();
                        }
                        if (this.listener != null) {
                            this.listener.onAdShown(new ItemInfo3(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        final long n3 = System.currentTimeMillis() - currentTimeMillis;
                        if (n3 > 1713957208682L) {
                            System.out.println(n3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No replacement and isValid false: the current loader itself is shown.
                    selectedLoader = adLoader2;
                }
                // Loader status is logged only when an adManager exists and isBidBelowLimit
                // returns false for the selected loader.
                if (this.adManager != null && !this.adManager.isBidBelowLimit(null, selectedLoader)) {
                    AdLoaderHelper.logLoaderStatus(selectedLoader, adLoader2, adLoader4);
                }
                adLoader2 = selectedLoader;
            }
            // When isBidBelowLimit returns false, a copy built from this chain's context, manager,
            // config, placement and listener is attached here and shown, leaving the original
            // loader in place; with no adManager, or a true result, the loader itself is shown.
            if (this.adManager != null && !this.adManager.isBidBelowLimit(null, adLoader2)) {
                final AdLoader adLoader5 = adLoader2.copy(this.context, this.getAdManager(), this.adConfig, this.placementId, this.listener);
                adLoader5.attachChain(this);
                adLoader5.show(context, adType);
            }
            else {
                adLoader2.show(context, adType);
            }
        }
        else {
            // No loader was available at all: shown is cleared and an error event sent, 509 when
            // the manager has a valid entry for placementId, 500 otherwise.
            LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.dirty);
            this.shown = false;
            int n4;
            String s;
            if (this.getAdManager().hasValidEntry(this.placementId)) {
                n4 = 509;
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            else {
                n4 = 500;
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            this.dispatchEvent(new ItemInfo3(n4, s));
        }
        // Every path that does not return earlier reaches this timing check, including the
        // recursive call and both show calls.
        final long n5 = System.currentTimeMillis() - currentTimeMillis;
        if (n5 > 1713957208682L) {
            System.out.println(n5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adLoader is dereferenced unconditionally and must not be null; adLoader2 may be null.
     * adLoader2 is taken out of whatever chain holds it and cached under sourceKey. adLoader, if
     * not yet cached, is removed from the list, cached and made head; an already cached adLoader
     * leaves the head unchanged.
     */
    @Override
    public void linkLoaders(final AdLoader adLoader, final AdLoader adLoader2) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (adLoader2 != null) {
            if (adLoader2.getChain() != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader2.getChain().removeLoader(adLoader2);
            }
            if (!adLoader2.isCached()) {
                this.cacheLoader(this.sourceKey, adLoader2);
            }
        }
        if (!adLoader.isCached()) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.removeLoader(adLoader);
            this.cacheLoader(this.sourceKey, adLoader);
            this.setHeadLoader(adLoader);
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1713957208682L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
