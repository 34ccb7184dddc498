/*
 * Converts a value of type R into one of type T; the output type parameter comes first.
 */
package unnamed;

public interface Converter<T, R> {

    /**
     * The argument has type R and the result has type T.
     */
    T convert(R r);
}
