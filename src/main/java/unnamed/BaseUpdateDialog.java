/*
 * Base class for update prompts: a subclass builds the Dialog, and the final methods act on the
 * stored updateInfo and config. showUpdate passes both to the TaskRunner singleton, notifyUpdate
 * reports success and then ignores the item's version code, and onDismiss calls onStart.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class BaseUpdateDialog {
    private AdLoadCallback callback;
    public AdItem updateInfo;
    public DownloadController config;

    public abstract Dialog createDialog(Activity activity);

    /**
     * Call this before any button action runs, because the callback is copied once here and is not
     * re-read from the controller later.
     */
    public final void setConfig(DownloadController innerConfig) {
        this.config = innerConfig;
        this.callback = innerConfig.getCallback();
    }

    public final void showUpdate() {
        TaskRunner.getInstance().executeWithResponse(this.updateInfo, this.config);
    }

    public void setUpdateInfo(AdItem info) {
        this.updateInfo = info;
    }

    public final void notifyUpdate() {
        if (this.callback != null) {
            this.callback.onSuccess(this.updateInfo);
        }

        IgnoredVersions.ignoreVersion(this.updateInfo.getVersionCode());
    }

    public final void onDismiss() {
        if (this.callback != null) {
            this.callback.onStart();
        }

    }
}
