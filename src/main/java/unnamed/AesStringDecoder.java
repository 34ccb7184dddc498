/*
 * Decodes Base64 input, decrypts it with AES in ECB mode without padding using the key string's
 * bytes, and returns the plaintext up to the first "$"; any failure returns an empty string.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesStringDecoder {
  public static String decrypt(byte[] data, String secretKey) {
    byte[] decodedData;
    String decryptedString = "";
    try {
      decodedData = Base64.decode(data, Base64.DEFAULT);
    } catch (Exception e) {
      return decryptedString;
    }

    if (TextUtils.isEmpty(secretKey)) {
      return decryptedString;
    }

    SecretKeySpec secretKeySpec;
    try {
      // The key's default-charset bytes must be 16, 24 or 32 long and the decoded data a multiple
      // of 16 bytes, or init or doFinal throws and the outer catch returns "".
      secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "AES");
      Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
      byte[] decryptedData = cipher.doFinal(decodedData);
      String plainText = new String(decryptedData);

      decryptedString = plainText;
      try {
        // Text after the first "$" is dropped, so "abc$xyz" becomes "abc"; with no "$" the whole
        // plaintext is returned.
        int endIndex = plainText.indexOf("$");
        if (endIndex != -1) {
          decryptedString = plainText.substring(0, endIndex);
        }
      } catch (Exception e) {

      }
    } catch (Exception e) {
    }

    return decryptedString;
  }
}
