/*
 * Hashes files and strings with a MessageDigest whose algorithm name is decoded at run time, and
 * formats the digest as text. fileMd5 maps the whole file read-only into memory and formats the
 * digest with BigInteger in base 16. stringMd5 hashes the string's default-charset bytes and
 * formats each byte through bytesToHex and the HEX_DIGITS table. Both methods print and swallow
 * errors.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {
    /**
     * Lookup table indexed by a nibble value from 0 to 15 in byteToHex.
     */
    private static final String[] HEX_DIGITS = {};

    /**
     * Shifts a signed byte into 0..255 and splits it into two nibbles. For byte -1, i becomes 255,
     * high 15 and low 15, and each nibble is looked up in HEX_DIGITS.
     */
    private static String byteToHex(byte b) {
        int i = b;
        long currentTimeMillis = System.currentTimeMillis();

        if (i < 0) {
            i += 256;
        }
        int high = i / 16;
        int low = i % 16;
        String[] digits = HEX_DIGITS;
        String hex = digits[high] + digits[low];
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Prints the elapsed milliseconds with a decoded suffix only above this fixed limit, as
        // every method here does.
        if (currentTimeMillis2 > 1713957209190L) {
            PrintStream printStream = System.out;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(currentTimeMillis2);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb2.toString());
        }
        return hex;
    }

    /**
     * Appends the two-part form of each byte in order; an empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        long currentTimeMillis = System.currentTimeMillis();

        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : bytes) {
            stringBuffer.append(byteToHex(b));
        }
        String result = stringBuffer.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209190L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return result;
    }

    /**
     * Returns null when opening, mapping or hashing fails. Signum 1 keeps the value positive, and
     * BigInteger drops leading zeros, so a digest starting with a zero byte gives a shorter string
     * than bytesToHex would.
     */
    public static String fileMd5(File file) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fis = null;
        String str = null;
        try {
            fis = new FileInputStream(file);
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5.update(fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length()));
            str = new BigInteger(1, md5.digest()).toString(16);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209190L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return str;
    }

    /**
     * Hashes str.getBytes() in the platform default charset. A null str makes new String throw,
     * which is caught, so null is returned.
     */
    public static String stringMd5(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String digest = null;
        try {
            // on failure the copy of the input is returned
            digest = new String(str);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest = bytesToHex(md.digest(digest.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209190L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return digest;
    }
}
