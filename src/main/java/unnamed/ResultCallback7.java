package unnamed;

/**
 * An ad listener that is also handed the ad's result.
 */
public interface ResultCallback7 extends AdListener {
    /**
     * result is untyped; implementations cast it to what their ad returns.
     */
    void onResult(Object result);
}
