/*
 * A link in a chain of handlers: each one holds its successor and reports availability for a
 * context and key.
 */
package unnamed;

import android.content.Context;

public interface ChainHandler {

    void setNext(ChainHandler next);

    ChainHandler getNext();

    boolean isAvailable(Context context, String key);
}
