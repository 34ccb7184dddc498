/*
 * Callback interface that receives a single elapsed-time value as a long.
 */
package unnamed;

public interface TimeCallback {
    void onTimeElapsed(long elapsed);
}
