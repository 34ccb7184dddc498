/*
 * Holds one string constant, built by StringDecoder when the interface initializes.
 */
package unnamed;

public interface ConfigKeys2 {
    String key = StringDecoder.decode(new byte[]{}, new byte[]{});

}
