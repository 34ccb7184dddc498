/*
 * Callback for a task that reports progress, a string result, completion or a failure message.
 */
package unnamed;

public interface ProgressCallback2 {

    void onResult(String content);

    void onProgress(int progress);

    void onComplete();

    void onFailure(String message);

}
