package unnamed;

/**
 * Marker interface adding no members to RefreshHeader; implementers satisfy RefreshHeader alone.
 */
public interface NativeAdViewContract extends RefreshHeader {

}
