package unnamed;

/**
 * Implemented by objects that accept a state listener for loading.
 */
public interface LoadingAware {
    void setLoading(StateListener2 stateListener);
}
