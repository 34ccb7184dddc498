/*
 * Single-method callback that receives one value of type T.
 */
package unnamed;

public interface AdListener2<T> {
    void accept(T t);
}
