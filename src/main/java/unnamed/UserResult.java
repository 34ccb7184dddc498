package unnamed;

/**
 * The server's answer about the current user: whether the account is active.
 */
public class UserResult {
    /**
     * Immutable: set once in the constructor.
     */
    private final boolean active;

    public UserResult(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
