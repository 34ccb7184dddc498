/*
 * Holds fifteen string constants, each computed by StringDecoder.decode from a pair of byte
 * arrays. As interface fields they are implicitly public static final, so every user reads the
 * same instance.
 */
package unnamed;

/**
 * 编码后的字符串常量.
 */
public interface CacheKeys {

    /**
     * All fifteen are decoded once, when the interface is first initialised, not on each access.
     * The numbering gives only an order, not a meaning.
     */
    String cacheKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
