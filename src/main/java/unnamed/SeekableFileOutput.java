/*
 * Writes a file through a buffered stream and a RandomAccessFile that share one file descriptor,
 * so seek and setLength act on the same open file that the stream writes to. flush pushes the
 * buffer and then syncs the descriptor to storage. FileOutputFactory creates one instance per path
 * for AppContext2.OutputFactory.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SeekableFileOutput implements SeekableOutput {
    private final RandomAccessFile file;
    private final BufferedOutputStream output;
    private final FileDescriptor fileDescriptor;

    public SeekableFileOutput(File path) throws IOException {
        file = new RandomAccessFile(path, "");
        fileDescriptor = file.getFD();
        // The stream writes through the same descriptor as file, so bytes still buffered when seek
        // is called land at the new position once flushed. Flush before seeking to keep each write
        // at its intended offset.
        output = new BufferedOutputStream(new FileOutputStream(file.getFD()));
    }

    @Override
    public void setLength(long length) throws IOException {
        file.setLength(length);
    }

    @Override
    public void close() throws IOException {
        // The buffered stream is closed first so pending bytes reach the descriptor before
        // file.close releases it.
        output.close();
        file.close();
    }

    @Override
    public void flush() throws IOException {
        output.flush();
        // sync forces the written bytes to the storage device, not just to the OS cache.
        fileDescriptor.sync();
    }

    @Override
    public void seek(long offset) throws IOException {
        file.seek(offset);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        output.write(buffer, offset, count);
    }

    public static class FileOutputFactory implements AppContext2.OutputFactory {
        @Override
        public SeekableOutput create(File path) throws IOException {
            return new SeekableFileOutput(path);
        }

        @Override
        public boolean isAvailable() {
            // Always reports available, so this factory is never skipped.
            return true;
        }
    }
}
