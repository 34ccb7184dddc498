package unnamed;

import com.danikula.videocache.ProxyCacheException;

/** A source of bytes that the video cache proxy reads from: its length, a position to read from, the reads. */
public interface ProxyCacheSource {

    long length() throws ProxyCacheException;

    /**
     * Sets the byte offset that the next read starts from.
     */
    void seek(long position) throws ProxyCacheException;

    int read(byte[] buffer) throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
