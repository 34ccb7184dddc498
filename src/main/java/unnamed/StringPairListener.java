/*
 * Supplier that also receives a key and a code as strings.
 */
package unnamed;

public interface StringPairListener extends Supplier {
    void onPairReceived(String key, String code);
}
