/*
 * Decodes Base64 bytes into raw bytes using Android's default flags.
 */
package unnamed;

import android.util.Base64;

/**
 * 响应数据的 Base64 解码。
 */
public class Base64Decoder {

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
