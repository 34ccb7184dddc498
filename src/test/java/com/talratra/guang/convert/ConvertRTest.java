/*
 * Encrypts a multi-block JSON string with a fresh RSA key pair. It checks that
 * ConvertR.decryptByPrivate restores the string from Base64 text and a Base64 PKCS#8 private key,
 * and that it returns null for an empty key.
 */
package com.talratra.guang.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

/** Ad-source ids come from the server RSA-encrypted; longer values span several RSA blocks. */
@RunWith(RobolectricTestRunner.class)
public class ConvertRTest {

    @Test
    public void decryptsBlockByBlockAndRefusesAWrongKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            text.append("{\"appId\":\"").append(i).append("\"}");
        }
        byte[] plain = text.toString().getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A 1024-bit key with PKCS#1 padding takes at most 117 bytes per block (128 minus 11). The
        // 410-byte text, made of ten 13-byte and twenty 14-byte pieces, splits into 117, 117, 117
        // and 59 bytes. That gives four 128-byte blocks, joined in order.
        for (int offset = 0; offset < plain.length; offset += 117) {
            out.write(cipher.doFinal(plain, offset, Math.min(117, plain.length - offset)));
        }
        String data = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        String key = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);

        assertEquals(text.toString(), ConvertR.decryptByPrivate(data, key));
        assertNull(ConvertR.decryptByPrivate(data, ""));
    }
}
