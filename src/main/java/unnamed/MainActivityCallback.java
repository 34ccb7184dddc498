/*
 * Adapts InvokeCallback to MainActivity: invoke casts its argument to String, passes it to
 * handleResult and returns null; a non-String argument throws ClassCastException.
 */
package unnamed;

import com.syvetor.main.MainActivity;

public final class MainActivityCallback implements InvokeCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.handleResult((String) obj);
        return null;
    }
}
