/*
 * Forwards each message to a wrapped Handler and catches and prints any Exception, so a failure in
 * the target's handleMessage does not propagate out of this handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {
    private Handler target;

    /**
     * The implicit no-argument Handler superconstructor binds this wrapper to the creating
     * thread's Looper.
     */
    public SafeHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
