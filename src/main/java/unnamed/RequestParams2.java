/*
 * Mutable holder with setters for title, message, code, total and index. title starts as an empty
 * string, while message starts as null.
 */
package unnamed;

public class RequestParams2 {

    private String title = "";
    private String message;
    public int code;
    private int total;
    private int index;


    public void setCode(int code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
