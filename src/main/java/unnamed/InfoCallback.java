package unnamed;

/** Answer of a user-info request. */
public interface InfoCallback {
    void onSuccess(UserInfo2 userInfo);

    void onError(String msg);

    /**
     * A failure falls back to onError unless an implementer overrides this.
     */
    default void onFailure(String msg) {
        onError(msg);
    }
}
