/*
 * Holds two shared string constants, each built by StringDecoder when the interface loads.
 */
package unnamed;

/**
 * 通用常量
 */
public interface AdConstants2 {
    String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
}
