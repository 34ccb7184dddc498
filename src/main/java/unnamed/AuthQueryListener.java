package unnamed;

/**
 * Answer of an authorization query (AppCore.queryAuth).
 */
public interface AuthQueryListener {
    /**
     * authorized is AuthManager's active state, a remembered one unless the query forces a
     * request.
     */
    void onQueryResult(boolean authorized);
}
