/*
 * Turns download-service connection events into onConnected and onDisconnected calls and remembers
 * the latest status. Subclasses implement the two callbacks, and events of any other type are
 * ignored.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

/**
 * The listener matcher for watching the state of the connecting with the download-task
 * service.
 */

public abstract class ServiceConnectListener extends IDownloadListener {
    /**
     * Latest connection status seen; null until the first connection event arrives.
     */
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    @Override
    public boolean callback(IDownloadEvent orderEvent) {
        if (orderEvent instanceof DownloadServiceConnectChangedEvent) {
            connectStatus = ((DownloadServiceConnectChangedEvent) orderEvent).getStatus();

            // Any status other than connected, including a null status, routes to onDisconnected.
            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }

        // Returns false on every path, whatever the event type.
        return false;
    }

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();
}
