package unnamed;

/**
 * 进度回调
 */
public interface ProgressCallback {

    /**
     * 完成，并带回结果
     *
     * @param item
     */
    void complete(String item);

    /**
     * 完成
     */
    void complete();

    /**
     * 更新进度数据
     *
     * @param progressData
     */
    void setProgressData(String progressData);
}
