package unnamed;

import java.util.List;

/**
 * Contract for tracking which DownloadCallback2 items are selected, by item or by index, with a
 * queryable count.
 */
public interface SelectionHandler {
    boolean canSelect(DownloadCallback2 item);

    boolean trySelect(DownloadCallback2 item);

    void selectIndices(List<Integer> indices);

    void clearSelection();

    boolean isSelected(int index);

    int getSelectedCount();
}
