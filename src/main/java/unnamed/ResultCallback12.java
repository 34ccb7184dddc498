/*
 * Callback interface with one method that receives a PlayerOptions result and another that signals
 * completion.
 */
package unnamed;

public interface ResultCallback12 {
    /**
     * 操作结果回调
     */
    void onResult(PlayerOptions result);

    /**
     * 操作完成回调
     */
    void onComplete();
}
