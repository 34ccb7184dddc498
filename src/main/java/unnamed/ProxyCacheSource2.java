/*
 * Declares a byte store that is read by offset, grown by append and ended by complete; every
 * method except isCompleted may throw ProxyCacheException.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

public interface ProxyCacheSource2 {

    long available() throws ProxyCacheException;

    int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    boolean isCompleted();

    void append(byte[] data, int length) throws ProxyCacheException;

    void complete() throws ProxyCacheException;
}
