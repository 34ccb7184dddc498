/*
 * Plain holder of an episode status, a path, a label and a priority, with public fields and no
 * validation.
 */
package unnamed;

public class ItemInfo2 {
    public DramaItem.Episode status;
    public String path;
    public String label;
    public int priority;
}
