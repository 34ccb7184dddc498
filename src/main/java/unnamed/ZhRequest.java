/*
 * Result whose payload is a StringPair; each constructor passes its code and data straight to
 * Result.
 */
package unnamed;

public class ZhRequest extends Result<StringPair> {
    public static final int DEFAULT_TYPE = 0;

    public ZhRequest() {
    }

    public ZhRequest(int code) {
        super(code);
    }

    public ZhRequest(int code, StringPair data) {
        super(code, data);
    }
}
