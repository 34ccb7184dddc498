/*
 * Reads the value for entry index into an 8-byte buffer in the configured byte order, at
 * baseOffset + index * entrySize + 44. For example, base 0, size 16 and index 2 read at offset 76.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordOffsetReader extends ChunkReader.Entry {
    public RecordOffsetReader(ByteSource source, ChunkReader.ReaderConfig config, int index)
            throws IOException {
        final ByteBuffer record = ByteBuffer.allocate(8);
        record.order(config.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        final long firstRecordOffset = 44L;
        final long chunkRecordOffset = config.baseOffset + (index * config.entrySize) + firstRecordOffset;
        value = source.read(record, chunkRecordOffset);
    }
}
