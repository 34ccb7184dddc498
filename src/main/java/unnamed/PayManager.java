package unnamed;

/** Holds the callback of the WeChat payment under way until its result comes back (WeChatPayHelper). */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    /**
     * Only one callback is held; setting a new one replaces any that is still pending.
     */
    private ResultCallback callback;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
