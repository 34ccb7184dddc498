package unnamed;

public interface LoadCallback {
    void onResult(PlayerOptions options);
    void onLoaded();
}
