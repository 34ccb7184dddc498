/*
 * Mutable data holder with public fields and no behavior.
 */
package unnamed;

public class RecordInfo {
    public String name;

    public int version;

    public int count;

    public String title;

    public String description;

    public int position;

    /**
     * Boxed Integer, so it may be null.
     */
    public Integer sortOrder;
    public String token;
}
