package unnamed;

import com.nativekv.NativeKVLogLevel;
import com.nativekv.NativeKVRecoverStrategic;

/**
 * nativekv 事件监听
 */
public interface NativeKVEventListener {
    void log(
        NativeKVLogLevel level,
        String fileName,
        int lineNumber,
        String functionName,
        String message);

    NativeKVRecoverStrategic onMMKVCRCCheckFail(
        String mmapId);

    NativeKVRecoverStrategic onMMKVFileLengthError(
        String mmapId);

    boolean wantLogRedirecting();
}
