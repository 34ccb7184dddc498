package unnamed;

/**
 * Told when the authorization state of the given type changes (AppCore.registerAuthListener).
 */
public interface AuthStateListener {
    /**
     * Called on the main thread after a change, and once at registration on the registering
     * thread.
     */
    void onAuthStateChanged(boolean authorized);
}
