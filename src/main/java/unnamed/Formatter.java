/*
 * Turns a value of type T into its string form.
 */
package unnamed;

/**
 * 通用格式化
 */
public interface Formatter<T> {

    String format(T t);

}
