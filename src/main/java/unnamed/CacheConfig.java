/*
 * Turns a URL or URI string into another string through map.
 */
package unnamed;

public interface CacheConfig {

    String map(String urlOrUri);
}
