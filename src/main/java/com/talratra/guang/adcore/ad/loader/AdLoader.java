/*
 * Keeps one ad source's load, show, cache and bid state in public flags and fields, and exposes
 * many alias getters over the same few values. Loading runs beginLoad, then startLoading, then the
 * adapter's loadAd. The adapter answers through onLoadSucceeded, onLoadFailed or the wrapping
 * listener, and each failure moves on to the next loader until the chain ends, where the listener
 * hears onAdFailed. Loaders link through next and prev, and the walks stop at null or on returning
 * to their start. The price comes from a set bid or the item's configured ecpm, and copy clones a
 * loaded loader for another position's controller.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.Observer;

import unnamed.AdLoadController2;
import unnamed.AdLoaderChain;
import unnamed.AdSourceConfig;
import unnamed.ItemRecord;
import unnamed.Order;
import unnamed.PlaceLookup;
import unnamed.AdBaseController;
import unnamed.AdEvent2;
import unnamed.AdListener;
import unnamed.BidEventListener;
import unnamed.ItemInfo3;
import unnamed.CardState;
import unnamed.ContentHolder;
import unnamed.LogHelper;

/**
 * One ad source's loader for one ad position: it loads and shows one ad of its network, knows its
 * price (ecpm), priority and load state, and is a node of the loader chain of its position (next / prev).
 * The network adapters extend it and implement the load, show and destroy steps.
 */
public abstract class AdLoader implements Cloneable {

    // load states (getLoadState): smaller is better
    public static final int LOAD_STATE_READY = 0;
    public static final int LOAD_STATE_LOADING = 1;
    public static final int LOAD_STATE_IDLE = 2;
    public static final int LOAD_STATE_FAILED = 3;

    public Context context;
    /**
     * application and appContext are filled by the constructor from context, never set again here.
     */
    public Application application;
    public Context appContext;
    public AdBaseController adController;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    public PositionConfigBean positionConfig;
    public AdListener adListener;
    /**
     * listener holds the same wrapped object as adListener; container and adInfo below are the
     * same CardState as cardState.
     */
    public AdListener listener;
    public CardState cardState;
    public CardState container;
    public CardState adInfo;

    /** the app's ad position this loader serves */
    public String positionId;
    /** the network's code (slot) id of this source */
    public String placementId;
    /** the code id under the names the network adapters use */
    public String codeId;
    /**
     * All of these start as placementId; within this class only slotId and sourceId are
     * reassigned, by their setters and bindSession.
     */
    public String posId;
    public String adUnitId;
    public String adCodeId;
    public String appSid;
    public String adPositionId;
    public String adSlot;
    public String adId;
    public String sourceId;
    public String positionKey;
    public String adName;
    public String sourceKey;
    public String loaderName;
    public String logTag;
    public String tag;
    public String TAG;
    public String adTag;
    public String sessionId;
    public String slotId;
    public String requestId;

    public int status;
    public int priority;
    public int weight;
    /**
     * All three start at -1; chainIndex is what getIndex, getOrder, getLoadIndex and getPackId
     * return, and resetCache puts cacheIndex back to -1.
     */
    public int rankIndex = -1;
    public int chainIndex = -1;
    public int cacheIndex = -1;
    /**
     * Null means no price has been set, so getEcpm falls back to the item's configured price;
     * reset puts it back to null.
     */
    public Double ecpm;
    /**
     * setBidPrice writes both bidPrice and ecpm, so a bid becomes the price getEcpm returns.
     */
    public double bidPrice;
    public int bidFlag;
    public int peerBidFlag;

    /**
     * Both start true; canLoad needs both plus not destroyed, and setRiskFlagged(true) clears
     * enabled.
     */
    public boolean enabled = true;
    public boolean usable = true;
    public boolean showCountLimited;
    /**
     * The state queries (isLoading, isLoaded, isFailed, getLoadState) read only loadStarted,
     * loadFinished and loadSucceeded; the other load flags are written alongside them.
     */
    public boolean loadStarted;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean loadCompleted;
    public boolean succeeded;
    public boolean loaded;
    public boolean ready;
    public boolean failed;
    public boolean bidFailed;
    public boolean consumed;
    public boolean skipped;
    public boolean canFallback;
    public boolean shown;
    public boolean used;
    public boolean cached;
    public boolean clicked;
    public boolean destroyed;
    public boolean timedOut;
    public boolean riskFlagged;
    /** the loader is cached for later (the waterfall keeps it instead of showing it now) */
    public boolean l11l1Iil;
    /** the loader has been handed to a show */
    public boolean iIIIi1I;
    /**
     * Set by the method of the same name to the lower loader's ecpm at that moment, or 0 for a
     * null loader.
     */
    public double iIIIIii;

    public String failMessage;
    public String showErrorMessage;
    public long requestTime;
    public long loadStartMillis;
    public long loadEndMillis;
    public long cacheTime;
    /**
     * Minutes; 0 or less makes getCacheMinutes use 30.
     */
    public int expireTime;
    public int shareCount;

    /**
     * The chain links: detach and destroyChain rewrite them, and the walks below stop on null or
     * on coming back to the start.
     */
    private AdLoader next;
    private AdLoader prev;
    private AdLoader bidLoader;
    private AdLoader fallbackLoader;
    private AdLoader upperLoader;
    private AdLoader lowerLoader;

    public AdLoader(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener adListener, CardState cardState, String positionId) {
        this.context = context;
        // appContext is null when context is, and application is null unless the app context is an
        // Application.
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.application = appContext instanceof Application ? (Application) appContext : null;
        this.adController = adController;
        this.positionConfigItem = positionConfigItem;
        // The given listener is wrapped, so a load reported straight to it marks this loader
        // loaded first; a BidEventListener gets the wrapper that also passes bid events, and null
        // stays null.
        this.adListener = adListener == null ? null
                : adListener instanceof BidEventListener ? new BidStateListener((BidEventListener) adListener)
                : new StateListener(adListener);
        this.listener = this.adListener;
        this.cardState = cardState;
        this.container = cardState;
        this.adInfo = cardState;
        this.positionId = positionId;
        // Without a config item all ids are null, and priority and weight stay 0.
        this.placementId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        this.slotId = placementId;
        this.codeId = placementId;
        this.posId = placementId;
        this.adUnitId = placementId;
        this.adCodeId = placementId;
        this.appSid = placementId;
        this.adPositionId = placementId;
        this.adSlot = placementId;
        this.adId = placementId;
        this.sourceId = placementId;
        this.positionKey = positionId;
        this.adName = adController != null ? adController.getAdName() : null;
        // Joins the controller's ad name and the id with no separator; e.g. name "A" and id "123"
        // give "A123", and with no controller and a null id the key is the text "null".
        this.sourceKey = (adController != null ? adController.getAdName() : "") + placementId;
        // The runtime subclass's simple name, so each adapter logs under its own class name; an
        // anonymous subclass gives an empty name.
        this.loaderName = getClass().getSimpleName();
        this.logTag = loaderName;
        this.tag = logTag;
        this.TAG = logTag;
        this.adTag = positionId;
        if (positionConfigItem != null) {
            this.priority = positionConfigItem.getPriorityS();
            this.weight = positionConfigItem.getWeightL();
        }
    }

    // ---- the steps a network adapter implements

    /** Starts this network's request for the ad. */
    protected abstract void loadAd();

    /** Shows the loaded ad in the activity. */
    protected abstract void showAd(Activity activity);

    /** Releases the network's ad. */
    public void destroy() {
        // Sets the flag that isReady, canLoad and isValid read, so a destroyed loader is neither
        // loaded nor shown again through these methods.
        destroyed = true;
    }

    /** The kind of ad this source gives; adapters that know it say so. */
    public AdSourceType getAdSourceType() {
        // OTHER makes isExpressAd and isRewardAd false unless an adapter overrides this.
        return AdSourceType.OTHER;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    /** The network's own ad object, for the ad info report; null where the network gives none. */
    public Object getAdInfoObject() throws Throwable {
        return null;
    }

    public void collectAdInfo() {
    }

    public boolean isAvailable() {
        // Feeds isEligible together with canLoad.
        return true;
    }

    public boolean canLoad() {
        return enabled && usable && !destroyed;
    }

    // ---- load and show

    /** Starts the load once: the chain calls it when this loader's turn comes. */
    public void beginLoad() {
        // The flag blocks a second start; e.g. when loadNext and onStart both reach the same
        // loader, only the first call loads. stopLoad and reset clear it to allow another start.
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        startLoading();
    }

    /** Starts this loader's request; answers the chain it loads in. */
    public AdLoaderChain startLoading() {
        // This method has no guard of its own, so a direct call restarts the load and clears the
        // earlier result flags.
        loadStarted = true;
        loadFinished = false;
        loadSucceeded = false;
        failed = false;
        // Load times use uptimeMillis while cacheTime uses elapsedRealtime, so the load duration
        // leaves out deep sleep and the expiry check counts it.
        loadStartMillis = SystemClock.uptimeMillis();
        LogHelper.debug(logTag, loaderName + positionId + placementId);
        // A loader that cannot load fails at once with its last failMessage, which passes the turn
        // to the next loader.
        if (!canLoad()) {
            onLoadFailed(-1, failMessage);
            return chain;
        }
        // An exception from the adapter's loadAd becomes a failure with its message instead of
        // escaping, so the chain goes on.
        try {
            loadAd();
        } catch (Throwable e) {
            onLoadFailed(-1, e.getMessage());
        }
        return chain;
    }

    public void startRequest() {
        beginLoad();
    }

    /** The adapter's answer: the ad is loaded. */
    public void onLoadSucceeded() {
        // When adListener is the wrapper, its onAdLoaded calls markLoaded again, which only
        // rewrites the same flags and times.
        markLoaded();
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    private void markLoaded() {
        loadFinished = true;
        loadCompleted = true;
        loadSucceeded = true;
        succeeded = true;
        loaded = true;
        ready = true;
        failed = false;
        loadEndMillis = SystemClock.uptimeMillis();
        // Starts the expiry clock that isExpired measures against.
        cacheTime = SystemClock.elapsedRealtime();
    }

    /**
     * The network adapters report a filled load straight to the listener they were given (all loaders of a
     * position share the chain's one): the loader marks itself loaded before the listener hears of it.
     */
    private class StateListener implements AdListener {
        final AdListener target;

        StateListener(AdListener target) {
            this.target = target;
        }

        public void onAdLoaded() {
            markLoaded();
            target.onAdLoaded();
        }

        public void onAdImpression() {
            target.onAdImpression();
        }

        public void onAdPaused() {
            target.onAdPaused();
        }

        public void onAdRequested() {
            target.onAdRequested();
        }

        public void onAdReward() {
            target.onAdReward();
        }

        public void onAdStarted() {
            target.onAdStarted();
        }

        public void onAdClicked() {
            target.onAdClicked();
        }

        public void onAdClosed() {
            target.onAdClosed();
        }

        public void onAdFailed(String reason) {
            target.onAdFailed(reason);
        }

        public void onSkippedVideo() {
            target.onSkippedVideo();
        }
    }

    private class BidStateListener extends StateListener implements BidEventListener {
        /**
         * Only BidEventListener targets reach this constructor, so the casts in the methods below
         * always hold.
         */
        BidStateListener(BidEventListener target) {
            super(target);
        }

        public void onLoadFailed(AdEvent2 event) {
            ((BidEventListener) target).onLoadFailed(event);
        }

        public void onAdLoaded2(ItemInfo3 info) {
            ((BidEventListener) target).onAdLoaded2(info);
        }

        public void onAdShown(ItemInfo3 info) {
            ((BidEventListener) target).onAdShown(info);
        }
    }

    /** The adapter's answer: the load failed. */
    public void onLoadFailed(int code, String message) {
        // Every failure path (cannot load, adapter error, timeout) ends here, and each one moves
        // the chain on.
        loadFinished = true;
        loadCompleted = true;
        loadSucceeded = false;
        succeeded = false;
        loaded = false;
        ready = false;
        failed = true;
        failMessage = message;
        loadEndMillis = SystemClock.uptimeMillis();
        LogHelper.warn(logTag, loaderName + code + message);
        loadNext();
    }

    public void markFailed(String message) {
        onLoadFailed(-1, message);
    }

    public void handleFailure(String message) {
        onLoadFailed(-1, message);
    }

    public void markTimeout() {
        timedOut = true;
        // timedOut is set even after the load has finished, but only an unfinished load becomes a
        // failure with code -2; e.g. a timeout after success leaves the ad ready.
        if (!loadFinished) {
            onLoadFailed(-2, failMessage);
        }
    }

    /** Hands the load on to the next loader of the chain when this one could not fill. */
    public void loadNext() {
        // With a next loader, the listener hears nothing of this failure; only the last loader
        // reports onAdFailed, with its own failMessage. A next loader that already started is
        // skipped by beginLoad's guard, so the walk stops there.
        if (next != null) {
            next.beginLoad();
        } else if (adListener != null) {
            adListener.onAdFailed(failMessage);
        }
    }

    public void stopLoad() {
        // Clears only the started flag of an unfinished load, so a later beginLoad may start it
        // again; a finished load keeps its result.
        if (!loadFinished) {
            loadStarted = false;
        }
    }

    public void cancelRequest() {
        stopLoad();
    }

    public void show(Activity activity, int showFrom) {
        show(activity, showFrom, false);
    }

    public void show(Activity activity, int showFrom, boolean copied) {
        // A loader that is not loaded, already used or destroyed reports a show failure instead.
        // The flags are set before showAd, so a second show call fails.
        if (!isReady()) {
            markShowFailed(failMessage);
            return;
        }
        used = true;
        shown = true;
        consumed = true;
        showAd(activity);
    }

    public void markShowFailed(String message) {
        showErrorMessage = message;
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public void release() {
        destroy();
    }

    // ---- states

    public boolean isLoading() {
        return loadStarted && !loadFinished;
    }

    public boolean isLoaded() {
        return loadFinished && loadSucceeded;
    }

    public boolean isReady() {
        // Loaded, not yet shown and not destroyed; this is what show requires.
        return isLoaded() && !used && !destroyed;
    }

    public boolean isFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean isLoadFailed() {
        return isFailed();
    }

    public boolean isLoadSucceeded() {
        return isLoaded();
    }

    public boolean isSuccess() {
        return isLoaded();
    }

    public boolean isFilled() {
        return isLoaded();
    }

    public boolean isRequesting() {
        return isLoading();
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
    }

    public boolean isUsed() {
        return used;
    }

    public void markUsed() {
        used = true;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void markConsumed() {
        consumed = true;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    public void activate() {
        enabled = true;
    }

    public boolean isValid() {
        // Valid until destroyed or expired, whether or not it ever loaded.
        return !destroyed && !isExpired();
    }

    public boolean isInvalid() {
        return !isValid() || isFailed();
    }

    public boolean isEligible() {
        return canLoad() && isAvailable();
    }

    /** The loaded ad is older than the position's cache time allows. */
    public boolean isExpired() {
        // A cacheTime of 0 means never loaded or reset, and such a loader never expires.
        if (cacheTime == 0L) {
            return false;
        }
        // e.g. with expireTime 0 the limit is 30 × 60 × 1000 = 1,800,000 ms, so an ad loaded 31
        // minutes ago is expired.
        return SystemClock.elapsedRealtime() - cacheTime > getCacheMinutes() * 60L * 1000L;
    }

    public boolean isOutdated() {
        return isExpired();
    }

    public boolean isNotClicked() {
        return !clicked;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    public void setShowCountLimited(boolean showCountLimited) {
        this.showCountLimited = showCountLimited;
    }

    public void setRiskFlagged(boolean riskFlagged) {
        this.riskFlagged = riskFlagged;
        // Flagging disables loading, but clearing the flag does not enable it again; activate does
        // that.
        if (riskFlagged) {
            enabled = false;
        }
    }

    /** 0 loaded and unused, 1 loading, 2 not started, 3 failed or used. */
    public int getLoadState() {
        // Checks run in order, so loaded-and-unused wins over everything else; a loader after
        // reset gives 2.
        if (isLoaded() && !used) {
            return LOAD_STATE_READY;
        }
        if (isLoading()) {
            return LOAD_STATE_LOADING;
        }
        if (!loadStarted) {
            return LOAD_STATE_IDLE;
        }
        return LOAD_STATE_FAILED;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return String.valueOf(getLoadState());
    }

    // ---- price

    /** The price of this source: its bid once it has one, else the position's configured ecpm. */
    public double getEcpm() {
        // e.g. with no bid and revealEcpm 12.5 this gives 12.5; after setBidPrice(20) it gives 20
        // until reset clears ecpm. Without a config item it gives 0.
        if (ecpm != null) {
            return ecpm;
        }
        return positionConfigItem != null ? positionConfigItem.getEcpmPrice() : 0;
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public double getSortValue() {
        return getEcpm();
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
        this.ecpm = bidPrice;
    }

    public void setBidPrice(Double bidPrice) {
        // A null bid becomes a price of 0, unlike ready(null), which changes nothing.
        setBidPrice(bidPrice != null ? bidPrice : 0);
    }

    /** Takes part in a bid at the given price. */
    public void ready(Double bidPrice) {
        if (bidPrice != null) {
            setBidPrice(bidPrice);
        }
    }

    public void updateSlotExpectECPM() {
        // Freezes the current fallback price into ecpm, so later item price changes no longer show
        // and hasBidResult turns true for a bidding loader.
        if (ecpm == null) {
            ecpm = getEcpm();
        }
    }

    public boolean isBidding() {
        return isBiddingEnabled();
    }

    /** A bidding source (the network prices each ad) rather than one at the position's fixed ecpm; adapters that bid say so. */
    public boolean isBiddingEnabled() {
        return false;
    }

    public boolean hasBidResult() {
        // Needs both a bidding adapter and a set ecpm; a price set on a non-bidding loader does
        // not count.
        return isBidding() && ecpm != null;
    }

    public boolean hasBid() {
        return hasBidResult();
    }

    public void setBidFlag(int bidFlag) {
        this.bidFlag = bidFlag;
    }

    public void setPeerBidFlag(int peerBidFlag) {
        this.peerBidFlag = peerBidFlag;
    }

    public void setUpperLoader(AdLoader upperLoader) {
        this.upperLoader = upperLoader;
    }

    public void setLowerLoader(AdLoader lowerLoader) {
        this.lowerLoader = lowerLoader;
    }

    public void onStart() {
        beginLoad();
    }

    public void endBidding() {
        // Clearing bidFlag makes isClientBidding false, so a bidding loader then counts as server
        // bidding.
        bidFlag = 0;
        peerBidFlag = 0;
    }

    /** Tells this (losing) loader which loader won the bid. */
    public void notifyBidLoss(AdLoader winner) {
        // Only records the loss; reset clears it.
        bidFailed = true;
    }

    public void setBidLoader(AdLoader bidLoader) {
        this.bidLoader = bidLoader;
    }

    public void setFallbackLoader(AdLoader fallbackLoader) {
        this.fallbackLoader = fallbackLoader;
        // canFallback follows whether a fallback loader is present.
        this.canFallback = fallbackLoader != null;
    }

    // ---- the chain

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public boolean hasPrevious() {
        return prev != null;
    }

    public AdLoader getTail() {
        // Stops at the last loader before null, or before coming back to this one in a ring; a
        // lone loader is its own tail.
        AdLoader tail = this;
        while (tail.next != null && tail.next != this) {
            tail = tail.next;
        }
        return tail;
    }

    /** The first loader from this one on whose ad is ready. */
    public AdLoader getReadyLoader() {
        // Walks the next links from this loader and stops at null or when the following loader is
        // this one, so a ring is visited once; e.g. in A→B→C with only C ready, A.getReadyLoader()
        // returns C.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isReady()) {
                return loader;
            }
            if (loader.next == this) {
                break;
            }
        }
        return null;
    }

    /** The first loader from this one on that can still load. */
    public AdLoader getAvailableLoader() {
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            // Passes over disabled, failed or used loaders; a loader still loading or not yet
            // started counts as available.
            if (loader.enabled && !loader.isFailed() && !loader.used) {
                return loader;
            }
            if (loader.next == this) {
                break;
            }
        }
        return null;
    }

    public void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }

    public int getIndex() {
        return chainIndex;
    }

    public int getOrder() {
        return chainIndex;
    }

    public int getLoadIndex() {
        return chainIndex;
    }

    public void setCacheIndex(int cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public int getPriorityLevel() {
        return priority;
    }

    public int getLevel() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public void reset() {
        // Clears the load, use and price state so the loader can load again; enabled, the links,
        // the cached flag and the counts stay as they are.
        loadStarted = false;
        loadFinished = false;
        loadSucceeded = false;
        loadCompleted = false;
        succeeded = false;
        loaded = false;
        ready = false;
        failed = false;
        bidFailed = false;
        used = false;
        shown = false;
        consumed = false;
        ecpm = null;
        // With cacheTime back at 0, isExpired reports false until the next load.
        cacheTime = 0L;
    }

    public void detach() {
        // Each neighbour is relinked only if it still points back at this loader, so a stale link
        // does not cut a chain this loader has left; e.g. A⇄B⇄C with B detached leaves A⇄C.
        if (prev != null && prev.next == this) {
            prev.next = next;
        }
        if (next != null && next.prev == this) {
            next.prev = prev;
        }
        next = null;
        prev = null;
    }

    // ---- who and where

    public AdBaseController getAdController() {
        return adController;
    }

    public AdBaseController getController() {
        return adController;
    }

    public AdBaseController getSource() {
        return adController;
    }

    public AdBaseController getAdSource() {
        return adController;
    }

    public AdBaseController getBaseController() {
        return adController;
    }

    public AdBaseController getAdBaseController() {
        return adController;
    }

    public AdBaseController getAdRequest() {
        return adController;
    }

    public AdBaseController getSourceInfo() {
        return adController;
    }

    public AdBaseController getSourceConfig() {
        return adController;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPositionId() {
        return positionId;
    }

    public String getReloadPositionId() {
        return positionId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdId() {
        return placementId;
    }

    public String getSourceId() {
        return placementId;
    }

    public String getCodeId() {
        return placementId;
    }

    public String getUnitId() {
        return placementId;
    }

    public String getAdUnitId() {
        return placementId;
    }

    public String getPosId() {
        return placementId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getCacheKey() {
        return sourceKey;
    }

    public String getUniqueKey() {
        // Plain concatenation, e.g. position "P1" and key "A123" give "P1A123".
        return positionId + sourceKey;
    }

    public String getLoaderId() {
        return sourceKey;
    }

    public String getSourceName() {
        return adController != null ? adController.getAdName() : null;
    }

    public String getName() {
        return loaderName;
    }

    public String getLoaderName() {
        return loaderName;
    }

    public String getLoaderTag() {
        return loaderName;
    }

    public String getAdTag() {
        return adTag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getAdType() {
        // -1 only when there is no item; an item whose type was never set gives 0.
        return positionConfigItem != null ? positionConfigItem.getAdType() : -1;
    }

    public String getAdTypeName() {
        return positionConfigItem != null ? positionConfigItem.getAdTypeName() : null;
    }

    public int getAdPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : -1;
    }

    public int getAdPosType() {
        return getAdPositionType();
    }

    public int getPositionType() {
        return getAdPositionType();
    }

    public String getDesc() {
        return loaderName + sourceKey;
    }

    public String getDescription() {
        return getDesc();
    }

    public String getLoaderInfo() {
        return getDesc() + getEcpm();
    }

    public String getPositionInfo() {
        return positionId + placementId;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    /** Minutes a loaded ad stays valid: the time the chain gave, else 30. */
    public int getCacheMinutes() {
        // e.g. expireTime 10 gives 10, while 0 or -5 gives 30.
        return expireTime > 0 ? expireTime : 30;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getLoadEndMillis() {
        return loadEndMillis;
    }

    public boolean hasActivity() {
        return context instanceof Activity;
    }

    public void beginShare() {
        shareCount = 0;
    }

    public void addShareCount() {
        shareCount++;
    }

    public void logEvent(String content) {
        LogHelper.info(logTag, content);
    }

    // ---- cache and pools

    /** How the ad came: 0 loaded for this request, above 0 taken from a cache (see the cache kinds below). */
    public int cacheType;
    public boolean preferred;
    public boolean preloaded;
    public boolean handled;
    public boolean startupLoad;
    public boolean fromHighEcpmPool;
    public boolean fromTrackedPool;
    public boolean waiting;
    public int cacheCount;
    public int pendingCount;
    public AdLoader cacheParent;
    public ContentHolder contentHolder;

    public int getCacheType() {
        return cacheType;
    }

    public boolean isFromCache() {
        return cacheType > 0;
    }

    public boolean isSecondaryCacheType() {
        return cacheType == 2;
    }

    public boolean isThirdCacheType() {
        return cacheType == 3;
    }

    public boolean isFourthCacheType() {
        return cacheType == 4;
    }

    public boolean isFromPool() {
        return fromHighEcpmPool || fromTrackedPool;
    }

    public boolean isFromHighEcpmPool() {
        return fromHighEcpmPool;
    }

    public boolean isFromTrackedPool() {
        return fromTrackedPool;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public boolean isPreferredLoad() {
        return preferred;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean isStartupLoad() {
        return startupLoad;
    }

    /** A loaded, unused ad may be kept for a later show. */
    public boolean isCacheable() {
        // Expiry is not checked here; isCacheValid adds it.
        return isLoaded() && !used;
    }

    public boolean isCacheValid() {
        // isPrunable is its negation, so a loader that never loaded, or was used, is prunable.
        return isCacheable() && !isExpired();
    }

    public boolean isPrunable() {
        return !isCacheValid();
    }

    public boolean shouldReleaseOnClose() {
        // True only for cacheType 0.
        return !isFromCache();
    }

    public boolean needsCopy() {
        // True for a loader taken from a cache that has already been used.
        return isFromCache() && used;
    }

    public int getCacheCount() {
        return cacheCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public AdLoader getCacheParent() {
        return cacheParent;
    }

    public AdLoader getCacheLoader() {
        // The loader this one was copied from, or this one when it is not a copy.
        return cacheParent != null ? cacheParent : this;
    }

    public void prepareCache() {
        // Each call adds one to cacheCount and sets cached; resetCache clears the flag but leaves
        // the count.
        cacheCount++;
        markCached();
    }

    public void prepareForCache() {
        prepareCache();
    }

    public void refreshCache() {
        // Restarts the expiry clock without touching the load state.
        cacheTime = SystemClock.elapsedRealtime();
    }

    public void resetCache() {
        cached = false;
        cacheIndex = -1;
    }

    public void markWaiting() {
        waiting = true;
    }

    public boolean hasPendingAd() {
        // Needs both markWaiting and a load still running.
        return waiting && isLoading();
    }

    public String getCacheInfo() {
        // Values run together with no separator; e.g. type 2, index 5 and time 1000 give "251000".
        return cacheType + "" + cacheIndex + cacheTime;
    }

    public void setContentHolder(ContentHolder contentHolder) {
        this.contentHolder = contentHolder;
    }

    public ContentHolder getRequest() {
        return contentHolder;
    }

    public void onCacheStart() {
        prepareCache();
    }

    // ---- bidding kinds

    /** The network prices the ad on its server (the app only takes its price). */
    public boolean isServerBidding() {
        // Any bidding loader not marked by a bid flag counts as server bidding.
        return isBidding() && !isClientBidding();
    }

    /** The app compares the prices itself (the upper / lower loaders). */
    public boolean isClientBidding() {
        // Needs a bidding adapter and a non-zero bidFlag; endBidding clears the flag.
        return isBidding() && bidFlag != 0;
    }

    public boolean isRealtimeBid() {
        return isBidding();
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean supportsBidding() {
        return isBiddingEnabled();
    }

    public boolean supportsAsyncLoad() {
        return true;
    }

    public boolean hasBidResponse() {
        return hasBidResult();
    }

    public double getPriceTier() {
        return getEcpm();
    }

    public int getRank() {
        return rankIndex;
    }

    public int getLoadMode() {
        // 1 for a bidding source, 0 for one at the configured price.
        return isBidding() ? 1 : 0;
    }

    public boolean isExpressAd() {
        AdSourceType type = getSourceType();
        return type == AdSourceType.FEED || type == AdSourceType.BANNER || type == AdSourceType.INTERACTION;
    }

    public boolean isRewardAd() {
        AdSourceType type = getSourceType();
        return type == AdSourceType.REWARD_VIDEO || type == AdSourceType.FULL_VIDEO;
    }

    public boolean isStateOne() {
        return getLoadState() == LOAD_STATE_LOADING;
    }

    public boolean isStateTwo() {
        return getLoadState() == LOAD_STATE_IDLE;
    }

    public boolean isStateThree() {
        return getLoadState() == LOAD_STATE_FAILED;
    }

    public int getSourceTypeCode() {
        // The enum ordinal, so the code changes if AdSourceType's constants are reordered.
        return getSourceType() != null ? getSourceType().ordinal() : -1;
    }

    public String getUnitTag() {
        return positionId;
    }

    public int getPackId() {
        return chainIndex;
    }

    public String getGroupId() {
        return positionId;
    }

    public String getModelName() {
        return loaderName;
    }

    public String getLoadInfo() {
        return getLoaderInfo() + getLoadState();
    }

    public void destroyChain() {
        // Next is saved before detaching, since detach clears it. Each later loader's successor is
        // then saved before it is detached and destroyed, and the walk stops at null or on
        // reaching this loader.
        AdLoader loader = next;
        detach();
        destroy();
        while (loader != null && loader != this) {
            AdLoader following = loader.next;
            loader.detach();
            loader.destroy();
            loader = following;
        }
    }

    public AdLoader copyForCache() {
        // Returns this same object with cacheParent set to itself, so getCacheLoader returns it
        // too; no new loader is made.
        cacheParent = this;
        return this;
    }

    public void prepare() {
        reset();
    }

    // ---- the names the waterfall and the show controller use

    public String liilli1iI() {
        return getLoaderName();
    }

    public double illiii1IIl() {
        return getEcpm();
    }

    public double ilIlI11i() {
        return getEcpm();
    }

    public boolean ilili() {
        return isBidding();
    }

    public boolean lIlIIlIl() {
        return isLoaded();
    }

    public boolean lIIii1llII() {
        return isLoading();
    }

    public boolean lIil1i() {
        return isFailed();
    }

    public boolean li1liI() {
        return isUsed();
    }

    public AdLoader Iil1l() {
        return getNext();
    }

    public AdLoader IllIilil() {
        return getReadyLoader();
    }

    public void iIIIIii(AdLoader lowerLoader) {
        // Stores the lower loader's price at this moment; later changes to that loader's ecpm do
        // not update it.
        iIIIIii = lowerLoader != null ? lowerLoader.getEcpm() : 0;
        setLowerLoader(lowerLoader);
    }

    public void liiliiI(AdLoader upperLoader) {
        setUpperLoader(upperLoader);
    }

    public int Iii1ll() {
        return getStatus();
    }

    public void lilli1i1i() {
        // Clears only the started flag of an unfinished load, as stopLoad does.
        stopLoad();
    }

    // ---- the adapters' names for the load's answer and the price

    public void notifyLoadFailed() {
        onLoadFailed(-1, failMessage);
    }

    public void notifyLoadFailed(String message) {
        onLoadFailed(-1, message);
    }

    public void notifyLoadFailure() {
        onLoadFailed(-1, failMessage);
    }

    public void handleLoadFailure() {
        onLoadFailed(-1, failMessage);
    }

    public void setLoadFailMessage(String message) {
        failMessage = message;
    }

    public void recordLoadError(String message) {
        onLoadFailed(-1, message);
    }

    public void reportLoadFailed(String message) {
        onLoadFailed(-1, message);
    }

    public void loadFailed(String message) {
        onLoadFailed(-1, message);
    }

    public void onLoadError(String message) {
        onLoadFailed(-1, message);
    }

    public void notifyLoadError(String message) {
        onLoadFailed(-1, message);
    }

    public void notifyShowFailed(String message) {
        markShowFailed(message);
    }

    public void recordShowError(String message) {
        markShowFailed(message);
    }

    public void applyEcpm(Double ecpm) {
        setEcpm(ecpm);
    }

    // ---- the ad chain: the position controller, chain and statistics record this loader belongs to

    public AdLoadController2 adLoadController;
    /**
     * Holds the controller that held this loader before bindSession or copy moved it to another.
     */
    public AdLoadController2 cacheAdLoadController;
    public AdLoaderChain chain;
    public final ItemRecord itemRecord = new ItemRecord();
    /**
     * bidStatistics is the same object, and every record getter below returns it.
     */
    public final ItemRecord bidStatistics = itemRecord;
    public AdSourceConfig sourceConfig;
    public PlaceLookup.PlaceInfo placeInfo;
    public Order.Dimensions dimensions;

    /** Binds this loader to the position controller of the request it loads for. */
    public void bindSession(AdLoadController2 controller, String slotId) {
        // Moving to a different controller keeps the old one in cacheAdLoadController, while
        // rebinding to the same one keeps the earlier value; e.g. bound to X then Y gives
        // adLoadController Y and cacheAdLoadController X.
        if (adLoadController != null && adLoadController != controller) {
            cacheAdLoadController = adLoadController;
        }
        adLoadController = controller;
        setSlotId(slotId);
        // The record gets placementId here, not the sourceId field, which setSourceId can change.
        itemRecord.setSourceId(placementId);
    }

    /** The source id the chain knows this loader by; its statistics record carries it. */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
        itemRecord.setSourceId(sourceId);
    }

    public AdLoadController2 getAdLoadController() {
        return adLoadController;
    }

    /** The controller that held this loader before another position took it from the cache. */
    public AdLoadController2 getCacheAdLoadController() {
        return cacheAdLoadController;
    }

    public AdLoadController2 getSecondaryConfig() {
        return cacheAdLoadController;
    }

    public ItemRecord getStatistics() {
        return itemRecord;
    }

    public ItemRecord getItemRecord() {
        return itemRecord;
    }

    public ItemRecord getReportRecord() {
        return itemRecord;
    }

    public ItemRecord getReportData() {
        return itemRecord;
    }

    public ItemRecord getRecord() {
        return itemRecord;
    }

    /** This source as the chain's config: its network, slot, name, priority and weight. */
    public AdSourceConfig getAdInfo() {
        // Built once on the first call and kept, so later changes to priority, weight or the
        // source name do not reach it.
        if (sourceConfig == null) {
            sourceConfig = new AdSourceConfig();
            sourceConfig.setSourceType(getSourceType());
            sourceConfig.setSourceName(getSourceName());
            sourceConfig.setSlotId(placementId);
            sourceConfig.setPriority(priority);
            sourceConfig.setWeight(weight);
        }
        return sourceConfig;
    }

    public AdLoaderChain getChain() {
        return chain;
    }

    public void setChain(AdLoaderChain chain) {
        this.chain = chain;
    }

    public void attachChain(AdLoaderChain chain) {
        setChain(chain);
    }

    public AdLoaderChain getCallback() {
        return chain;
    }

    public void setCallback(AdLoaderChain chain) {
        setChain(chain);
    }

    public void setPlaceInfo(PlaceLookup.PlaceInfo placeInfo, Order.Dimensions dimensions) {
        this.placeInfo = placeInfo;
        this.dimensions = dimensions;
    }

    /** The chain that shows this loader's ad hears the events of the chain the loader was loaded in. */
    public void registerObserver(Observer observer) {
        // Does nothing without a chain or with a null observer.
        if (chain != null && observer != null) {
            chain.addObserver(observer);
        }
    }

    /** A copy of this loaded loader for another position's controller: it shows the same network ad. */
    public AdLoader copy(Context context, AdLoadController2 controller, CardState cardState, String positionId, AdListener listener) {
        AdLoader copy;
        try {
            // clone is shallow, so the copy shares the config item, controller, itemRecord and
            // sourceConfig with this loader. It also keeps the load flags, price and cache time,
            // so it is ready once this one has loaded.
            copy = (AdLoader) super.clone();
        } catch (CloneNotSupportedException e) {
            // AdLoader implements Cloneable, so Object.clone does not throw here and this branch
            // does not return.
            return null;
        }
        // A null context keeps the original's.
        copy.context = context != null ? context : this.context;
        copy.cardState = cardState;
        copy.container = cardState;
        copy.adInfo = cardState;
        copy.positionId = positionId;
        copy.positionKey = positionId;
        copy.adTag = positionId;
        // The new listener is stored as given, not wrapped as in the constructor, so events
        // through it do not mark the copy loaded.
        copy.adListener = listener;
        copy.listener = listener;
        copy.cacheParent = this;
        copy.used = false;
        copy.shown = false;
        copy.consumed = false;
        // Links and chain are cleared so the copy stands alone, and the original's chain is left
        // as it was.
        copy.next = null;
        copy.prev = null;
        copy.chain = null;
        // The copy's cacheAdLoadController is the original's current controller, so it records
        // where the copy came from.
        copy.cacheAdLoadController = adLoadController;
        copy.adLoadController = controller;
        return copy;
    }

    public AdLoader recreate(Context context, AdLoadController2 controller, CardState cardState, String positionId, AdListener listener) {
        return copy(context, controller, cardState, positionId, listener);
    }

    public AdLoader copyFor(Activity activity, AdLoadController2 controller, CardState cardState, String positionId, AdListener listener) {
        return copy(activity, controller, cardState, positionId, listener);
    }

    @Override
    public String toString() {
        return getDesc();
    }
}
