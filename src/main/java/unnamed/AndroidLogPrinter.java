/*
 * Implements ErrorCallback by recording each message through Logger, then printing it to logcat at
 * the given priority, with DEFAULT_TAG used when the tag is null.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 1、简单处理Log
 */
public class AndroidLogPrinter implements ErrorCallback {
    /**
     * 如果“tag”为空，则使用默认TAG
     */
    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void onError(int priority, @Nullable String tag, @NonNull String msg) {  // 打印
            Logger.record(msg);
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, msg);
    }
}
