/*
 * Holds static configuration: two strings produced by StringDecoder when the class loads, and a
 * compile-time debug flag.
 */
package unnamed;

/** Configuration constants. */
public final class AppConfig {

  public static final String PRIMARY_VALUE =
      StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final boolean DEBUG = false;

  public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

  private AppConfig() {}
}
