/*
 * Formats one byte as two characters looked up in HEX_CHARS, left-padded with '0' to width i.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtils {
    public static final byte[] HEX_CHARS = { 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38,
            0x39, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66
    };

    public static String toHex(byte b, int i) {
        int v;
        byte[] a = new byte[2];
        // Masking yields 0 to 255 even for negative bytes, so both nibble indices stay within 0 to
        // 15; b = -1 gives v = 255 and indices 15 and 15.
        v = b & 0xFF;
        a[0] = HEX_CHARS[v >>> 4];
        a[1] = HEX_CHARS[v & 0x0F];
        try {
            String s = new String(a, "ASCII");
            StringBuilder sb = new StringBuilder();
            // Widths of 2 or less add nothing; i = 4 prepends two zeros.
            if (s.length() < i) {
                for (int j = i - s.length(); j > 0; j--) {
                    sb.append('0');
                }
            }
            return sb.append(s).toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
