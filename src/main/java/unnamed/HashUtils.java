/*
 * Computes message digests of file content and of strings, with the algorithm name supplied by
 * StringDecoder, and renders them as hex. digestFile uses BigInteger.toString(16). digest2 and
 * shortDigest use bytesToHex, which writes two table entries per byte. Failures are printed, not
 * thrown: digestFile and digest2 then return null, and shortDigest returns its input.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {

    /**
     * Digest of the file's content as a hex string, or null on failure.
     */
    public static String digestFile(File f) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            FileChannel ch = in.getChannel();
            // Maps the whole file read-only. A file larger than Integer.MAX_VALUE bytes makes map
            // throw, which ends in a null result.
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0,
                    f.length());

            MessageDigest messagedigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messagedigest.update(byteBuffer);

            // Signum 1 reads the digest as a non-negative number. toString(16) drops leading
            // zeros, so a digest whose first byte is below 0x10 gives a shorter string than two
            // characters per byte.
            BigInteger bi = new BigInteger(1, messagedigest.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    public static String shortDigest(String rawStr){
        String md5 = null ;
        try {
            md5 = bytesToHex(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .digest(rawStr.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A 32-character hex string keeps characters 8 through 23, which is 16 characters. Any
        // other length, or a failed digest, returns rawStr unchanged.
        if (md5 != null && md5.length() == 32){
            md5 = md5.substring(8,24);
        }else {
            md5 = rawStr ;
        }
        return md5 ;
    }

    /**
     * Digest of the string as a hex string.
     */
    public static String digest2(String inStr){
        MessageDigest md5 = null;

        String s = null ;
        try{
            // With a null inStr this throws, the catch prints it, and the method returns null.
            s = new String(inStr);
            md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] mm = md5.digest(s.getBytes());
            s =  bytesToHex(mm);
        }catch(Exception e){
            e.printStackTrace();
        }
        return s ;
    }

    /**
     * Indexed by the high and low nibble, values 0 to 15, of each byte.
     */
    private static final String[] hexDigits = {};
    private static String byteToHex(byte btye){
        int n = btye;
        // Maps the signed byte to 0..255. For example, -1 becomes 255, which splits into d1 = 15
        // and d2 = 15.
        if (n<0){
            n = 256+n ;
        }
        int d1 = n / 16 ;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String bytesToHex(byte[] byteArr){
        StringBuffer sb = new StringBuffer();
        // Produces one pair of table entries per byte, in array order. A null array throws.
        for (int i = 0; i < byteArr.length; i++) {
            sb.append(byteToHex(byteArr[i]));
        }
        return sb.toString();
    }

}
