/*
 * Holds a list of ResourceItem together with an integer type, and can say whether any item is
 * active and whether the type equals 1.
 */
package unnamed;

import java.util.List;

public class ItemList {
    private List<ResourceItem> items;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean hasActiveItem() {
        // items must be set before this call or the loop throws. An empty list returns false.
        for (ResourceItem item : items) {
            if (item.isActive()) {
                return true;
            }
        }
        return false;
    }

    public void setItems(List<ResourceItem> items) {
        this.items = items;
    }

    public boolean isSingleType() {
        // Only the value 1 counts as single, and every other type returns false.
        return type == 1;
    }

    public List<ResourceItem> getItems() {
        return items;
    }
}
