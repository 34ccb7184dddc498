/*
 * Encrypts and decrypts strings with a symmetric cipher and exchanges the ciphertext as Base64
 * text. StringDecoder supplies the key algorithm name and the transformation name on each call.
 * Both public methods first pass the key and the IV through the same normalizer, so each becomes
 * 16 characters. They then use the default-charset bytes of those strings as key material and IV.
 * A round trip therefore needs the same key and iv strings on both sides.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String decrypt(String token , String key , String iv) throws Exception{
        // The key goes through the same 16-character normalizer as the IV. Its byte length is 16
        // only when every character encodes to one byte in the default charset.
        iv = normalizeIv(iv);
        key = normalizeIv(key);

        byte[] aesKey = key.getBytes();
        SecretKeySpec secretKey = new SecretKeySpec(aesKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Init throws if the cipher does not accept the key or IV length. Like every failure here,
        // it reaches the caller through the throws clause.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes()));
        // The token is read as Base64 with DEFAULT flags, which tolerate line breaks. The
        // plaintext is rebuilt as UTF-8, the charset encrypt uses for raw.
        byte[] decrypted = cipher.doFinal(Base64.decode(token, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public static String encrypt(String raw , String key , String iv) throws Exception{
        iv = normalizeIv(iv);
        key = normalizeIv(key);

        byte[] aesKey = key.getBytes();
        SecretKeySpec secretKey = new SecretKeySpec(aesKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes()));
        // Raw text is always encoded as UTF-8, whatever the platform default charset is, so
        // decrypt can rebuild it exactly.
        byte[] encrypted = cipher.doFinal(raw.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP yields one line with no line breaks, so the result can be stored or passed to
        // decrypt as is.
        String base64Str = new String(Base64.encode(encrypted, Base64.NO_WRAP),StandardCharsets.UTF_8);
        return base64Str.trim() ;
    }


    // pads on the left or truncates to exactly 16 characters
    private static String normalizeIv(String ticket){
        // A negative diff means the input is too short. For example, "abc" gives 3 - 16 = -13, so
        // the decoded padding unit is prepended 13 times. The result is 16 characters long when
        // that unit is one character. A null argument throws here.
        int diff = ticket.length() - 16 ;
        String dst = "" ;
        if (diff < 0){
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < -diff ; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(ticket);
            dst = sb.toString();
        }else if(diff > 0){
            // Longer inputs keep their first 16 characters. A 20-character value loses its last 4.
            dst = ticket.substring(0,16);
        }else {
            dst = ticket;
        }
        return dst ;
    }
}
