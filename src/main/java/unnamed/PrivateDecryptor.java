/*
 * Wraps one private-key decryption call to ConvertR: it passes the data and key through unchanged
 * and returns the result unchanged.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class PrivateDecryptor {

    public static String decrypt(String data, String privateKey) {
        long startTime = System.currentTimeMillis();
        // Any exception or null result from ConvertR reaches the caller untouched; this method
        // adds no handling.
        String decrypted = ConvertR.decryptByPrivate(data, privateKey);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957214078L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decrypted;
    }
}
