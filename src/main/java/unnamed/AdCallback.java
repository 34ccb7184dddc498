/*
 * Callback contract for an ad's load state and its show, click, close and error events.
 */
package unnamed;

public interface AdCallback {

    boolean isLoaded();

    void onShow();

    Runnable getRunnable();

    void onClick();

    void onClose();

    void onError();
}
