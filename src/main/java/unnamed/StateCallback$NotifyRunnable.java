/*
 * Runnable handed to HandlerExecutor.postToMain by StateCallback; when run it passes the
 * callback's AuthManager and ApiResult, plus the completion flag captured at construction, to
 * AuthManager.handleResultStatic, timing the call.
 */
package unnamed;

public class StateCallback$NotifyRunnable implements Runnable {
    public final StateCallback callback;
    public final boolean complete;

    public StateCallback$NotifyRunnable(StateCallback callback, boolean complete) {
        this.callback = callback;
        this.complete = complete;
    }

    @Override // java.lang.Runnable
    public void run() {
        long start = System.currentTimeMillis();
        StateCallback callback = this.callback;
        AuthManager.handleResultStatic(callback.authManager, callback.result, this.complete);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208790L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
