// Stand-in for the encoding SDK's field encryption (com.android.encode, not served). The SDK's key
// is not known, so the value is carried in the same reversible body encoding as GZEncodeUtils.
package com.android.encode.encode24;

public class AESUtils {

    public static String encrypt(String text) {
        return GZEncodeUtils.aEn3(text);
    }
}
