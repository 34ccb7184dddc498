/*
 * Reads one 8-byte index entry from a ByteSource. The entry sits at offset ind plus i times 8, and
 * the header picks the byte order. The first int becomes endTime and the second becomes startTime.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry2 extends TimeRange {

    public IndexEntry2(ByteSource buf, FileHeader header, long ind, int i) throws IOException {
        // A 4-byte scratch buffer for each int read; its byte order must be set before either
        // read.
        ByteBuffer buffer = ByteBuffer.allocate(4);

        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
        if (header.bigEndian) {
            byteOrder = ByteOrder.BIG_ENDIAN;
        }
        buffer.order(byteOrder);

        // each entry is two 4-byte values
        long ind0 = ind + (i * 8);


        // For example, ind = 100 and i = 3 reads endTime at 124 and startTime at 128.
        endTime = buf.readInt(buffer, ind0);

        startTime = buf.readInt(buffer, ind0 + 4);
    }
}
