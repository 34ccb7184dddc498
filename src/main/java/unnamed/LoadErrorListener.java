/*
 * Callback that receives a load failure as a single string message.
 */
package unnamed;

public interface LoadErrorListener extends BaseCallback {
    void onLoadedError(String str);
}
