/*
 * Reads one index record, an 8-byte key followed by an 8-byte value, at slot indexNumber of a
 * table starting at offset, in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends BinaryLayout.Entry {
    public IndexEntry(ByteSource source,
                      BinaryLayout.Header2 header,
                      long offset,
                      int indexNumber) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // each entry is 16 bytes: two consecutive 8-byte values
        long entryOffset = offset + indexNumber * 16;
        this.key = source.readLong(buffer, entryOffset);
        entryOffset += 8L;
        this.value = source.readLong(buffer, entryOffset);
    }
}
