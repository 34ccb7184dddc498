/*
 * Creates a ResourceLoader for the given cache name, timing its construction in wall-clock
 * milliseconds and printing that cost only when it exceeds a fixed threshold.
 */
package unnamed;

public final class CacheFactory2 {
    public static ResourceLoader create(String cacheName) {
        long start = System.currentTimeMillis();
        ResourceLoader loader2 = new ResourceLoader(cacheName);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957214078L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader2;
    }
}
