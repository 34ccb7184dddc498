package unnamed;

/** Watches the ad cache (AppCore.addAdCacheObserver / observeAdCache). */
public interface AdCacheObserver {
}
