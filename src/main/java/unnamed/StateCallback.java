/*
 * Receives a Dispatcher completion for an ApiResult, stores the flag in enabledOverride and posts
 * a StateCallback$NotifyRunnable so that AuthManager handles the result there.
 */
package unnamed;

public class StateCallback implements Dispatcher.Callback2 {
    public final AuthManager authManager;
    public final ApiResult result;

    public StateCallback(AuthManager authManager, ApiResult result) {
        this.authManager = authManager;
        this.result = result;
    }

    @Override // unnamed.Dispatcher.Callback2
    public void onComplete(boolean complete) {
        long start = System.currentTimeMillis();
        // Written before posting, so the result already carries the flag when the runnable runs.
        this.result.enabledOverride = complete;
        HandlerExecutor.postToMain(new StateCallback$NotifyRunnable(this, complete));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208791L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
