/*
 * Fills the inherited Record fields from one table entry, using the header's byte order, table
 * offset and entry size.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexRecord extends Record
{
    public IndexRecord(ByteSource byteSource, FileHeader fileHeader, long position) throws IOException
    {
        ByteBuffer tmpBuffer = ByteBuffer.allocate(4);
        tmpBuffer.order(fileHeader.isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The entry starts at tableOffset plus position times entrySize. For offset 64, size 40
        // and position 2 that is 144, so fields are read at 144, 148, 152 and 164.
        long calculatedOffset = fileHeader.tableOffset + (position * fileHeader.entrySize);
        
        this.nameIndex = byteSource.readValue(tmpBuffer, calculatedOffset);
        this.type = byteSource.readValue(tmpBuffer, calculatedOffset + 4);
        this.flags = byteSource.readValue(tmpBuffer, calculatedOffset + 8);
        this.size = byteSource.readValue(tmpBuffer, calculatedOffset + 20);
    }
}
