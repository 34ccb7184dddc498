/*
 * Declares fifty-eight string constants, each the result of one StringDecoder.decode call on a
 * pair of byte arrays.
 */
package unnamed;

// Each constant is decoded from its byte arrays when the interface is initialized.
public interface StringConstants5 {
    /**
     * Interface fields are implicitly public, static and final, but because these call a method
     * they are not compile-time constants, so callers read them at run time instead of inlining
     * them. The first read of any one of them runs every decode call in declaration order, and if
     * decode throws, that read fails with ExceptionInInitializerError and later uses of the
     * interface fail with NoClassDefFoundError.
     */
    String decodedConstant01 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant02 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant03 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant04 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant05 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant06 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant07 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant08 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant09 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant10 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant11 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant12 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant13 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant14 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant15 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant16 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant17 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant18 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant19 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant20 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant21 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant22 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant23 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant24 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant25 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant26 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant27 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant28 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant29 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant30 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant31 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant32 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant33 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant34 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant35 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant36 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant37 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant38 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant39 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant40 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant41 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant42 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant43 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant44 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant45 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant46 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant47 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant48 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant49 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant50 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant51 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant52 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant53 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant54 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant55 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant56 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String decodedConstant57 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    /**
     * A constant added after this one with a plain String literal would become a compile-time
     * constant and be inlined into callers, unlike every constant above it.
     */
    String decodedConstant58 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
}
