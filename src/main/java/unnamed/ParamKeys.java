/*
 * Holds seven String constants, each made by StringDecoder.decode when the interface is first
 * initialized, and shared as key strings by whatever reads them.
 */
package unnamed;

public interface ParamKeys {
    String paramKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String paramKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String paramKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String paramKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String paramKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String paramKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String paramKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
