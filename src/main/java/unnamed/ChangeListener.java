/*
 * Callback with one method called on a change, flagged by a boolean, and one called when the work
 * completes.
 */
package unnamed;

public interface ChangeListener {

    void onChanged(boolean isNew);

    void onCompleted();
}
