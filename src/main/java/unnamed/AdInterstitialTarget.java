/*
 * Marker type that is a Runnable and adds no members of its own.
 */
package unnamed;

public interface AdInterstitialTarget extends Runnable {
}
