/*
 * Deflates a byte array at a given level and inflates it back. Each method runs in one pass
 * through a 1 KB buffer into a growing output stream, and ends the native Deflater or Inflater
 * before returning.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * 数据的压缩与解压（deflate）。
 */
public class CompressionUtils {

    public static byte[] compress(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(data);
        deflater.finish();
        // Sized to the input length as a first guess; the stream grows if the output turns out
        // larger.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // A step that produces zero bytes while the inflater still wants input or a preset
                // dictionary means the data stops short; without this check the loop would spin
                // forever.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException();
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            // Corrupt input comes out as an unchecked IllegalArgumentException, and the finally
            // block still ends the inflater.
            throw new IllegalArgumentException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
