/*
 * Mutable holder of a name, a token and several integer settings, each set through its own setter;
 * nothing here reads them back, and state is also writable directly.
 */
package unnamed;

public class DramaConfig {
    private String name;
    private int total;
    /**
     * Starts as an empty string rather than null.
     */
    private String token = "";
    public int state;
    private int size;
    private int pageNum;
    private int offset;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setState(int state) {
        this.state = state;
    }
}
