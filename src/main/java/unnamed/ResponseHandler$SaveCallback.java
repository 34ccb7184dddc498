/*
 * Receives the completion of the config sync started by ResponseHandler, records the outcome on
 * the PushPayload and forwards it through HandlerExecutor.postToMain as a
 * ResponseHandler$SaveCallback$SaveRunnable.
 */
package unnamed;

public class ResponseHandler$SaveCallback implements Dispatcher.Callback2 {
    public final PushPayload config;
    public final ResponseHandler responseHandler;

    public ResponseHandler$SaveCallback(ResponseHandler responseHandler, PushPayload config) {
        this.responseHandler = responseHandler;
        this.config = config;
    }

    @Override // unnamed.Dispatcher.Callback2
    public void onComplete(boolean success) {
        long start = System.currentTimeMillis();
        // Set before posting, so the runnable and any later reader of config.saved see the
        // outcome.
        this.config.saved = success;
        HandlerExecutor.postToMain(new ResponseHandler$SaveCallback$SaveRunnable(this, success));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208791L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
