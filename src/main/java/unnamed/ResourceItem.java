/*
 * Mutable holder for a resource's name, title, URL, type and state. Only state has behaviour:
 * reset and isActive read and write it.
 */
package unnamed;

public class ResourceItem {

    /**
     * The constants use the same numbers that AnalyticsTracker passes as event and page types.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_PAGE = 2;

    private String name;
    private String title;
    private String url;
    /**
     * reset sets this to 0 and isActive checks for 1, so any other value counts as neither reset
     * nor active.
     */
    private int state;

    private int type;

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    /**
     * The value is stored as given and is not checked against the TYPE constants.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void reset() {
        state = 0;
    }

    public boolean isActive() {
        return state == 1;
    }
}
