/*
 * Combines the click and impression callback interfaces into one listener type, adding nothing.
 */
package unnamed;

public interface NativeAdListener extends AdClickable, AdImpressionable {

}
