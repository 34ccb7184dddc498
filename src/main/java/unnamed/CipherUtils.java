/*
 * Runs strings through two Convert transforms, aEn1 in encrypt and aDe1 in decrypt, but returns an
 * empty result for null or empty input without calling either. Both methods time their work with
 * System.currentTimeMillis and print the elapsed milliseconds, with a decoded suffix, only above a
 * fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class CipherUtils {

    public static String encrypt(String msg) throws Exception {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so both return
        // "" here.
        if (TextUtils.isEmpty(msg)) {
            long emptyElapsed = System.currentTimeMillis() - startTime;
            // The print fires only when elapsed exceeds 1713957209000 + 196 = 1713957209196 ms.
            if (emptyElapsed > 1713957209000L + 196L) System.out.println(emptyElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }

        String result = Convert.aEn1(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209000L + 196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String decrypt(String msg) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(msg)) {
            long emptyElapsed = System.currentTimeMillis() - startTime;
            if (emptyElapsed > 1713957209000L + 196L) System.out.println(emptyElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }

        String result = Convert.aDe1(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209000L + 196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
