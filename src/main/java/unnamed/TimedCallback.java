/*
 * Receives one report that carries a frequency, a speed and a duration.
 */
package unnamed;

public interface TimedCallback {
    void onReport(int frequency, double speed, long duration);
}
