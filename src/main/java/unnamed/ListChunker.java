package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Splits a list into consecutive pieces of at most {@code size} items (the episode picker's pages). */
public class ListChunker {

    public static <T> List<List<T>> chunk(List<T> list, int size) {
        List<List<T>> chunks = new ArrayList<>();
        // Example: 7 items by 3 give chunks of 3, 3 and 1; an empty list gives none. Size must be
        // positive.
        for (int start = 0; start < list.size(); start += size) {
            // Each chunk is copied, so later changes to the list do not reach it.
            chunks.add(new ArrayList<>(list.subList(start, Math.min(list.size(), start + size))));
        }
        return chunks;
    }
}
