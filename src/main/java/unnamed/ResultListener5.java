package unnamed;

/**
 * Receives a Settings2 value through its single callback.
 */
public interface ResultListener5 {
    void onResult(Settings2 settings);
}
