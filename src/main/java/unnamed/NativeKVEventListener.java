package unnamed;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

/**
 * nativekv 事件监听
 */
public interface NativeKVEventListener {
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
