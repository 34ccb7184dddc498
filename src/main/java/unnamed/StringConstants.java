/*
 * Supplies a set of shared String values, each produced by a call to StringDecoder.decode with a
 * pair of byte arrays when the class is first initialized. Other code reads them as public static
 * fields, and nothing in this class reassigns them after initialization. Each value comes from a
 * method call rather than a literal, so none of them is a compile-time constant. Other classes
 * therefore load each field at run time instead of copying its value into their own bytecode.
 */
package unnamed;

/**
 * All members are static and are set during class initialization. The JVM runs that initialization
 * once, on the first active use, such as reading any of these fields. It also makes other threads
 * that arrive during initialization wait, so they see the finished values.
 */
public class StringConstants {
  /**
   * Static initializers run in the order they appear, from encodedString1 through SEVENTH_TEXT, so
   * decode is called once per field, 100 times in all, before code outside the class can read any
   * field. If any of these calls throws, the JVM wraps the exception in
   * ExceptionInInitializerError. Later attempts to use the class then fail with
   * NoClassDefFoundError, so one failing call makes every field in the class unreachable.
   */
  public static final String encodedString1 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  /**
   * Each field builds its own new pair of arrays, so no array object is shared between two decode
   * calls. A field can therefore be moved, removed or given different arguments without affecting
   * the arguments of its neighbours.
   */
  public static final String encodedString2 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString3 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString4 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString5 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString6 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString7 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString8 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString9 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString10 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString11 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString12 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString13 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString14 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString15 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString16 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString17 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString18 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString19 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString20 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString21 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString22 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString23 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString24 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString25 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString26 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString27 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString28 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString29 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString30 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString31 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString32 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString33 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString34 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString35 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString36 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString37 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString38 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString39 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString40 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString41 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString42 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString43 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString44 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString45 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString46 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString47 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString48 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString49 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString50 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString51 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString52 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString53 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString54 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString55 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString56 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString57 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString58 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString59 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString60 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString61 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString62 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString63 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString64 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString65 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString66 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString67 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString68 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString69 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString70 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString71 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString72 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString73 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString74 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString75 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString76 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString77 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString78 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString79 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString80 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString81 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString82 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString83 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString84 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString85 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString86 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString87 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString88 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString89 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString90 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString91 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString92 = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String encodedString93 = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * These seven fields follow the same pattern as the numbered fields above and are initialized
   * after all of them, in the order written. Their values are not constant expressions, so none of
   * these fields can serve as a switch case label or an annotation element value.
   */
  public static final String FIRST_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String SECOND_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String THIRD_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Callers load these fields at run time, so a change in how a value is produced reaches them
   * without recompiling those callers. The byte arrays passed for each field are fixed when this
   * class is compiled, so changing them means rebuilding this class.
   */
  public static final String FOURTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String FIFTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String SIXTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * As the last initializer, SEVENTH_TEXT is assigned only after every other field in the class.
   * If code reached from decode reads a StringConstants field on the same thread while
   * initialization is still running, it sees null for any field not yet assigned rather than
   * waiting for it.
   */
  public static final String SEVENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
