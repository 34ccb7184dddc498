package unnamed;

/**
 * A content loader (BaiduLoader makes one per content page; PageHook is the loading hook that
 * SdkInitializer2 hands out). LoaderBuilder is the loader a factory gives when it has nothing of
 * its own to load.
 */
public interface AdLoader2 {
    /**
     * Implements nothing, as the interface declares no methods.
     */
    final class LoaderBuilder implements AdLoader2 {
    }
}
