/*
 * Output that can be resized and repositioned between writes; setLength and seek may also throw
 * IllegalAccessException besides IOException.
 */
package unnamed;

import java.io.IOException;

public interface SeekableOutput {

	/** 设置输出长度 */
	void setLength(long newLength) throws IOException, IllegalAccessException;

	/** 写入 */
	void write(byte[] data, int off, int len) throws IOException;

	void seek(long offset) throws IOException, IllegalAccessException;

	/** 刷新输出 */
	void flush() throws IOException;

	/** 关闭 */
	void close() throws IOException;

}
