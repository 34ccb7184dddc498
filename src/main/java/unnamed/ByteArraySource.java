/*
 * Serves an in-memory byte array as a ProxyCacheSource, reporting the array size as its length and
 * reading from a stream that seek positions.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

import java.io.ByteArrayInputStream;

public class ByteArraySource implements ProxyCacheSource {

    private final byte[] data;
    private ByteArrayInputStream inputStream;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public long length() throws ProxyCacheException {
        return data.length;
    }

    @Override
    public void seek(long position) throws ProxyCacheException {
        // read needs seek to have run first, since only seek creates the stream; each seek starts
        // a fresh stream at byte zero and skips ahead from there.
        inputStream = new ByteArrayInputStream(data);
        inputStream.skip(position);
    }

    @Override
    public int read(byte[] buffer) throws ProxyCacheException {
        return inputStream.read(buffer, 0, buffer.length);
    }

    @Override
    public void close() throws ProxyCacheException {
        // no-op
    }
}
