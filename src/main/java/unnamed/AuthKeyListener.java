package unnamed;

/**
 * Answer of an authorization query for one key (AppCore.queryAuthByKey).
 */
public interface AuthKeyListener {
    /**
     * authorized is true only when the user is active and the key equals the user's token.
     */
    void onKeyResult(String key, boolean authorized);
}
