package unnamed;

/** Takes one value handed back by a request: the request's parameters to fill, or its answer. */
public interface ResponseListener<T> {
    /**
     * Generic, so one listener type serves request parameters and answers alike.
     */
    void accept(T value);
}
