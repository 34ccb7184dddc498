/*
 * Contract for adding and removing BooleanCallback listeners; implementations choose storage and
 * duplicate handling.
 */
package unnamed;

public interface CallbackRegistry {

    void addCallback(BooleanCallback cb);

    void removeCallback(BooleanCallback cb);
}
