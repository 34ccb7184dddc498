/*
 * AES-style string encryption and decryption behind a lazily created instance. encrypt turns UTF-8
 * text into Base64 ciphertext, and decrypt reverses that with the same key, IV and
 * transformations. Empty input gives "" in both directions. A failed decryption gives null and, if
 * an AppInfoProvider2 module is registered, records the error message and the ciphertext through
 * setExtraConfig.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密解密工具类
 */
public class AesCrypto {

    private AesCrypto() {
    }

    /**
     * Created on the first getInstance call, without locking.
     */
    private static AesCrypto instance;

    /**
     * Returns the shared instance and creates it if none exists yet.
     */
    public static AesCrypto getInstance() {
        long begin = System.currentTimeMillis();

        if (instance == null) {
            instance = new AesCrypto();
        }

        AesCrypto aesCrypto = instance;

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957209195L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aesCrypto;
    }

    /**
     * 加密函数, 结果为Base64编码
     */
    public String encrypt(String context, String key, String vector,
                          String originalTransformation, String transformation) throws Exception {
        long begin = System.currentTimeMillis();

        // Null or empty plaintext returns "" before the key, IV or cipher are touched.
        if (TextUtils.isEmpty(context)) {
            long end = System.currentTimeMillis() - begin;
            if (end > 1713957209195L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // originalTransformation is the full Cipher transformation, while transformation is only
        // the key algorithm name given to SecretKeySpec.
        Cipher cipher = Cipher.getInstance(originalTransformation);
        // The key bytes use the platform default charset (UTF-8 on Android), and their count must
        // be a valid key size for the algorithm.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, transformation);
        // The IV comes from the raw bytes of vector, and its length must match what the cipher
        // mode expects, or init throws.
        IvParameterSpec iv = new IvParameterSpec(vector.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        String charsetName = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(context.getBytes(charsetName));
        // NO_WRAP keeps the Base64 on one line; for example, 16 bytes of ciphertext become 24
        // characters.
        String encryptedString = new String(Base64.encode(encrypted, Base64.NO_WRAP), charsetName).trim();

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957209195L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptedString;
    }

    /**
     * 解密函数, 失败时上报错误并返回null
     */
    public String decrypt(String encrypted, String key, String vector,
                          String originalTransformation, String transformation) throws Exception {
        long begin = System.currentTimeMillis();

        // Null or empty input returns "", not null, so callers can tell this case from a failure.
        if (TextUtils.isEmpty(encrypted)) {
            long end = System.currentTimeMillis() - begin;
            if (end > 1713957209195L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // The charset name is decoded at runtime; an unsupported name throws and is handled by
            // the catch below.
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, transformation);
            Cipher cipher = Cipher.getInstance(originalTransformation);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(vector.getBytes()));
            // DEFAULT decoding accepts the single-line output that encrypt produces.
            byte[] original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            String orignalString = new String(original, StandardCharsets.UTF_8.name());
            long end = System.currentTimeMillis() - begin;
            if (end > 1713957209195L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return orignalString;
        } catch (Exception e) {
            // If no AppInfoProvider2 module is registered, the failure is dropped silently.
            AppInfoProvider2 appInfo = ServiceLocator.getModule(AppInfoProvider2.class);
            if (appInfo != null) {
                try {
                    JSONObject event = new JSONObject();
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
                    // The event holds the exception message and the full ciphertext; a
                    // JSONException while building it is ignored.
                    appInfo.setExtraConfig(event);
                } catch (JSONException ignored) {
                }
            }
        }
        long end = System.currentTimeMillis() - begin;
        if (end > 1713957209195L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
