package unnamed;

/** Answer of an account request: the account, or an error message. */
public interface RequestCallback {
    /**
     * data is the account the request returned.
     */
    void onResponse(AccountInfo data);

    /**
     * Called on failure; errorMsg carries the failure's text.
     */
    void onError(String errorMsg);
}
