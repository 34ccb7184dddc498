package unnamed;

/**
 * Result of an Alipay payment: completed, or failed with a code and message.
 */
public interface PayResultCallback {
    void onComplete();

    void onFailure(int code, String message);
}
