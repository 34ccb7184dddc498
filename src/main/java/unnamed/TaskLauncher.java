/*
 * Subclasses supply createHandler; bind stores the controller and ad item that launch later passes
 * to the TaskRunner singleton, so launch before bind passes null for both.
 */
package unnamed;

import android.app.Activity;

public abstract class TaskLauncher {
    public DownloadController receiver;
    public AdItem target;

    public final void launch() {
        TaskRunner.getInstance().executeWithResponse(target, receiver);
    }

    public final TaskLauncher bind(DownloadController receiver, AdItem adModel) {
        this.target = adModel;
        this.receiver = receiver;
        return this;
    }

    public abstract DownloadCallback createHandler(AdItem adItem, Activity activity);
}
