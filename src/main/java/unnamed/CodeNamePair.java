/*
 * Holds an integer code paired with a name. Both values can be set through the two-argument
 * constructor or through setters after the no-argument one.
 */
package unnamed;

/**
 * 代码命名对
 */
public class CodeNamePair {

    /**
     * 代码
     */
    private int code;

    /**
     * 名称
     */
    private String name;

    public CodeNamePair() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Joins decoded text, the code, more decoded text, the name, a quote and a closing brace;
        // a null name prints as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' +
                '}';
    }

    /**
     * Instantiates a new Code name pair.
     *
     * @param code code
     * @param name name
     */
    public CodeNamePair(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
