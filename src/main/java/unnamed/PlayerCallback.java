/*
 * Receives four no-argument notifications: start, stop, complete and prepared.
 */
package unnamed;

public interface PlayerCallback {
  void onStart();
  void onStop();
  void onComplete();
  void onPrepared();
}
