package unnamed;

/**
 * Receives either a resolved AdKey or an error message.
 */
public interface ResultListener4 {
    void onResult(AdKey adKey);
    void onError(String msg);
}
