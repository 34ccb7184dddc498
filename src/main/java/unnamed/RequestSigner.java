/*
 * Adds a token and an HMAC signature to a JSON object in place. sign makes the token by encrypting
 * a value from the AppInfoProvider2 module and caches it. It makes the signature by keying an HMAC
 * with that module's getUserAgent value, computed over a string built from fields of the object.
 * If either part comes out empty, the object is not modified.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    /**
     * volatile, so a key cached by one thread is seen by others. It stays null while no key can be
     * made, so later calls try again.
     */
    private static volatile String cachedKey;

    /**
     * Returns null when the HMAC key is empty or hashing throws, which makes sign skip the object.
     */
    private static String buildSignature(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        String key = loadConfigValue();
        if (TextUtils.isEmpty(key)) {
            long l2 = System.currentTimeMillis() - startTime;
            if (l2 > 1713957209171l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        String base = buildSignBase(obj);
        try {
            key = hmacHex(key, base);
        } catch (Exception e) {
            e.printStackTrace();
            key = null;
        }
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957209171l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    private static final String tokenKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String signatureKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static void sign(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        // The token is fetched before the signature, and both must be non-empty before anything is
        // written.
        String token = getCachedKey();
        String signature = buildSignature(obj);
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(signature)) {
            long l2 = System.currentTimeMillis() - startTime;
            if (l2 > 1713957209171l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            // If this put succeeds and the next one throws, the object keeps the token without a
            // signature.
            obj.put(tokenKey, token);
            obj.put(signatureKey, signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l3 = System.currentTimeMillis() - startTime;
        if (l3 > 1713957209171l) System.out.println(l3+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static String buildSignBase(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        String value = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the first lookup is empty (optString gives an empty string for a missing field) and
        // the object has the checked field, a stored value is read and decrypted. If decryption
        // throws, the undecrypted string is kept.
        if (TextUtils.isEmpty(value) && obj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                value = CipherUtils.decrypt(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The base joins decoded literal pieces with a string field, the value found above and a
        // numeric field. optLong yields 0 when that field is missing or not a number, so a base is
        // built even with missing fields.
        String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                value +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957209171l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb;
    }

    private static String loadRawKey() {
        long startTime = System.currentTimeMillis();
        // The getAdListenerRef value is the plaintext that getCachedKey encrypts into the token.
        String rawKey = ModuleManager.getModule(AppInfoProvider2.class).getAdListenerRef();
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957209171l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rawKey;
    }

    private static String getCachedKey() {
        long startTime = System.currentTimeMillis();
        if (cachedKey == null) {
            synchronized (RequestSigner.class) {
                String rawKey = loadRawKey();
                try {
                    // If the raw key is empty or encryption throws, cachedKey stays null and the
                    // next call tries again.
                    if (!TextUtils.isEmpty(rawKey)) {
                        cachedKey = CipherUtils.encrypt(rawKey);
                    } else {
                        cachedKey = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (cachedKey == null) {
            long l2 = System.currentTimeMillis() - startTime;
            if (l2 > 1713957209171l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long l3 = System.currentTimeMillis() - startTime;
        if (l3 > 1713957209171l) System.out.println(l3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cachedKey;
    }

    private static final String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charset = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static String hmacHex(String key, String content) throws Exception {
        long startTime = System.currentTimeMillis();
        // The key's bytes in the decoded charset become the MAC key. If the algorithm is
        // unavailable or the key is unusable, Mac.getInstance or init throws, and buildSignature
        // turns that into null.
        SecretKeySpec spec = new SecretKeySpec(key.getBytes(charset), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(spec);
        byte[] data = mac.doFinal(content.getBytes(charset));
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            // OR-ing 0x100 forces three hex digits, so the substring keeps a zero-padded pair.
            // Byte 0x0A gives 0x10A, then "10a", then "0a". Byte -1 gives 0x1FF, then "ff".
            builder.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
        }
        // The result has two uppercase hex digits per MAC byte, for example "0A".
        String upperCase = builder.toString().toUpperCase();
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957209171l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return upperCase;
    }

    private static String loadConfigValue() {
        long startTime = System.currentTimeMillis();
        // This value is the HMAC key, so an empty value means no signature.
        String value = ModuleManager.getModule(AppInfoProvider2.class).getUserAgent();
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1713957209171l) System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }
}
