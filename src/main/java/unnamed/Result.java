/*
 * Mutable holder pairing an integer code with an optional value of type T. Its fields are public,
 * so the accessors and direct field access share the same state.
 */
package unnamed;

public class Result<T> {
    public int code;
    public T value;


    public Result(int code, T value) {

        this.code = code;
        this.value = value;
    }

    public Result(int code) {
        // Delegates to the two-argument constructor with a null value, so getValue returns null
        // until setValue is called.
        this(code, null);
    }

    /**
     * Fields keep the Java defaults: code 0 and value null.
     */
    public Result() {
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int i = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209154L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209154L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(T t) {
        long startTime = System.currentTimeMillis();
        this.value = t;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209154L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getValue() {
        long startTime = System.currentTimeMillis();
        T t = this.value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209154L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
