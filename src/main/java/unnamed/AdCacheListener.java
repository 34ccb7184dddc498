package unnamed;

/** Told about the ad cache of one ad type (AppCore.setAdCacheListener). */
public interface AdCacheListener {
}
