package unnamed;

public interface ResultCallback16<T> {
    void onSuccess(T result);
    void onError(String msg);
}
