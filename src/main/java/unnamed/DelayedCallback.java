/*
 * Wraps a result callback with a fallback: the constructor posts a task through HandlerExecutor
 * that delivers a preset value after the given delay. If a caller reaches onResult first, the
 * pending task is removed, so the preset value is not delivered later. Only the timed path runs
 * the finish action, after forwarding the result.
 */
package unnamed;

public class DelayedCallback<T> implements ResultCallback6<T> {
    private final ResultCallback6<T> delegate;
    private final Runnable task;
    /**
     * Not final because it is set after construction; it must be set before the delay expires to
     * run.
     */
    private Runnable finishAction;

    public DelayedCallback(ResultCallback6<T> delegate, int delayMs, T data) {
        this.delegate = delegate;
        // The preset data is captured here, so the timed result is always the value given at
        // construction.
        this.task = () -> this.deliverResult(data);
        HandlerExecutor.postDelayedToMain(this.task, delayMs);
    }

    private void deliverResult(T data) {
long l1 = System.currentTimeMillis();
        this.onResult(data);
        if (this.finishAction != null) {
            this.finishAction.run();
        }
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208767L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public void setFinishAction(Runnable finishAction) {
long l1 = System.currentTimeMillis();
        this.finishAction = finishAction;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208767L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onResult(T data) {
long l1 = System.currentTimeMillis();
        // Removing the task stops a later timed delivery once any result has been forwarded.
        HandlerExecutor.removeFromMain(this.task);
        // With a null delegate the result is dropped, but the task is still removed.
        if (this.delegate != null) {
            this.delegate.onResult(data);
        }
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208767L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }
}
