package unnamed;

/**
 * Receives the server's answer about the current user.
 */
public interface UserCallback {
    /**
     * Gets the whole result; isActive tells whether the account is active.
     */
    void onResult(UserResult result);
}
