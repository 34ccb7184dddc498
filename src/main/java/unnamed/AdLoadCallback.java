/*
 * Callback hooks for an ad load's start, cancel, success, cached result, error and finish.
 */
package unnamed;

public interface AdLoadCallback {
    void onStart();

    void onCancel();

    void onSuccess(AdItem adItem);

    void onCached(AdItem adItem);

    void onError(Throwable throwable);

    void onFinish();
}
