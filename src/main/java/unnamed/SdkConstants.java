/*
 * SDK-wide constants: a debug flag, three strings produced by StringDecoder when the class loads,
 * and an integer channel port.
 */
package unnamed;

public final class SdkConstants {

  public static final boolean debugMode = false;

  public static final String encodedValueA = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String encodedValueB = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String encodedValueC = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final int channelPort = 3001;
}
