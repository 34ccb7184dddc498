/*
 * Contract that yields a list of strings, extending RecordProvider.
 */
package unnamed;

import java.util.List;

public interface StringListSource extends RecordProvider {
    List<String> getItems();
}
