/*
 * Callback that receives a PlayerCallback once a result is ready.
 */
package unnamed;

public interface ResultCallback11 {
    void onResult(PlayerCallback plCb);
}
