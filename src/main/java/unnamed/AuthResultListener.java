package unnamed;

/**
 * Result of an Alipay sign-in: the account key, or the error text.
 */
public interface AuthResultListener {
    void onResult(AdKey key);

    void onError(String message);
}
