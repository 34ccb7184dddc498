/*
 * Fans each ad lifecycle callback out to an optional primary listener and then to every non-null
 * entry of a listener list, so one source can report to several observers. Dispatch order is
 * primary first, then the list in its iteration order, and a listener present in both places is
 * called twice. Events carrying bid detail (loaded with item info, load failed, shown) reach only
 * listeners that also implement BidEventListener, while the plain events reach every listener. A
 * pause on this object is turned into a shown event with a placeholder item, and config errors are
 * rerouted to the main thread as a plain failure.
 */
package unnamed;

import java.util.List;

public class MultiAdListener implements BidEventListener {

    /**
     * Held by reference, not copied, so later changes to the caller's list change who is notified.
     * It may be null, and then only the primary listener is called.
     */
    private final List<AdListener> listeners;

    /**
     * Optional listener notified before the list. Null means only the list is notified, and it can
     * be replaced at any time through setPrimaryListener.
     */
    private AdListener primaryListener;

    /**
     * Builds a fan-out with no primary listener, so every event goes to the list alone.
     */
    public MultiAdListener(List<AdListener> listeners) {
        this(null, listeners);
    }

    public MultiAdListener(AdListener primaryListener, List<AdListener> listeners) {
        this.primaryListener = primaryListener;
        this.listeners = listeners;
    }

    /**
     * Swaps the primary listener: the next event dispatched goes to the new one, and passing null
     * stops primary delivery without touching the list.
     */
    public void setPrimaryListener(AdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.primaryListener = adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers the loaded item info only to listeners that implement BidEventListener; plain
     * AdListener entries, primary or in the list, get nothing from this call.
     */
    @Override
    public void onAdLoaded2(ItemInfo3 info3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null && this.primaryListener instanceof BidEventListener) {
            ((BidEventListener)this.primaryListener).onAdLoaded2(info3);
        }
        // A null list is allowed: the loop is skipped and only the primary listener sees the
        // event, which holds for every dispatch method below.
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null && adListener instanceof BidEventListener) {
                    ((BidEventListener)adListener).onAdLoaded2(info3);
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same filtering as onAdLoaded2: a failure with event detail reaches only bid listeners,
     * unlike onAdFailed(String), which every non-null listener receives.
     */
    @Override
    public void onLoadFailed(AdEvent2 adEvent2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null && this.primaryListener instanceof BidEventListener) {
            ((BidEventListener)this.primaryListener).onLoadFailed(adEvent2);
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null && adListener instanceof BidEventListener) {
                    ((BidEventListener)adListener).onLoadFailed(adEvent2);
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain events like this one go to every non-null listener whatever its type, primary first,
     * with no instanceof filtering.
     */
    @Override
    public void onAdImpression() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdImpression();
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdStarted();
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdStarted();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A reward is a plain event, so non-bid listeners receive it as well.
     */
    @Override
    public void onAdReward() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdReward();
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdReward();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For each non-null listener, primary first, a bid listener gets onAdShown with the item and
     * then every listener, bid or not, gets onAdPaused. A plain AdListener thus hears of a show
     * only as a pause, while a bid listener hears both, in that order.
     */
    @Override
    public void onAdShown(ItemInfo3 info3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            if (this.primaryListener instanceof BidEventListener) {
                ((BidEventListener)this.primaryListener).onAdShown(info3);
            }
            if (this.primaryListener != null) {
                this.primaryListener.onAdPaused();
            }
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null) {
                    if (adListener instanceof BidEventListener) {
                        ((BidEventListener)adListener).onAdShown(info3);
                    }
                    // Runs for non-bid listeners too, and for them it is the only notice of the
                    // show.
                    adListener.onAdPaused();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pausing this fan-out does not forward onAdPaused directly: it builds a shown event and lets
     * onAdShown send onAdPaused to every listener.
     */
    @Override
    public void onAdPaused() {
        long currentTimeMillis = System.currentTimeMillis();
        ItemInfo3 info3 = new ItemInfo3();
        // Placeholder item with level -500 and an empty label, because onAdPaused has no item of
        // its own to pass on; only bid listeners ever see it.
        info3.setLevel(-500);
        info3.setLabel("");
        // Calls this object's own onAdShown, so one pause reaches each bid listener as onAdShown
        // with the placeholder followed by onAdPaused, and each plain listener as onAdPaused
        // alone.
        onAdShown(info3);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close is forwarded unchanged to the primary and then to each listener in the list.
     */
    @Override
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdClosed();
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdLoaded();
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdClicked();
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A request notice goes out before any loaded or failed event for it, in the same
     * primary-then-list order.
     */
    @Override
    public void onAdRequested() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdRequested();
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdRequested();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every listener gets the same message string unchanged, even when it is null; nothing here
     * checks or rewrites it.
     */
    @Override
    public void onAdFailed(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onAdFailed(s);
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdFailed(s);
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skipping a video is a plain event, so every non-null listener receives it, bid listener or
     * not.
     */
    @Override
    public void onSkippedVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.primaryListener != null) {
            this.primaryListener.onSkippedVideo();
        }
        if (this.listeners != null) {
            for (AdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208659L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The position's ad config could not be had: the listeners hear the load failed, on the main thread once it is reported. */
    public void onConfigError(int code, String reason) {
        // The code argument is not passed on: only the reason reaches listeners, as the onAdFailed
        // message, and it is dispatched later on the main thread rather than inside this call.
        HandlerExecutor.postToMain(() -> onAdFailed(reason));
    }
}
