/*
 * Converts text to and from a Base64 form of a reversible byte transformation. encodeText turns a
 * string into bytes using a charset name from StringDecoder, passes them through
 * ByteTransform.transform with offset 1 (via mixBytes), then Base64-encodes the result. decodeText
 * runs the chain backwards: Base64 decoding, ByteTransform.inverse (via unmixBytes), and a String
 * built with a charset name from the same StringDecoder call. A round trip only restores the input
 * if inverse undoes transform for offset 1 and both charset lookups give the same charset. main
 * decodes one fixed string and prints it.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class TextCodec {

    /**
     * Prints null if decodeText fails on an unsupported charset.
     */
    public static void main(String[] args) {

        long st = System.currentTimeMillis();
        String base64EncodedText = StringDecoder.charsetName(new byte[]{}, new byte[]{});

        String decodedText = decodeText(base64EncodedText);
        System.out.println(decodedText);
        long sp = System.currentTimeMillis() - st;
        if(sp > 1713957208946L) {
            System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        }
    }

    // 加密函数

    public static byte[] mixBytes(byte[] bytes) {
        long st = System.currentTimeMillis();
        int offset = 1;
        // The offset is fixed here, while unmixBytes passes none, so the pairing rests on
        // ByteTransform using offset 1 in its inverse.
        byte[] encodedBytes = ByteTransform.transform(bytes, offset);
        long sp = System.currentTimeMillis() - st;
        if(sp > 1713957208946L) {
            System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        }
        return encodedBytes;
    }

    // 解密函数
    public static byte[] unmixBytes(byte[] bytes) {
        long st = System.currentTimeMillis();
        byte[] decodedBytes = ByteTransform.inverse(bytes);
        long sp = System.currentTimeMillis() - st;
        if(sp > 1713957208946L) {
            System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        }
        return decodedBytes;
    }

    public static String decodeText(String base64EncodedText) {
        long st = System.currentTimeMillis();
        String decodedText;
        try {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which this
            // method does not catch, so it reaches the caller.
            byte[] encodedBytes = Base64.decode(base64EncodedText, Base64.DEFAULT);
            byte[] decodedBytes = unmixBytes(encodedBytes);
            decodedText = new String(decodedBytes, StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long sp = System.currentTimeMillis() - st;
            if(sp > 1713957208946L) {
                System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long sp = System.currentTimeMillis() - st;
        if(sp > 1713957208946L) {
            System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        }
        return decodedText;
    }

    // 加密字符串
    public static String encodeText(String plainText) {
        long st = System.currentTimeMillis();
        String encodedText;
        try {
            // A null plainText throws NullPointerException here, which is not caught.
            byte[] plainBytes = plainText.getBytes(StringDecoder.charsetName(new byte[]{}, new byte[]{}));
            byte[] encodedBytes = mixBytes(plainBytes);
            // DEFAULT output contains line breaks, which decodeText's DEFAULT decoding accepts.
            encodedText = Base64.encodeToString(encodedBytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long sp = System.currentTimeMillis() - st;
            if(sp > 1713957208946L) {
                System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long sp = System.currentTimeMillis() - st;
        if(sp > 1713957208946L) {
            System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        }
        return encodedText;
    }
}
