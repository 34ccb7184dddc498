package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the 4-byte field at byte 28 of the indexed table entry.
 */
public class OffsetHeaderReader extends LongValueBox {
    public OffsetHeaderReader(ByteSource source, FileHeader header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ?
                        ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        value = source.readAt(buffer, header.offset + index * header.entrySize + 28L);
    }
}
