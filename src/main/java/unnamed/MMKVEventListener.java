/*
 * Receives MMKV's log lines, redirected when wantLogRedirecting is true, and picks a recovery
 * strategy when a file fails its CRC or length check.
 */
package unnamed;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

/**
 * MMKV 事件监听
 */
public interface MMKVEventListener {
    void log(
        MMKVLogLevel level,
        String fileName,
        int lineNumber,
        String functionName,
        String message);

    MMKVRecoverStrategic onMMKVCRCCheckFail(
        String mmapId);

    MMKVRecoverStrategic onMMKVFileLengthError(
        String mmapId);

    boolean wantLogRedirecting();
}
