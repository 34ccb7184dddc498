/*
 * Reads a record's type, size, count and flags as 4-byte ints from one fixed-size table slot.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordHeader extends BaseHeader {
    public RecordHeader(ByteSource source, ReaderConfig config, long index) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(config.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Slot 2 with an entrySize of 24 begins at baseOffset + 48.
        long offset = config.baseOffset + index * config.entrySize;

        this.recordType = source.readInt(buf, offset);
        this.recordSize = source.readInt(buf, offset + 4);
        this.recordCount = source.readInt(buf, offset + 8);
        // Flags sit at byte 20 of the slot; bytes 12 to 19 are not read.
        this.recordFlags = source.readInt(buf, offset + 20);
    }
}
