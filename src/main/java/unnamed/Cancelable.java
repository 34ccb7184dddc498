/*
 * Contract with two callbacks: cancel the work, and be told when it finishes.
 */
package unnamed;

public interface Cancelable {
    void cancel();

    void onFinished();
}
