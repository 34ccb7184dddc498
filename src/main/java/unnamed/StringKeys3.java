/*
 * Holds four string constants, each built by StringDecoder when the interface first initializes.
 */
package unnamed;

public interface StringKeys3 {

    String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
