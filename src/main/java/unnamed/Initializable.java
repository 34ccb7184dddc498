package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 可初始化统一接口定义
 */
public interface Initializable {

    /**
     * 模块初始化的回调方法
     * @param context 当前上下文
     * @param task 初始化任务
     */
    void initialize(@NonNull Context context, @NonNull AdEvent task);
}
