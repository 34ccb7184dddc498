/*
 * Holds a single string constant, built once when Keys initialises.
 */
package unnamed;

public interface Constants5 {
	interface Keys{
		String value = StringDecoder.decode(new byte[]{}, new byte[]{});
	}
}
