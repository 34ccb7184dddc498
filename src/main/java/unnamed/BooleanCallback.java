package unnamed;

/**
 * 返回值为{@code boolean}的结果回调
 */
public interface BooleanCallback {
    /**
     * 调用结果
     *
     * @param result 结果值
     */
    void onResult(boolean result);
}
