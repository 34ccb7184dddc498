/*
 * Carries an integer code and an optional message, handing both to the superclass constructors;
 * DEFAULT_CODE is zero.
 */
package unnamed;

public class AdException extends AdPriorityBase {

    public static final int DEFAULT_CODE = 0;

    public AdException() {
    }

    public AdException(int code) {
        super(code);
    }

    public AdException(int code, String msg) {
        super(code, msg);
    }

}
