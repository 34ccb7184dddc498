/*
 * Runnable handed to HandlerExecutor.postToMain by ResponseHandler$SaveCallback; when run it
 * passes the callback's AuthManager and PushPayload, together with the save outcome captured at
 * construction, to AuthManager.handleConfigResultStatic, timing the call like the other methods.
 */
package unnamed;

public class ResponseHandler$SaveCallback$SaveRunnable implements Runnable {
    public final ResponseHandler$SaveCallback saveCallback;
    public final boolean success;

    public ResponseHandler$SaveCallback$SaveRunnable(ResponseHandler$SaveCallback saveCallback, boolean success) {
        this.saveCallback = saveCallback;
        this.success = success;
    }

    @Override // java.lang.Runnable
    public void run() {
        long start = System.currentTimeMillis();
        ResponseHandler$SaveCallback saveCallback = this.saveCallback;
        AuthManager.handleConfigResultStatic(saveCallback.responseHandler.authManager, saveCallback.config, this.success);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208791L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
