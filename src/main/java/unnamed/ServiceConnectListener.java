package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

/**
 * The listener matcher for watching the state of the connecting with the download-task
 * service.
 */

public abstract class ServiceConnectListener extends EventMatcher {
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    @Override
    public boolean matches(BaseOrder orderEvent) {
        if (orderEvent instanceof DownloadServiceConnectChangedEvent) {
            connectStatus = ((DownloadServiceConnectChangedEvent) orderEvent).getStatus();

            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }

        return false;
    }

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();
}
