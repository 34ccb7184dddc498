/*
 * Reads record number id from a table of 16-byte records starting at pos, in big-endian order when
 * file.closed is true and little-endian otherwise; the first long is endTime, the second
 * startTime.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordEntry extends TimeRange {
    // each record is 16 bytes: two longs
    public RecordEntry(ByteSource2 fp, AbstractSource file, long pos, int id)
            throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(file.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        pos = pos + id * 16;
        this.endTime = fp.readLong(buf, pos);
        this.startTime = fp.readLong(buf, pos + 8);
    }
}
