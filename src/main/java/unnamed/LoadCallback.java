package unnamed;

public interface LoadCallback {
    void onResult(PlayerOptions options);
    void onLoaded();

    /** The cached ad AdCache found for the asked position type, or null when it has none. */
    void onLoaded(AdResult result);
}
