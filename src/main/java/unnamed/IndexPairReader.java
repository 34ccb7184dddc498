/*
 * Reads one 8-byte entry as two ints into pairFirst and pairSecond, using the byte order that
 * config selects.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexPairReader extends BaseEntry {
    public IndexPairReader(ByteSource source, ReaderConfig config, long baseOffset, int entryIndex) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(config.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry 3 starts at baseOffset + 24, and its second int is read at baseOffset + 28.
        long offset = baseOffset + entryIndex * 8;
        this.pairFirst = source.readInt(buf, offset);
        this.pairSecond = source.readInt(buf, offset + 4);
    }
}
