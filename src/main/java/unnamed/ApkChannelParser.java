/*
 * readChannelBlock finds the central directory through findCentralDirectoryOffset, checks the
 * signing block's footer, then walks the block's id-value pairs until it meets the channel id. The
 * matched bytes are read as UTF-8 JSON and copied into a string map, from which parseChannelInfo
 * splits off the channel. A missing record, a failed check or any exception ends as null, not as
 * an error.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads the channel written into the APK Signing Block (id 0x71777777: a JSON map whose
 * "channel" entry names the channel, the rest are extra parameters).
 */
public class ApkChannelParser {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    public static NamedParams parseChannelInfo(File apk) {
        Map<String, String> map = parseChannelMap(apk);
        if (map == null) {
            return null;
        }
        // The channel is removed, so the map passed on holds only the extra parameters; the
        // channel is null when the entry is absent.
        String channel = map.remove("channel");
        return new NamedParams(channel, map);
    }

    public static Map<String, String> parseChannelMap(File apk) {
        try {
            String json = readChannelBlock(apk);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(File apk) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirectoryOffset(file);
            // A -1 from the lookup also lands here; a block needs at least its 8-byte leading size
            // plus the 24-byte size-and-magic footer.
            if (centralDirOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            // Example: with the central directory at 10000 and a block size of 1000, the block
            // starts at 8992 and the pairs are read from 9000 for 976 bytes, ending where the
            // footer begins at 9976.
            long blockStart = centralDirOffset - blockSize - 8;
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            // Each pair is an 8-byte length that covers the 4-byte id plus the value, so a length
            // of 20 means a 16-byte value.
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                int valueLength = (int) (length - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, "UTF-8");
                }
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        }
    }

    /** Offset of the central directory, from the End of Central Directory record (no comment). */
    private static long findCentralDirectoryOffset(RandomAccessFile file) throws Exception {
        long length = file.length();
        if (length < 22) {
            return -1;
        }
        ByteBuffer eocd = read(file, length - 22, 22);
        if (eocd.getInt(0) != 0x06054b50) {
            return -1;
        }
        // The mask reads the offset as unsigned, so 0x80000000 gives 2147483648 rather than a
        // negative number.
        return eocd.getInt(16) & 0xffffffffL;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
