/*
 * Static helpers that pass text through GZEncodeUtils to encode or decode it, and sign content as
 * a lowercase hex SHA-256 digest. The JSON helpers serialize with JSONObject.toString first, so
 * sign hashes the same string that toPlainString returns and toEncryptedString encodes.
 */
package com.talratra.guang.convert;

import com.android.encode.encode24.GZEncodeUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求数据的转换：请求体与字段经编码 SDK 编码、响应经它解码；签名是内容的 SHA-256 摘要
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String text) {
        return GZEncodeUtils.aEn3(text);
    }

    public static String decode(String text) {
        return GZEncodeUtils.aDe3(text);
    }

    public static String aEn1(String text) {
        return encode(text);
    }

    public static String aDe1(String text) {
        return decode(text);
    }

    public static String encodeDeviceId(String deviceId) {
        return encode(deviceId);
    }

    /** 加密后的参数 */
    public static String toEncryptedString(JSONObject params) {
        return encode(params.toString());
    }

    /** 明文参数 */
    public static String toPlainString(JSONObject params) {
        return params.toString();
    }

    public static String sign(JSONObject params) {
        return signRequestBody(params.toString());
    }

    public static String signParams(JSONObject params) {
        return sign(params);
    }

    public static String signRequestBody(String body) {
        try {
            // Hashing the UTF-8 bytes keeps the digest independent of the platform's default
            // charset, and the 32-byte result becomes 64 hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints a negative byte as unsigned: byte 10 gives
                // "0a", byte -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply SHA-256, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
