/*
 * Declares one callback method that receives a single value of type T.
 */
package unnamed;

public interface ResultCallback6<T>{
    void onResult(final T result);
}
