package unnamed;

import java.util.TreeSet;

/** Makes the sorted sets the episode lists are built from. */
public final class CollectionFactory {

    private CollectionFactory() {
    }

    public static <T extends Comparable<T>> TreeSet<T> createTreeSet() {
        // Natural ordering; elements whose compareTo gives 0 collapse into one entry.
        return new TreeSet<>();
    }
}
