/*
 * Passes data and key unchanged to StringDecoder.decode and returns its result.
 */
package unnamed;

/**
 * 隐藏字符串的另一个入口：与 StringDecoder 一样，不解出任何明文
 */
public final class li1ilIl {

    private li1ilIl() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
