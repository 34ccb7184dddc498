/*
 * Abstract base for a positioned, closable source: public counters, position and track fields,
 * plus abstract block, chunk and track reads that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractSource {
    public int rowCount;
    public long duration;

    public int trackId;

    public long position;

    public int columnCount;

    public boolean closed;

    public abstract TimeRange readBlock(long position, int len) throws IOException;

    public abstract ElfSection readChunk(long length) throws IOException;

    public abstract LongValueBox getTrack(int trackId) throws IOException;

}
