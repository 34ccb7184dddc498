/*
 * Adds callbacks for a failed load, a loaded ad and a shown ad to AdListener.
 */
package unnamed;

public interface BidEventListener extends AdListener {

    void onLoadFailed(AdEvent2 tea);

    void onAdLoaded2(ItemInfo3 noTaobaoEvent);

    void onAdShown(ItemInfo3 noTaobaoEvent);
}
