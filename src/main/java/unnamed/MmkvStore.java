package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * BlackBoxManager's store: the last device-risk black box with the time it was saved, and how long
 * (ms) a request waits for a fresh one (0: answer at once).
 */
public class MmkvStore {
    private static final String TEXT = "text";
    private static final String TIMESTAMP = "timestamp";
    private static final String COUNTER = "counter";

    private static MMKV store() {
        // Opened by class name on every call, so every method shares one store.
        return MMKV.mmkvWithID(MmkvStore.class.getName());
    }

    public static void saveTextAndTimestamp(String text) {
        store().encode(TEXT, text);
        // The timestamp is written right after the text, so it records when that box was saved.
        store().encode(TIMESTAMP, System.currentTimeMillis());
    }

    public static String getText() {
        // "" and a timestamp of 0 mean nothing has been saved yet.
        return store().decodeString(TEXT, "");
    }

    public static long getTimestamp() {
        return store().decodeLong(TIMESTAMP, 0L);
    }

    public static long getCounter() {
        return store().decodeLong(COUNTER, 0L);
    }

    public static void putCounter(long counter) {
        store().encode(COUNTER, counter);
    }
}
