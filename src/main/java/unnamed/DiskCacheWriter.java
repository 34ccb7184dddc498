/*
 * Copies an input stream to an output stream in chunks and lets an optional WriteOptions listener
 * stop the copy early. It also has helpers that drain a stream or close one while swallowing
 * errors. copyWithProgress passes the 32768-byte default chunk size to copyStream, which checks
 * shouldAbortCopy before the first read and after each chunk.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DiskCacheWriter {

    public static final int percentThreshold = 75;
    /**
     * Used as the expected length when available() reports nothing, so the percentage in
     * shouldAbortCopy never divides by zero.
     */
    public static final int defaultAvailableSize = 512000;
    public static final int bufferSize = 32768;

    private DiskCacheWriter() {
    }

    /**
     * Returns true only after reaching end of stream and flushing. If the listener declines at
     * zero bytes, it returns false before any read.
     */
    public static boolean copyStream(InputStream inputStream, OutputStream outputStream, WriteOptions options, int bufferSize) throws IOException {
        int availableSize = inputStream.available();
        if (availableSize <= 0) {
            availableSize = defaultAvailableSize;
        }
        byte[] data = new byte[bufferSize];
        int totalCopied = 0;
        // Example: with an estimate of 512000 and a listener that declines at 256000 bytes,
        // 256000*100/512000 = 50 is below 75, so the copy stops. At 400000 bytes the share is 78,
        // so the copy continues.
        if (shouldAbortCopy(options, totalCopied, availableSize)) {
            return false;
        } else {
            int n;
            do {
                n = inputStream.read(data, 0, bufferSize);
                if (n == -1) {
                    break;
                }
                outputStream.write(data, 0, n);
                totalCopied += n;
            } while (!shouldAbortCopy(options, totalCopied, availableSize));
            // n is -1 only when end of stream ended the loop; any other value means
            // shouldAbortCopy stopped it.
            if (n == -1) {
                outputStream.flush();
                return true;
            } else {
                return false;
            }
        }
    }

    // The copy stops when the listener declines and less than the threshold percentage has been copied.
    private static boolean shouldAbortCopy(WriteOptions options, int total, int availableSize) {
        return options != null && !options.onBytesCopied(total, availableSize) && total * 100 / availableSize < percentThreshold;
    }

    public static boolean copyWithProgress(InputStream inputStream, OutputStream outputStream, WriteOptions options) throws IOException {
        return copyStream(inputStream, outputStream, options, bufferSize);
    }

    /**
     * Read errors end the drain early, but the finally block still closes the stream.
     */
    public static void readAllAndClose(InputStream inputStream) {
        byte[] data = new byte[bufferSize];
        try {
            while (true) {
                int n = inputStream.read(data, 0, bufferSize);
                if (n == -1) {
                    break;
                }
            }
        } catch (IOException e) {
            // ignored
        } finally {
            DiskCacheWriter.closeQuietly(inputStream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignored
            }
        }
    }

    public interface WriteOptions {
        boolean onBytesCopied(int totalBytesRead, int inputLength);
    }
}
