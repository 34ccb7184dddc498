/*
 * Adds a single dismiss operation to Cancelable.
 */
package unnamed;

public interface DismissListener extends Cancelable {
    void dismiss();
}
