/*
 * Combines bid event listening with access to a slot's AdListener configuration.
 */
package unnamed;

public interface AdSlotProvider extends BidEventListener {

    AdListener getSlotConfig();
}
