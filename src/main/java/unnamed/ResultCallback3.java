/*
 * Callback reporting completion with a success flag and an error message.
 */
package unnamed;

public interface ResultCallback3 {
    void onComplete(boolean success, String errorMsg);
}
