/*
 * Reads fixed-offset header fields through a ByteSource in the chosen byte order, and hands out
 * section, track and record readers. Each factory method builds a new object from the same source
 * and this header, so those readers can use the offsets and sizes stored here. All reads happen in
 * the constructor, so every field is set once an instance exists.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends FileHeader {
    public final ByteSource source;

    public ElfHeader(boolean bigEndian, ByteSource byteSource) throws IOException {
        this.bigEndian = bigEndian;
        this.source = byteSource;
        // One 8-byte buffer, wide enough for the long reads, is reused for every read and carries
        // the byte order picked by bigEndian.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Header fields are read from their fixed byte offsets.
        byteSource.readShort(buffer, 16);
        this.headerOffset = byteSource.readLong(buffer, 32);
        this.sectionHeaderOffset = byteSource.readLong(buffer, 40);
        this.headerSize = byteSource.readShort(buffer, 54);
        this.programHeaderEntrySize = byteSource.readShort(buffer, 56);
        this.programHeaderCount = byteSource.readShort(buffer, 58);
        byteSource.readShort(buffer, 60);
        byteSource.readShort(buffer, 62);
    }

    @Override
    public ElfSection readChunk(long sectionIndex) throws IOException {
        return new ElfSectionImpl(this.source, this, sectionIndex);
    }

    @Override
    public TrackReader getTrack(int trackIndex) throws IOException {
        return new OffsetLongReader(this.source, this, trackIndex);
    }

    @Override
    public Entry readRecord(long fileOffset, int trackIndex) throws IOException {
        return new RecordEntry(this.source, this, fileOffset, trackIndex);
    }
}
