package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 按偏移读取文件里的无符号整数（ELF 头、节与记录）；buffer 决定字节序
 */
public interface ByteSource {

    /** 16 位 */
    int readShort(ByteBuffer buffer, long offset) throws IOException;

    /** 32 位 */
    long readInt(ByteBuffer buffer, long offset) throws IOException;

    /** 32 位字段值 */
    long readValue(ByteBuffer buffer, long offset) throws IOException;

    /** 32 位，按位置读 */
    long readAt(ByteBuffer buffer, long offset) throws IOException;

    /** 32 位记录值 */
    long read(ByteBuffer buffer, long offset) throws IOException;

    /** 64 位 */
    long readLong(ByteBuffer buffer, long offset) throws IOException;
}
