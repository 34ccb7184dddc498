/*
 * Adapts one DownloadCallback to the TaskLauncher handler factory: createHandler returns a new
 * callback that passes each of the four download events, with their arguments unchanged, to the
 * callback given at construction.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * Forwards every download event to the wrapped callback.
 */
public class DownloadListenerWrapper extends TaskLauncher {

    private DownloadCallback listener;

    public DownloadListenerWrapper(DownloadCallback listener) {
        this.listener = listener;
    }

    public static DownloadCallback getListener(DownloadListenerWrapper downl) {
        return downl.listener;
    }

    @Override
    public DownloadCallback createHandler(AdItem item, Activity activity) {
        // The item and activity are unused. The listener is looked up each time an event fires, so
        // a null listener fails with NullPointerException only at the first event, not here.
        return new DownloadCallback() {
            @Override
            public void onDownloadSuccess(File file) {
                getListener(DownloadListenerWrapper.this).onDownloadSuccess(file);
            }

            @Override
            public void onDownloadFailed(Throwable t) {
                getListener(DownloadListenerWrapper.this).onDownloadFailed(t);
            }

            @Override
            public void onDownloadStart() {
                getListener(DownloadListenerWrapper.this).onDownloadStart();
            }

            @Override
            public void onDownloadProgress(long size, long totalGet) {
                getListener(DownloadListenerWrapper.this).onDownloadProgress(size, totalGet);
            }
        };
    }
}
