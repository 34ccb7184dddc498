/*
 * Reads fixed-offset header fields from a byte source in the chosen byte order, then hands out
 * section, track and block readers. Each reader gets the shared source and this object, so it can
 * use the header values stored here.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile extends AbstractSource {
    public final ByteSource2 source;

    public ElfFile(boolean bigEndian, ByteSource2 source) throws IOException {
        this.closed = bigEndian;
        this.source = source;
        // The buffer passed to each read carries the byte order picked from bigEndian. Four bytes
        // fit the widest field read here, a 32-bit int.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        source.readShort(buffer, 16);
        // Header fields come from fixed offsets: 28 and 32 are read as ints, and 42, 44 and 46 as
        // shorts.
        this.position = source.readInt(buffer, 28);
        this.duration = source.readInt(buffer, 32);
        this.columnCount = source.readShort(buffer, 42);
        this.trackId = source.readShort(buffer, 44);
        this.rowCount = source.readShort(buffer, 46);
        source.readShort(buffer, 48);
        source.readShort(buffer, 50);

    }

    @Override
    public ElfSection readChunk(long index) throws IOException {
        return new IndexRecord(source, this, index);
    }

    @Override
    public LongValueBox getTrack(int trackId) throws IOException {
        return new OffsetHeaderReader(source, this, trackId);
    }

    @Override
    public TimeRange readBlock(long offset, int size) throws IOException {
        return new IndexEntry2(source, this, offset, size);
    }
}
