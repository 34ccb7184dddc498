/*
 * Wraps a ResultCallback so that only the first onResult reaches the delegate; later calls, even
 * from other threads, are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements ResultCallback<T>, ResultCallback6<T> {
    private final AtomicBoolean delivered;
    private final ResultCallback<T> delegate;

    public OnceResultCallback(ResultCallback<T> callback) {
        this.delegate = callback;
        this.delivered = new AtomicBoolean(false);
    }

//region Implementation of ResultCallback

    @Override
    public void onResult(T result) {
        // compareAndSet lets exactly one caller flip the flag; a null delegate still uses up that
        // one delivery.
        if (delivered.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(result);
        }
    }

//endregion
}
