/*
 * Holds string constants that other code reads as interface fields; all but two come from
 * StringDecoder.decode, called with a pair of byte arrays, and nested interfaces group keys in
 * threes, pairs and fours.
 */
package unnamed;

// Each string constant is decoded once, when the interface is initialized.
public interface EncodedStringConstants {
  /**
   * A compile-time constant, so reading it is inlined at the use site and does not trigger the
   * interface's initialization or any decoding.
   */
  int sizeLimit = 1090;

  String nameKey = StringDecoder.decode(new byte[] {}, new byte[] {});

  String pathKey = StringDecoder.decode(new byte[] {},
      new byte[] {});

  String labelKey = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Holds "2147483647"; it is not a compile-time constant, so it is set during initialization.
   */
  String maxIntText = String.valueOf(Integer.MAX_VALUE);

  /**
   * Each nested interface is initialized on its own, when one of its fields is first read,
   * separately from the outer interface.
   */
  interface TripleKeys {
    String first = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String second = StringDecoder.decode(new byte[] {}, new byte[] {});
    String third = StringDecoder.decode(new byte[] {},
        new byte[] {});
  }

  interface PairKeys {
    String first = StringDecoder.decode(new byte[] {}, new byte[] {});
    String second = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  interface QuadKeys {
    String first = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String second = StringDecoder.decode(new byte[] {}, new byte[] {});
    String third = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String fourth = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  interface ExtraPairKeys {
    String first = StringDecoder.decode(new byte[] {},
        new byte[] {});
    String second = StringDecoder.decode(new byte[] {}, new byte[] {});
  }
}
