package unnamed;

/**
 * <p>通用回调
 */
public interface ResultCallback17<T> {

    /**
     * 结果回调
     *
     * @param t 对应的返回结果
     */
    void onResult(T t);
}
