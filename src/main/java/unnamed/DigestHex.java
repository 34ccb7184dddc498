/*
 * Turns a string into a hex-encoded message digest, returning an empty string if any step throws.
 */
package unnamed;

import java.security.MessageDigest;

public class DigestHex {

    /**
     * 对字符串的字节做消息摘要，返回大写的十六进制字符串
     */
    public static String hashUpper(String input) {
        return hash(input, true);
    }

    /**
     * The bytes come from the platform default charset, so the result depends on that charset; a
     * null input throws inside the try and also yields an empty string.
     */
    public static String hash(String input, boolean backCaseUpper) {
        String result;
        try {
            // 指定算法
            MessageDigest md = MessageDigest.getInstance("");
            byte[] hash = input.getBytes();
            // 失败时返回空字符串
            result = toHexString(md.digest(hash), backCaseUpper);

        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Each byte becomes exactly two hex digits: -1 is shifted to 255 and gives ff, and 10 gets a
     * leading zero and gives 0a.
     */
    public static String toHexString(byte[] b, boolean backCaseUpper) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < b.length; i++) {
            int intTmp = b[i];
            if (intTmp < 0) {
                intTmp = 256 + intTmp;
            }

            // 转化为16进制
            if (intTmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(intTmp));
        }
        if (backCaseUpper) {
            return sb.toString().toUpperCase();
        }else
            return sb.toString().toLowerCase();
    }


}
