package unnamed;

/**
 * A callback that is handed one value.
 */
public interface InvokeCallback {
    /**
     * What is returned is left to each implementer and caller.
     */
    Object invoke(Object obj);
}
