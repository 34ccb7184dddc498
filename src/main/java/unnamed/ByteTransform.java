package unnamed;

/**
 * The byte mix of TextCodec, the text encoding of the app's requests and of the server's answers (AppCore.encodeText,
 * the Alipay auth info): each byte is moved by an offset, and the offset goes first so that the inverse needs none.
 */
public final class ByteTransform {

    private ByteTransform() {
    }

    public static byte[] transform(byte[] bytes, int offset) {
        byte[] mixed = new byte[bytes.length + 1];
        // Only the offset's low 8 bits are kept. Example: offset 3 and bytes {10, 20} give {3, 13,
        // 23}.
        mixed[0] = (byte) offset;
        for (int i = 0; i < bytes.length; i++) {
            // Addition wraps modulo 256.
            mixed[i + 1] = (byte) (bytes[i] + offset);
        }
        return mixed;
    }

    public static byte[] inverse(byte[] bytes) {
        // Empty input is returned as is; transform's output is never empty, since it adds the
        // offset byte.
        if (bytes.length == 0) {
            return bytes;
        }
        byte[] plain = new byte[bytes.length - 1];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) (bytes[i + 1] - bytes[0]);
        }
        return plain;
    }
}
