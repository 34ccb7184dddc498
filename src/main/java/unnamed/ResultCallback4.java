package unnamed;

public interface ResultCallback4 {

    /**
     * 成功时回调
     *
     */
    void onSuccess();

    /**
     * 失败时回调
     *
     * @param message 失败原因
     */
    void onError(String message);

}
