/*
 * Gathers untyped items into one growable list, taking arrays, collections, other iterables or
 * iterators in bulk, and copies them out through toArray.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ItemBuffer {

    private final ArrayList<Object> items;

    public ItemBuffer(int capacity) {
        items = new ArrayList<>(capacity);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addAllItems(Object iterableOrArray) {
        // Null input is ignored rather than rejected.
        if (iterableOrArray == null) {
            return;
        }
        // Object arrays are tested first because they are neither collections nor iterables, and
        // Collection comes before Iterable because every Collection is also Iterable and can use
        // addAll.
        if (iterableOrArray instanceof Object[]) {
            Object[] o = (Object[]) iterableOrArray;
            if (o.length > 0) {
                // Reserving space once avoids repeated resizing, for example 3 items plus a
                // 5-element array reserve 8 slots before copying, and empty arrays skip this step.
                items.ensureCapacity(items.size() + o.length);
                Collections.addAll(items, o);
            }
        } else if (iterableOrArray instanceof Collection) {
            items.addAll((Collection) iterableOrArray);
        } else if (iterableOrArray instanceof Iterable) {
            for (Object item : (Iterable) iterableOrArray) {
                items.add(item);
            }
        } else if (iterableOrArray instanceof Iterator) {
            // The iterator is used up by this call, so the caller cannot walk it again.
            Iterator iterator = (Iterator) iterableOrArray;
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        } else {
            // Any other type, such as an int[] or a Map, ends here with its class as the message.
            throw new UnsupportedOperationException(iterableOrArray.getClass() + "");
        }
    }

    /**
     * Behaves like List.toArray: an array that is large enough is filled and returned, otherwise a
     * new array of the same runtime type is created.
     */
    public Object[] toArray(Object[] removeCommands) {
        return items.toArray(removeCommands);
    }

    public int size() {
        return items.size();
    }

    public void add(Object htmlCommand) {
        items.add(htmlCommand);
    }
}
