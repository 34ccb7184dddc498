/*
 * Forwards each message to the wrapped Handler, catching and printing any Exception, including one
 * from a null target, so the looper keeps running.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 防止出现app崩溃
 */
public class HandlerWrapper extends Handler {
    private Handler target;

    public HandlerWrapper(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
