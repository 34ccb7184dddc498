/*
 * Tracks ProgressNotification objects by notification id so callers can update, change state of or
 * dismiss them by id. removeAndRecycle and recycleAll also cancel the notification, while plain
 * remove only drops it from the pool. Every operation on an unknown id does nothing or returns
 * null or false.
 */
package unnamed;

import android.util.SparseArray;

public class SparseItemPool<T extends ProgressNotification> {
    private final SparseArray<T> items;

    public SparseItemPool() {
        items = new SparseArray<>();
    }

    public T get(int id) {
        return items.get(id);
    }

    public void removeAndRecycle(int id) {
        T item = remove(id);
        if (item == null) {
            return;
        }
        item.cancelNotification();
    }

    public T remove(int id) {
        final T item = get(id);
        if (item == null) {
            return null;
        }
        items.remove(id);
        return item;
    }

    public boolean contains(int id) {
        return get(id) != null;
    }

    public void recycleAll() {
        // The clone is taken and the pool cleared before any cancelNotification call, so the loop
        // walks a snapshot and the pool is already empty.
        SparseArray<T> notifies = items.clone();
        items.clear();
        for (int i = 0; i < notifies.size(); i++) {
            final int id = notifies.keyAt(i);
            final T item = notifies.get(id);
            item.cancelNotification();
        }
    }

    public void update(int id, int visibleLength, int totalLength) {
        T item = get(id);
        if (item == null) {
            return;
        }
        // Target value 3 is set before the lengths are applied, so every progress update also
        // resets the item's target value.
        item.setTargetValue(3);
        item.update(visibleLength, totalLength);
    }

    public void put(T item) {
        items.remove(item.getNotificationId());
        items.put(item.getNotificationId(), item);
    }

    public void setState(int id, int state) {
        T item = get(id);
        if (item == null) {
            return;
        }
        // After the state changes, the item is told to refresh its progress with a false flag.
        item.setTargetValue(state);
        item.notifyProgress(false);
    }
}
