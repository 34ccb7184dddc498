/*
 * Makes disk-cache file names for Universal Image Loader by hashing the string's default-charset
 * bytes with MessageDigest. The hash is read as a signed big-endian BigInteger, made non-negative
 * and written in base 36. If the digest algorithm lookup fails, the error is logged and digest
 * returns null.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.L;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestIdGenerator implements FileNameGenerator {
    private static final int RADIX = 36;
    private static final String EMPTY_STRING = "";

    public DigestIdGenerator() {
    }

    private byte[] digest(byte[] input) {
        byte[] digest = null;

        try {
            MessageDigest digester = MessageDigest.getInstance(EMPTY_STRING);
            digester.update(input);
            digest = digester.digest();
        } catch (NoSuchAlgorithmException e) {
            L.e(e);
        }

        return digest;
    }

    @Override
    public String generate(String string) {
        byte[] names = this.digest(string.getBytes());
        BigInteger bint = new BigInteger(names);
        // Taking the absolute value keeps a leading minus sign out of the name when the first
        // digest byte has its top bit set.
        bint = bint.abs();
        return bint.toString(RADIX);
    }
}
