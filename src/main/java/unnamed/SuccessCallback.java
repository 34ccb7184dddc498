/*
 * Single-method callback that receives a result of type T when an operation succeeds.
 */
package unnamed;

public interface SuccessCallback<T> {
    public void onSuccess(T data);
}
